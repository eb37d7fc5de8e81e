package com.obledor.android.ebankitdemo.utils.permissions;

import android.Manifest;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.io.Serializable;

/**
 * This fragment gives the user the ability to enable a permission that is not allowed, by opening the app settings
 * screen where the permission can be enabled manually. When the user comes back and the permission is allowed,
 * the previous screen data is refreshed.
 */
public class EnablePermissionOnDeviceSettingsFragment extends BaseFragment {

    private ImageView iconIv;
    private TextView titleTv;
    private TextView messageTv;
    private EbkButton goToSettingsBt;
    private PermissionScreenInfo permissionScreenInfo;
    private String permission;
    private RefreshDataInterface refreshDataInterface;
    private boolean isToRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on every creation so that the first onResume only arms the flag and does not
        // refresh.
        isToRefresh = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_permission_on_device_settings, container, false);

        setupInitialData();

        iconIv = view.findViewById(R.id.permission_icon_iv);
        titleTv = view.findViewById(R.id.permission_title_tv);
        messageTv = view.findViewById(R.id.permission_message_tv);
        goToSettingsBt = view.findViewById(R.id.permission_action_btn);

        setupScreenInfo();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a refresh interface the flag keeps being set to true, so no permission check
        // ever runs.
        if (isToRefresh && refreshDataInterface != null) {
            //if the specific permission is enabled after the user goes back from the settings screen, we have to refresh the previous screen data
            // so the user is able to interact with the correct specific feature
            if (ValidatePermissions.permissionsAreAllowed(permission)) {
                refreshDataInterface.refresh(permission);
            }
        } else {
            /*
             * isToRefresh is set to false in onCreate() and becomes true on the first onResume(), so only the following
             * onResume() calls (after the user goes back from the settings screen) check the permission and refresh
             * */
            isToRefresh = true;
        }
    }

    /**
     * Gets the screen info by validating the permission
     *
     * @param permission the permission that has to be evaluated
     * @return the screen info that will show the permission info message if the user not allowed it on the device
     * (location, contacts, camera or microphone permissions), or null otherwise
     */
    private PermissionScreenInfo getScreenInfo(String permission) {
        // A null permission, or one not listed below, gives null, and the screen then keeps the
        // layout's default icon and texts.
        if (permission == null) {
            return null;
        }

        PermissionScreenInfo permissionScreenInfo = null;

        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionScreenInfo = new PermissionScreenInfo(R.drawable.ic_access_camera,
                        getString(R.string.general_needCameraPermissionTitle),
                        getString(R.string.general_needCameraPermissionMessage));
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionScreenInfo = new PermissionScreenInfo(R.drawable.ic_access_microphone,
                        getString(R.string.general_needMicrophonePermissionTitle),
                        getString(R.string.general_needMicrophonePermissionMessage));
                break;
            // Both location permissions share one screen. Its icon is -1, so setupScreenInfo
            // keeps the layout's default icon for it.
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionScreenInfo = new PermissionScreenInfo(-1,
                        getString(R.string.general_needLocationPermissionTitle),
                        getString(R.string.general_needLocationPermissionMessage));
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                permissionScreenInfo = new PermissionScreenInfo(R.drawable.ic_access_contacts,
                        getString(R.string.general_needContactPermissionTitle),
                        getString(R.string.general_needContactPermissionMessage));
                break;
        }

        return permissionScreenInfo;
    }

    private void setupScreenInfo() {
        if (permissionScreenInfo != null) {
            // getIcon is passed to getDrawable only when it is not -1, which location uses for
            // no icon.
            if (permissionScreenInfo.getIcon() != -1) {
                iconIv.setBackground(getResources().getDrawable(permissionScreenInfo.getIcon()));
            }
            titleTv.setText(permissionScreenInfo.getTitle());
            messageTv.setText(permissionScreenInfo.getMessage());
        }

        goToSettingsBt.setOnClickListener(v -> goToAppSettings());
    }

    private void goToAppSettings() {
        if (getActivity() != null) {
            Intent intent = new Intent();

            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens this app's own details page in system settings, addressed by its package name.
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);

            //this will open the settings screen so the user can allow the feature required for the current screen being used, but not allowed yet
            startActivity(intent);
        }
    }

    private void setupInitialData() {
        // This cast assumes the page was opened with
        // EnablePermissionOnDeviceSettingsFragmentPageArgs and that pageArgs is not null.
        EnablePermissionOnDeviceSettingsFragmentPageArgs pageArgs = (EnablePermissionOnDeviceSettingsFragmentPageArgs) this.pageArgs;

        if (pageArgs.getPageTitle() != null) {
            // A custom title is applied only when one is given. The toolbar is refreshed so it
            // shows the new title.
            applicationPage.getToolbarPageConfigs().setCustomTitle(pageArgs.getPageTitle());
            updateToolbarMenuForExistingFragment();
        }

        refreshDataInterface = pageArgs.getRefreshDataInterface();

        permission = pageArgs.getPermissions();
        permissionScreenInfo = getScreenInfo(permission);
    }

    /**
     * The args are Serializable, so every field has to be serializable too. That is why
     * RefreshDataInterface extends Serializable.
     */
    public static class EnablePermissionOnDeviceSettingsFragmentPageArgs implements Serializable {

        /**
         * Despite the plural name, this holds a single permission string that is matched against
         * the cases in getScreenInfo.
         */
        private String permissions;
        private String pageTitle;
        private RefreshDataInterface refreshDataInterface;

        public EnablePermissionOnDeviceSettingsFragmentPageArgs(String permissions, String pageTitle, RefreshDataInterface refreshDataInterface) {
            this.permissions = permissions;
            this.pageTitle = pageTitle;
            this.refreshDataInterface = refreshDataInterface;
        }

        public String getPermissions() {
            return permissions;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public RefreshDataInterface getRefreshDataInterface() {
            return refreshDataInterface;
        }

        public void setRefreshDataInterface(RefreshDataInterface refreshDataInterface) {
            this.refreshDataInterface = refreshDataInterface;
        }

        @Override
        public String toString() {
            return "EnablePermissionOnDeviceSettingsFragmentPageArgs{" +
                    "permissions='" + permissions + '\'' +
                    ", pageTitle='" + pageTitle + '\'' +
                    ", refreshDataInterface=" + refreshDataInterface +
                    '}';
        }
    }

    /**
     * Implementations are serialized along with the args, so a lambda or inner class must not
     * capture non-serializable state.
     */
    public interface RefreshDataInterface extends Serializable {
        void refresh(String permission);
    }
}

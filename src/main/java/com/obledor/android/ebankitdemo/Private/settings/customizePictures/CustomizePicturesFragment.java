/*
 * Lets the customer replace or remove the profile picture and the background image, using the
 * camera or the gallery. Each of the six action buttons records which picture is being edited in
 * editingCustomerPicture (and, for the background, imageType), checks permissions and then asks
 * LoadPhotoHelper to capture or select. The helper reports back through onImageCaptured or
 * onImageSelected, which crop to a size chosen by that same flag, and onImageCropped routes the
 * result. A profile picture is PNG-encoded, Base64-encoded and sent through
 * CustomerImageManagementPresenter, and it is only shown and stored in SessionInformation once
 * onUpdateCustomerImageSuccess arrives. A background is written to a PNG file in the app's files
 * directory and its path handed to BackgroundImageManagementPresenter, while onCreateView reads
 * the stored path back to draw it. The flag is shared across the whole round trip, so a button
 * must set it before any helper callback fires.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizePictures;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.ImagePersonalizationUtils;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class CustomizePicturesFragment extends BaseFragment implements BackgroundImageManagementView, CustomerImageManagementView, SettingsConfigurationView, LoadPhotoHelper.LoadPhotoListener {

    /**
     * Side length passed to the crop for profile pictures; onImageCropped then scales the cropped
     * profile bitmap to five times this, 60 × 5 = 300 pixels per side.
     */
    public static final int PROFILE_DEFAULT_HEIGHT_DP = 60;
    /**
     * Profile crops are square, so the width follows the height.
     */
    public static final int PROFILE_DEFAULT_WIDTH_DP = PROFILE_DEFAULT_HEIGHT_DP;

    private static final String TAG = "CustomizePicturesFragment";
    /**
     * Identifier passed as the first argument of every presenter input built here; it is the
     * class's hash code, so every instance of this fragment shares it.
     */
    private static final Integer COMPONENT_TAG = CustomizePicturesFragment.class.hashCode();

    // Presenters
    @InjectPresenter
    BackgroundImageManagementPresenter backgroundImageManagementPresenter;
    @InjectPresenter
    CustomerImageManagementPresenter customerImageManagementPresenter;
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    /**
     * Created in onCreateView with this fragment as its listener; every button listener and
     * onActivityResult call into it, so it is null until the view exists.
     */
    private LoadPhotoHelper loadPhotoHelper;

    private SuperRelativeLayout rootView;

    private CircleImageView profilePictureCiv;
    private ImageView backgroundImageIv;

    /**
     * Last path received from onGetBackgroundImagePathResult; null means the default background
     * drawable is shown.
     */
    private String backgroundImagePath;
    /**
     * Filled on the first background crop and reused afterwards.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Null until onGetLanguageRegionDefinitionSuccess arrives; onResume skips the locale step
     * while it is null.
     */
    private LanguageRegionDefinition languageRegionDefinition;

    /**
     * Set by every button listener before anything asynchronous starts; cropSelectedImage and
     * onImageCropped read it to tell a profile edit from a background edit, so the helper
     * callbacks act for whichever button was pressed last.
     */
    private boolean editingCustomerPicture = false;
    /**
     * Set only by the background camera and gallery listeners; setBackgroundImage uses its file
     * name as the prefix of the saved image.
     */
    private ImagePersonalizationUtils.ImageType imageType;
    /**
     * Pending profile picture: set when a crop is sent or a reset is confirmed, and only copied to
     * the view and the session in onUpdateCustomerImageSuccess.
     */
    private Bitmap customerProfilePicture = null;

    public static CustomizePicturesFragment newInstance() {
        return new CustomizePicturesFragment();
    }

    /**
     * Click handler for the profile camera action: marks a profile edit, then checks the CAMERA
     * permission and starts capture only when the check passes.
     */
    private View.OnClickListener getCustomerTakePictureListener() {
        return view -> {
            editingCustomerPicture = true;
            // Both refusal callbacks open the device-settings permission page for the first
            // permission in the list, so they expect a non-empty list.
            ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );
                }

                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.capturePicture();
                }

                @Override
                public void userInvalidateMandatoryPermission(String permissionInvalidated, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );

                }
            };
            new ValidatePermissions.Builder(Manifest.permission.CAMERA)
                    .setListener(permissionsListener)
                    .checkPermissions();
        };
    }


    /**
     * Same flow as the profile camera action, but it marks a background edit and sets imageType so
     * that setBackgroundImage can name the saved file.
     */
    private View.OnClickListener getBackgroundTakePictureListener() {
        return view -> {
            editingCustomerPicture = false;
            imageType = ImagePersonalizationUtils.ImageType.Background;
            ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );
                }

                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.capturePicture();
                }

                @Override
                public void userInvalidateMandatoryPermission(String permissionInvalidated, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );

                }
            };
            new ValidatePermissions.Builder(Manifest.permission.CAMERA)
                    .setListener(permissionsListener)
                    .checkPermissions();
        };
    }

    /**
     * Asks for confirmation before removing the profile picture; nothing changes if the user
     * cancels.
     */
    private View.OnClickListener getCustomerResetPictureListener() {
        return view -> {
            editingCustomerPicture = true;
            EbkAlertButtonClickInterface deleteClickInterface = () -> {
                // The default avatar becomes the pending picture, so once the server accepts the
                // empty image, onUpdateCustomerImageSuccess shows and stores this drawable instead
                // of the old photo.
                customerProfilePicture = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60);
                resetCustomerProfileImage();
            };

            EbkAlertButtonClickInterface cancelClickInterface = () -> {
                // no action needed
            };
            showAlertWithTwoButtons(
                    getResources().getString(R.string.customizePictures_deletePicture),
                    getResources().getString(R.string.customizePictures_deleteProfilePicture),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), deleteClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelClickInterface),
                    EbkAlertView.AlertType.OTHER.id(),
                    false
            );
        };
    }

    /**
     * Asks for confirmation before removing the background; on confirm the default is shown at
     * once, without waiting for the presenter.
     */
    private View.OnClickListener getBackgroundResetPictureListener() {
        return view -> {
            editingCustomerPicture = false;
            EbkAlertButtonClickInterface deleteClickInterface = () -> {
                // Clearing the image resource lets the background drawable set next show through,
                // since a custom picture is drawn as the image on top of it.
                backgroundImageIv.setImageResource(0);
                backgroundImageIv.setBackgroundResource(R.drawable.background_image);

                // Stores a null path, the same value setBackgroundImageLayout treats as the
                // default background when it is read back.
                BackgroundImageSetPathInput input = new BackgroundImageSetPathInput(COMPONENT_TAG, null, null);
                backgroundImageManagementPresenter.setBackgroundImagePath(input);
            };

            EbkAlertButtonClickInterface cancelClickInterface = () -> {
                // no action needed
            };
            showAlertWithTwoButtons(
                    getResources().getString(R.string.customizePictures_deletePicture),
                    getResources().getString(R.string.customizePictures_deleteBackgroundPicture),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), deleteClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelClickInterface),
                    EbkAlertView.AlertType.OTHER.id(),
                    false
            );
        };
    }

    /**
     * Profile gallery action: marks a profile edit and opens picture selection once the
     * presenter's permission check passes; which permissions are checked is decided by
     * CustomerImageManagementPresenter.
     */
    private View.OnClickListener getCustomerUploadPictureListener() {
        return view -> {
            editingCustomerPicture = true;
            ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );
                }

                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.selectPicture();
                }

                @Override
                public void userInvalidateMandatoryPermission(String permissionInvalidated, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );

                }
            };
            customerImageManagementPresenter.getValidatePermissions()
                    .setListener(permissionsListener)
                    .checkPermissions();
        };
    }

    /**
     * Background gallery action with the same permission check as the profile gallery action, but
     * it marks a background edit and sets imageType.
     */
    private View.OnClickListener getBackgroundUploadPictureListener() {
        return view -> {
            editingCustomerPicture = false;
            imageType = ImagePersonalizationUtils.ImageType.Background;
            ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );
                }

                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.selectPicture();
                }

                @Override
                public void userInvalidateMandatoryPermission(String permissionInvalidated, List<String> permissionsList) {
                    showDialogFragment(
                            ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                            new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                                    permissionsList.get(0),
                                    applicationPage.getToolbarPageConfigs().getTitle(),
                                    null
                            ),
                            EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class
                    );

                }
            };
            customerImageManagementPresenter.getValidatePermissions()
                    .setListener(permissionsListener)
                    .checkPermissions();
        };
    }

    /**
     * Activity lifecycle
     **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the language region definition, which arrives later through
        // onGetLanguageRegionDefinitionSuccess. onResume applies it only once that answer has
        // arrived.
        settingsConfigurationsPresenter.getLocale(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout, because showLoading and hideLoading use
        // its loading view.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_pictures, container, false);

        // Created before initLayoutUI wires the buttons, because their listeners call into it.
        loadPhotoHelper = new LoadPhotoHelper(getActivity(), CustomizePicturesFragment.this, CustomizePicturesFragment.this);
        initLayoutUI();
        // Asks for the stored background path; the answer arrives later in
        // onGetBackgroundImagePathResult.
        getBackgroundImage();
        // The profile picture comes from the session cache, not from a request.
        setCustomerProfilePicture();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the region's locale only after onGetLanguageRegionDefinitionSuccess has filled
        // the field; the first resume after onCreate can run before that answer arrives.
        if (languageRegionDefinition != null) {
            Configuration conf = new Configuration();
            conf.setLocale(languageRegionDefinition.getLocale());
            getActivity().getApplicationContext().createConfigurationContext(conf);
        }
        NetworkService.cleanCache();
    }
    /**
     * Helpers
     **/

    private void initLayoutUI() {
        // The three profile rows and the three background rows each get their own listener; the
        // two groups differ only in the flag and imageType they set before the shared
        // LoadPhotoHelper flow.
        backgroundImageIv = rootView.findViewById(R.id.background_image_iv);
        profilePictureCiv = rootView.findViewById(R.id.profile_picture_civ);

        rootView.findViewById(R.id.profile_take_picture_action_ll).setOnClickListener(getCustomerTakePictureListener());
        rootView.findViewById(R.id.profile_upload_picture_action_ll).setOnClickListener(getCustomerUploadPictureListener());
        rootView.findViewById(R.id.profile_reset_picture_action_ll).setOnClickListener(getCustomerResetPictureListener());

        rootView.findViewById(R.id.background_take_picture_action_ll).setOnClickListener(getBackgroundTakePictureListener());
        rootView.findViewById(R.id.background_upload_picture_action_ll).setOnClickListener(getBackgroundUploadPictureListener());
        rootView.findViewById(R.id.background_reset_picture_action_ll).setOnClickListener(getBackgroundResetPictureListener());
    }

    private void getBackgroundImage() {
        // Carries only the component tag; the path comes back through
        // onGetBackgroundImagePathResult.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        backgroundImageManagementPresenter.getBackgroundImagePath(input);
    }

    private void setCustomerProfilePicture() {
        // Falls back to the default avatar drawable when the session holds no picture.
        Bitmap profilePicture = SessionInformation.getSingleton().getProfilePicture();
        if (profilePicture != null) {
            profilePictureCiv.setImageBitmap(profilePicture);
        } else {
            profilePictureCiv.setImageResource(R.drawable.ic_user_photo_list_60);
        }
    }

    private void setBackgroundImageLayout() {
        // With no stored path the default drawable is set as the view background; otherwise the
        // file is decoded and drawn as the image, and if BitmapFactory.decodeFile cannot decode
        // it, it returns null and the image view is left empty.
        if (backgroundImagePath == null) {
            backgroundImageIv.setBackgroundResource(R.drawable.background_image);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(backgroundImagePath);
            backgroundImageIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result, without filtering by request code, to loadPhotoHelper, which was
        // built with this fragment as its LoadPhotoListener.
        loadPhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // The loading state lives on the root layout, so these calls need onCreateView to have run
        // first.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();

    }

    private void cropSelectedImage() {
        // Chooses the crop size from editingCustomerPicture: a 60 by 60 square for the profile, or
        // the full screen size for the background; the third argument is true only for the
        // profile.
        if (editingCustomerPicture) {
            Point point = new Point(PROFILE_DEFAULT_WIDTH_DP, PROFILE_DEFAULT_HEIGHT_DP);
            loadPhotoHelper.cropPicture(point.x, point.y, true);
        } else {
            // The display metrics are read once and kept for later background crops.
            if (displayMetrics == null)
                displayMetrics = getResources().getDisplayMetrics();

            // Screen pixels are passed through UnitConverterClass.convertPxToDp with the activity
            // and then rounded to whole numbers before being used as the crop size.
            Point point = new Point(Math.round(UnitConverterClass.convertPxToDp(displayMetrics.widthPixels, getActivity())),
                    Math.round(UnitConverterClass.convertPxToDp(displayMetrics.heightPixels, getActivity())));
            loadPhotoHelper.cropPicture(point.x, point.y, false);
        }
    }

    /**
     * Callbacks
     **/

    @Override
    public void onGetBackgroundImagePathResult(String path) {
        // Storing the path before redrawing lets setBackgroundImageLayout choose between the
        // default drawable and the file.
        backgroundImagePath = path;
        setBackgroundImageLayout();
    }

    @Override
    public void onCameraPermissionMissing() {
        // Opens the device-settings permission page for CAMERA as a full page through goToPage,
        // unlike the listeners' refusal handlers, which open it as a dialog.
        goToPage(
                ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, true, true, null,
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(
                        Manifest.permission.CAMERA,
                        applicationPage.getToolbarPageConfigs().getTitle(),
                        null
                ),
                EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class,
                null
                );

    }

    @Override
    public void onImageSelected(Uri uri) {
        // Selection and capture both go straight to cropping; the uri is not read here.
        cropSelectedImage();
    }

    @Override
    public void onImageCaptured(Uri uri) {
        cropSelectedImage();
    }

    @Override
    public void onImageCropped(Bitmap bitmap) {
        // Background crops are shown at once and then saved; profile crops are scaled to 300 by
        // 300 pixels (60 × 5) and only shown after the server accepts them, and the final false
        // turns off filtering in Bitmap.createScaledBitmap.
        if (!editingCustomerPicture) {
            backgroundImageIv.setImageBitmap(bitmap);
            setBackgroundImage(bitmap);
        } else {
            setCustomerProfileImage(Bitmap.createScaledBitmap(bitmap, (PROFILE_DEFAULT_WIDTH_DP * 5), (PROFILE_DEFAULT_HEIGHT_DP * 5), false));
        }
    }

    /**
     * Api requests
     */

    private void setCustomerProfileImage(Bitmap profilePicture) {
        // Kept as the pending picture so that onUpdateCustomerImageSuccess can show it later.
        this.customerProfilePicture = profilePicture;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bytes are then
        // Base64-encoded with Base64.DEFAULT, which inserts line breaks, and sent as the image
        // field.
        profilePicture.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        String encodedString = Base64.encodeToString(b, Base64.DEFAULT);
        UpdateCustomerImageInput input = new UpdateCustomerImageInput(COMPONENT_TAG, null, encodedString);
        customerImageManagementPresenter.updateCustomerImage(input);
    }

    private void resetCustomerProfileImage() {
        // A reset sends an empty image string; the reset listener has already put the default
        // avatar in customerProfilePicture.
        UpdateCustomerImageInput input = new UpdateCustomerImageInput(COMPONENT_TAG, null, "");
        customerImageManagementPresenter.updateCustomerImage(input);
    }

    @Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric response) {
        // A null response leaves both the view and the session unchanged; otherwise the pending
        // picture, whether a new crop or the default avatar after a reset, becomes both the
        // displayed picture and the session copy that setCustomerProfilePicture reads.
        if (response != null) {
            profilePictureCiv.setImageBitmap(customerProfilePicture);
            SessionInformation.getSingleton().setProfilePicture(customerProfilePicture);
        }
    }

    @Override
    public void onUpdateCustomerImageFailed(String tag, ErrorObj error) {
        // The pending picture stays in the field but is not shown, so the view keeps its previous
        // picture.
        showErrorMessage(getResources().getString(R.string.personalization_photo_error_message));
    }

    private void setBackgroundImage(Bitmap bitmap) {
        // Saves into the app's private files directory under imageType's file name followed by the
        // current time in milliseconds, so each save gets a new name; for example, a prefix P
        // saved at 1000 ms gives the file P1000.
        final File path = getActivity().getFilesDir();
        DateTime now = DateTime.now();
        String dateNow = String.valueOf(now.getMillis());
        final File file = new File(path, imageType.getFilename() + dateNow);

        try {
            // Compress image
            final FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // If compressing or writing throws, the catch only logs, and the path below is still
            // sent.
            fos.flush();
            fos.close();

        } catch (IOException e) {
            LogUtils.e(TAG, "Error saving background: " + e.getMessage());
        }
        // The absolute path is stored through the presenter; setBackgroundImageLayout decodes a
        // path of this form with BitmapFactory.decodeFile.
        BackgroundImageSetPathInput input = new BackgroundImageSetPathInput(COMPONENT_TAG, null, file.getAbsolutePath());
        backgroundImageManagementPresenter.setBackgroundImagePath(input);
    }

    /**
     * Thin wrappers over the base fragment's top dialogs.
     */
    private void showSuccessMessage(String successMessage) {
        showDialogTopSuccessMessage(successMessage);
    }

    private void showErrorMessage(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // Only stored here; onResume applies it on the next resume.
        this.languageRegionDefinition = languageRegionDefinition;
    }

    /**
     * Required by the implemented view interfaces; this screen takes no action on these results.
     */
    @Override
    public void onCustomerImageFailed(String tag, ErrorObj errorObj) {

    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 response) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean offline) {

    }

    /**
     * The background view is already updated before the path is saved, so the save result needs no
     * handling here.
     */
    @Override
    public void onSetBackgroundImagePathResult(Boolean result) {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean encrypted) {

    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {

    }

    @Override
    public void onGetOAuthSuccess(boolean oauth) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {

    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {

    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {

    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {

    }



}

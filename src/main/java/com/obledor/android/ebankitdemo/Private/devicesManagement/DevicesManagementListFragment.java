/*
 * Shows the user's devices in a RecyclerView, lets the user lock or unlock a device and filter the
 * list by date range, and passes every request to the parent DevicesManagementManagerFragment.
 * Loading starts in onCreateView through getDevicesList. Its result callback either rebuilds the
 * adapter in formatListView or shows an empty-state text, and a failure offers retry or a return
 * to the root. A row click records the target device and the action, then sends manageDevice. On
 * success the list reloads and scrolls back to that device, and the filter dialog stores dates in
 * the parent and reloads the same way.
 */
package com.obledor.android.ebankitdemo.Private.devicesManagement;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DevicesManagementListFragment extends BaseFragment implements
        GenericFilterDialog.GenericFilterDialogInterface,
        ToolbarFilterInterface {

    private SuperRelativeLayout rootView;
    /**
     * The parent fragment holds the date range and runs the list and manage requests.
     * getDevicesList skips loading when it is null.
     */
    private DevicesManagementManagerFragment managerFragment;
    private RecyclerView devicesLv;
    private DevicesManagementAdapter adapter;
    private List<DeviceDetailInfo> devicesList;
    /**
     * Set by the row callbacks just before manageDevice is sent and read by its result callback to
     * choose lock or unlock messages. Only one request's action is kept at a time.
     */
    private Boolean onLock;
    /**
     * Id of the device last locked or unlocked. The next formatListView scrolls to it and then
     * clears it.
     */
    private String lastUpdatedDeviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here lets the parent's toolbar call openFilter on this fragment.
        managerFragment = (DevicesManagementManagerFragment) getParentFragment();

        if (managerFragment != null) {
            managerFragment.setToolbarFilterInterface(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_devices_management_list, container, false);

        rootView.hideLoadingView();

        devicesLv = rootView.findViewById(R.id.devices_list);

        setupInitialData();

        return rootView;
    }

    private void setupInitialData() {
        // The parent is read again because this runs from onCreateView and the request below needs
        // it.
        managerFragment = (DevicesManagementManagerFragment) getParentFragment();
        getDevicesList();
    }

    private void getDevicesList() {
        if (managerFragment != null)
            managerFragment.getDevicesList(getDevicesManagerResult);
    }

    /**
     * Built once when the fragment instance is created. The same callback object serves the first
     * load, retries, reloads after an update and reloads after filtering.
     */
    private ResponseManagerResult<List<DeviceDetailInfo>> getDevicesManagerResult = onGetDevicesManagerResult();

    private ResponseManagerResult<List<DeviceDetailInfo>> onGetDevicesManagerResult() {
        return new ResponseManagerResult<List<DeviceDetailInfo>>() {

            @Override
            public void onInterfaceResultSuccess(List<DeviceDetailInfo> data) {
                // A null list leaves the screen unchanged. An empty list shows the empty-state
                // text in place of the RecyclerView.
                if (data != null) {
                    devicesList = data;
                    TextView noDevicesTv = rootView.findViewById(R.id.no_devices_tv);
                    if (devicesList.size() > 0) {
                        devicesLv.setVisibility(View.VISIBLE);
                        noDevicesTv.setVisibility(View.GONE);
                        formatListView(devicesList);
                    } else {
                        devicesLv.setVisibility(View.GONE);
                        noDevicesTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String customMessage, ErrorObj errorObj) {
                // Retry sends the same request with the same callback, so a later success renders
                // as usual.
                EbkAlertButtonClickInterface retryClick = () -> managerFragment.getDevicesList(getDevicesManagerResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();
                showAlertWithTwoButtons(null,
                        customMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    /**
     * The row callbacks close over this list parameter, so a click index is resolved against the
     * list the adapter shows.
     */
    private void formatListView(final List<DeviceDetailInfo> devicesList) {
        DevicesManagementAdapter.DevicesItemInterface itemInterface = new DevicesManagementAdapter.DevicesItemInterface() {

            @Override
            public void onLock(int position) {
                // Must be set before manageDevice because the result callback reads it to choose
                // the message.
                onLock = true;
                lastUpdatedDeviceId = devicesList.get(position).getDeviceId();
                // Locking asks the parent to move the device to the Locked type id. onUnlock below
                // sends the Active id.
                managerFragment.manageDevice(devicesList.get(position), DeviceDetailInfo.DeviceStatusIdType.Locked.getTypeId(), manageDevicesManagerResult());
            }

            @Override
            public void onUnlock(int position) {
                onLock = false;
                lastUpdatedDeviceId = devicesList.get(position).getDeviceId();
                managerFragment.manageDevice(devicesList.get(position), DeviceDetailInfo.DeviceStatusIdType.Active.getTypeId(), manageDevicesManagerResult());

            }
        };

        // A new adapter is built on every reload. The divider decoration is added only once
        // to the RecyclerView, so repeated reloads do not stack decorations.
        adapter = new DevicesManagementAdapter(devicesList, itemInterface);
        devicesLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (devicesLv.getItemDecorationCount() == 0)
            devicesLv.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));
        devicesLv.setAdapter(adapter);
        // Scroll back to the device that was just locked or unlocked
        if (lastUpdatedDeviceId != null) {
            // Linear search by device id. If the device is missing from the reloaded list nothing
            // scrolls, and the id is cleared either way.
            for (int i = 0; i < devicesList.size(); i++) {
                if (devicesList.get(i).getDeviceId().equals(lastUpdatedDeviceId)) {
                    devicesLv.smoothScrollToPosition(i);
                    break;
                }
            }
            lastUpdatedDeviceId = null;
        }
    }

    /**
     * Returns a new callback for each request, and all of these callbacks share the onLock field.
     */
    private ResponseManagerResult<Boolean> manageDevicesManagerResult() {
        return new ResponseManagerResult<Boolean>() {

            @Override
            public void onInterfaceResultSuccess(Boolean data) {
                // True means the change was applied, so a success message shows and the list
                // reloads. False shows the error message and keeps the current list. Null shows
                // nothing.
                if (data != null) {
                    if (data) {
                        if (onLock) {
                            showDialogTopSuccessMessage(getString(R.string.devicesManagement_lockSuccessMessage));

                        } else {
                            showDialogTopSuccessMessage(getString(R.string.devicesManagement_unlockSuccessMessage));
                        }
                        getDevicesList();
                    } else {
                        if (onLock) {
                            showDialogTopErrorMessage(getString(R.string.devicesManagement_lockErrorMessage));
                        } else {
                            showDialogTopErrorMessage(getString(R.string.devicesManagement_unlockErrorMessage));
                        }
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String customMessage, ErrorObj errorObj) {
                // A failed request shows the same message as a false result, and customMessage is
                // ignored.
                if (onLock) {
                    showDialogTopErrorMessage(getString(R.string.devicesManagement_lockErrorMessage));
                } else {
                    showDialogTopErrorMessage(getString(R.string.devicesManagement_unlockErrorMessage));
                }
            }
        };
    }

    @Override
    public void openFilter() {
        // One date-range entry, prefilled with the parent's current from and to dates formatted
        // for display.
        ArrayList<GenericFilterDialog.GenericFilterObject> filterList = new ArrayList<>();

        filterList.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, getString(R.string.my_accounts_search_transaction_filter_title),
                getResources().getString(R.string.devicesManagement_filterFrom), getResources().getString(R.string.general_to_uppercase),
                DateUtils.getDateStringToDisplay(managerFragment.getDateFrom()),
                DateUtils.getDateStringToDisplay(managerFragment.getDateTo()))
        );

        GenericFilterDialog dialog = GenericFilterDialog.showGenericFilter(this, filterList);
        dialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> filter) {
        if (filter == null)
            return;

        // The first entry holds the range as a list of two display strings, start then end. Each
        // goes through the start or end conversion to server format and back to a DateTime. A
        // bound that comes back null keeps the parent's previous value.
        if (filter.get(0).getResult() != null) {
            ArrayList<String> result = (ArrayList<String>) filter.get(0).getResult();
            DateTime dateA = DateUtils.convertServerDateToDisplayDate(DateUtils.convertDisplayStartDateToServer(result.get(0)));
            DateTime dateB = DateUtils.convertServerDateToDisplayDate(DateUtils.convertDisplayEndDateToServer(result.get(1)));

            if (dateA != null)
                managerFragment.setDateFrom(dateA.toDate());
            if (dateB != null)
                managerFragment.setDateTo(dateB.toDate());
        } else {
            // A null result clears both bounds.
            managerFragment.setDateFrom(null);
            managerFragment.setDateTo(null);
        }
        // Reloads with the same list callback. The parent now holds the dates set above.
        getDevicesList();
    }
}

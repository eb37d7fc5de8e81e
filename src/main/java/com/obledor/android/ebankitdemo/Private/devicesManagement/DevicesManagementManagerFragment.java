/*
 * Workflow controller that hosts the device list page and carries its server calls. A page calls
 * getDevicesList or manageDevice with a callback; the fragment stores that callback, builds an
 * input tagged with COMPONENT_TAG and hands it to the presenter, whose view methods later deliver
 * the result to the stored callback. Fetch errors are handled here with an alert offering retry or
 * a return to root, while manage errors go to the page. Only one pending callback of each kind is
 * kept, so a newer request replaces the callback of an earlier one that has not yet answered.
 */
package com.obledor.android.ebankitdemo.Private.devicesManagement;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;

import com.obledor.android.core.features.presenters.devicesManagement.DevicesManagementPresenter;
import com.obledor.android.core.features.views.devicesManagement.DevicesManagementView;
import com.obledor.android.core.model.input.devicesManagement.GetDevicesInput;
import com.obledor.android.core.model.input.devicesManagement.ManageDevicesInput;
import com.obledor.android.core.model.network.objects.devicesManagement.Credential;
import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DevicesManagementManagerFragment extends BaseWorkflowControllerFragment implements DevicesManagementView {

    /**
     * Tags every input this fragment sends; it is the hash of the class object, shared by all
     * instances.
     */
    public static int COMPONENT_TAG = DevicesManagementManagerFragment.class.hashCode();
    /**
     * Filled in by the presenter binder; getDevicesList and manageDevice depend on it being set.
     */
    @InjectPresenter
    DevicesManagementPresenter devicesManagementPresenter;

    private ProgressDialogFragment progressDialogFragment;

    private Date dateFrom;
    private Date dateTo;

    private ToolbarFilterInterface toolbarFilterInterface;
    private ResponseManagerResult<List<DeviceDetailInfo>> getDevicesManagerResult;
    private ResponseManagerResult<Boolean> manageDevicesManagerResult;

    public DevicesManagementManagerFragment() {
        // Created once so that showLoading and hideLoading act on the same dialog instance.
        progressDialogFragment = ProgressDialogFragment.newInstance();
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pagesList = new ArrayList<>();
        pagesList.add(DevicesManagementListFragment.class);
        return pagesList;
    }

    @Override
    public void showLoading() {
        // Needs the fragment to be attached, since getActivity is dereferenced directly.
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    protected void handleSearchSelect() {
        // Until a page supplies a filter interface, selecting search does nothing.
        if (toolbarFilterInterface != null) {
            toolbarFilterInterface.openFilter();
        }
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public ToolbarFilterInterface getToolbarFilterInterface() {
        return toolbarFilterInterface;
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    public void getDevicesList(ResponseManagerResult<List<DeviceDetailInfo>> getDevicesManagerResult) {
        // Kept so the retry buttons in the error alerts can reissue the request with the same
        // callback.
        this.getDevicesManagerResult = getDevicesManagerResult;
        // Defaults are written back to the fields, so later calls reuse the first range until the
        // setters change it.
        if (dateTo== null)
            dateTo = new Date();
        if (dateFrom== null) {
            Calendar calendar = Calendar.getInstance();
            // For example, a first call on 31 August gives dateFrom on 28 February, because
            // Calendar clamps the day to the shorter month.
            calendar.add(Calendar.MONTH, -6);
            dateFrom = calendar.getTime();
        }

        GetDevicesInput getDevicesInput = new GetDevicesInput(COMPONENT_TAG, null,
                null, dateFrom, dateTo);
        devicesManagementPresenter.getDevices(getDevicesInput);
    }

    public void manageDevice(DeviceDetailInfo deviceInfo, int action,
                             ResponseManagerResult<Boolean> manageDevicesManagerResult){
        this.manageDevicesManagerResult = manageDevicesManagerResult;

        // Only the device's access code id is sent.
        Credential credential = new Credential(deviceInfo.getAccessCodeId(), null);
        ManageDevicesInput mngDevicesInput = new ManageDevicesInput(COMPONENT_TAG, null,
                null, action, credential);

        // The answer arrives later through onManageDevicesSuccess or onManageDevicesFailed.
        devicesManagementPresenter.manageDevices(mngDevicesInput);
    }

    @Override
    public void onGetDevicesSuccess(GetDevicesOutput getDevicesOutput) {
        // A missing output or list is treated as a server error; an empty list still reaches the
        // callback.
        if(getDevicesOutput == null || getDevicesOutput.getListDevices() == null) {
            // Retry reuses the stored callback and the current date range.
            EbkAlertButtonClickInterface retryClick = () -> getDevicesList(getDevicesManagerResult);

            EbkAlertButtonClickInterface cancelClick = () -> navigateToRoot();

            showAlertWithTwoButtons(null,
                    getResources().getString(R.string.error_generic_server_error_message),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick),
                    new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), cancelClick),
                    EbkAlertView.AlertType.ERROR.id(), true);
        } else {
            // Requires that getDevicesList has run first, because that call is what stores this
            // callback.
            getDevicesManagerResult.onInterfaceResultSuccess(getDevicesOutput.getListDevices());
        }
    }

    @Override
    public void onGetDevicesFailed(String errorMessage, ErrorObj error) {
        // The error message and object are not shown; the same generic message appears, this time
        // with a title.
        EbkAlertButtonClickInterface retryClick = () -> getDevicesList(getDevicesManagerResult);
        EbkAlertButtonClickInterface cancelClick = () -> navigateToRoot();

        showAlertWithTwoButtons(getString(R.string.general_alert),
                getResources().getString(R.string.error_generic_server_error_message),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), retryClick),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), cancelClick),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onManageDevicesSuccess(GenericOutput manageDevicesOutput) {
        // The boolean result is passed on as it is, so the page decides what a false result means.
        manageDevicesManagerResult.onInterfaceResultSuccess(manageDevicesOutput.isResult());
    }

    @Override
    public void onManageDevicesFailed(String errorMessage, ErrorObj error) {
        // Unlike fetch failures, no alert is shown here; the page handles the error.
        manageDevicesManagerResult.onInterfaceResultFailed(errorMessage, error);
    }

}

/*
 * Lists what the device management screen is told. The device list fetch and the device change
 * request each end in either a success carrying output or a failure carrying a message and an
 * ErrorObj.
 */
package com.obledor.android.core.features.views.devicesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface DevicesManagementView extends BaseView
{
    void onGetDevicesSuccess(GetDevicesOutput output);

    void onGetDevicesFailed(String message, ErrorObj error);

    void onManageDevicesSuccess(GenericOutput output);

    void onManageDevicesFailed(String message, ErrorObj error);
}

/*
 * Declares what a customer image management screen receives: success or failure of fetching the
 * image as a Base64 response, and success or failure of updating it. Failures carry a description
 * and an error object.
 */
package com.obledor.android.core.features.views.customerImageManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface CustomerImageManagementView extends BaseView {

    void onCustomerImageSuccess(ResponseBase64 responseBase64);
    void onCustomerImageFailed(String resultDescription, ErrorObj erroObj);
    void onUpdateCustomerImageSuccess(ResponseGeneric responseGeneric);
    void onUpdateCustomerImageFailed(String resultDescription, ErrorObj erroObj);
}

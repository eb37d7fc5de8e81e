/*
 * Declares the callbacks a screen receives when a customer image request succeeds with a Base64
 * response or fails with a description and error object.
 */
package com.obledor.android.core.features.views.customerImage;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

public interface CustomerImageView extends BaseView {

    void onCustomerImageSuccess(ResponseBase64 response);
    void onCustomerImageFailed(String resultDescription, ErrorObj errorObj);
}

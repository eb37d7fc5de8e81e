/*
 * Declares what a user-consents screen is told: the user's consents list or a fetch failure, and a
 * generic result or a failure for an update. The loading calls implemented by
 * UserConsentsView$$State are inherited through BaseView.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface UserConsentsView extends BaseView {

    void onGetUserConsentsSuccess(ConsentsListOutput consentsListOutput);

    void onGetUserConsentsFailed(String errorMessage, ErrorObj errorObj);

    void onUpdateConsentsSuccess(GenericOutput output);

    void onUpdateConsentsFailed(String errorMessage, ErrorObj errorObj);
}

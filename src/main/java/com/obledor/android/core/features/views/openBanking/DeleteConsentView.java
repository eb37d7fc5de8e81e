/*
 * Declares the two results a consent-deletion screen receives, failure with an error string and
 * ErrorObj, or success with GenericOutput.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface DeleteConsentView extends BaseView {

    void onDeleteConsentFailed(String errorCode, ErrorObj errorObj);

    void onDeleteConsentSuccess(GenericOutput genericOutput);
}

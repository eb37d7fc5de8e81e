/*
 * Declares the callbacks for the second recovery step's answer validation: a Boolean result on
 * success, or a message and error.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface PasswordRecoveryStep2View extends BaseView {


    void onValidateRecoverQuestionsSuccess(Boolean answerQuestionsValid);

    void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj error);

}

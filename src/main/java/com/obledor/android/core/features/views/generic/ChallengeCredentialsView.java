/*
 * Contract for a screen that shows a loading state and receives either a challenge result or an
 * error message with details.
 */
package com.obledor.android.core.features.views.generic;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

public interface ChallengeCredentialsView extends BaseView {

    void onChallengeSuccess(ChallengeOutput challengeOutput);

    void onChallengeFailed(String errorMessage, ErrorObj errorObj);

}

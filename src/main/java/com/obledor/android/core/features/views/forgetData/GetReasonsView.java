/*
 * Declares the callbacks a screen implements to receive the result of fetching reasons, in
 * addition to the loading methods inherited from BaseView.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

public interface GetReasonsView extends BaseView {

    void onGetReasonsSuccess(GetReasonsOutput getReasonsOutput);

    void onGetReasonsFailed(String message, ErrorObj errorObj);

}

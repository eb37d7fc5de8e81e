/*
 * Declares the access-code screen's outcome callbacks: failing to load code types, and the result
 * or failure of the change; the loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;

public interface ChangeAccessCodeView extends BaseView {

    void onGetAccessCodeTypesFailed(String errorMessage, ErrorObj errorObj);

    void onChangeAccessResult(ChangeAccessCodeOutput outputObject);

    void onChangeAccessFailed(String errorMessage, ErrorObj errorObj);
}

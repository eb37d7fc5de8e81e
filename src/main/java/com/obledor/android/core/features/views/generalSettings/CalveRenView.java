/*
 * Declares callbacks for two operations: an insert answered with a GenericOutput and a get
 * answered with a CalveRenOutput, each with a failure callback taking a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.generalSettings;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generalSettings.CalveRenOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface CalveRenView extends BaseView {

    void onInsertCalveRenSuccess(GenericOutput genericOutput);

    void onInsertCalveRenFailed(String message, ErrorObj errorObj);

    void onGetCalveRenSuccess(CalveRenOutput calveRenOutput);

    void onGetCalveRenFailed(String message, ErrorObj errorObj);

}

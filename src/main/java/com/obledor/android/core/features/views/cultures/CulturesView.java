/*
 * Adds to BaseView the two outcomes a cultures screen must handle: the cultures result, or a
 * failure message with its error object.
 */
package com.obledor.android.core.features.views.cultures;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;

public interface CulturesView extends BaseView
{
    void onGetCulturesSuccess(CulturesOutput response);

    void onGetCulturesFailed(String errorMsg, ErrorObj error);
}

/*
 * Declares what a consents screen is told: the fetched consents list or a fetch failure, and a
 * generic result or a failure for an insert. The loading calls overridden by ConsentsView$$State
 * are inherited through BaseView.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface ConsentsView extends BaseView {

    void onGetConsentsSuccess(ConsentsListOutput consentsListOutput);

    void onGetConsentsFailed(String errorMessage, ErrorObj errorObj);

    void onInsertConsentsSuccess(GenericOutput output);

    void onInsertConsentsFailed(String errorMessage, ErrorObj errorObj);
}

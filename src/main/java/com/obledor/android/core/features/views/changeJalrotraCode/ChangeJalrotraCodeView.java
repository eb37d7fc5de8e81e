package com.obledor.android.core.features.views.changeJalrotraCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeJalrotraCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;

/**
 * Screen contract for changing the jalrotra code, with separate callbacks for the alias lookup,
 * the simulation step and the real change.
 */
public interface ChangeJalrotraCodeView extends BaseView {

    void onGetAllUserAliasSuccess(AllUserAliasOutput allUserAliasOutput);

    void onGetAllUserAliasFailed(String errorMessage, ErrorObj errorObj);

    void onChangeJalrotraCodeSuccess(GenericTransactionOutput genericTransactionOutput);

    void onChangeJalrotraCodeFailed(String errorMessage, ErrorObj errorObj);

    void onChangeJalrotraCodeSimulationSuccess(GenericTransactionOutput genericTransactionOutput);

    void onChangeJalrotraCodeSimulationFailed(String errorMessage, ErrorObj errorObj);
}

/*
 * Runs the change-jalrotra-code transaction inside the shared transaction workflow. It lists the
 * four pages and builds each request from the ChangeJalrotraCodeInput that Step1 stored on the
 * workflow presenter. It sends alias lookups, simulations and the final change to
 * ChangeJalrotraCodePresenter. Each request first saves the caller's ResponseManagerResult in a
 * field, and the presenter's matching success or failure callback later forwards to whatever
 * listener that field holds, so a newer request of the same kind replaces the older listener. The
 * cart, store-and-forward and receiver-email hooks do nothing here.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeJalrotraCode;

import com.obledor.android.core.features.presenters.changeJalrotraCode.ChangeJalrotraCodePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.changeJalrotraCode.ChangeJalrotraCodeView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.changeJalrotraCode.ChangeJalrotraCodeInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeJalrotraCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Drives the change-jalrotra-code flow: holds one callback per request kind and forwards the
 * matching presenter result to it. Pages are Step1, the shared Step2 and Step3, then Step4.
 */
public class ChangeJalroTraCodeManagerFragment extends BaseTransactionManagerFragment implements ChangeJalrotraCodeView {

    @InjectPresenter
    ChangeJalrotraCodePresenter presenter;

    /**
     * Listener for the final change, set by both execute methods and read by
     * onChangeJalrotraCodeSuccess and onChangeJalrotraCodeFailed.
     */
    private ResponseManagerResult<BaseTransactionOutput> changeJalrotraCodeResult;
    /**
     * Listener for the alias lookup, set by getAllUserAlias.
     */
    private ResponseManagerResult<AllUserAliasOutput> getAllUserAliasManagerResult;
    /**
     * Listener for the alias simulation, set by changeJalrotraCodeSimulation.
     */
    private ResponseManagerResult<GenericTransactionOutput> changeJalrotraCodeSimulationResult;

    @Override
    public int getTransactionId() {
        return ChangeJalrotraCodePresenter.CHANGE_JALROTRA_CODE_TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        // The listener is stored before the presenter call, so a result that arrives at
        // onChangeJalrotraCode* finds it.
        changeJalrotraCodeResult = responseManagerResult;

        // The cast relies on Step1 having set a ChangeJalrotraCodeInput on the workflow
        // presenter before moving forward. Any other input type throws ClassCastException.
        ChangeJalrotraCodeInput transactionInput = (ChangeJalrotraCodeInput) getTransactionWorkflowPresenter().getTransactionInput();

        // This replaces the component tag that Step1 put on the input with the tag the workflow
        // passes in.
        transactionInput.setComponentTag(componentTag);

        presenter.changeJalrotraCodeWithoutCredentials(transactionInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String authType, String authData, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        changeJalrotraCodeResult = responseManagerResult;

        // The same cast precondition applies here: Step1 must already have stored a
        // ChangeJalrotraCodeInput.
        ChangeJalrotraCodeInput transactionInput = (ChangeJalrotraCodeInput) getTransactionWorkflowPresenter().getTransactionInput();

        transactionInput.setComponentTag(componentTag);
        // The caller's authType and authData go onto the input as credential type and token value
        // before the presenter sends it.
        transactionInput.setCredentialType(authType);
        transactionInput.setTokenValue(authData);

        presenter.changeJalrotraCode(transactionInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date date, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {

        // Both authentication maps are built from the input Step1 stored, so they can only be
        // requested after Step1 has moved the flow forward.
        ChangeJalrotraCodeInput transactionInput = (ChangeJalrotraCodeInput) getTransactionWorkflowPresenter().getTransactionInput();

        return presenter.buildHashMapForChangeJalrotraCodeTransactionAuthentication(transactionInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {

        ChangeJalrotraCodeInput transactionInput = (ChangeJalrotraCodeInput) getTransactionWorkflowPresenter().getTransactionInput();

        return presenter.buildChangeJalrotraCodeSMSHashMap(transactionInput);
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> receiverEmails) {

    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // This needs the workflow presenter to hold a transaction output, because its operation id
        // keys both the PDF and the email shortcuts.
        String id = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        EmailOperationObject emailOperationObject = new EmailOperationObject(null, id);

        // Three share shortcuts are offered, in the order PDF, email, system share.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcuts = new ArrayList<>();
        shortcuts.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        shortcuts.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        shortcuts.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(shortcuts, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, id, null, null, emailOperationObject, null, null, null));
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order is the page order: Step1 collects the alias, Step2 and Step3 are the
        // shared base pages, and Step4 finishes the flow.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();

        pages.add(ChangeJalroTraCodeStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(ChangeJalroTraCodeStep4Fragment.class);

        return pages;
    }

    //region service callbacks
    @Override
    public void onGetAllUserAliasSuccess(AllUserAliasOutput allUserAliasOutput) {
        // A callback that arrives before any alias request has set a listener is dropped.
        if(getAllUserAliasManagerResult != null) {
            getAllUserAliasManagerResult.onInterfaceResultSuccess(allUserAliasOutput);
        }
    }

    @Override
    public void onGetAllUserAliasFailed(String errorMessage, ErrorObj errorObj) {
        if(getAllUserAliasManagerResult != null) {
            getAllUserAliasManagerResult.onInterfaceResultFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onChangeJalrotraCodeSimulationSuccess(GenericTransactionOutput output) {
        if(changeJalrotraCodeSimulationResult != null) {
            changeJalrotraCodeSimulationResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onChangeJalrotraCodeSimulationFailed(String errorMessage, ErrorObj errorObj) {
        if(changeJalrotraCodeSimulationResult != null) {
            changeJalrotraCodeSimulationResult.onInterfaceResultFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onChangeJalrotraCodeSuccess(GenericTransactionOutput transactionOutput) {
        // GenericTransactionOutput is passed on as the BaseTransactionOutput that the workflow
        // listener expects.
        if(changeJalrotraCodeResult != null) {
            changeJalrotraCodeResult.onInterfaceResultSuccess(transactionOutput);
        }
    }

    @Override
    public void onChangeJalrotraCodeFailed(String errorMessage, ErrorObj errorObj) {
        if(changeJalrotraCodeResult != null) {
            changeJalrotraCodeResult.onInterfaceResultFailed(errorMessage, errorObj);
        }
    }
    //endregion

    public void getAllUserAlias(int componentTag, ResponseManagerResult<AllUserAliasOutput> getAllUserAliasManagerResult) {

        // This replaces any earlier alias listener, so only the newest caller is told the result.
        this.getAllUserAliasManagerResult = getAllUserAliasManagerResult;

        // The lookup input carries only the component tag.
        BaseInput input = new BaseInput(componentTag, null);
        presenter.getAllUserAlias(input);
    }

    /**
     * Checks on the server whether alternativeAlias may be used, and reports the outcome to the
     * given listener through onChangeJalrotraCodeSimulation*.
     */
    public void changeJalrotraCodeSimulation(int componentTag, String alternativeAlias, ResponseManagerResult<GenericTransactionOutput> changeJalrotraCodeSimulationResult) {
        this.changeJalrotraCodeSimulationResult = changeJalrotraCodeSimulationResult;

        // This uses the same constructor shape Step1 uses for the final input, so the simulation
        // checks exactly the text that is later submitted.
        ChangeJalrotraCodeInput input = new ChangeJalrotraCodeInput(componentTag, null, alternativeAlias);
        presenter.changeJalrotraCodeSimulation(input);
    }
}

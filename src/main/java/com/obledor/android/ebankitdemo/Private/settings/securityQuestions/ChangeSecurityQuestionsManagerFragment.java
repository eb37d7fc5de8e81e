/*
 * Runs the change-security-questions transaction on the shared transaction manager, using a
 * question step followed by three shared steps. Both execute methods take the
 * DefineRecoverQuestionsInput held by the workflow presenter, fill in the component tag and
 * favourite id, and add credential fields on the credential path. They hand the input back and
 * call the presenter. The presenter replies through the view callbacks, which forward to one of
 * two stored ResponseManagerResult callbacks: one for the transaction and one for loading question
 * groups. Store-and-forward, cart and contact-detail hooks do nothing here.
 */
package com.obledor.android.ebankitdemo.Private.settings.securityQuestions;

import com.obledor.android.core.features.presenters.defineSecurityQuestions.DefineSecurityQuestionsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChangeSecurityQuestionsManagerFragment extends BaseTransactionManagerFragment implements DefineSecurityQuestionsView {

    @InjectPresenter
    DefineSecurityQuestionsPresenter presenter;

    /**
     * Replaced on each execute call, and results are dropped while it is null.
     */
    private ResponseManagerResult<BaseTransactionOutput> transactionManagerResult;
    /**
     * Kept apart from the transaction callback so that loading question groups does not replace
     * it.
     */
    private ResponseManagerResult<List<QuestionGroup>> getQuestionGroupManagerResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // Pages are listed in step order, and only the first is specific to this transaction.
        List<Class<? extends BaseFragment>> list = new ArrayList<>();
        list.add(ChangeSecurityQuestionsStep1Fragment.class);
        list.add(BaseTransactionStep2Fragment.class);
        list.add(BaseTransactionStep3Fragment.class);
        list.add(BaseTransactionStep4Fragment.class);

        return list;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValues) {

    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject workflowObject, Date expireDateStoreAndForward, ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;

        // The cast throws ClassCastException unless the workflow presenter holds a
        // DefineRecoverQuestionsInput.
        DefineRecoverQuestionsInput baseTransactionInput = (DefineRecoverQuestionsInput) getTransactionWorkflowPresenter().getTransactionInput();
        baseTransactionInput.setComponentTag(componentTag);
        baseTransactionInput.setFavoriteId(workflowObject.getFavoriteId());

        // The updated input is handed back to the workflow presenter before the request, so later
        // authentication maps read these values.
        setDefineSecurityQuestionsInput(baseTransactionInput);
        presenter.defineRecoverQuestionsWithoutCredentials(baseTransactionInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String token, String stepUpMode, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        // Same as the path without credentials, except the token and stepUpMode arguments fill two
        // extra credential fields.
        DefineRecoverQuestionsInput baseTransactionInput = (DefineRecoverQuestionsInput) getTransactionWorkflowPresenter().getTransactionInput();
        baseTransactionInput.setComponentTag(componentTag);
        baseTransactionInput.setCredentialType(token);
        baseTransactionInput.setTokenValue(stepUpMode);
        baseTransactionInput.setFavoriteId(workflowObject.getFavoriteId());

        setDefineSecurityQuestionsInput(baseTransactionInput);
        presenter.defineRecoverQuestions(baseTransactionInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> transactionManagerResult) {

    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return presenter.getHashMapForSmsToken();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Built from the current workflow input, so it reflects whatever the last execute call
        // set.
        DefineRecoverQuestionsInput defineRecoverQuestionsInput = (DefineRecoverQuestionsInput) getTransactionWorkflowPresenter().getTransactionInput();
        return presenter.buildHashMapForTransactionAuthentication(defineRecoverQuestionsInput);

    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Returns null because this transaction supplies no shortcut options.
        return null;
    }

    @Override
    public String getTransactionTag() {
        return "changeSecurityQuestions";
    }

    @Override
    public int getTransactionId() {
        return DefineSecurityQuestionsPresenter.TRANSACTION_ID;
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput data) {
        // The output is stored before the callback runs, so the listener sees it already set.
        setTransactionOutput(data);
        if (transactionManagerResult != null) {
            transactionManagerResult.onInterfaceResultSuccess(data);
        }
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String msg, ErrorObj error) {
        if (transactionManagerResult != null) {
            transactionManagerResult.onInterfaceResultFailed(msg, error);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput data) {

        if (getQuestionGroupManagerResult != null) {
            // Only the question-group list is passed on, not the whole output.
            getQuestionGroupManagerResult.onInterfaceResultSuccess(data.getQuestionGroup());
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String msg, ErrorObj error) {

        if (getQuestionGroupManagerResult != null) {
            getQuestionGroupManagerResult.onInterfaceResultFailed(msg, error);
        }
    }

    public void setDefineSecurityQuestionsInput(DefineRecoverQuestionsInput transactionInput) {
        getTransactionWorkflowPresenter().setTransactionInput(transactionInput);
    }

    public void getRecoverQuestionGroup(Integer componentTag, ResponseManagerResult<List<QuestionGroup>> transactionManagerResult) {
        // The callback is stored before the request so that the presenter's reply can reach it,
        // and each call replaces the previous one.
        BaseTransactionInput baseTransactionInput = new BaseTransactionInput(componentTag, null);
        getQuestionGroupManagerResult = transactionManagerResult;
        presenter.getRecoverQuestionGroup(baseTransactionInput);
    }
}

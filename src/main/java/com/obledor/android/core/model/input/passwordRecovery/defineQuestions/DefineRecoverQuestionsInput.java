/*
 * Holds a list of Question objects on top of the transaction fields of BaseTransactionInput. The
 * three constructors differ only in what reaches the parent. The first passes the full set of
 * headers, credential, token, schedule, favorite, cart, operation id and date. The second passes
 * just the component tag and extended properties, and the third passes nothing at all. The list is
 * kept by reference, so later changes to the caller's list show through getQuestionsList.
 */
package com.obledor.android.core.model.input.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.Question;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DefineRecoverQuestionsInput extends BaseTransactionInput {

    /**
     * The list may be null or empty, since no constructor or setter checks it; the single-argument
     * constructor sets nothing but this field.
     */
    private List<Question> questionsList;

    public DefineRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date transactionTransactionDate, List<Question> questionsList) {
        super(componentTag, transactionExtendedPropList, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, transactionTransactionDate);
        this.questionsList = questionsList;
    }

    public DefineRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, List<Question> questionsList) {
        super(componentTag, transactionExtendedPropList);
        this.questionsList = questionsList;
    }


    /**
     * Calls the parent's no-argument constructor, so componentTag and the extended properties
     * are whatever that constructor leaves.
     */
    public DefineRecoverQuestionsInput(List<Question> questionsList) {
        this.questionsList = questionsList;
    }

    public List<Question> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(List<Question> questionsList) {
        this.questionsList = questionsList;
    }

    @Override
    public String toString() {
        // The list is rendered through its own toString, so the output depends on how Question
        // prints itself; an empty list shows as questionsList=[].
        return "DefineRecoverQuestionsInput{" +
                "questionsList=" + questionsList +
                '}';
    }
}

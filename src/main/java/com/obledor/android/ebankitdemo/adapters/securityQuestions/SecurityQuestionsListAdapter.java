/*
 * Shows one row per QuestionGroup, each with a picker of that group's question descriptions and an
 * answer field that must not be empty. Every holder created is kept in allViews.
 * validateCommonFields and getFilledData read user input from those holders rather than from
 * questionGroupList. The row label counter is shared adapter state: the ViewHolder constructor
 * reads it and each bind advances it.
 */
package com.obledor.android.ebankitdemo.adapters.securityQuestions;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionsListAdapter extends RecyclerView.Adapter<SecurityQuestionsListAdapter.ViewHolder> {

    private List<QuestionGroup> questionGroupList;
    private int layoutId;

    /**
     * Number appended to the "question" label, starting at 1. It is read for a holder's first
     * label and again when binding, then incremented after each bind, so the first two binds are
     * labelled 1 and 2.
     */
    private int currentQuestionGroupPosition = 1;
    /**
     * Holders are added here on creation and nothing in this class removes them. clear() leaves
     * the list as it is, so validation and data collection still walk every holder ever created.
     */
    private ArrayList<ViewHolder> allViews = new ArrayList<>();


    public SecurityQuestionsListAdapter(int rowLayout, List<QuestionGroup> questionGroupList) {
        layoutId = rowLayout;
        this.questionGroupList = questionGroupList;
    }

    @Override
    public SecurityQuestionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        allViews.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SecurityQuestionsListAdapter.ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount(), so this index stays inside
        // questionGroupList.
        List<Question> listOfQuestion = questionGroupList.get(position).getListOfQuestion();

        ArrayList<PickerAdapterItem> listItems = new ArrayList<>();
        // Picker items are added in the group's question order, so a selected picker position is
        // also the index into getListOfQuestion(). getFilledData depends on this.
        for (Question question : listOfQuestion) {
            listItems.add(new PickerAdapterItem(question.getDescription()));
        }

        holder.changeSecurityQuestionPicker.setListItems(listItems);
        holder.changeSecurityQuestionPicker.setPickerDialogToolbarTitle(holder.itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
        holder.changeSecurityQuestionPicker.setPickerFloatingLabelText(holder.itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
        holder.changeSecurityQuestionPicker.refreshUI();
        currentQuestionGroupPosition++;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        questionGroupList.size();
        return questionGroupList.size();
    }

    /**
     * The holder is an inner class, not static, because its constructor reads the adapter's
     * currentQuestionGroupPosition for the initial label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        EbkPickerView changeSecurityQuestionPicker;
        EbkEditTextView answerCetv;

        public ViewHolder(View itemView) {
            super(itemView);
            changeSecurityQuestionPicker = (EbkPickerView) itemView.findViewById(R.id.adapter_picker);
            changeSecurityQuestionPicker.setPickerFloatingLabelText(itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
            changeSecurityQuestionPicker.refreshUI();

            answerCetv = (EbkEditTextView) itemView.findViewById(R.id.change_security_answer_cetv);

            // Requires the answer's length to be greater than 0, so validateText() fails on an
            // empty answer.
            StringLengthValidationConstraint changeEmailParamValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
            ArrayList<ValidatorConstraint> paramsValidatorConstraints = new ArrayList<>();
            paramsValidatorConstraints.add(changeEmailParamValidationConstraint);
            answerCetv.setGenericValidator(new GenericValidator(paramsValidatorConstraints));
            answerCetv.refreshUI();
        }
    }

    /**
     * Checks every holder without stopping at the first failure, so every invalid row shows its
     * error at once. It returns false if any picker has no selection, whether null or empty, or
     * any answer fails its length rule.
     */
    public boolean validateCommonFields() {
        // Answer error messages from an earlier run are hidden first, so only the errors found now
        // stay visible.
        cleanAllErrors();
        boolean isValid = true;
        for (int i = 0; i < allViews.size(); i++) {
            if (allViews.get(i).changeSecurityQuestionPicker.getSelectedItems() == null) {
                allViews.get(i).changeSecurityQuestionPicker.showError();
                isValid = false;
            } else if (allViews.get(i).changeSecurityQuestionPicker.getSelectedItems().isEmpty()) {
                allViews.get(i).changeSecurityQuestionPicker.showError();
                isValid = false;
            }

            if (!allViews.get(i).answerCetv.validateText()) {
                isValid = false;
            }
        }

        return isValid;
    }

    public List<Question> getFilledData() {
        List<Question> questionList = new ArrayList<>();

        for (int i = 0; i < allViews.size(); i++) {
            int groupPosition = allViews.get(i).getAdapterPosition();
            if (groupPosition != RecyclerView.NO_POSITION && groupPosition < questionGroupList.size()
                    && !allViews.get(i).changeSecurityQuestionPicker.getSelectedPositions().isEmpty()){
                // For example, a holder at adapter position 2 whose first selected position is 0
                // yields the value of question 0 in group 2, paired with that holder's answer
                // text. Only the first selected position is used.
                Integer selectedItemPosition = allViews.get(i).changeSecurityQuestionPicker.getSelectedPositions().get(0);
                // The holder's current adapter position is used as the group index; holders not
                // bound to a row are skipped.
                String selectedValue = questionGroupList.get(groupPosition).getListOfQuestion().get(selectedItemPosition).getValue();
                String answer = allViews.get(i).answerCetv.getText();
                questionList.add(new Question(selectedValue, answer));
            }
        }
        return questionList;
    }

    private void cleanAllErrors() {
        cleanAnswerError();
    }

    private void cleanAnswerError() {
        for (int i = 0; i < allViews.size(); i++) {
            allViews.get(i).answerCetv.hideErrorMessage();
        }
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the number of rows
     * removed. The list is the one passed to the constructor, so the caller's list is emptied too.
     */
    public void clear() {
        int size = questionGroupList.size();
        questionGroupList.clear();
        notifyItemRangeRemoved(0, size);
    }
}

/*
 * Lets the user write and send a message and choose its type from up to three nested pickers,
 * which are built from a flat list of type items passed in through PageArgs. onCreateView first
 * splits that list into the top-level items and two maps from a parent id to its children. It then
 * wires the pickers so that each selection rebuilds and shows the next level. Each selection also
 * overwrites messageTypeId with the id of the deepest item chosen. On send, the text fields and
 * the visible pickers are validated before the presenter is called. The presenter's callbacks then
 * either show an error banner or report success through the PageArgs response interface.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ToolbarOptionSelectedInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessageResponseInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class MessagesNewMessageFragment extends BaseFragment implements MessageSendView {

    private static final String TAG = "MessagesNewMessageFragment";

    /**
     * The hash code of the class object is the same for every instance in one process, and it is
     * passed as the first argument of each MessageSendInput.
     */
    private static final Integer COMPONENT_TAG = MessagesNewMessageFragment.class.hashCode();

    private PageArgs messagePageArgs;
    /**
     * Each picker listener overwrites this value, so choosing a new top type after a sub-type
     * resets it to the top type's id.
     */
    private int messageTypeId;

    private EbkEditTextView messageSubjectCetv;
    private EbkEditTextView messageCetv;
    private EbkPickerView messageTypePicker;
    private EbkPickerView messageSubjectTypePicker;
    private EbkPickerView subMessageSubjectTypePicker;
    private EbkButton sendBt;

    /**
     * Holds the items whose parent id is 0, in input order. messageTypePicker is filled with the
     * same filter, so a position in the picker indexes this list.
     */
    private ArrayList<ItemMessagesTypes> topMessageTypeList = new ArrayList<>();
    /**
     * Maps each top-level id to the list of its direct children.
     */
    private HashMap<Integer, ArrayList<ItemMessagesTypes>> firstLevelMessageTypeList = new HashMap<>();
    /**
     * Maps every id below the top level, at any depth, to its children, because
     * updateListForParentID recurses into this map.
     */
    private HashMap<Integer, ArrayList<ItemMessagesTypes>> secondLevelMessageTypeList = new HashMap<>();

    /**
     * Holds the current choice at each picker level; a new choice at one level clears the levels
     * below it.
     */
    private ItemMessagesTypes firstLevelSelectedItem = null;
    private ItemMessagesTypes secondLevelSelectedItem = null;
    private ItemMessagesTypes thirdLevelSelectedItem = null;
    private SuperRelativeLayout rootView;

    private MessageSendInput sendInput;

    @InjectPresenter
    MessageSendPresenter messageSendPresenter;

    public static class PageArgs implements Serializable {
        private ArrayList<ItemMessagesTypes> messagesTypesItemsList;
        /**
         * Its onMessageResponse(true) is called only after a send that the server reports as
         * successful.
         */
        private MessageResponseInterface messageResponseInterface;

        public PageArgs(ArrayList<ItemMessagesTypes> messagesTypesItemsList, MessageResponseInterface messageResponseInterface) {
            this.messagesTypesItemsList = messagesTypesItemsList;
            this.messageResponseInterface = messageResponseInterface;
        }

        public ArrayList<ItemMessagesTypes> getMessagesTypesItemsList() {
            return messagesTypesItemsList;
        }

        public void setMessagesTypesItemsList(ArrayList<ItemMessagesTypes> messagesTypesItemsList) {
            this.messagesTypesItemsList = messagesTypesItemsList;
        }

        public MessageResponseInterface getMessageResponseInterface() {
            return messageResponseInterface;
        }

        public void setMessageResponseInterface(MessageResponseInterface messageResponseInterface) {
            this.messageResponseInterface = messageResponseInterface;
        }

        @Override
        public String toString() {
            return "PageArgs{" +
                    "messagesTypesItemsList=" + messagesTypesItemsList +
                    ", messageResponseInterface=" + messageResponseInterface +
                    '}';
        }
    }

    public static MessagesNewMessageFragment newInstance() {
        return new MessagesNewMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.dialog_new_message, container, false);

        // The cast must come before createSubLevelMessageTypeLists, which reads the item list
        // through messagePageArgs.
        messagePageArgs = (PageArgs) pageArgs;

        createSubLevelMessageTypeLists();

        // These pickers are looked up before formatMessageTypePicker runs, because that method's
        // listener hides them.
        messageSubjectTypePicker = rootView.findViewById(R.id.message_subject_type_picker);
        subMessageSubjectTypePicker = rootView.findViewById(R.id.sub_message_subject_type_picker);

        messageSubjectCetv = rootView.findViewById(R.id.message_subject_cetv);
        // Requires a length greater than 0, so an empty field fails. The same constraint list is
        // used for the body validator below.
        StringLengthValidationConstraint stringValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(stringValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(constraints);
        messageSubjectCetv.setGenericValidator(genericValidator);

        messageCetv = rootView.findViewById(R.id.message_body_cetv);
        messageCetv.setGenericValidator(new GenericValidator(constraints));

        formatMessageTypePicker();

        // Sends the toolbar close action through the unsaved-draft check below.
        getCurrentBaseDialogFragment().setToolbarOptionSelectedInterface(getCustomToolbarOptionSelectedInterface());

        sendBt = rootView.findViewById(R.id.send_bt);
        sendBt.setOnClickListener((v) -> handleSendClick());

        rootView.hideLoadingView();

        return rootView;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onSendMessageSuccess(MessageActionOutput result) {
        // A null result is ignored, and a result whose getSucceded is false shows the same error
        // banner as a failed call.
        if (result != null) {
            if (result.getSucceded()) {
                dialogTopSuccessMessage();
            } else {
                dialogTopErrorMessage();
            }
        }
    }

    @Override
    public void onSendMessageFailed(String errMsg, ErrorObj error) {
        dialogTopErrorMessage();
    }

    private ToolbarOptionSelectedInterface getCustomToolbarOptionSelectedInterface() {
        return (toolbarRes, value) -> {
            // Only the close action is handled; any other toolbar id does nothing.
            if (toolbarRes.intValue() == R.id.action_close) {
                //handle close action
                if (validateFieldsFilled()) {
                    showDiscardMessageDialog();
                } else {
                    closeBaseDialog();
                }
            }
        };
    }

    private boolean validateFieldsFilled() {
        // Only the body is checked. With a body of "hi" and an empty subject, the discard alert
        // appears. With an empty body, the dialog closes at once whatever the subject holds.
        return messageCetv != null && messageCetv.getText() != null && !messageCetv.getText().isEmpty();
    }

    private void showDiscardMessageDialog() {
        // Cancel has no action, so the draft stays open.
        EbkAlertButtonClickInterface cancelButtonClickInterface = () -> {
        };
        EbkAlertButtonClickInterface okButtonClickInterface = () -> {
            closeBaseDialog();
        };
        showAlertWithTwoButtons(null, getResources().getString(R.string.messages_discard_message),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelButtonClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_continue), okButtonClickInterface), EbkAlertView.AlertType.WARNING.id(),
                false);
    }

    private void handleSendClick() {
        if (validateFields()) {
            sendMessage();
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
    }

    private void sendMessage() {
        rootView.showLoadingView();
        // Sends the subject and body as typed, together with messageTypeId, the id of the deepest
        // type selected.
        sendInput = new MessageSendInput(COMPONENT_TAG, null,
                messageSubjectCetv.getText(),
                messageCetv.getText(),
                messageTypeId,
                null);
        messageSendPresenter.sendNewMessage(sendInput);

    }

    private void formatMessageTypePicker() {

        messageTypePicker = rootView.findViewById(R.id.message_type_picker);

        messageTypePicker.setPickerLabelChangeListener(() -> {
            // A label change with no selection is ignored.
            if (!messageTypePicker.getSelectedPositions().isEmpty()) {
                // Picking a top type hides both lower pickers and clears their choices before the
                // subject picker is rebuilt, so no choice from another branch remains.
                messageSubjectTypePicker.setVisibility(View.GONE);
                subMessageSubjectTypePicker.setVisibility(View.GONE);
                secondLevelSelectedItem = null;
                thirdLevelSelectedItem = null;
                firstLevelSelectedItem = topMessageTypeList.get(messageTypePicker.getSelectedPositions().get(0));
                messageTypeId = firstLevelSelectedItem.getId();
                formatMessageSubjectTypePicker(messageTypeId);
            }
        });

        ArrayList<PickerAdapterItem> pickerItemList = new ArrayList<>();
        if (this.topMessageTypeList != null) {
            for (ItemMessagesTypes itemMessagesTypes : topMessageTypeList) {
                if (itemMessagesTypes.getParentId().equals(0)) {
                    PickerAdapterItem pickerItem = new PickerAdapterItem(itemMessagesTypes.getDescription());
                    pickerItemList.add(pickerItem);
                }
            }
        }

        messageTypePicker.setListItems(pickerItemList);
        messageTypePicker.refreshUI();
    }

    private void formatMessageSubjectTypePicker(Integer parentId) {
        if (firstLevelSelectedItem != null) {
            // createSubLevelMessageTypeLists creates an entry for every top-level id, so this
            // lookup finds a list for any item taken from topMessageTypeList. If the list is
            // empty, the picker is hidden and validateFields skips it.
            if (!firstLevelMessageTypeList.get(firstLevelSelectedItem.getId()).isEmpty()) {
                String title = String.format("%s %s", getResources().getString(R.string.messages_type_of), firstLevelSelectedItem.getDescription());
                messageSubjectTypePicker.setPickerDialogToolbarTitle(title);
                messageSubjectTypePicker.setPickerFloatingLabelText(title);

                ArrayList<PickerAdapterItem> pickerItemList = new ArrayList<>();
                for (ItemMessagesTypes itemMessagesTypes : firstLevelMessageTypeList.get(firstLevelSelectedItem.getId())) {
                    // Every list in this map holds only children of its key, so this filter keeps
                    // all of them. That keeps the picker's positions aligned with the list indexes
                    // used in the listener.
                    if (itemMessagesTypes.getParentId().equals(parentId)) {
                        PickerAdapterItem pickerItem = new PickerAdapterItem(itemMessagesTypes.getDescription());
                        pickerItemList.add(pickerItem);
                    }
                }

                messageSubjectTypePicker.setListItems(pickerItemList);
                messageSubjectTypePicker.refreshUI();
                messageSubjectTypePicker.setVisibility(View.VISIBLE);

                // The listener is set again each time the picker is rebuilt, and it refers to the
                // top-level choice current at that moment.
                messageSubjectTypePicker.setPickerLabelChangeListener(() -> {
                    if (!messageSubjectTypePicker.getSelectedPositions().isEmpty()) {
                        thirdLevelSelectedItem = null;
                        subMessageSubjectTypePicker.setVisibility(View.GONE);
                        // The selected position indexes the child list of the chosen top type
                        // directly.
                        secondLevelSelectedItem = firstLevelMessageTypeList.get(firstLevelSelectedItem.getId()).get(messageSubjectTypePicker.getSelectedPositions().get(0));
                        messageTypeId = secondLevelSelectedItem.getId();
                        formatSubMessageSubjectTypePicker(messageTypeId);
                    }
                });
            } else {
                messageSubjectTypePicker.setVisibility(View.GONE);
            }
        } else {
            // This branch runs only when no top-level item has been chosen.
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_title));
        }
    }

    private void formatSubMessageSubjectTypePicker(Integer parentId) {
        if (secondLevelSelectedItem != null) {
            // The second-level map holds a list for every item below the top level. For A(id 1,
            // parent 0), B(2, 1) and C(3, 2), choosing B looks up key 2 and finds [C].
            if (!secondLevelMessageTypeList.get(secondLevelSelectedItem.getId()).isEmpty()) {
                String title = String.format("%s %s", getResources().getString(R.string.messages_subtype_of), firstLevelSelectedItem.getDescription());
                subMessageSubjectTypePicker.setPickerDialogToolbarTitle(title);
                subMessageSubjectTypePicker.setPickerFloatingLabelText(title);

                ArrayList<PickerAdapterItem> pickerItemList = new ArrayList<>();
                for (ItemMessagesTypes itemMessagesTypes : secondLevelMessageTypeList.get(secondLevelSelectedItem.getId())) {
                    if (itemMessagesTypes.getParentId().equals(parentId)) {
                        PickerAdapterItem pickerItem = new PickerAdapterItem(itemMessagesTypes.getDescription());
                        pickerItemList.add(pickerItem);
                    }
                }

                subMessageSubjectTypePicker.setListItems(pickerItemList);
                subMessageSubjectTypePicker.refreshUI();
                subMessageSubjectTypePicker.setVisibility(View.VISIBLE);

                subMessageSubjectTypePicker.setPickerLabelChangeListener(() -> {
                    if (!subMessageSubjectTypePicker.getSelectedPositions().isEmpty()) {
                        // The chosen third-level item only sets messageTypeId; no deeper picker
                        // exists, so this is the last level.
                        thirdLevelSelectedItem = secondLevelMessageTypeList.get(secondLevelSelectedItem.getId()).get(subMessageSubjectTypePicker.getSelectedPositions().get(0));
                        messageTypeId = thirdLevelSelectedItem.getId();
                    }
                });
            } else {
                subMessageSubjectTypePicker.setVisibility(View.GONE);
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_title));
        }
    }

    private boolean validateFields() {
        boolean pickerValidity = true;
        // both text fields are validated so that each one shows its own error
        boolean subjectValidity = messageSubjectCetv.validateText();
        boolean editTextsValidity = messageCetv.validateText() && subjectValidity;

        // Every picker is checked even after an earlier one fails, so each invalid picker shows
        // its own error.
        if (!validatePicker(messageTypePicker))
            pickerValidity = false;

        // Hidden pickers are skipped, because a level with no children has nothing to pick.
        if (messageSubjectTypePicker.getVisibility() == View.VISIBLE && !validatePicker(messageSubjectTypePicker))
            pickerValidity = false;

        if (subMessageSubjectTypePicker.getVisibility() == View.VISIBLE && !validatePicker(subMessageSubjectTypePicker))
            pickerValidity = false;

        return editTextsValidity && pickerValidity;
    }

    private boolean validatePicker(EbkPickerView picker) {
        // A null picker counts as valid; an empty selection shows the picker's error and fails.
        if (picker != null && picker.getSelectedPositions().isEmpty()) {
            picker.showError();
            return false;
        } else {
            return true;
        }
    }

    private void dialogTopSuccessMessage() {
        // On success, control goes back to the opener through the callback; on failure, the screen
        // stays open with an error banner.
        messagePageArgs.getMessageResponseInterface().onMessageResponse(true);
    }

    private void dialogTopErrorMessage() {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_sent_failed));
    }


    private void createSubLevelMessageTypeLists() {
        if (messagePageArgs.getMessagesTypesItemsList() != null) {
            for (ItemMessagesTypes itemMessagesTypes : messagePageArgs.getMessagesTypesItemsList()) {
                // The == 0 comparison unboxes the Integer parent id, while the other parent-id
                // checks use equals.
                if (itemMessagesTypes.getParentId() == 0) {
                    topMessageTypeList.add(itemMessagesTypes);
                    // The empty list must be created before the call, because
                    // updateListForParentID adds children into typeHashMap.get(id).
                    firstLevelMessageTypeList.put(itemMessagesTypes.getId(), new ArrayList<>());
                    updateListForParentID(firstLevelMessageTypeList, itemMessagesTypes.getId());
                }
            }
        }
    }

    // collects the children of the given id and recursively registers their own children in the second level map
    private void updateListForParentID(HashMap<Integer, ArrayList<ItemMessagesTypes>> typeHashMap, Integer id) {
        // Scans the whole item list for each id it visits. For A(1, 0), B(2, 1) and C(3, 2), the
        // call for 1 adds B to the first-level list of 1 and opens a list for 2. It then recurses
        // and adds C under 2, and opens an empty list for 3, where it finds no children.
        for (ItemMessagesTypes itemMessagesType : messagePageArgs.getMessagesTypesItemsList()) {
            if (itemMessagesType.getParentId().equals(id)) {
                typeHashMap.get(id).add(itemMessagesType);
                // The child's list is created before the recursive call, so typeHashMap.get(id)
                // finds a list inside that call.
                secondLevelMessageTypeList.put(itemMessagesType.getId(), new ArrayList<>());
                updateListForParentID(secondLevelMessageTypeList, itemMessagesType.getId());
            }
        }
    }
}

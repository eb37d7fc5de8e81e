/*
 * Fragment shown in a base dialog that displays an existing message (subject, date, HTML body and
 * type description) and lets the user type a reply. It reads its inputs from the PageArgs cast
 * from the base fragment's pageArgs in onCreateView, then builds and fills the layout. Tapping
 * send validates that the body is not empty, builds a MessageSendInput with a "Re:" subject and
 * the original body appended, and hands it to the injected presenter. The presenter's callbacks
 * either notify the caller's MessageResponseInterface or show an error banner. Closing from the
 * toolbar asks for confirmation when text has been typed, and both a send tap and onDetach ask the
 * activity's MessagesFragment to refresh its lists.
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
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ToolbarOptionSelectedInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessageResponseInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessagesReplyMessageFragment extends BaseFragment implements MessageSendView {

    private static final String TAG = MessagesReplyMessageFragment.class.getSimpleName();
    /**
     * Class.hashCode is the identity hash of the class object, so every instance shares this value
     * within one process; it is the first argument of each MessageSendInput built here.
     */
    private static final Integer COMPONENT_TAG = MessagesReplyMessageFragment.class.hashCode();

    private PageArgs replyMessagePageArgs;
    private SuperRelativeLayout rootView;

    private TextView messageTypeContact;
    private TextView messageDateHour;
    private TextView messageSubject;
    private EbkEditTextView messageBodyEbkEtv;
    private WebView messageBodyWv;
    private EbkButton sendBt;

    private MessageDetailsOutput messageDetailsOutput;
    private MessagesTypesOutput messagesTypesOutput;
    private MessageSendInput messageSendInput;
    private MessageResponseInterface messageResponseInterface;

    /**
     * Package-private so the generated binder in this package can assign it; it is only set once
     * Moxy has bound the presenters.
     */
    @InjectPresenter
    MessageSendPresenter messageSendPresenter;

    public MessagesReplyMessageFragment() {
    }

    public static MessagesReplyMessageFragment newInstance() {
        return new MessagesReplyMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout)inflater.inflate(R.layout.fragment_reply_message, container, false);

        // pageArgs comes from BaseFragment and must be a PageArgs instance, or this cast throws
        // ClassCastException.
        replyMessagePageArgs = (PageArgs) pageArgs;
        // When no args are given, the three fields stay null, but formatLayoutMessageDetail later
        // reads messageDetailsOutput without a check, so the details are required.
        if (replyMessagePageArgs != null) {
            messageDetailsOutput = replyMessagePageArgs.getMessageDetailsOutput();
            messagesTypesOutput = replyMessagePageArgs.getMessagesTypesOutput();
            messageResponseInterface = replyMessagePageArgs.getMessageResponseInterface();
        }

        // Replaces the dialog's toolbar handler so the close action goes through the discard check
        // below instead of closing straight away.
        getCurrentBaseDialogFragment().setToolbarOptionSelectedInterface(getCustomToolbarOptionSelectedInterface());

        initLayoutUI();
        hideLoading();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after super.onDetach; refreshAllMessages returns early whenever getActivity() is
        // null.
        refreshAllMessages();
    }

    private ToolbarOptionSelectedInterface getCustomToolbarOptionSelectedInterface() {
        // wasTriggeredByUser is ignored, and any item other than action_close is a no-op.
        return (itemId, wasTriggeredByUser) -> {
            if (itemId == R.id.action_close) {

                //Ask before discarding typed text, otherwise close the dialog
                if(validateFieldsFilled())
                    showDiscardMessageDialog();
                else
                    closeBaseDialog();
            }
            return;
        };
    }

    /**
     * Validation uses the length-greater-than-zero constraint set in initLayoutUI, so an empty
     * body shows the warning banner and sends nothing.
     */
    private void handleSendClick() {
        if (messageBodyEbkEtv.validateText()) {
            messageBodyEbkEtv.hideErrorMessage();
            replyMessage();
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
        // Runs on every click, whether or not validation passed, right after replyMessage hands
        // the request to the presenter.
        refreshAllMessages();
    }

    private void showDiscardMessageDialog() {
        // Cancel has no action of its own, so the reply and its typed text stay open.
        EbkAlertButtonClickInterface cancelButton = () -> {

        };
        EbkAlertButtonClickInterface continueButton = () -> {
            closeBaseDialog();
        };

        int alertType = EbkAlertView.AlertType.WARNING.id();

        showAlertWithTwoButtons(null, getResources().getString(R.string.messages_discard_message),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelButton),
                new EbkAlertButtonObject(getResources().getString(R.string.general_continue), continueButton),
                alertType, false);
    }

    private void initLayoutUI() {
        messageSubject = (TextView)rootView.findViewById(R.id.message_subject);
        messageTypeContact = (TextView)rootView.findViewById(R.id.message_type_contact);
        messageDateHour = (TextView)rootView.findViewById(R.id.message_date_hour);

        messageBodyEbkEtv = (EbkEditTextView)rootView.findViewById(R.id.message_body_ebkEtv);

        // GreaterThan with 0 means the text length must be at least 1: "" has length 0 and fails,
        // while "a" has length 1 and passes.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();
        validatorConstraints.add(stringLengthValidationConstraint);
        GenericValidator validator = new GenericValidator(validatorConstraints);
        messageBodyEbkEtv.setGenericValidator(validator);

        messageBodyWv = (WebView)rootView.findViewById(R.id.message_body);
        sendBt = (EbkButton)rootView.findViewById(R.id.send_bt);
        sendBt.setOnClickListener(v -> {
            handleSendClick();
        });

        // Must run after every view above has been looked up, because it writes into them.
        formatLayoutMessageDetail();
    }

    private void formatLayoutMessageDetail() {

        messageSubject.setText(messageDetailsOutput.getSubject());
        messageDateHour.setText(GlobalizationDateUtils.getDateStringFromDateType(messageDetailsOutput.getCreationDate(), DateType.Short, DateDisplayType.DateAndTime));

        messageBodyWv.setBackgroundColor(Color.TRANSPARENT);
        // The body is treated as HTML; the transparent background set just before lets the
        // layout's background show through.
        messageBodyWv.loadData(messageDetailsOutput.getMessage(), "text/html; charset=utf-8", "UTF-8");

        if (messagesTypesOutput != null) {
            // Check if MessageDetails message type is contained in MessagesTypes list
            boolean isVisible = false;
            // The first item whose id equals the message's type id wins, and null items or items
            // with null ids are skipped. For example, for a message type id of 3 and items with
            // ids 1, 3 and 3, the first item with id 3 supplies the text.
            for (ItemMessagesTypes mt : messagesTypesOutput.getItemsMessagesTypes()) {
                if (mt != null
                        && mt.getId() != null
                        && mt.getId().equals(messageDetailsOutput.getMessageTypeID())) {
                    isVisible = true;
                    messageTypeContact.setText(mt.getDescription());
                    break;
                }
            }

            // Clears the label when no type matches, as the else branch below does when the types
            // list itself is absent.
            if (!isVisible)
                messageTypeContact.setText("");
        } else {
            messageTypeContact.setText("");
        }
    }

    // *********************************************************************************
    // BaseFragment Overriden methods
    // *********************************************************************************
    public String getMessage() {
        // Returns the original message's HTML body, or null when no details were passed in.
        if (messageDetailsOutput != null)
            return messageDetailsOutput.getMessage();

        return null;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void replyMessage() {
        // Example: typed "Thanks" and original "<p>Hi</p>" give "Thanks<hr><p>Hi</p>", with a
        // horizontal rule between the reply and the quoted text.
        String bodyWithOriginalMessage = messageBodyEbkEtv.getText() + "<hr>" + messageDetailsOutput.getMessage();

        // The subject is prefixed without a space ("Invoice" becomes "Re:Invoice"); the type id is
        // kept, and getMessageID must not be null because toString is called on it.
        messageSendInput = new MessageSendInput(COMPONENT_TAG, null, "Re:" + messageDetailsOutput.getSubject(),
                bodyWithOriginalMessage, messageDetailsOutput.getMessageTypeID(), messageDetailsOutput.getMessageID().toString());
        messageSendPresenter.sendNewMessage(messageSendInput);
    }

    private boolean validateFieldsFilled() {
        // True only for a non-null view holding non-empty text; it decides whether closing asks to
        // discard.
        if(messageBodyEbkEtv != null && messageBodyEbkEtv.getText() != null && !messageBodyEbkEtv.getText().isEmpty())
            return true;

        return false;
    }

    // *********************************************************************************
    // SendMessage Overriden methods
    // *********************************************************************************

    @Override
    public void onSendMessageSuccess(MessageActionOutput message) {
        // A response can arrive as a call to this success method yet still report failure through
        // getSucceded, and then only the error banner is shown.
        if(message != null && message.getSucceded())
            dialogTopSuccessMessage();
        else
            dialogTopErrorMessage();

        // The dialog closes after either banner.
        closeBaseDialog();
    }

    @Override
    public void onSendMessageFailed(String message, ErrorObj errorObj) {
        // The dialog stays open here, so the typed reply is kept.
        dialogTopErrorMessage();
    }

    private void dialogTopSuccessMessage() {
        // Only the success path calls the caller's interface, always with true; the failure paths
        // never notify it.
        if (messageResponseInterface != null) {
            messageResponseInterface.onMessageResponse(true);
        }
    }

    private void refreshAllMessages() {
        // Without an activity there is no fragment manager to search, so nothing is refreshed.
        if (getActivity() == null) {
            return;
        }

        final List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        // Only the first MessagesFragment among the activity's fragments is refreshed.
        for (Fragment fragment : fragments) {
            if (fragment instanceof MessagesFragment) {
                ((MessagesFragment)fragment).refreshLists();
                break;
            }
        }
    }

    private void dialogTopErrorMessage() {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_sent_failed));
    }

    /**
     * Holds the inputs the fragment reads once in onCreateView. The fragment copies the references
     * at that point, so setters called later do not change what it shows.
     */
    public static class PageArgs implements Serializable {
        private MessageDetailsOutput messageDetailsOutput;
        private MessagesTypesOutput messagesTypesOutput;
        private MessageResponseInterface messageResponseInterface;

        public PageArgs(MessageDetailsOutput outputGetMessagesDetails, MessagesTypesOutput outputMessagesTypes, MessageResponseInterface messageResponse) {
            this.messageDetailsOutput = outputGetMessagesDetails;
            this.messagesTypesOutput = outputMessagesTypes;
            this.messageResponseInterface = messageResponse;
        }

        public MessageDetailsOutput getMessageDetailsOutput() {
            return messageDetailsOutput;
        }

        public void setMessageDetailsOutput(MessageDetailsOutput messageDetailsOutput) {
            this.messageDetailsOutput = messageDetailsOutput;
        }

        public MessagesTypesOutput getMessagesTypesOutput() {
            return messagesTypesOutput;
        }

        public void setMessagesTypesOutput(MessagesTypesOutput messagesTypesOutput) {
            this.messagesTypesOutput = messagesTypesOutput;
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
                    "messageDetailsOutput=" + messageDetailsOutput +
                    ", messagesTypesOutput=" + messagesTypesOutput +
                    ", messageResponseInterface=" + messageResponseInterface +
                    '}';
        }
    }
}

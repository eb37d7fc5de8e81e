/*
 * Shows one secure message, and lets the user delete it or, on the received tab, reply to it. The
 * page arguments must be set before onCreateView, which reads them to configure the buttons and to
 * ask the details presenter for the message. The presenter answers through the view callbacks. On
 * success, the subject, date, HTML body and type description are filled in, and the output is kept
 * for the reply screen and getMessage. Deleting needs a confirmation, then the delete presenter's
 * result. On success the listener is notified and the dialog closes. Every detach refreshes the
 * lists of the messages fragment that the activity hosts.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.messages.MessageResponseInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.Serializable;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessageDetailsFragment extends BaseFragment implements MessageDetailsView, MessageDeleteView {

    private static final String TAG = "MessageDetailsFragment";
    /**
     * Taken from the Class object, so every instance of this fragment in the same process passes
     * the same value to its presenter inputs.
     */
    private final static Integer COMPONENT_TAG = MessageDetailsFragment.class.hashCode();
    private EbkButton replyBt;
    private EbkButton deleteBt;
    private TextView messageSubject;
    private TextView messageTypeContact;
    private TextView messageDateHour;
    private WebView messageBodyWv;
    private MessageDetailsOutput messageDetails;
    private SuperRelativeLayout rootView;
    /**
     * Must be non-null before onCreateView, because setButtonsUI, getMessageDetails and onResume
     * read it without a check.
     */
    private PageArgs messageDetailsPageArgs;
    private MessagesTypesOutput messagesTypesOutput;
    private MessageDetailsInput detailsInput;
    private MessageDeleteInput deleteInput;
    private MessagesInterface messagesInterface;

    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    @InjectPresenter
    MessageDetailsPresenter messageDetailsPresenter;

    public static MessageDetailsFragment newInstance() {
        return new MessageDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_messages_details, container, false);

        // pageArgs is set on the base fragment before this view is created; a null value leaves
        // the types list and listener unset.
        messageDetailsPageArgs = (PageArgs) pageArgs;
        if (messageDetailsPageArgs != null) {
            messagesTypesOutput = messageDetailsPageArgs.getMessagesTypesOutput();
            messagesInterface = messageDetailsPageArgs.getMessagesInterface();
        }

        // Views are bound before the request starts, so a quick presenter callback finds the text
        // views and WebView ready.
        initLayoutUI();
        getMessageDetails();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Buttons are hidden again on every resume for the deleted tab, because setButtonsUI only
        // ever makes them visible.
        if (messageDetailsPageArgs.getSelectedTabId() == MessageListType.DELETED.getType()) {
            replyBt.setVisibility(View.GONE);
            deleteBt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs on every detach, whether or not a message was deleted, so the list screen reflects
        // any change.
        refreshAllMessages();
    }

    private void initLayoutUI() {
        messageSubject = rootView.findViewById(R.id.message_subject);
        messageTypeContact = rootView.findViewById(R.id.message_type_contact);
        messageDateHour = rootView.findViewById(R.id.message_date_hour);
        messageBodyWv = rootView.findViewById(R.id.message_body);
        replyBt = rootView.findViewById(R.id.reply_bt);
        deleteBt = rootView.findViewById(R.id.delete_bt);
        setButtonsUI();
    }

    private void setButtonsUI() {
        // For example, on the received tab both delete and reply are shown and wired. On any other
        // tab except deleted, only delete is shown.
        if (messageDetailsPageArgs.getSelectedTabId() != MessageListType.DELETED.getType()) {
            deleteBt.setVisibility(View.VISIBLE);
            deleteBt.setOnClickListener(v -> showConfirmDeleteMessageDialog());
            if (messageDetailsPageArgs.getSelectedTabId() == MessageListType.RECEIVED.getType()) {
                replyBt.setVisibility(View.VISIBLE);
                replyBt.setOnClickListener(v -> navigateToReplyScreen());
            }
        }
    }

    private void navigateToReplyScreen() {
        // Passes the loaded details, so before the details callback has run the reply screen gets
        // null.
        MessagesReplyMessageFragment.PageArgs pageArgs = new MessagesReplyMessageFragment.PageArgs(messageDetails, messagesTypesOutput, messageDetailsPageArgs.getMessageResponseInterface());
        showDialogFragment(ApplicationPageTag.SECURE_MESSAGES_REPLY_MESSAGE_PAGE_TAG, pageArgs, MessagesReplyMessageFragment.PageArgs.class);
    }

    public void showConfirmDeleteMessageDialog() {
        // The input is rebuilt each time the dialog opens. The confirm lambda reads this field at
        // click time, so it deletes the message shown here.
        deleteInput = new MessageDeleteInput(COMPONENT_TAG, null, messageDetailsPageArgs.getMessageId());
        EbkAlertButtonClickInterface confirmDeleteClick = () -> messageDeletePresenter.deleteMessage(deleteInput);
        // Cancel does nothing beyond the alert's own handling.
        EbkAlertButtonClickInterface cancelClick = () -> {
        };
        showAlertWithTwoButtons(getResources().getString(R.string.messages_delete_button), getResources().getString(R.string.messages_delete_message), new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), confirmDeleteClick), new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelClick), EbkAlertView.AlertType.OTHER.id(), false);
    }

    private void getMessageDetails() {
        // The same message id is used later to build the delete input.
        detailsInput = new MessageDetailsInput(COMPONENT_TAG, null, messageDetailsPageArgs.getMessageId());
        messageDetailsPresenter.getMessageDetails(detailsInput);
    }

    /**
     * Returns null until the details request has succeeded.
     */
    public String getMessage() {
        if (messageDetails != null) {
            return messageDetails.getMessage();
        }
        return null;
    }

    private void formatLayoutMessageDetail(MessageDetailsOutput messageDetails) {
        // Stored first so the reply screen and getMessage use the same output that is shown on
        // screen.
        this.messageDetails = messageDetails;
        messageSubject.setText(messageDetails.getSubject());
        messageDateHour.setText(DateUtils.convertServerDateToDisplayDateTime(this.messageDetails.getCreationDate()));
        // A transparent background lets the layout behind show through the HTML body.
        messageBodyWv.setBackgroundColor(Color.TRANSPARENT);
        // The body is treated as HTML in UTF-8 with no base URL, so only absolute links and
        // resources in it can resolve.
        messageBodyWv.loadDataWithBaseURL(null, this.messageDetails.getMessage(), "text/html", "UTF-8", null);

        boolean equals = false;
        if (messagesTypesOutput != null) {
            // A linear scan that stops at the first item whose non-null id equals the message's
            // type id. With ids 1 and 2 and a message type id of 2, the second item's description
            // is shown. Null items and null ids are skipped.
            for (ItemMessagesTypes _item : messagesTypesOutput.getItemsMessagesTypes()) {
                if (_item != null) {
                    if (_item.getId() != null && _item.getId().equals(messageDetails.getMessageTypeID())) {
                        equals = true;
                        messageTypeContact.setText(_item.getDescription());
                        break;
                    }
                }
            }
            // Clears any earlier text when no type matches, as in the branch below when there is
            // no types list.
            if (!equals) {
                messageTypeContact.setText("");
            }
        } else {
            messageTypeContact.setText("");
        }
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput output) {
        // A null output leaves every view as it was.
        if (output != null) {
            formatLayoutMessageDetail(output);
        }
    }

    @Override
    public void onMessageDetailsFailed(String errorMessage, ErrorObj errorObj) {
        // Shows the message passed in by the presenter, unlike a failed delete, which shows a
        // fixed string.
        showDialogTopErrorMessage(errorMessage);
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
    public void onDeleteMessageSuccess(MessageActionOutput output) {
        // The listener is told before the dialog closes. The close then leads to onDetach and a
        // list refresh.
        messagesInterface.deletedFromDetails();
        closeBaseDialog();
    }

    @Override
    public void onDeleteMessageFailed(String errorMessage, ErrorObj errorObj) {
        // Ignores the presenter's message and error object and always shows the same localized
        // text.
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed));
    }

    private void refreshAllMessages() {
        // Returns early when the fragment has no host activity, since the fragment manager is
        // reached through it.
        if (getActivity() == null) {
            return;
        }
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        // Only the first MessagesFragment found is refreshed, in the order the fragment manager
        // returns them.
        for (Fragment f : fragments) {
            if (f instanceof MessagesFragment) {
                ((MessagesFragment) f).refreshLists();
                break;
            }
        }
    }

    /**
     * Carries the values the screen needs. The tab id is compared with MessageListType types, and
     * the message id keys both the details and delete requests.
     */
    public static class PageArgs implements Serializable {
        private int selectedTabId;
        private String messageId;
        private MessagesTypesOutput messagesTypesOutput;
        /**
         * Passed on to the reply screen unchanged. This fragment never calls it.
         */
        private MessageResponseInterface messageResponseInterface;
        /**
         * Called when a delete succeeds.
         */
        private MessagesInterface messagesInterface;

        public PageArgs(int selectedTabId, String messageId, MessagesTypesOutput messagesTypesOutput, MessageResponseInterface messageResponseInterface, MessagesInterface messagesInterface) {
            this.selectedTabId = selectedTabId;
            this.messageId = messageId;
            this.messagesTypesOutput = messagesTypesOutput;
            this.messageResponseInterface = messageResponseInterface;
            this.messagesInterface = messagesInterface;
        }

        public int getSelectedTabId() {
            return selectedTabId;
        }

        public void setSelectedTabId(int selectedTabId) {
            this.selectedTabId = selectedTabId;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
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

        public MessagesInterface getMessagesInterface() {
            return messagesInterface;
        }

        public void setMessagesInterface(MessagesInterface messagesInterface) {
            this.messagesInterface = messagesInterface;
        }

        @Override
        public String toString() {
            // Lists every field, so the types output and both listeners appear through their own
            // toString.
            return "PageArgs{" +
                    "selectedTabId=" + selectedTabId +
                    ", messageId='" + messageId + '\'' +
                    ", messagesTypesOutput=" + messagesTypesOutput +
                    ", messageResponseInterface=" + messageResponseInterface +
                    ", messagesInterface=" + messagesInterface +
                    '}';
        }
    }
}

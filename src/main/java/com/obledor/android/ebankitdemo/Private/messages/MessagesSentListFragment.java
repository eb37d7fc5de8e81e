/*
 * Shows a paged list of sent messages inside a parent messages screen, filtered by a date range
 * and message type read from that parent. onCreate takes the parent and its callbacks from
 * PageArgs and registers this fragment as the parent's SENT tab, and onCreateView builds the list
 * and requests page 1. The list presenter answers through onGetOutboxMessagesSuccess or
 * onGetOutboxMessagesFailed, which replace or extend messagesList and rebuild the adapter.
 * Scrolling to the end requests the next page while fewer than totalCount items are held, and
 * pull-to-refresh or refreshLists restart from page 1. A delete goes through a confirmation dialog
 * and the delete presenter, then asks the parent to refresh its lists.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.OnMoreListener;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageListOutput;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.messages.MessagesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.messages.MessageResponseInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesTabInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessagesSentListFragment extends BaseFragment implements MessagesListView, MessageDeleteView,
        OnMoreListener, SwipeRefreshLayout.OnRefreshListener, MessagesTabInterface {
    private static final String TAG = MessagesSentListFragment.class.getSimpleName();
    /**
     * Sent as the page size of every list request, together with the current page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Hash of the class object, so it is the same for every instance of this fragment within one
     * run; it is the first argument of every list and delete input built here.
     */
    private static final Integer COMPONENT_TAG = MessagesSentListFragment.class.hashCode();

    private SuperRecyclerView messagesListView;
    protected MessagesAdapter messagesAdapter;
    /**
     * Holds every item loaded so far across pages; buildListData replaces it on page 1 and appends
     * on later pages, and the adapter and click handler read it.
     */
    protected List<MessageItem> messagesList = new ArrayList<>();

    @InjectPresenter
    MessagesListPresenter messagesListPresenter;
    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    private View rootView;
    private TextView filterText;

    private MessagesListInput messagesListInput;
    private PageArgs messagesSentListPageArgs;
    private MessagesFragment messagesFragment;
    private SuperRelativeLayout mainContainerView;
    private MessageDeleteInput deleteInput;
    private MessagesTypesOutput messagesTypesOutput;
    private MessageResponseInterface messageResponseInterface;
    private MessagesInterface messagesInterface;
    /**
     * Fixed to SENT; it is the key used to register with and unregister from the parent and the
     * type passed to the details screen.
     */
    private MessageListType currentTabId = MessageListType.SENT;

    /**
     * Copied from the first item of the latest non-empty response and compared with
     * messagesList.size() to decide whether more pages exist.
     */
    private int totalCount;
    private int page = 1;

    /**
     * True only after the last list request failed; onResume uses it to decide whether the parent
     * shows the new-message button.
     */
    private boolean serviceError;

    /**
     * Carries the parent fragment and the callbacks handed on to the details screen; onCreate
     * reads them from the base class's pageArgs.
     */
    public static class PageArgs implements Serializable {

        private MessagesFragment messagesFragment;
        private MessagesTypesOutput messagesTypesOutput;
        private MessageResponseInterface messageResponseInterface;
        private MessagesInterface messagesInterface;

        public PageArgs(MessagesFragment messagesFragment,
                        MessagesTypesOutput messagesTypesOutput,
                        MessageResponseInterface messageResponseInterface,
                        MessagesInterface messagesInterface) {
            this.messagesFragment = messagesFragment;
            this.messagesTypesOutput = messagesTypesOutput;
            this.messageResponseInterface = messageResponseInterface;
            this.messagesInterface = messagesInterface;
        }

        public MessagesFragment getMessagesFragment() {
            return messagesFragment;
        }

        public void setMessagesFragment(MessagesFragment messagesFragment) {
            this.messagesFragment = messagesFragment;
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
            return "PageArgs{" +
                    "messagesFragment=" + messagesFragment +
                    ", messagesTypesOutput=" + messagesTypesOutput +
                    ", messageResponseInterface=" + messageResponseInterface +
                    ", messagesInterface=" + messagesInterface +
                    '}';
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no PageArgs are passed, messagesFragment stays null. The date and type getters then
        // return null, and onDestroy skips clearing the registration.
        messagesSentListPageArgs = (PageArgs) pageArgs;
        if (messagesSentListPageArgs != null) {
            messagesFragment = messagesSentListPageArgs.getMessagesFragment();
            // Registers this fragment with the parent for the SENT tab so the parent can reach it
            // through MessagesTabInterface; onDestroy clears the same slot with null.
            messagesFragment.setMessagesTabInterface(this, currentTabId);
            messagesTypesOutput = messagesSentListPageArgs.getMessagesTypesOutput();
            messageResponseInterface = messagesSentListPageArgs.getMessageResponseInterface();
            messagesInterface = messagesSentListPageArgs.getMessagesInterface();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_messages_list, container, false);
        // initLayoutUI must run first, because formatSearchText writes to filterText and
        // getMessagesList uses mainContainerView, both assigned there.
        initLayoutUI();
        formatSearchText();
        // Each new view reloads from page 1, which replaces the retained list.
        page = 1;
        getMessagesList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the parent's new-message button from the last load outcome: hidden after a
        // failure, shown otherwise, including before any response arrives, since serviceError
        // starts false.
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(!serviceError);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagesFragment != null)
            messagesFragment.setMessagesTabInterface(null, currentTabId);
    }

    private void initLayoutUI() {
        filterText = (TextView) rootView.findViewById(R.id.filter_text);
        mainContainerView = (SuperRelativeLayout) rootView.findViewById(R.id.super_rl_container);
        messagesListView = (SuperRecyclerView) rootView.findViewById(R.id.messages_listview);
        messagesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment serves as both the load-more listener and the pull-to-refresh listener, so
        // the list's scroll and swipe events reach onMoreAsked and onRefresh.
        messagesListView.setOnMoreListener(this);
        messagesListView.setRefreshListener(this);
        messagesListView.setRefreshingColorResources(R.color.primaryColor,
                R.color.primaryColor,
                R.color.primaryColor,
                R.color.primaryColor);
    }

    private void formatSearchText() {
        // With a start date S and an end date E from the parent, the text reads "<between text> S
        // <to text> E"; without a parent both dates print as "null".
        filterText.setText(String.format("%s %s %s %s",
                getResources().getString(R.string.messages_search_between),
                getStartDate(),
                getResources().getString(R.string.general_to),
                getEndDate()));
    }

    /**
     * Shows the loader and asks for the current page; the result arrives later in
     * onGetOutboxMessagesSuccess or onGetOutboxMessagesFailed. It is also the retry action of the
     * error state, so a retry repeats the same page number.
     */
    private void getMessagesList() {
        mainContainerView.showLoadingView();
        messagesListInput = new MessagesListInput(COMPONENT_TAG, null, getStartDateToServer(), getEndDateToServer(),
                getMessageType(), page, PAGE_SIZE);
        messagesListPresenter.getOutboxMessages(messagesListInput);
    }

    /**
     * Both server-date getters convert the parent's display dates with DateUtils and return null
     * when there is no parent, so the request is then sent without dates.
     */
    private String getStartDateToServer() {
        if (messagesFragment != null)
            return DateUtils.convertDisplayStartDateToServer(messagesFragment.getRequestStartDate());
        else return null;
    }

    private String getEndDateToServer() {
        if (messagesFragment != null)
            return DateUtils.convertDisplayEndDateToServer(messagesFragment.getRequestEndDate());
        else return null;
    }

    /**
     * The display-format getters feed only the filter text, not the request.
     */
    private String getStartDate() {
        if (messagesFragment != null)
            return messagesFragment.getRequestStartDate();
        else return null;
    }

    private String getEndDate() {
        if (messagesFragment != null)
            return messagesFragment.getRequestEndDate();
        else return null;
    }

    private Integer getMessageType() {
        if (messagesFragment != null)
            return messagesFragment.getSelectedSearchMessageTypeId();
        else return null;
    }

    /**
     * Opens the details screen as a dialog, passing the tab type, the message ID and the same
     * types output and callbacks this fragment received.
     */
    private void navigateToDetailsScreen(MessageItem messageItem) {
        MessageDetailsFragment.PageArgs pageArgs = new MessageDetailsFragment.PageArgs(
                currentTabId.getType(),
                messageItem.getMessageID(),
                messagesTypesOutput,
                messageResponseInterface,
                messagesInterface);
        showDialogFragment(ApplicationPageTag.SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG, pageArgs, MessageDetailsFragment.PageArgs.class);
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput output) {
        mainContainerView.hideLoadingView();
        serviceError = false;
        messagesListView.setVisibility(View.VISIBLE);
        if (output != null) {
            // totalCount is read from the first item of the response; an empty page sets it to 0,
            // so onMoreAsked stops asking for more. For example, if items report 45, after page 1
            // (20 items) page 2 is requested, and after page 3 the list holds 45 items and loading
            // stops.
            totalCount = output.getItems().size() > 0 ? output.getItems().get(0).getTotalCount() : 0;
            buildListData(output.getItems());
        }
        // The button is shown after every successful response, even when output is null and the
        // list is left as it was.
        if(getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(true);
        }
    }

    @Override
    public void onGetOutboxMessagesFailed(String errorMessage, ErrorObj errorObj) {
        mainContainerView.hideLoadingView();
        serviceError = true;
        // Hides the list so that only the error state is visible; its retry action calls
        // getMessagesList with the page unchanged.
        messagesListView.setVisibility(View.GONE);
        showErrorState(errorMessage, this::getMessagesList);
        if(getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(false);
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // page is incremented before the request is sent and is not rolled back if the request
        // fails.
        if (messagesList.size() < totalCount) {
            page++;
            getMessagesList();
        } else {
            // When every item is already loaded, only the more-progress indicator is hidden and no
            // request is sent.
            messagesListView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        refreshMessagesList();
    }

    /**
     * The shown code requests only outbox messages, so the inbox and deleted callbacks of
     * MessagesListView do nothing here.
     */
    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput output) {

    }

    @Override
    public void onGetDeletedMessagesFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput output) {

    }

    @Override
    public void onGetInboxMessagesFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput output) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        if (messagesFragment != null)
            messagesFragment.refreshLists();
    }

    @Override
    public void onDeleteMessageFailed(String errorMessage, ErrorObj errorObj) {
        // The list is left unchanged when a delete fails.
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed));
    }

    public void showConfirmDeleteMessageDialog(String messageID) {

        // The delete request starts only when the user confirms; the cancel listener does nothing,
        // so cancelling simply closes the dialog.
        EbkAlertButtonClickInterface yesDeleteListener = () -> {
            deleteInput = new MessageDeleteInput(COMPONENT_TAG, null, messageID);
            messageDeletePresenter.deleteMessage(deleteInput);
        };

        EbkAlertButtonClickInterface cancelListener = () -> {

        };

        showAlertWithTwoButtons(getResources().getString(R.string.messages_delete_button),
                getResources().getString(R.string.messages_delete_message),
                new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), yesDeleteListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelListener),
                EbkAlertView.AlertType.OTHER.id(), false);
    }

    /**
     * Clears the state view and the held items and resets page to 1, so the next response replaces
     * the list instead of adding to it.
     */
    public void refreshMessagesList() {
        cleanStateView();
        messagesList.clear();
        page = 1;
        getMessagesList();
    }

    private void buildListData(List<MessageItem> messages) {
        if (messages != null) {
            // Page 1 starts a fresh list, dropping items from earlier loads; any later page is
            // appended to what is already held.
            if (page == 1) {
                messagesList = new ArrayList<>();
            }
            messagesList.addAll(messages);
        }
        // A new adapter over messagesList is built and set on every response, and another divider
        // decoration is added each time.
        messagesAdapter = new MessagesAdapter(getActivity(), this, R.layout.adapter_messages_list, messagesList, true);
        messagesListView.setAdapter(messagesAdapter);
        messagesListView.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));
        // The handler looks up messagesList when the click happens, so it indexes into whichever
        // list is current at that moment.
        messagesAdapter.setOnItemClickListener((parent, view, position, id) -> navigateToDetailsScreen(messagesList.get(position)));

        //Check if there is any items to show
        if (messagesList == null || messagesList.isEmpty()) {
            // An empty list is hidden from accessibility services and replaced by the
            // empty-messages state; otherwise the list is exposed again and any state view is
            // removed.
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            showStateView(ApplicationStatesUtils.getMessagesEmptyState());
        } else {
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            cleanStateView();
        }
    }

    @Override
    public void onDeleteButton(String messageID) {
        // A delete request for a message ID always goes through the confirmation dialog before any
        // call is made.
        showConfirmDeleteMessageDialog(messageID);
    }

    @Override
    public void refreshLists() {
        // The filter text is rebuilt first so it shows the parent's current dates; because it
        // writes to filterText, this needs onCreateView to have run.
        formatSearchText();
        refreshMessagesList();
    }
}

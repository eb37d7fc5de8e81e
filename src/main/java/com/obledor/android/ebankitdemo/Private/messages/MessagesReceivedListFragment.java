/*
 * Shows the received-messages tab: it reads the parent MessagesFragment and its callbacks from
 * PageArgs, then loads inbox messages page by page through the list presenter. onCreateView builds
 * the views and requests page 1, and onGetInboxMessagesSuccess or onGetInboxMessagesFailed receive
 * the result. A success appends to messagesList and rebinds or refreshes the adapter. A failure
 * hides the list and shows a retry state. Swipe refresh, the parent's refreshLists and a finished
 * delete all reset page to 1 and reload. The fields page, totalCount and messagesList are shared
 * by every load, and onCreateView must run before any load because the loading container and list
 * view come from it.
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

public class MessagesReceivedListFragment extends BaseFragment implements MessagesListView, MessageDeleteView,
        OnMoreListener, SwipeRefreshLayout.OnRefreshListener, MessagesTabInterface {

    private static final String TAG = MessagesReceivedListFragment.class.getSimpleName();
    /**
     * Hash of the Class object, passed as the first argument of both the list input and the delete
     * input.
     */
    private static final Integer COMPONENT_TAG = MessagesReceivedListFragment.class.hashCode();
    /**
     * Number of items asked for per request, paired with the 1-based page number.
     */
    private final static int PAGE_SIZE = 20;

    /**
     * Filled by the presenters binder, which assigns this field directly and so needs it
     * package-visible and non-private.
     */
    @InjectPresenter
    MessagesListPresenter messagesListPresenter;
    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    private MessagesFragment messagesFragment;
    private MessageResponseInterface messageResponseInterface;
    private MessagesInterface messagesInterface;
    private MessagesTypesOutput messagesTypesOutput;
    private MessagesListInput messagesListInput;
    private MessageDeleteInput deleteInput;

    private SuperRelativeLayout mainContainerView;
    private TextView filterText;
    private SuperRecyclerView messagesListView;
    protected MessagesAdapter messagesAdapter;
    protected List<MessageItem> messagesList = new ArrayList<>();
    private PageArgs messagesReceivedListPageArgs;
    private View rootView;
    /**
     * Result of the last list load; onResume uses it to decide whether the parent shows its
     * new-message button.
     */
    private boolean serviceError;
    /**
     * Always RECEIVED here; used both to register with the parent and as the message type passed
     * to the details page.
     */
    private MessageListType currentTabId = MessageListType.RECEIVED;
    /**
     * 1-based page number sent with each request. onMoreAsked increments it, and view creation and
     * refreshMessagesList reset it to 1.
     */
    private int page = 1;
    /**
     * Server total copied from the first item of the most recent page, and 0 when that page is
     * empty; onMoreAsked compares the loaded count against it.
     */
    private int totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageArgs may be null. In that case messagesFragment stays null and the date and type
        // getters return null. onDestroy then skips the unregistration.
        messagesReceivedListPageArgs = (PageArgs) pageArgs;
        if (messagesReceivedListPageArgs != null) {
            messagesFragment = messagesReceivedListPageArgs.getMessagesFragment();
            // Registers this fragment with the parent under the RECEIVED tab id; onDestroy clears
            // the same slot with null.
            messagesFragment.setMessagesTabInterface(this, currentTabId);
            messagesTypesOutput = messagesReceivedListPageArgs.getMessagesTypesOutput();
            messageResponseInterface = messagesReceivedListPageArgs.getMessageResponseInterface();
            messagesInterface = messagesReceivedListPageArgs.getMessagesInterface();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_messages_list, container, false);

        initLayoutUI();
        formatSearchText();
        // Loads the first page as soon as the view is built, so initLayoutUI must run first
        // because the loading view comes from it. Each new view reloads from page 1, which
        // replaces the retained list.
        page = 1;
        getMessagesList();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the new-message button on return to the screen, hiding it if the last load
        // failed.
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(!serviceError);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagesFragment != null) {
            messagesFragment.setMessagesTabInterface(null, currentTabId);
        }
    }

    private void initLayoutUI() {
        filterText = rootView.findViewById(R.id.filter_text);
        mainContainerView = rootView.findViewById(R.id.super_rl_container);
        messagesListView = rootView.findViewById(R.id.messages_listview);
        messagesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment acts as both the load-more listener and the pull-to-refresh listener of
        // the list.
        messagesListView.setOnMoreListener(this);
        messagesListView.setRefreshListener(this);
        messagesListView.setRefreshingColorResources(R.color.primaryColor, R.color.primaryColor,
                R.color.primaryColor, R.color.primaryColor);
    }

    /**
     * Builds the filter label as the between text, then the start date, the to text and the end
     * date, using the parent's display dates. With no parent, both dates are null and
     * StringBuilder writes the word null in their place.
     */
    private void formatSearchText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(R.string.messages_search_between)).append(" ");
        sb.append(getStartDate());
        sb.append(" ").append(getResources().getString(R.string.general_to)).append(" ");
        sb.append(getEndDate());
        filterText.setText(sb.toString());
    }

    /**
     * Shows the loading view, then sends the current page, PAGE_SIZE, the server-format date range
     * and the selected type to the presenter. The error state also uses this method as its retry
     * action, so a retry asks for the same page again.
     */
    private void getMessagesList() {
        mainContainerView.showLoadingView();
        messagesListInput = new MessagesListInput(COMPONENT_TAG, null, getStartDateToServer(), getEndDateToServer(),
                getMessageType(), page, PAGE_SIZE);
        messagesListPresenter.getInboxMessages(messagesListInput);
    }

    /**
     * Converts the parent's display start date to the server format; returns null when there is no
     * parent.
     */
    private String getStartDateToServer() {
        if (messagesFragment != null) {
            return DateUtils.convertDisplayStartDateToServer(messagesFragment.getRequestStartDate());
        }
        return null;
    }

    private String getEndDateToServer() {
        if (messagesFragment != null) {
            return DateUtils.convertDisplayEndDateToServer(messagesFragment.getRequestEndDate());
        }
        return null;
    }

    private String getStartDate() {
        if (messagesFragment != null) {
            return messagesFragment.getRequestStartDate();
        }
        return null;
    }

    private String getEndDate() {
        if (messagesFragment != null) {
            return messagesFragment.getRequestEndDate();
        }
        return null;
    }

    /**
     * Message type id taken from the parent's search filter, passed as-is into the list input.
     */
    private Integer getMessageType() {
        if (messagesFragment != null) {
            return messagesFragment.getSelectedSearchMessageTypeId();
        }
        return null;
    }

    /**
     * Opens the details dialog for one message, passing the tab type, the message id and the types
     * output and callbacks received through PageArgs.
     */
    private void navigateToDetailsScreen(MessageItem messageItem) {
        MessageDetailsFragment.PageArgs pageArgs = new MessageDetailsFragment.PageArgs(currentTabId.getType(),
                messageItem.getMessageID(), messagesTypesOutput, messageResponseInterface, messagesInterface);
        showDialogFragment(ApplicationPageTag.SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG, pageArgs, MessageDetailsFragment.PageArgs.class);
    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput output) {
        mainContainerView.hideLoadingView();
        // Clearing the flag here lets a later onResume show the new-message button again after an
        // earlier failure.
        serviceError = false;
        messagesListView.setVisibility(View.VISIBLE);
        if (output != null) {
            // For example, with a total of 45 and pages of 20, page 1 yields 20 items, so
            // onMoreAsked loads page 2 and then page 3. After page 3 the list holds 45 items,
            // which is not below 45, so the more-progress indicator is hidden.
            totalCount = output.getItems().size() > 0 ? output.getItems().get(0).getTotalCount() : 0;
            buildListData(output.getItems());
        }
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(true);
        }
    }

    @Override
    public void onGetInboxMessagesFailed(String s, ErrorObj errorObj) {
        mainContainerView.hideLoadingView();
        serviceError = true;
        messagesListView.setVisibility(View.GONE);
        // The retry reruns getMessagesList with the page value unchanged.
        showErrorState(s, this::getMessagesList);
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(false);
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastPage) {
        // The callback's arguments are not used; paging depends only on the loaded count and the
        // last known server total.
        if (messagesList.size() < totalCount) {
            page++;
            getMessagesList();
        } else {
            messagesListView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        refreshMessagesList();
    }

    /**
     * Shows a success banner, then asks the parent to refresh its lists; without a parent no
     * reload happens.
     */
    @Override
    public void onDeleteMessageSuccess(MessageActionOutput messageCreateOutput) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        if (messagesFragment != null) {
            messagesFragment.refreshLists();
        }
    }

    @Override
    public void onDeleteMessageFailed(String s, ErrorObj errorObj) {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed));
    }

    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput messageListOutput) {
    }

    @Override
    public void onGetDeletedMessagesFailed(String s, ErrorObj errorObj) {
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput messageListOutput) {
    }

    @Override
    public void onGetOutboxMessagesFailed(String s, ErrorObj errorObj) {
    }

    public void showConfirmDeleteMessageDialog(String messageID) {
        // Confirm sends a delete for this id to the presenter. The result arrives in
        // onDeleteMessageSuccess or onDeleteMessageFailed.
        EbkAlertButtonClickInterface btnClickYes = () -> {
            deleteInput = new MessageDeleteInput(COMPONENT_TAG, null, messageID);
            messageDeletePresenter.deleteMessage(deleteInput);
        };
        EbkAlertButtonClickInterface btnClickCancel = () -> {
            //Cancel alert
        };
        showAlertWithTwoButtons(getResources().getString(R.string.messages_delete_button), getResources().getString(R.string.messages_delete_message), new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), btnClickYes),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), btnClickCancel), EbkAlertView.AlertType.OTHER.id(), false);
    }

    /**
     * Clears the state view and the list before the request goes out, so messagesList stays empty
     * until the reload returns. Resetting page to 1 makes buildListData rebuild the adapter.
     */
    public void refreshMessagesList() {
        cleanStateView();
        messagesList.clear();
        page = 1;
        getMessagesList();
    }

    @Override
    public void onDeleteButton(String messageID) {
        showConfirmDeleteMessageDialog(messageID);
    }

    @Override
    public void refreshLists() {
        formatSearchText();
        refreshMessagesList();
    }

    /**
     * On page 1 the list is replaced, and on later pages items are appended. A null items list
     * skips the data step but still binds the adapter and updates the empty state.
     */
    private void buildListData(List<MessageItem> items) {
        if (items != null) {
            if (page == 1) {
                // The adapter built just below on page 1 receives this new list, so later appends
                // and notifyDataSetChanged act on the list the adapter holds.
                messagesList = new ArrayList<>();
            }
            messagesList.addAll(items);
        }

        // A new adapter is set on page 1, later pages refresh the existing one. A new divider
        // decoration is set on every page load. The click listener reads messagesList by
        // position, so it sees the current list.
        if (messagesAdapter == null || page == 1) {
            messagesAdapter = new MessagesAdapter(getActivity(), this,
                    R.layout.adapter_messages_list, messagesList, true);
            messagesListView.setAdapter(messagesAdapter);
        } else {
            messagesAdapter.notifyDataSetChanged();
        }
        messagesListView.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));
        messagesAdapter.setOnItemClickListener((view, view1, position, l) -> navigateToDetailsScreen(messagesList.get(position)));

        // An empty result shows the empty-messages state and hides the list from accessibility
        // services, and any other result clears the state view.
        if (messagesList == null || messagesList.isEmpty()) {
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            showStateView(ApplicationStatesUtils.getMessagesEmptyState());
        } else {
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            cleanStateView();
        }
    }

    /**
     * Carries the parent fragment, the message types and the two callbacks into this fragment;
     * onCreate reads it once and copies each value into a field.
     */
    public static class PageArgs implements Serializable {
        private MessagesFragment messagesFragment;
        private MessagesTypesOutput messagesTypesOutput;
        private MessageResponseInterface messageResponseInterface;
        private MessagesInterface messagesInterface;

        public PageArgs(MessagesFragment messagesFragment, MessagesTypesOutput messagesTypesOutput, MessageResponseInterface messageResponseInterface, MessagesInterface messagesInterface) {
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
            // Prints each of the four references through its own toString.
            return "PageArgs{" +
                    "messagesFragment=" + messagesFragment +
                    ", messagesTypesOutput=" + messagesTypesOutput +
                    ", messageResponseInterface=" + messageResponseInterface +
                    ", messagesInterface=" + messagesInterface +
                    '}';
        }
    }
}

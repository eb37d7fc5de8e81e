/*
 * Shows deleted secure messages in a list that supports pull-to-refresh and loading further pages.
 * The parent MessagesFragment arrives through PageArgs and supplies the date range and
 * message-type filter. getMessagesList turns that filter into a MessagesListInput and asks the
 * presenter for deleted messages. The success callback appends the page to messagesList and
 * updates the adapter. The failure callback shows an error state with a retry. Scrolling to the
 * end requests the next page while fewer items are held than the reported total, and refresh or a
 * filter change from the parent restarts at page 1.
 */
package com.obledor.android.ebankitdemo.Private.messages;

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
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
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

public class MessagesDeletedListFragment extends BaseFragment implements MessagesListView, OnMoreListener,
        SwipeRefreshLayout.OnRefreshListener, MessagesTabInterface {

    private static final String TAG = "MessagesDeletedListFragment";

    /**
     * Identifies this screen's requests inside MessagesListInput. Class.hashCode is an identity
     * hash, so the value can differ between runs.
     */
    private static final Integer COMPONENT_TAG = MessagesDeletedListFragment.class.hashCode();
    private static final int PAGE_SIZE = 20;

    @InjectPresenter
    MessagesListPresenter messagesListPresenter;

    private SuperRelativeLayout mainContainerView;
    private SuperRecyclerView messagesListView;
    private TextView filterText;

    protected MessagesAdapter messagesAdapter;
    /**
     * Fixed to DELETED. It is passed to the parent when registering and to the details page as the
     * message type.
     */
    private MessageListType currentTabId = MessageListType.DELETED;
    private View rootView;
    private MessagesFragment messagesFragment;
    private MessagesTypesOutput messagesTypesOutput;
    private MessageResponseInterface messageResponseInterface;
    private MessagesInterface messagesInterface;
    private MessagesListInput messagesListInput;
    private PageArgs messagesDeletedListPageArgs;
    /**
     * One-based page number sent with each request. onMoreAsked increments it, and refresh and
     * onCreateView reset it to 1.
     */
    private int page = 1;
    /**
     * Taken from the first item of the latest response, and 0 when that response has no items.
     * onMoreAsked compares it against messagesList.size().
     */
    private int totalCount;
    /**
     * Kept so that onResume can hide the parent's new-message button again after a failed load.
     */
    private boolean serviceError;

    protected List<MessageItem> messagesList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // When no args were supplied, messagesFragment stays null and the date and type getters
        // below return null.
        messagesDeletedListPageArgs = (PageArgs) pageArgs;
        if (messagesDeletedListPageArgs != null) {
            messagesFragment = messagesDeletedListPageArgs.getMessagesFragment();
            // Registers this fragment as the DELETED tab's handler, which lets the parent call
            // refreshLists when its filters change.
            messagesFragment.setMessagesTabInterface(this, currentTabId);

            messagesTypesOutput = messagesDeletedListPageArgs.getMessagesTypesOutput();
            messageResponseInterface = messagesDeletedListPageArgs.getMessageResponseInterface();
            messagesInterface = messagesDeletedListPageArgs.getMessagesInterface();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_messages_list, container, false);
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
        // The button is only toggled when this fragment is nested inside a MessagesFragment.
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(!serviceError);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this tab by handing null to the parent for the same tab id.
        messagesFragment.setMessagesTabInterface(null, currentTabId);
    }

    private void initLayoutUI() {
        filterText = rootView.findViewById(R.id.filter_text);
        mainContainerView = rootView.findViewById(R.id.super_rl_container);
        messagesListView = rootView.findViewById(R.id.messages_listview);
        messagesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messagesListView.setOnMoreListener(this);
        messagesListView.setRefreshListener(this);
        messagesListView.setRefreshingColorResources(R.color.primaryColor, R.color.primaryColor, R.color.primaryColor, R.color.primaryColor);
    }

    private void formatSearchText() {
        // Builds the header from two localized words and the parent's display dates, joined by
        // single spaces in the order word, start, word, end.
        filterText.setText(String.format("%s %s %s %s", getResources().getString(R.string.messages_search_between), getStartDate(), getResources().getString(R.string.general_to), getEndDate()));
    }

    private void getMessagesList() {
        // The loading overlay stays until onGetDeletedMessagesSuccess or
        // onGetDeletedMessagesFailed hides it.
        mainContainerView.showLoadingView();
        // Each request carries the current page and the fixed size of 20, so the current value of
        // page decides which slice is fetched.
        messagesListInput = new MessagesListInput(COMPONENT_TAG, null, getStartDateToServer(), getEndDateToServer(), getMessageType(), page, PAGE_SIZE);
        messagesListPresenter.getDeletedMessages(messagesListInput);
    }

    private String getStartDateToServer(){
        if(messagesFragment != null){
            // The parent holds dates in display form, and DateUtils converts them to the form sent
            // to the server.
            return DateUtils.convertDisplayStartDateToServer(messagesFragment.getRequestStartDate());
        }
        return null;
    }
    
    private String getEndDateToServer(){
        if(messagesFragment != null){
            return DateUtils.convertDisplayEndDateToServer(messagesFragment.getRequestEndDate());
        }
        return null;
    }

    private String getStartDate(){
        if(messagesFragment != null){
            return messagesFragment.getRequestStartDate();
        }
        return null;
    }

    private String getEndDate(){
        if(messagesFragment != null){
            return messagesFragment.getRequestEndDate();
        }
        return null;
    }

    private Integer getMessageType(){
        if(messagesFragment != null){
            // This is the message-type filter the user selected in the parent, and it is null when
            // there is no parent.
            return messagesFragment.getSelectedSearchMessageTypeId();
        }
        return null;
    }

    private void navigateToDetailsScreen(MessageItem messageItem) {

        // The details page receives the tab type and the message id along with the same types
        // output and callbacks this fragment got from its parent.
        MessageDetailsFragment.PageArgs pageArgs = new MessageDetailsFragment.PageArgs(currentTabId.getType(), messageItem.getMessageID(), messagesTypesOutput, messageResponseInterface, messagesInterface);
        showDialogFragment(ApplicationPageTag.SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG, pageArgs, MessageDetailsFragment.PageArgs.class);
    }


    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput output) {
        serviceError = false;
        mainContainerView.hideLoadingView();
        messagesListView.setVisibility(View.VISIBLE);

        if(output != null){
            // Each item carries the overall total, so the first item is enough. An empty page sets
            // the total to 0, which stops further paging.
            totalCount = output.getItems().size()>0 ? output.getItems().get(0).getTotalCount() : 0;
            buildListData(output.getItems());
        }

        // A successful load re-enables the new-message button that a failure may have hidden.
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(true);
        }
    }

    @Override
    public void onGetDeletedMessagesFailed(String error, ErrorObj errorObj) {
        mainContainerView.hideLoadingView();

        serviceError = true;
        messagesListView.setVisibility(View.GONE);
        // The retry reruns getMessagesList with the unchanged page number, so the same page is
        // requested again.
        showErrorState(error, this::getMessagesList);
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).showNewMessageButton(false);
        }
    }
    
    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput output) {
        //Not implemented
    }

    @Override
    public void onGetInboxMessagesFailed(String error, ErrorObj errorObj) {
        //Not implemented
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput output) {
        //Not implemented
    }

    @Override
    public void onGetOutboxMessagesFailed(String error, ErrorObj errorObj) {
        //Not implemented
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Example: with 20 items per page and a total of 45, the list holds 20 and then 40 items,
        // both below 45, so pages 2 and 3 are fetched. After page 3 it holds 45, so only the
        // progress indicator is hidden.
        if(messagesList.size() < totalCount){
            page++;
            getMessagesList();
        }else{
            messagesListView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        refreshMessagesList();
    }

    public void refreshMessagesList() {
        // Clears any empty or error state, drops loaded items and reloads from page 1.
        cleanStateView();
        messagesList.clear();
        page = 1;
        getMessagesList();
    }

    //region Build Messages data
    private void buildListData(List<MessageItem> pagination) {

        if (pagination != null) {
            // Page 1 starts a fresh list instead of appending, so a reload does not duplicate
            // earlier items.
            if (page == 1) {
                messagesList = new ArrayList<>();
            }

            messagesList.addAll(pagination);
        }


        // A new adapter is made for page 1 or when the list view has none. Later pages notify the
        // existing adapter, which keeps the scroll position.
        if (page == 1 || messagesListView.getRecyclerView().getAdapter() != messagesAdapter) {
            // The adapter holds the messagesList reference, so later addAll calls on the same list
            // show up once notifyDataSetChanged runs.
            messagesAdapter = new MessagesAdapter(getActivity(), this, R.layout.adapter_messages_list, messagesList, false);

            messagesListView.setAdapter(messagesAdapter);
        } else {
            messagesAdapter.notifyDataSetChanged();
        }
        messagesListView.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));


        // The listener is set again on each build because the adapter may be new. It reads
        // messagesList at click time, so positions match the current contents.
        messagesAdapter.setOnItemClickListener((adapterView, v, position, id) -> navigateToDetailsScreen(messagesList.get(position)));

        // With no items the recycler is hidden from accessibility services and the empty state is
        // shown instead.
        if (messagesList == null || messagesList.isEmpty()) {
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            showStateView(ApplicationStatesUtils.getMessagesEmptyState());
        } else {
            messagesListView.getRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            cleanStateView();
        }
    }

    @Override
    public void onDeleteButton(String result) {
        //Not implemented
    }

    //endregion

    @Override
    public void refreshLists() {
        // Called by the parent after its filters change: the header text is rebuilt from the new
        // dates, then the list reloads from page 1.
        formatSearchText();
        refreshMessagesList();
    }

    /**
     * Carries the parent fragment and its shared collaborators into this fragment. onCreate reads
     * it once and copies the values into fields.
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
            return "PageArgs{" + "messagesFragment=" + messagesFragment + ", messagesTypesOutput=" + messagesTypesOutput + ", messageResponseInterface=" + messageResponseInterface + ", messagesInterface=" + messagesInterface + '}';
        }
    }
}

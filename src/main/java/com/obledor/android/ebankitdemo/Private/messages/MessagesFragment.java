/*
 * Drives the secure-messages screen. On creation it sets a six-month date window and asks
 * MessagesTypesPresenter for the message types. Either presenter callback then builds three list
 * tabs (received, sent, deleted) in a ViewPager2, each handed this fragment and the types output.
 * The fragment holds the shared filter state: the date range and selected type id, read through
 * public getters. setMessagesTabInterface attaches a MessagesTabInterface to a tab so that
 * refreshLists can reach it. The filter dialog and the new-message dialog report back through the
 * interface methods, and those update the filter fields and refresh every registered tab.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.interfaces.messages.MessageResponseInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesInterface;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesTabInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class MessagesFragment extends BaseFragment implements MessagesTypesView, GenericFilterDialog.GenericFilterDialogInterface, MessageResponseInterface, MessagesInterface {

    private FloatingActionButton newMessageFloatingActionButton;
    private ViewPager2 viewPager;

    /**
     * Dates are kept as display strings made by DateUtils.getDateStringToDisplay, not as date
     * objects.
     */
    private String requestStartDate;
    private String requestEndDate;
    /**
     * Stays null until setupTabs runs, which happens in either types callback.
     */
    private List<MessagesTabs> messagesTabs;
    private MessagesTypesOutput messagesTypesOutput;
    private ArrayList<ItemMessagesTypes> messagesTypesItemsList;

    /**
     * Zero means no type filter; onSearchClicked sets it to a matching type's id or back to zero.
     */
    private int selectedSearchMessageTypeId = 0;
    private boolean areDatesDefault;

    /**
     * Uses the hash of the Class object, so every instance of this fragment passes the same tag in
     * its requests.
     */
    private static final Integer COMPONENT_TAG = MessagesFragment.class.hashCode();

    /**
     * Pairs a tab title and page fragment with the MessagesTabInterface that lets refreshLists
     * reach that page; the interface stays null until setMessagesTabInterface supplies it.
     */
    class MessagesTabs extends TabSetupInfo {
        private MessagesTabInterface messageTabInterface;

        public MessagesTabs(Integer title, Fragment contentFragment) {
            super(title, contentFragment);
        }

        public MessagesTabInterface getMessageTabInterface() {
            return messageTabInterface;
        }

        public void setMessageTabInterface(MessagesTabInterface messageTabInterface) {
            this.messageTabInterface = messageTabInterface;
        }
    }

    @InjectPresenter
    MessagesTypesPresenter messagesTypesPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_messages, container, false);

        newMessageFloatingActionButton = view.findViewById(R.id.newMessageFloatingAction);
        viewPager = view.findViewById(R.id.messagesViewPager);
        newMessageFloatingActionButton.setOnClickListener(view1 -> formatNewMessageLayout());

        // resetDates runs before the request, so the default window exists before any tab is
        // built; the loading indicator shown next is hidden in setupTabs on success or failure.
        resetDates();
        getMessagesTypes();
        showLoading();

        return view;
    }


    private void formatNewMessageLayout() {
        // messagesTypesItemsList is null if the types request failed or returned no items; this
        // fragment is passed as the MessageResponseInterface that receives onMessageResponse.
        MessagesNewMessageFragment.PageArgs args = new MessagesNewMessageFragment.PageArgs(messagesTypesItemsList, this);
        showDialogFragment(ApplicationPageTag.SECURE_MESSAGES_NEW_MESSAGE_PAGE_TAG, args, MessagesNewMessageFragment.PageArgs.class);
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }

    private void getMessagesTypes() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        messagesTypesPresenter.getMessageTypes(input);
    }


    /**
     * The order in which tabs are added fixes their positions: received 0, sent 1, deleted 2.
     * setMessagesTabInterface indexes by those positions.
     */
    private List<MessagesTabs> getTabs() {
        List<MessagesTabs> tabs = new ArrayList<>();

        MessagesReceivedListFragment receivedListFragment = new MessagesReceivedListFragment();
        MessagesReceivedListFragment.PageArgs receivedPageArgs = new MessagesReceivedListFragment.PageArgs(this, messagesTypesOutput, this, this);
        receivedListFragment.setPageArgs(receivedPageArgs);

        MessagesSentListFragment sentListFragment = new MessagesSentListFragment();
        MessagesSentListFragment.PageArgs sentPageArgs = new MessagesSentListFragment.PageArgs(this, messagesTypesOutput, this, this);
        sentListFragment.setPageArgs(sentPageArgs);

        MessagesDeletedListFragment deletedListFragment = new MessagesDeletedListFragment();
        MessagesDeletedListFragment.PageArgs deletedPageArgs = new MessagesDeletedListFragment.PageArgs(this, messagesTypesOutput, this, this);
        deletedListFragment.setPageArgs(deletedPageArgs);

        tabs.add(new MessagesTabs(R.string.messages_received, receivedListFragment));
        tabs.add(new MessagesTabs(R.string.messages_sent, sentListFragment));
        tabs.add(new MessagesTabs(R.string.messages_deleted, deletedListFragment));

        return tabs;
    }


    protected void openFilter() {

        ArrayList<GenericFilterDialog.GenericFilterObject> genericList = new ArrayList<>();

        // The date range starts with the current request dates, and both pickers take today as the
        // second date argument.
        genericList.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE,
                "",
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                getRequestStartDate(),
                null,
                new Date(),
                getRequestEndDate(),
                null,
                new Date()));


        ArrayList<String> messageTypesList = new ArrayList<>();

        // "All" is always the first choice, so the spinner still has one entry when no types are
        // loaded.
        messageTypesList.add(getResources().getString(R.string.general_all));

        if (messagesTypesItemsList != null) {
            for (ItemMessagesTypes type : messagesTypesItemsList) {
                // Only top-level types (parent id 0) are offered; child types are left out of the
                // spinner.
                if (type.getParentId() == 0)
                    messageTypesList.add(type.getDescription());
            }

        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.general_loadContentsErrorMessage));
        }

        genericList.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, getResources().getString(R.string.messages_contact_type), messageTypesList, messageTypesList, selectedSearchMessageTypeId));

        GenericFilterDialog.showGenericFilter(this, genericList).show(getChildFragmentManager(), GenericFilterDialog.TAG);

    }

    protected void resetDates() {
        DateTime date = new DateTime();
        setRequestEndDate(DateUtils.getDateStringToDisplay(date));
        // Example: if today's date displays as the end date, the start becomes the same day six
        // months earlier.
        setRequestStartDate(DateUtils.getDateStringToDisplay(date.minusMonths(6)));
        areDatesDefault = true;
    }


    public int getSelectedSearchMessageTypeId() {
        return selectedSearchMessageTypeId;
    }

    public boolean areDatesDefault() {
        return areDatesDefault;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    /**
     * Any explicit date change, including one from the filter dialog, marks the dates as no longer
     * default.
     */
    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
        areDatesDefault = false;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
        areDatesDefault = false;
    }

    public void setMessagesTabInterface(MessagesTabInterface mti, MessageListType messageListType) {

        // The bounds check skips the call if the tabs are not built yet or the type's index is at
        // or past the tab count (three).
        if (messagesTabs != null && messagesTabs.size() > messageListType.getType()) {
            messagesTabs.get(messageListType.getType()).setMessageTabInterface(mti);
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> genericList) {


        // Result 0 is the date range, read as a two-element list of start and end strings; a null
        // result leaves the current dates unchanged.
        if (genericList.get(0).getResult() != null) {
            ArrayList<String> dates = (ArrayList<String>) genericList.get(0).getResult();
            setRequestStartDate(dates.get(0));
            setRequestEndDate(dates.get(1));
        }

        String contactType = null;
        if (genericList.get(1).getResult() != null) {
            contactType = (String) genericList.get(1).getResult();
        }

        // The match runs over all types, including child types, and ignores case. Each
        // non-matching item resets the id to 0, and the first match sets the id, refreshes and
        // returns. "All" or a null choice therefore ends at 0. A null or empty list leaves the
        // previous id in place.
        if (messagesTypesItemsList != null) {
            for (ItemMessagesTypes type : messagesTypesItemsList) {
                if (type.getDescription().equalsIgnoreCase(contactType)) {
                    selectedSearchMessageTypeId = type.getId();
                    refreshLists();
                    return;
                } else {
                    selectedSearchMessageTypeId = 0;
                }
            }
        }

        refreshLists();
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput output) {
        newMessageFloatingActionButton.setVisibility(View.VISIBLE);
        messagesTypesOutput = output;
        // The output is stored even when null. The cast requires the returned list to be an
        // ArrayList.
        if (output != null && output.getItemsMessagesTypes() != null) {
            messagesTypesItemsList = (ArrayList<ItemMessagesTypes>) output.getItemsMessagesTypes();
        }

        setupTabs();
    }

    @Override
    public void onGetMessagesTypesFailed(String message, ErrorObj errorObj) {
        // Tabs are still built on failure, and the pages receive whatever messagesTypesOutput
        // holds (null if no success came first).
        newMessageFloatingActionButton.setVisibility(View.GONE);
        setupTabs();
    }


    /**
     * messagesTabs is assigned only in setupTabs, so this expects one of the types callbacks to
     * have run; tabs with no registered interface are skipped.
     */
    public void refreshLists() {

        for (MessagesTabs tabs : messagesTabs) {
            if (tabs.getMessageTabInterface() != null) {
                tabs.getMessageTabInterface().refreshLists();
            }
        }
    }

    public void showNewMessageButton(boolean show) {

        if (show) {
            newMessageFloatingActionButton.setVisibility(View.VISIBLE);
        } else {
            newMessageFloatingActionButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onMessageResponse(boolean success) {

        // Only a success closes the dialog and shows the confirmation, but the lists refresh in
        // either case.
        if (success) {
            showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));
            closeBaseDialog();
        }

        refreshLists();

    }


    @Override
    public void deletedFromDetails() {
        refreshLists();
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
    }

    private void setupTabs() {
        hideLoading();
        // This list is the one that refreshLists and setMessagesTabInterface work with.
        messagesTabs = getTabs();
        EbkViewPagerSetup.setupGenericViewPager(this, getTabs(), viewPager, ((BaseActivity) getActivity()).getTabLayout());

    }

}

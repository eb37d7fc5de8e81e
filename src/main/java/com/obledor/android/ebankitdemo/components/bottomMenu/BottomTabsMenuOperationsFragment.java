/*
 * Lists the operations available on the current page inside the bottom menu dialog. newInstance
 * stores the page, the operation list and the close listener in arguments, and onCreate reads them
 * back. onCreateView then shows either an empty view or a ScreenMenuOperationsAdapter. A tap on an
 * operation passes its page tag name to OnMenuOperationClickListener, which turns the name into an
 * ApplicationPageTag and navigates there. The close listener is handed to the adapter so the
 * enclosing dialog can be dismissed.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.ScreenMenuOperationsAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.OperationItem;

import java.util.ArrayList;

public class BottomTabsMenuOperationsFragment extends BaseFragment {

    public static final String TAG = "BottomTabsMenuOperationsFragment";

    private static final String CURRENT_PAGE_TAG = "CURRENT_PAGE_TAG";
    private static final String OPERATIONS_LIST_TAG = "OPERATIONS_LIST_TAG";
    /**
     * Key for the CloseDialogListener; the listener must be Serializable to be stored in the
     * arguments.
     */
    private static final String DISMISS_DIALOG_INTERFACE_TAG = "DISMISS_DIALOG_INTERFACE_TAG";


    private ApplicationPage currentPage;
    private ArrayList<OperationItem> operationsList;
    private CloseDialogListener closeDialogListener;

    public BottomTabsMenuOperationsFragment() {
        // Required empty public constructor
    }

    /**
     * All three inputs go into arguments rather than fields, so they are read back again when the
     * fragment is recreated.
     */
    public static BottomTabsMenuOperationsFragment newInstance(ApplicationPage $currentPage, ArrayList<OperationItem> $operationsList, CloseDialogListener $closeDialogListener) {
        BottomTabsMenuOperationsFragment fragment = new BottomTabsMenuOperationsFragment();
        Bundle args = new Bundle();
        args.putSerializable(CURRENT_PAGE_TAG, $currentPage);
        args.putSerializable(OPERATIONS_LIST_TAG, $operationsList);
        args.putSerializable(DISMISS_DIALOG_INTERFACE_TAG, $closeDialogListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getBundleArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        // The loading view is hidden at once because this list is not loaded from the network.
        rootView.hideLoadingView();

        SuperRecyclerView superRecyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        View emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);

        // A null list (no arguments or no list passed) and an empty list both show the empty view,
        // and no adapter is set.
        if (operationsList == null || operationsList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The adapter gets the host activity as a BaseActivity, so the fragment must be hosted
            // by one. A click passes the operation's page tag name, which fromString turns into an
            // ApplicationPageTag before navigating.
            ScreenMenuOperationsAdapter operationsAdapter = new ScreenMenuOperationsAdapter((BaseActivity) getActivity(), R.layout.adapter_menu_operations, operationsList, closeDialogListener, new OnMenuOperationClickListener() {
                @Override
                public void onClick(String pageTagName) {
                    goToPage(ApplicationPageTag.fromString(pageTagName));
                }
            });
            superRecyclerView.setAdapter(operationsAdapter);
        }
        return rootView;
    }

    /**
     * No null checks here; a missing key leaves its field null, and onCreateView handles a null
     * operation list.
     */
    private void getBundleArguments(Bundle arguments) {
        currentPage = (ApplicationPage) arguments.getSerializable(CURRENT_PAGE_TAG);
        operationsList = (ArrayList<OperationItem>) arguments.getSerializable(OPERATIONS_LIST_TAG);
        closeDialogListener = (CloseDialogListener) arguments.getSerializable(DISMISS_DIALOG_INTERFACE_TAG);
    }

    /**
     * Callback the adapter uses to report the page tag name of the operation the user tapped.
     */
    public interface OnMenuOperationClickListener {
        void onClick(String pageTagName);
    }
}

/*
 * Second step of the transactions cart: it lists the cart's transactions newest first and, on
 * confirmation, asks the parent manager fragment whether the operation may run and which
 * credentials it needs. The parent fragment owns the item list, the workflow object, the service
 * calls and the page moves. This fragment registers itself with it, sets up the toolbar, sorts and
 * binds the list, and routes the service results to the next page, a direct execution or an error.
 * onCreateView and onResume use the parent without a null check, so the fragment has to be hosted
 * as a child of TransactionsCartManagerFragment and created before its view.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactionsCart.TransactionsCartConfirmationAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TransactionsCartStep2Fragment extends BaseFragment {
    private static final String TAG = "TransactionsCartStep2Fragment";
    private List<CartTransactionItem> cartTransactionItemList;
    private TransactionsCartManagerFragment transactionsCartManagerFragment;
    private SuperRecyclerView superRecyclerView;
    /**
     * Identifier passed with every manager call from this fragment. It comes from the class
     * object's hash code, so it is the same for all instances within one process run.
     */
    private static final Integer COMPONENT_TAG = TransactionsCartStep2Fragment.class.hashCode();

    public static TransactionsCartStep2Fragment newInstance() {
        return new TransactionsCartStep2Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParentFragment returns null when this fragment is not nested, and the cast throws
        // ClassCastException if the parent is of another type.
        transactionsCartManagerFragment = (TransactionsCartManagerFragment) getParentFragment();
        if (transactionsCartManagerFragment != null)
            transactionsCartManagerFragment.setBaseView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom navigation bar only when the coordinator is the private one; other
        // coordinators are left untouched.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

        // The back icon steps to the previous cart page. The title and an empty menu-id list are
        // written into the page's toolbar configs before updateToolbarMenuForExistingFragment is
        // called.
        transactionsCartManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> transactionsCartManagerFragment.previousPage()));
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.transactionCart_title));
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        transactionsCartManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_transaction_cart_step2, container, false);
        //Get transactions
        cartTransactionItemList = transactionsCartManagerFragment.getCartTransactionItemsList();

        //Sort by Date
        Collections.sort(cartTransactionItemList, (item1, item2) -> {
            // An item with no creation date compares as equal to any other item, and so does a
            // pair whose converted date is null.
            if (item1.getCreated() == null || item2.getCreated() == null) {
                return 0;
            }
            // Creation values are converted through DateUtils and then to java.util.Date so they
            // can be compared chronologically.
            Date date1 = DateUtils.convertServerDateToDisplayDate(item1.getCreated()).toDate();
            Date date2 = DateUtils.convertServerDateToDisplayDate(item2.getCreated()).toDate();
            return (date1 != null && date2 != null) ? date1.compareTo(date2) : 0;
        });
        // Both the sort and the reverse act in place on the list object returned by the manager.
        // The sort is ascending, so reversing it puts the newest first: items created at t1 < t2 <
        // t3 sort to t1, t2, t3 and display as t3, t2, t1. Items that compare equal also end up in
        // the reverse of their incoming order.
        Collections.reverse(cartTransactionItemList);

        superRecyclerView = rootView.findViewById(R.id.transactions_list);

        // Layout Managers:
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        EbkButton btnConfirm = rootView.findViewById(R.id.confirm_btn);
        btnConfirm.setOnClickListener(new SafeClickListener(view -> {
            transactionsCartManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
                @Override
                public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput result) {
                    // When execution is allowed there are three outcomes. An empty credentials
                    // list runs the operation at once and jumps to the last page. A non-empty list
                    // moves on to the next (credentials) page. A null list takes neither branch,
                    // so nothing further happens.
                    if (result.isAllowExecution()) {
                        if (result.getRequestedCredentials() != null) {
                            if (result.getRequestedCredentials().isEmpty()) {
                                //execute transaction
                                transactionsCartManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionsCartManagerFragment.getTransactionWorkflowObject(), new ResponseManagerResult() {
                                    @Override
                                    public void onInterfaceResultSuccess(Object result) {
                                        transactionsCartManagerFragment.goToLastPage();
                                    }

                                    @Override
                                    public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                                        // A failed execution stays on this step and shows the
                                        // message at the top.
                                        showDialogTopErrorMessage(message);
                                    }
                                });
                            } else {
                                //go credentials page
                                transactionsCartManagerFragment.nextPage();
                            }
                        }
                    } else {
                        // When execution is refused, the user sees a generic server error with a
                        // single go-back button that calls navigateToRoot.
                        EbkAlertButtonClickInterface okBtnInterfaceHandler = () -> navigateToRoot();

                        showAlertWithOneButton(null, getResources().getString(R.string.error_generic_server_error_message),
                                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), okBtnInterfaceHandler),
                                EbkAlertView.AlertType.ERROR.id(), true);
                    }
                }

                @Override
                public void onInterfaceResultFailed(String errMessage, ErrorObj errObj) {
                    // A failure of the authentication request itself, as opposed to a refusal,
                    // shows the message without leaving the step.
                    showDialogTopErrorMessage(errMessage);
                }
            });
        }));

        createAdapter();
        return rootView;
    }

    private void createAdapter() {
        // setHasStableIds must come before setAdapter, because RecyclerView throws
        // IllegalStateException if it changes once the adapter has observers.
        TransactionsCartConfirmationAdapter adapter = new TransactionsCartConfirmationAdapter(cartTransactionItemList, getAdapterSelectionInterfaceHandler());
        adapter.setHasStableIds(true);
        superRecyclerView.setAdapter(adapter);
        // The divider is built with the application context from MobileApplicationClass, not the
        // fragment's activity.
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));
    }

    private ListItemPositionInterface getAdapterSelectionInterfaceHandler() {
        // The position is the row index in the newest-first list the adapter shows, and it is
        // passed straight to the manager's detail view.
        return position -> {
            transactionsCartManagerFragment.showDetail(COMPONENT_TAG, position, false, null);
        };
    }
}

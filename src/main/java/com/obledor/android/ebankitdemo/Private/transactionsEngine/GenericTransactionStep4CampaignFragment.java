/*
 * Shows the final step of a transaction: a success or error panel filled from a
 * TransactionWorkflowObject passed in the argument bundle, with two campaign panes below it.
 * onCreateView reads the object from the bundle and picks the panel from its progress status code.
 * It then calls getCampaigns, which places one TransactionCampaignFragment in each campaign frame
 * through the child fragment manager. The DEFAULT_* keys are read by TransactionCampaignFragment
 * as fallback content when a transaction-specific campaign cannot be loaded.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class GenericTransactionStep4CampaignFragment extends BaseFragment {

    /**
     * Fallback content key and page title for the left pane. TransactionCampaignFragment switches
     * to them when the key built from the transaction id yields nothing. The R pair below does the
     * same for the right pane.
     */
    public static final String DEFAULT_CONTENT_KEY_L_TAG = "DEFAULTMB_TRX-Result_L";
    public static final String DEFAULT_PAGE_TITLE_L_TAG = "DEFAULTMB_TRX-Result_L";
    public static final String DEFAULT_CONTENT_KEY_R_TAG = "DEFAULTMB_TRX-Result_R";
    public static final String DEFAULT_PAGE_TITLE_R_TAG = "DEFAULTMB_TRX-Result_R";
    /**
     * Content module passed to both campaign panes.
     */
    public static final String CONTENT_MODULE_TAG = "TRANSACTIONS";
    private static final String TAG = GenericTransactionStep4CampaignFragment.class.getSimpleName();
    private static final Integer COMPONENT_TAG = GenericTransactionStep4CampaignFragment.class.hashCode();
    private View rootView;
    private TextView successLayoutTextTv;
    private TransactionWorkflowObject transactionWorkflowObject;

    public GenericTransactionStep4CampaignFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the workflow object as a Serializable under genericOperationBundleObject, the same
     * key onCreateView reads back. Because it is kept in the arguments, it is still there when the
     * fragment is re-created.
     */
    public static GenericTransactionStep4CampaignFragment newInstance(TransactionWorkflowObject transactionWorkflowObject) {
        GenericTransactionStep4CampaignFragment fragment = new GenericTransactionStep4CampaignFragment();
        Bundle args = new Bundle();
        args.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with no arguments; onCreateView then leaves transactionWorkflowObject
     * null, and getCampaigns then adds no campaigns.
     */
    public static GenericTransactionStep4CampaignFragment newInstance() {
        return new GenericTransactionStep4CampaignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_generic_transaction_step_4_campaign, container, false);

        // Without arguments the field keeps its current value, which is null for a fresh instance.
        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
        }

        if (transactionWorkflowObject != null) {
            // Both SUCCESS and CART_PROCESS count as success here; every other status code shows
            // the error panel.
            if (transactionWorkflowObject.getProgressStatusCode() == ProgressStatusCode.SUCCESS.getCode() || transactionWorkflowObject.getProgressStatusCode() == ProgressStatusCode.CART_PROCESS.getCode()){ //sucess

                successLayoutTextTv = (TextView) rootView.findViewById(R.id.success_layout_text_tv);
                successLayoutTextTv.setVisibility(View.VISIBLE);

                if(transactionWorkflowObject!=null && transactionWorkflowObject.getMessages()!=null&& !transactionWorkflowObject.getMessages().isEmpty())
                {
                    // Only the first message is shown.
                    String message = transactionWorkflowObject.getMessages().get(0);
                    successLayoutTextTv.setText(message);
                }
            } else {
                ((LinearLayout) rootView.findViewById(R.id.transactionsStep4Success)).setVisibility(View.GONE);
                ((LinearLayout)rootView.findViewById(R.id.transactionsStep4Error)).setVisibility(View.VISIBLE);

                if(transactionWorkflowObject!=null && transactionWorkflowObject.getMessages()!=null&& !transactionWorkflowObject.getMessages().isEmpty())
                {
                    String message = transactionWorkflowObject.getMessages().get(0);
                    ((TextView) rootView.findViewById(R.id.error_layout_text_tv)).setText(message);
                }
            }
        }

        // Runs even when transactionWorkflowObject is null, because it sits outside the null check
        // above; getCampaigns then adds nothing.
        getCampaigns();

        return rootView;
    }

    /**
     * Builds both campaign panes from the transaction id. For id 42 the left pane gets key
     * TRX42-Result_L and title TRANSACTION_1_42, and the right pane gets TRX42-Result_R and
     * TRANSACTION_2_42. The Result_L and Result_R suffixes are what TransactionCampaignFragment
     * checks to choose its fallback keys.
     */
    private void getCampaigns() {
        if (transactionWorkflowObject == null) {
            return;
        }
        TransactionCampaignFragment campaignFragmentLeft = TransactionCampaignFragment.newInstance(CONTENT_MODULE_TAG, "TRX" + transactionWorkflowObject.getTransactionId() + "-Result_L", "TRANSACTION_1_" + transactionWorkflowObject.getTransactionId());
        // The child fragment manager ties both panes to this fragment. replace swaps out any
        // fragment already in the frame, so running this again does not stack panes.
        FragmentManager fragmentManagerLeft = getChildFragmentManager();
        fragmentManagerLeft.beginTransaction().replace(R.id.campaign_one_fl, campaignFragmentLeft).commit();

        TransactionCampaignFragment fragment = TransactionCampaignFragment.newInstance(CONTENT_MODULE_TAG, "TRX" + transactionWorkflowObject.getTransactionId() + "-Result_R", "TRANSACTION_2_" + transactionWorkflowObject.getTransactionId());

        // The right pane uses a second transaction on the same manager; each commit is applied
        // asynchronously.
        fragmentManagerLeft.beginTransaction().replace(R.id.campaign_two_fl, fragment).commit();
    }

}

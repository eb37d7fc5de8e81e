/*
 * Shows the documents a user will need to upload before account opening starts, taken from the
 * product flow definition for the current offer. Creating the view shows loading and asks
 * ProductFlowDefinitionPresenter for the definition. On success, the documents of every step are
 * flattened, upload-only ones are kept, and their external reference ids go to the list adapter
 * before loading is hidden. Each resume reattaches the fragment to managerFragment and sets the
 * Continue, Cancel and Back buttons, which either advance or cancel the flow. A failed request
 * offers retry or back.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductFlowDefinitionPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductFlowDefinitionView;
import com.obledor.android.core.model.input.productSubscription.FlowDefinitionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowStepDefinition;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningBeforeStartAdapter;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningBeforeStartFragment extends AccountOpeningBaseFragment implements ProductFlowDefinitionView {

    /**
     * Hash code of the AccountOpeningOfferListFragment class object, sent as the first argument of
     * every FlowDefinitionInput built here.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningOfferListFragment.class.hashCode();

    private LinearLayout rootView;

    @InjectPresenter
    ProductFlowDefinitionPresenter productFlowDefinitionPresenter;

    public AccountOpeningBeforeStartFragment newInstance() {
        return new AccountOpeningBeforeStartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // managerFragment must already be set at this point, since showLoading and
        // getFlowDefinition call it without a null check, unlike onResume.
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_before_start, container, false);
        scrollTop();
        showLoading();
        getFlowDefinition();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is skipped while managerFragment is null, but setLayoutData below
        // dereferences it anyway, so it must be set by the time of resume.
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> managerFragment.goBack()));
        }
        setLayoutData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance and its fields across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {

        // Only CONTINUE advances; every other option, including the BACK button added in
        // setLayoutData, cancels the account opening.
        switch (buttonOption) {
            case CONTINUE:
                managerFragment.next();
                break;
            default:
                managerFragment.cancelAccountOpening();
                break;
        }
    }

    @Override
    public void onProductFlowDefinitionSuccess(ProductFlowDefinitionOutput output) {
        updateRecyclerView(getListUploadProducts(output));
    }

    @Override
    public void onProductFlowDefinitionFailed(String error, ErrorObj errorObj) {
        // Retry sends the request again, which shows loading again; back only hides loading and
        // leaves the user on this page.
        EbkAlertButtonClickInterface menuPageActionInterface = () -> {
            getFlowDefinition();
        };
        EbkAlertButtonClickInterface backInterface = () -> {
            hideLoading();
        };
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), menuPageActionInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), backInterface), EbkAlertView.AlertType.ERROR.id(), true);
    }

    private void setLayoutData() {
        List<Integer> buttonIds = new ArrayList<>();
        // Button ids are handed over in the order Continue, Cancel, Back.
        buttonIds.add(ProductSubscriptionActionId.CONTINUE.getValue());
        buttonIds.add(ProductSubscriptionActionId.CANCEL.getValue());
        buttonIds.add(ProductSubscriptionActionId.BACK.getValue());
        managerFragment.setButtons(buttonIds);
        managerFragment.setLayoutData(0, null, getResources().getString(R.string.accOpening_start), getResources().getString(R.string.general_cancel), null);
    }

    private void getFlowDefinition() {
        // The retry button also calls this method, so it shows loading itself instead of relying
        // on onCreateView.
        showLoading();
        FlowDefinitionInput input = new FlowDefinitionInput(COMPONENT_TAG, null, null, managerFragment.getOfferId());
        productFlowDefinitionPresenter.getFlowDefinition(input);
    }

    private void updateRecyclerView(List<String> listUploadProduct) {

        RecyclerView filesRecyclerView = rootView.findViewById(R.id.before_start_docs_needed_rv);
        // A new layout manager and adapter are set on each success, replacing any list that an
        // earlier attempt showed.
        filesRecyclerView.setHasFixedSize(true);
        filesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filesRecyclerView.setAdapter(new AccountOpeningBeforeStartAdapter(listUploadProduct));

        hideLoading();

    }

    /**
     * Example: step one holds document A (upload true, download false) and document B (upload and
     * download true), and step two has null documents; the result is only A's external reference
     * id. A null definition or a null step list gives an empty list.
     */
    private List<String> getListUploadProducts(ProductFlowDefinitionOutput output) {

        List<MetaDocument> documents = new ArrayList<>();
        List<String> ids = new ArrayList<>();

        if (output.getFlowDefinition() != null && output.getFlowDefinition().getSteps() != null) {
            for (FlowStepDefinition step : output.getFlowDefinition().getSteps()) {
                if (step.getDocuments() != null) {
                    documents.addAll(step.getDocuments());
                }
            }
        }

        for (MetaDocument doc : documents) {
            if (doc.getUpload() && !doc.getDownload()) {
                ids.add(doc.getExternalReferenceId());
            }
        }

        return ids;
    }

}

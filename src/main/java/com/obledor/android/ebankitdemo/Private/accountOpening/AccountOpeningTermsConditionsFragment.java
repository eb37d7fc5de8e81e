/*
 * Terms and conditions step of the account opening flow. It lists the documents the manager holds;
 * tapping one records its position and asks ProductGetDocumentPresenter for it. A successful reply
 * is opened as a PDF, and a failure offers retry or cancel. The consent checkbox pushes its state
 * into the manager. Continue or Save sends JSON built from that stored state only when the box is
 * checked; otherwise the box shows an error.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningDocumentViewAdapter;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.accountOpening.TermsConditions;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.google.gson.Gson;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningTermsConditionsFragment extends AccountOpeningBaseFragment implements ProductGetDocumentView {

    private static final Integer COMPONENT_TAG = AccountOpeningTermsConditionsFragment.class.hashCode();
    /**
     * This fragment's own manager reference, set only in onCreate; the methods of this class use
     * this field.
     */
    private AccountOpeningManagerFragment managerFragment;
    private EbkCheckBox consentCheckCb;
    private RecyclerView documentsRecyclerView;
    private List<MetaDocument> documents;
    private LinearLayout rootView;
    private TermsConditions termsConditions;
    /**
     * Position of the last tapped document, -1 until a tap; the retry in
     * onProductGetDocumentFailed reads it.
     */
    private int selectedPosition = -1;

    private static final String TAG = "AccountOpeningTerms";

    /**
     * Filled by Moxy through the generated presenter binder.
     */
    @InjectPresenter
    ProductGetDocumentPresenter productGetDocumentPresenter;

    public AccountOpeningTermsConditionsFragment newInstance() {
        return new AccountOpeningTermsConditionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other parent leaves managerFragment null, and onResume then skips its setup.
        if (getParentFragment() instanceof AccountOpeningManagerFragment) {
            managerFragment = (AccountOpeningManagerFragment) getParentFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(v -> {
                managerFragment.goBack();
            }));
            // Passes 3 as this screen's position, after the personal information screen's 2.
            managerFragment.setLayoutData(3, null);
            managerFragment.hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_terms, container, false);
        scrollTop();

        // Sets the step position and the continue, cancel and save-for-later button labels before
        // the views are built.
        setLayoutData();

        documentsRecyclerView = rootView.findViewById(R.id.document_recycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        documentsRecyclerView.setLayoutManager(mLayoutManager);

        consentCheckCb = rootView.findViewById(R.id.terms_and_conditions_check_cb);

        // Each toggle clears the consent error and stores the new state in the manager, which is
        // what the submitted body reads.
        consentCheckCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hideError();
            managerFragment.setHasAcceptedTerms(isChecked);
        });

        Gson gson = new Gson();
        // A saved body with accepted terms pre-checks the box; a missing body leaves it unchecked.
        termsConditions = gson.fromJson(managerFragment.getResultBody(), TermsConditions.class);

        if (termsConditions != null && termsConditions.getAcceptTermsConditions())
            consentCheckCb.setChecked(true);

        /* Set Fragment Data */
        documents = managerFragment.getResultDocuments();
        // Binds the manager's documents to the list, with the tap handler that fetches the chosen
        // document.
        updateRecyclerView();


        return rootView;
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        // Any option other than CONTINUE and SAVE cancels the account opening.
        switch (option) {
            case CONTINUE:
                confirmChanges();
                break;
            case SAVE:
                saveForLate();
                break;
            default:
                managerFragment.cancelAccountOpening();
                break;
        }
    }

    @Override
    public void onProductGetDocumentFailed(String errorMessage, ErrorObj errorObj) {
        // Retry fetches the same document again, using the position stored at the last tap.
        EbkAlertButtonClickInterface retryButtonClickInterface = () -> {
            getDocument(documents.get(selectedPosition).getId());
        };

        // Cancel only hides the loading indicator that getDocument showed.
        EbkAlertButtonClickInterface cancelButtonClickInterface = this::hideLoading;

        managerFragment.showErrorRetryAlert(retryButtonClickInterface, cancelButtonClickInterface);
    }

    private void setLayoutData() {
        managerFragment.setLayoutData(3, null);
        managerFragment.setButtonData(getResources().getString(R.string.general_continue),
                getResources().getString(R.string.general_cancel),
                getResources().getString(R.string.general_saveForLater));
    }

    private ListItemPositionInterface getAdapterSelectionInterfaceHandler() {
        // Saves the tapped position before fetching, so a failed fetch can be retried for the same
        // document.
        return selectedPosition -> {
            this.selectedPosition = selectedPosition;
            getDocument(documents.get(selectedPosition).getId());
        };
    }

    /**
     * Unlike confirmChanges, after sending the SAVE body the manager also runs its save-for-later
     * step; an unchecked box sends nothing and shows the error.
     */
    private void saveForLate() {
        if (consentCheckCb.isChecked()) {
            // The body carries the manager's stored acceptance, which the checkbox listener keeps
            // in step with the box.
            termsConditions = new TermsConditions(managerFragment.hasAcceptedTerms());
            Gson gson = new Gson();
            String executeBody = gson.toJson(termsConditions);
            managerFragment.productExecute(executeBody, null, ProductSubscriptionActionId.SAVE);
            managerFragment.saveForLater();
        } else
            showError();
    }

    private void confirmChanges() {

        if (consentCheckCb.isChecked()) {
            termsConditions = new TermsConditions(managerFragment.hasAcceptedTerms());
            Gson gson = new Gson();
            String executeBody = gson.toJson(termsConditions);
            managerFragment.productExecute(executeBody, null, ProductSubscriptionActionId.CONTINUE);
        } else {
            showError();
        }
    }

    private void showError() {
        consentCheckCb.showError();
    }

    private void hideError() {
        consentCheckCb.cleanAllStates();
    }

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput productGetDocumentOutput) {
        // Loading is hidden first, so a null output still removes the indicator.
        hideLoading();
        if (productGetDocumentOutput != null) {
            // Target path is the internal storage folder plus the returned name and '.pdf'; for
            // example, the name 'terms' gives '<internal storage path>/terms.pdf'.
            String filename = String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), productGetDocumentOutput.getResult().getFilename());
            // Wraps the output's error, status and document data into the ResponseBase64 shape
            // that openPdf takes.
            ResponseBase64 base64Object =
                    new ResponseBase64(productGetDocumentOutput.getBaseError(),
                            null,
                            false,
                            null,
                            productGetDocumentOutput.getBaseStatus(),
                            productGetDocumentOutput.getResult().getDocumentData());
            openPdf(base64Object, filename);
        }
    }

    private void updateRecyclerView() {
        documentsRecyclerView = rootView.findViewById(R.id.document_recycler);
        documentsRecyclerView.setHasFixedSize(true); //enhances recycler view performance
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        documentsRecyclerView.setLayoutManager(mLayoutManager);
        // A new adapter is created on each call, holding the current documents list.
        AccountOpeningDocumentViewAdapter adapter = new AccountOpeningDocumentViewAdapter(documents, getAdapterSelectionInterfaceHandler());
        documentsRecyclerView.setAdapter(adapter);
    }

    private void getDocument(Integer documentId) {
        // Loading stays shown until onProductGetDocumentSuccess, or the cancel choice of the
        // failure alert, hides it.
        showLoading();
        // The request carries this screen's tag, the manager's instance id and the document id.
        productGetDocumentPresenter.getDocument(new GetDocumentsInput(COMPONENT_TAG, null, null, managerFragment.getInstanceId(), documentId));
    }

}

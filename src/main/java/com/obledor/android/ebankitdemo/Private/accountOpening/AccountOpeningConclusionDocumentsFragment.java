/*
 * Lists the account-opening conclusion documents passed in through page args and opens a chosen
 * one as a PDF. A tap stores its position in selectedDocument and checks write access to external
 * storage. Only when access is granted does it ask ProductGetDocumentPresenter for that document,
 * by its numerical id and the manager instance id. The success callback builds a path under
 * internal storage from the returned file name and passes the document data, wrapped in
 * ResponseBase64, to openPdf from PdfEmailUtils. On failure, an alert lets the user retry the last
 * selected document or go back.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.Manifest;
import android.content.pm.PackageManager;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs.AccountOpeningConclusionDocumentsPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningConclusionDocumentsAdapter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils;
import com.obledor.android.ebankitdemo.interfaces.AccountOpeningConclusionActionInterface;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.io.File;

import moxy.presenter.InjectPresenter;

public class AccountOpeningConclusionDocumentsFragment extends PdfEmailUtils implements ProductGetDocumentView, AccountOpeningConclusionActionInterface {

    private static final String TAG = "AccountOpeningConclusionDocumentsFragment";
    /**
     * Hash code of the AccountOpeningUploadDocumentsFragment class object, sent as the first
     * argument of each GetDocumentsInput.
     */
    private final static Integer COMPONENT_TAG = AccountOpeningUploadDocumentsFragment.class.hashCode();

    private AccountOpeningConclusionDocumentsPageArgs conclusionDocumentsPageArgs;
    private Integer managerInstanceId;
    /**
     * Position of the last tapped document; -1 means nothing has been tapped yet, and
     * openConclusionDocument treats that as nothing to open.
     */
    private int selectedDocument;

    @InjectPresenter
    ProductGetDocumentPresenter productGetDocumentPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedDocument = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.account_opening_conclusion_documents, container, false);

        // pageArgs must hold an AccountOpeningConclusionDocumentsPageArgs or the cast throws; its
        // list feeds the adapter and its manager instance id is reused for every document request.
        conclusionDocumentsPageArgs = (AccountOpeningConclusionDocumentsPageArgs) pageArgs;
        managerInstanceId = conclusionDocumentsPageArgs.getManagerInstanceId();
        RecyclerView documentsRecyclerView = rootView.findViewById(R.id.conclusion_documents_rv);
        documentsRecyclerView.setHasFixedSize(false);
        documentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        documentsRecyclerView.setAdapter(new AccountOpeningConclusionDocumentsAdapter(conclusionDocumentsPageArgs.getDocumentsList(), this::openDocument));

        applicationPage.getToolbarPageConfigs().setHasElevation(true);
        updateToolbarMenuForExistingFragment();

        return rootView;
    }

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput output) {
        hideLoading();

        if (output != null) {
            // fileNameOf drops any directory part, so a returned name of folder/contract becomes
            // the internal storage path followed by /contract.pdf.
            String pdfPath = String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), fileNameOf(output.getResult().getFilename()));
            openPdf(new ResponseBase64(output.getBaseError(), null, false, null, output.getBaseStatus(), output.getResult().getDocumentData()), pdfPath);
        }
    }

    @Override
    public void onProductGetDocumentFailed(String error, ErrorObj errorObj) {
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout), new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                () -> openConclusionDocument(selectedDocument)), new EbkAlertButtonObject(getResources().getString(R.string.general_back), () -> {
            hideLoading();
        }), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void openDocument(int position) {
        selectedDocument = position;
        openConclusionDocument(position);
    }

    private void openConclusionDocument(int position) {

        // Stops here until a document has been tapped; both callers pass selectedDocument or the
        // value just stored in it, so position and selectedDocument agree.
        if (selectedDocument == -1) {
            return;
        }

        // Without the permission, this call only makes the system request, with request code 5,
        // and fetches nothing.
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        } else {
            getDocument(conclusionDocumentsPageArgs.getDocumentsList().get(position).getNumericalId());
        }
    }

    private static String fileNameOf(String name) {
        // Returns null for a null name; otherwise keeps only the last path segment, so a/b/c.pdf
        // gives c.pdf.
        return name == null ? null : new File(name).getName();
    }

    private void getDocument(Integer numericalId) {
        // Loading is shown before the request; the success handler and the alert's back button
        // hide it.
        showLoading();
        GetDocumentsInput productGetDocumentsInput = new GetDocumentsInput(COMPONENT_TAG, null, null, managerInstanceId, numericalId);
        productGetDocumentPresenter.getDocument(productGetDocumentsInput);
    }
}

/*
 * Runs the contracting step of onboarding. It lists the documents supplied by the manager
 * fragment, lets the user open any one of them, and requires a consent checkbox before continuing.
 * Tapping a row stores its position and asks the document presenter for that document by id. On
 * success the Base64 payload is written to internal storage and handed to a viewer app through a
 * FileProvider URI; on failure a retry alert requests the same position again. Each checkbox
 * change is mirrored into the manager fragment, and Continue serializes that flag to JSON for
 * productExecute.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningTermsConditionsFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.onBoarding.OnBoardingDocumentViewAdapter;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.accountOpening.TermsConditions;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class OnBoardingStepContractsFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface, ProductGetDocumentView {

    /**
     * The hash code of AccountOpeningTermsConditionsFragment's class, passed as the first argument
     * of every GetDocumentsInput built in getDocument.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningTermsConditionsFragment.class.hashCode();
    private static final String TAG = "AccountOpeningTerms";
    private static final String STEP_ICON = "ContractingIcon";

    private TermsConditions termsConditions;
    private LinearLayout rootView;
    private RecyclerView documentsRecyclerView;
    private EbkCheckBox consentCheckCb;
    private List<MetaDocument> documents;
    /**
     * Position of the last tapped document row. It stays -1 until a row is tapped, and the retry
     * action in onProductGetDocumentFailed reads it back.
     */
    private int selectedPosition = -1;

    @InjectPresenter
    ProductGetDocumentPresenter productGetDocumentPresenter;

    public AccountOpeningTermsConditionsFragment newInstance() {
        return new AccountOpeningTermsConditionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a LinearLayout, because rootView is typed that
        // way; any other root throws ClassCastException.
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_on_boarding_contracts, container, false);

        documentsRecyclerView = rootView.findViewById(R.id.document_recycler);
        documentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        consentCheckCb = rootView.findViewById(R.id.terms_and_conditions_check_cb);
        // Each toggle clears the error state that confirmChanges shows and records the new value
        // in the manager, which confirmChanges later reads back.
        consentCheckCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            consentCheckCb.cleanAllStates();
            managerFragment.setHasAcceptedTerms(isChecked);
        });

        // Restores consent from an earlier result body. This only ever ticks the box; a missing
        // body or a stored false leaves it unticked.
        termsConditions = new Gson().fromJson(managerFragment.getResultBody(), TermsConditions.class);
        if (termsConditions != null && termsConditions.getAcceptTermsConditions()) {
            consentCheckCb.setChecked(true);
        }

        documents = managerFragment.getResultDocuments();

        // updateRecyclerView looks the list up again and installs a fresh layout manager,
        // replacing the one set just above.
        updateRecyclerView();

        if (managerFragment != null) {
            managerFragment.scrollUp();
        }

        return rootView;
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Step number 3, with finish and cancel labels for the two buttons; the last argument is
        // passed as null.
        return new OnBoardingStepLayoutData(3, STEP_ICON,
                getResources().getString(R.string.general_finish),
                getResources().getString(R.string.general_cancel),
                null);
    }

    @Override
    public void onResume() {
        super.onResume();
        managerFragment.hideLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so documents and
        // selectedPosition survive them.
        setRetainInstance(true);
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption btnPressed) {
        // Any option other than CONTINUE cancels the whole onboarding rather than only this step.
        switch (btnPressed) {
            case CONTINUE:
                confirmChanges();
                break;
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    List<Integer> getButtons() {
        return null;
    }

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput response) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // Picks the file extension from the response MIME type and falls back to "pdf" when the
        // type is unknown. For example, "application/pdf" with filename "contract" gives
        // "contract.pdf".
        String type = map.hasMimeType(response.getResult().getContentType()) ? map.getExtensionFromMimeType(response.getResult().getContentType()) : "pdf";
        File file = getConvertedBase64ToFilePDF(response.getResult().getDocumentData(), response.getResult().getFilename() + "." + type);
        if (file == null) {
            hideLoading();
            return;
        }

        // The authority must match the provider declared as "<package>.provider". A null file from
        // a failed write stops before getUriForFile.
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(getActivity(),
                getActivity().getApplicationContext().getPackageName() + ".provider", file));
        // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the viewer open
        // the content URI built above.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        hideLoading();
        // If no installed app handles the file type, the failure is only logged; the loading
        // indicator has already been hidden.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    @Override
    public void onProductGetDocumentFailed(String message, ErrorObj error) {
        // Retry requests the document at selectedPosition, the last tapped row, again. Cancel only
        // hides the loading indicator.
        EbkAlertButtonClickInterface retryAction = () -> getDocument(documents.get(selectedPosition).getId());
        EbkAlertButtonClickInterface cancelAction = this::hideLoading;
        managerFragment.showErrorRetryAlert(retryAction, cancelAction);
    }

    private ListItemPositionInterface getAdapterSelectionInterfaceHandler() {
        // Records the tapped position before the request, so a failure handler can retry the same
        // document.
        return selectedListPosition -> {
            selectedPosition = selectedListPosition;
            getDocument(documents.get(selectedListPosition).getId());
        };
    }

    private void confirmChanges() {
        // Continue proceeds only when the box is ticked. The body takes the manager's flag, which
        // the checkbox listener keeps in step; otherwise the error shown here is cleared on the
        // next toggle.
        if (consentCheckCb.isChecked()) {
            termsConditions = new TermsConditions(managerFragment.hasAcceptedTerms());
            String resultBody = new Gson().toJson(termsConditions);
            managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
        } else {
            consentCheckCb.showError();
        }
    }

    /**
     * Decodes the payload and writes it to internal storage. It returns null for empty data, for a
     * path outside the storage folder, or after any exception, which is logged.
     */
    private static File getConvertedBase64ToFilePDF(String base64, String fileName) {
        OutputStream os;

        String path;
        // A null or empty name falls back to "digitalDoc" followed by the current date string and
        // ".pdf".
        if (fileName != null && !fileName.isEmpty()) {
            path = String.format("%s/%s", FileUtils.getInternalStoragePath(), fileName);
        } else {
            String date = DateUtils.getDateStringToServer(new DateTime());
            path = String.format("%s/digitalDoc%s.pdf", FileUtils.getInternalStoragePath(), date);
        }

        // Removes the two-character sequence backslash followed by n, meaning escaped newlines in
        // the text; real newline characters are left in place.
        base64 = base64.replace("\\n", "");
        base64 = base64.replaceAll("=", "=");

        if (base64 == null || base64.isEmpty()) {
            return null;
        }

        File pdfFile = new File(path);
        try {
            File storageFolder = new File(String.format("%s/", FileUtils.getInternalStoragePath()));
            // Rejects names that resolve outside the storage folder. For example, "../x.pdf"
            // canonicalises to the parent directory and returns null.
            if (!isInsideFolder(storageFolder, pdfFile)) {
                return null;
            }

            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which is
            // caught below.
            byte[] pdfAsBytes = Base64.decode(base64, 0);

            // createNewFile only returns false when the file exists, and FileOutputStream then
            // truncates it, so a document with the same name is overwritten.
            pdfFile.createNewFile();
            os = new FileOutputStream(pdfFile);
            os.write(pdfAsBytes);
            os.close();

            return pdfFile;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException: " + e);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException: " + e);
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e);
        }
        return null;
    }

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as "/files2/x" from matching the folder
        // "/files".
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }

    private void updateRecyclerView() {
        documentsRecyclerView = rootView.findViewById(R.id.document_recycler);
        documentsRecyclerView.setHasFixedSize(true);
        documentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        OnBoardingDocumentViewAdapter adapter = new OnBoardingDocumentViewAdapter(documents, getAdapterSelectionInterfaceHandler());
        documentsRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows loading before the request. The success path hides it, and on failure the alert's
     * cancel action hides it.
     */
    private void getDocument(Integer documentId) {
        showLoading();
        GetDocumentsInput getDocumentsInput = new GetDocumentsInput(COMPONENT_TAG, null, null,
                managerFragment.getInstanceId(), documentId);
        productGetDocumentPresenter.getDocument(getDocumentsInput);
    }
}

/*
 * Drives the upload-documents step of account opening. It splits the document list from
 * managerFragment into downloadable and uploadable entries and shows each group in its own
 * RecyclerView. A tap on a download entry asks productGetDocumentPresenter for the file and opens
 * it as a PDF. A tap on an upload entry either deletes an already uploaded document or opens a
 * photo dialog; the chosen image is encoded by a Loader and then sent through
 * productDocumentPresenter. selectedDocument and selectedPosition carry the tapped item across
 * these asynchronous callbacks, so success and failure handlers act on whatever was tapped last.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.Manifest;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductDocumentPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductDocumentView;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.input.productSubscription.DeleteProductDocumentInput;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing.ImageData;
import com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing.ProcessImageInput;
import com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing.ProcessImageLoaderTask;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.DocumentMapper;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningDownloadDocumentsAdapter;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningUploadDocsAdapter;
import com.obledor.android.ebankitdemo.components.AddPhotoDialogFragment;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningUploadDocumentsFragment extends AccountOpeningBaseFragment implements
        LoadPhotoHelper.LoadPhotoListener, ProductDocumentView, ProductGetDocumentView, LoaderManager.LoaderCallbacks<ImageData> {

    /**
     * Goes into every request sent to the presenters. It is the hash of the class object, which
     * the Class type does not override, so it is identity-based.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningUploadDocumentsFragment.class.hashCode();
    private static final String TAG = "AccountOpeningUploadDocumentsFragment";
    private RecyclerView uploadRecyclerView;
    private LinearLayout rootView;
    private AddPhotoDialogFragment dialog;
    private AccountOpeningUploadDocsAdapter uploadAdapter;

    /**
     * resultDocuments is the full list from managerFragment. The two lists below hold the same
     * MetaDocument objects filtered by flag, so a flag change made through one list shows in the
     * other.
     */
    private List<MetaDocument> resultDocuments;
    private List<MetaDocument> downloadDocuments;
    private List<MetaDocument> uploadDocuments;

    /**
     * Index into whichever filtered list was tapped last, or -1 before any tap. Download and
     * upload taps both overwrite it.
     */
    private int selectedPosition = -1;
    /**
     * The upload entry last tapped. Upload, delete, file naming and list refresh all act on it, so
     * a tap must set it before any of them runs.
     */
    private MetaDocument selectedDocument;
    private DocumentMapper documentMapper = new DocumentMapper();

    /**
     * Dimensions handed to AddPhotoDialogFragment when an upload entry without a file is tapped.
     */
    private final static int IMAGE_WIDTH = 1080;
    private final static int IMAGE_HEIGHT = 720;

    /**
     * Filled in by Moxy through the generated presenters binder, which writes this field directly.
     */
    @InjectPresenter
    ProductDocumentPresenter productDocumentPresenter;

    @InjectPresenter
    ProductGetDocumentPresenter productGetDocumentPresenter;

    /**
     * Bundle key under which processImage stores the ProcessImageInput and onCreateLoader reads it
     * back.
     */
    private static final String PROCESSOR_INPUT = "IMAGE_PROCESSOR_INPUT";
    private static final int IMAGE_PROCESSING_LOADER = 1;
    /**
     * Result of the latest image processing run. The upload retry handler re-sends its encoded
     * image, so it must still hold the failed upload's data.
     */
    private ImageData lastImageData;
    /**
     * When true, onResume shows the loading indicator again, and onLoadFinished hides it instead
     * of showing it.
     */
    private boolean wasLoading = false;

    public AccountOpeningUploadDocumentsFragment newInstance() {
        return new AccountOpeningUploadDocumentsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_upload_documents, container, false);
        scrollTop();
        // Both calls use managerFragment without a null check, so it must be set before the view
        // is created.
        setLayoutData();
        fillInitialData();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(v -> managerFragment.goBack()));
        }
        // Re-applies step 3 and the three button labels on every resume, not only when the view is
        // created.
        setLayoutData();
        if (wasLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, with its filtered lists, selection and lastImageData, across
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        // CONTINUE and SAVE run the upload check first. Any other option cancels the whole account
        // opening without that check.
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
    public void onImageSelected(Uri uri) {
        dialog.dismiss();
        showLoading();
        // Both image callbacks close the dialog, show loading and start the same processing path.
        // That path is tagged with the camera source and a name built from selectedDocument.
        processImage(new ProcessImageInput(ProcessImageInput.ImageSource.SYSTEM_CAMERA,
                uri, buildFileName()));
    }

    @Override
    public void onImageCaptured(Uri uri) {
        dialog.dismiss();
        showLoading();
        processImage(new ProcessImageInput(ProcessImageInput.ImageSource.SYSTEM_CAMERA,
                uri, buildFileName()));
    }

    @Override
    public void onImageCropped(Bitmap bmp) {
    }

    @Override
    public void onProductDocumentSuccess(ProductDocumentOutput productDocumentOutput) {
        // A false operation result counts as failure and hides loading here. On success, loading
        // ends when the adapter observer sees the change that refreshUploadItems notifies.
        if (productDocumentOutput.getOperationResult()) {
            selectedDocument.setAlreadyUploaded(true);
            uploadRecyclerView.removeAllViews();
            refreshUploadItems();
        } else {
            hideLoading();
            showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorTakePhoto));
        }
    }

    @Override
    public void onProductDocumentFailed(String s, ErrorObj errorObj) {
        EbkAlertButtonClickInterface retryClickInterface = () -> {
            showLoading();
            // Retry re-sends lastImageData's encoded image for selectedDocument, so both must
            // still describe the failed upload.
            startUploadByPosition(lastImageData.getEncodedImage());
        };
        EbkAlertButtonClickInterface cancelClickInterface = () -> hideLoading();

        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                        retryClickInterface), new EbkAlertButtonObject(getResources().getString(R.string.general_back),
                        cancelClickInterface), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onCameraPermissionMissing() {
        // Uses the page's custom toolbar title when one is set, and its default title otherwise.
        // This becomes the title of the settings page that asks for the CAMERA permission.
        String toolbarTitle = applicationPage.getToolbarPageConfigs().getCustomTitle() != null ? applicationPage.getToolbarPageConfigs().getCustomTitle() : applicationPage.getToolbarPageConfigs().getTitle();
        showDialogFragment(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(Manifest.permission.CAMERA, toolbarTitle, null),
                EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class);
    }

    @Override
    public void onDeleteProductDocumentSuccess(ProductDocumentOutput productDocumentOutput) {
        selectedDocument.setAlreadyUploaded(false);
        // Clearing the flag and filename makes the entry count as not uploaded again. A later tap
        // then opens the photo dialog instead of deleting.
        selectedDocument.setFilename(null);
        refreshUploadItems();
    }

    @Override
    public void onDeleteProductDocumentFailed(String s, ErrorObj errorObj) {
        EbkAlertButtonClickInterface retryClickInterface = () -> {
            showLoading();
            deleteDocument(selectedDocument.getId());
        };
        EbkAlertButtonClickInterface cancelClickInterface = this::hideLoading;
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                        retryClickInterface), new EbkAlertButtonObject(getResources().getString(R.string.general_back),
                        cancelClickInterface), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onProductGetDocumentFailed(String s, ErrorObj errorObj) {
        // Retry re-fetches by selectedPosition, so it assumes that index still points into
        // downloadDocuments; an upload tap in between would change it. getDocument shows loading
        // again.
        EbkAlertButtonClickInterface retryClickInterface = () -> getDocument(downloadDocuments.get(selectedPosition).getId());
        EbkAlertButtonClickInterface cancelClickInterface = this::hideLoading;
        managerFragment.showErrorRetryAlert(retryClickInterface, cancelClickInterface);
    }

    private void setLayoutData() {
        managerFragment.setLayoutData(3, null);
        managerFragment.setButtonData(getResources().getString(R.string.general_continue),
                getResources().getString(R.string.general_cancel),
                getResources().getString(R.string.general_saveForLater));
    }

    private void fillInitialData() {
        resultDocuments = managerFragment.getResultDocuments();
        downloadDocuments = new ArrayList<MetaDocument>();
        uploadDocuments = new ArrayList<MetaDocument>();
        // Each document goes into one list per flag that is set. A document with both flags
        // appears in both lists, and one with neither flag appears in none.
        for (MetaDocument metaDocument : resultDocuments) {
            if (metaDocument.getDownload()) {
                downloadDocuments.add(metaDocument);
            }
            if (metaDocument.getUpload()) {
                uploadDocuments.add(metaDocument);
            }
        }
        updateDownloadRecyclerView();
        updateUploadRecyclerView();
    }

    private void updateDownloadRecyclerView() {
        // Built once and its adapter is not kept, because download entries are never changed on
        // this screen.
        RecyclerView downloadRecyclerView = (RecyclerView) rootView.findViewById(R.id.download_documents_rv);
        downloadRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        downloadRecyclerView.setLayoutManager(layoutManager);
        List<AccountOpeningDocument> accountOpeningDocs = documentMapper.mapDocuments(downloadDocuments);
        AccountOpeningDownloadDocumentsAdapter downloadAdapter = new AccountOpeningDownloadDocumentsAdapter(accountOpeningDocs, getDownloadAdapterSelectionInterfaceHandler());
        downloadRecyclerView.setAdapter(downloadAdapter);
    }

    private void updateUploadRecyclerView() {
        uploadRecyclerView = (RecyclerView) rootView.findViewById(R.id.upload_documents_rv);
        uploadRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager uploadLayoutManager = new LinearLayoutManager(getActivity());
        uploadRecyclerView.setLayoutManager(uploadLayoutManager);
        List<AccountOpeningDocument> accountOpeningDocs = documentMapper.mapDocuments(uploadDocuments);
        uploadAdapter = new AccountOpeningUploadDocsAdapter(accountOpeningDocs, getUploadAdapterSelectionInterfaceHandler());
        // Any notifyDataSetChanged on the upload adapter hides loading. This is how upload and
        // delete successes end their loading state.
        uploadAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Hide loading once the upload list has changed
                hideLoading();
            }
        });
        uploadRecyclerView.setAdapter(uploadAdapter);
    }

    private void refreshUploadItems() {
        if (selectedDocument != null) {
            // Maps the edited selectedDocument again and swaps it into the adapter. The notify
            // that follows reaches the observer above.
            AccountOpeningDocument accountOpeningDocument = documentMapper.mapDocument(selectedDocument);
            uploadAdapter.replaceItem(accountOpeningDocument);
            uploadAdapter.notifyDataSetChanged();
        }
    }

    private ListItemPositionInterface getDownloadAdapterSelectionInterfaceHandler() {
        return position -> {
            // Download document
            selectedPosition = position;
            // Download taps index downloadDocuments, even though they share selectedPosition with
            // upload taps.
            Integer selectedDocId = downloadDocuments.get(position).getId();
            getDocument(selectedDocId);
        };
    }

    private ListItemPositionInterface getUploadAdapterSelectionInterfaceHandler() {
        return position -> {
            // Upload document
            selectedPosition = position;
            selectedDocument = uploadDocuments.get(position);
            // A tap on an uploaded entry deletes it at once. On any other entry it opens the photo
            // dialog, whose image later goes through processing and upload.
            if (selectedDocument.getAlreadyUploaded()) {
                deleteDocument(selectedDocument.getId());
            } else {
                showSetCardPictureDialog(IMAGE_HEIGHT, IMAGE_WIDTH);
            }
        };
    }

    private void getDocument(Integer documentId) {
        showLoading();
        // The request carries COMPONENT_TAG, the manager's instance id and the document id. The
        // answer arrives in onProductGetDocumentSuccess or onProductGetDocumentFailed.
        productGetDocumentPresenter.getDocument(new GetDocumentsInput(COMPONENT_TAG, null, null, managerFragment.getInstanceId(), documentId));
    }

    private void deleteDocument(Integer documentId) {
        showLoading();
        productDocumentPresenter.deleteDocument(new DeleteProductDocumentInput(COMPONENT_TAG, null, null,
                managerFragment.getInstanceId(), documentId));
    }

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput productGetDocumentOutput) {
        // Loading is hidden before the null check, so a null output ends without any message.
        hideLoading();
        if (productGetDocumentOutput != null) {
            // Keeps only the last path segment of the server filename and adds .pdf. For example,
            // "docs/contract" becomes "contract.pdf" in internal storage, and a null filename
            // gives "null.pdf".
            String pdfDocumentDownloadPath = String.format("%s/%s.pdf",
                    FileUtils.getInternalStoragePath(),
                    baseFileName(productGetDocumentOutput.getResult().getFilename()));
            // Wraps the base64 document data with the output's error and status, so openPdf can
            // treat it like any base64 response.
            ResponseBase64 responseBase64 = new ResponseBase64(productGetDocumentOutput.getBaseError(), null, false,
                    null, productGetDocumentOutput.getBaseStatus(), productGetDocumentOutput.getResult().getDocumentData());
            openPdf(responseBase64, pdfDocumentDownloadPath);
        }
    }

    private static String baseFileName(String filename) {
        // Strips any directory part. For "a/b/terms", File.getName returns "terms".
        return filename == null ? null : new File(filename).getName();
    }

    private void saveForLate() {
        // Sends SAVE and then calls saveForLater, but only when every upload entry is already
        // uploaded. Otherwise validateFields has already shown its warning.
        if (validateFields()) {
            managerFragment.productExecute(null, null, ProductSubscriptionActionId.SAVE);
            managerFragment.saveForLater();
        }
    }

    private void processImage(ProcessImageInput processImageInput) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROCESSOR_INPUT, processImageInput);
        // Destroying the loader first makes initLoader build a new one with this bundle. Without
        // it, initLoader would reuse an existing loader and its old input. forceLoad then starts
        // the work at once.
        LoaderManager.getInstance(this).destroyLoader(IMAGE_PROCESSING_LOADER);
        LoaderManager.getInstance(this).initLoader(IMAGE_PROCESSING_LOADER, bundle, this).forceLoad();
    }

    private void startUploadByPosition(String encodedFile) {
        if (selectedDocument != null) {
            // Sends the encoded image together with the filename that onLoadFinished stored on
            // selectedDocument.
            productDocumentPresenter.setDocument(new ProductDocumentInput(encodedFile, managerFragment.getInstanceId(), selectedDocument.getId(),
                    "image/jpeg", selectedDocument.getFilename(), COMPONENT_TAG, null, null));
        }
    }

    private boolean validateFields() {
        boolean visible = true;
        // Stops at the first entry not yet uploaded and shows a single warning, whose OK button
        // only closes it. An empty upload list passes.
        for (MetaDocument document : uploadDocuments) {
            if (!document.getAlreadyUploaded()) {
                EbkAlertButtonClickInterface uploadAlertButtonClickInterface = () -> {
                };
                showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                        getResources().getString(R.string.accOpening_uploadDocsAlertError),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_ok),
                                uploadAlertButtonClickInterface), EbkAlertView.AlertType.WARNING.id(), true);
                return false;
            }
        }
        return visible;
    }

    private void confirmChanges() {
        if (validateFields()) {
            managerFragment.productExecute(null, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private String buildFileName() {
        // A username "First Last" with reference R1 gives "first_R1". A null username gives "_R1".
        return String.format("%s_%s",
                CustomLogin.getUsername() == null ? "" : CustomLogin.getUsername().split(" ")[0].toLowerCase(),
                selectedDocument.getExternalReferenceId());
    }

    private void showSetCardPictureDialog(int width, int height) {
        // Nothing is shown while the fragment is not attached to an activity.
        if (getActivity() != null) {
            dialog = AddPhotoDialogFragment.newInstance(width, height);
            dialog.addPhotoListener(this).show(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public Loader<ImageData> onCreateLoader(int id, Bundle bundle) {
        // A null bundle gives the loader a null input.
        ProcessImageInput processorInput = bundle != null ? bundle.getParcelable(PROCESSOR_INPUT) : null;
        return new ProcessImageLoaderTask(getActivity(), processorInput);
    }

    @Override
    public void onLoadFinished(Loader<ImageData> loader, ImageData imageData) {
        lastImageData = imageData;
        // Success needs both a non-empty encoded image and a non-empty filename. In that case the
        // filename plus ".png" is stored on selectedDocument and the upload starts.
        if (lastImageData != null && !TextUtils.isEmpty(lastImageData.getEncodedImage())
                && !TextUtils.isEmpty(lastImageData.getFilename())) {
            selectedDocument.setFilename(lastImageData.getFilename() + ".png");
            startUploadByPosition(lastImageData.getEncodedImage());
            // wasLoading decides whether the indicator is hidden or shown while the upload request
            // runs.
            if (wasLoading) {
                hideLoading();
                wasLoading = false;
            } else {
                showLoading();
            }
        } else {
            // A null or incomplete result ends loading and shows the photo error message.
            hideLoading();
            showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorTakePhoto));
        }
    }

    @Override
    public void onLoaderReset(Loader<ImageData> loader) {
    }
}

/*
 * Shows the user's documents for a date range and type, lets the user change those filters, and
 * opens a chosen document as a PDF. onCreate sets a default window of the last six months, and
 * onActivityCreated asks the presenter for the document types and then the list. Presenter
 * callbacks fill the adapter or show empty and error states. The toolbar search opens
 * GenericFilterDialog, whose results come back through onSearchClicked to update the dates and
 * type and fetch again. The adapter calls setDocument with a row position, and a successful print
 * is decoded to a file and handed to a PDF viewer.
 */
package com.obledor.android.ebankitdemo.Private.zalbeLix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.zalbeLix.ZalbeLixPresenter;
import com.obledor.android.core.features.views.zalbeLix.ZalbeLixView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.zalbeLix.ZalbeLixInput;
import com.obledor.android.core.model.input.zalbeLix.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.objects.zalbeLix.DigitalDocumentTypes;
import com.obledor.android.core.model.network.objects.zalbeLix.DocumentsDetail;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.zalbeLix.DigitalDocumentationAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.PdfDocumentInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class ZalbeLixFragment extends BaseFragment implements
        ZalbeLixView, PdfDocumentInterface, GenericFilterDialog.GenericFilterDialogInterface {
    private static final String TAG = "ZalbeLixFragment";
    /**
     * The hash of the class object, so every instance shares it; it is the first argument of each
     * input sent to the presenter.
     */
    private static final Integer COMPONENT_TAG = ZalbeLixFragment.class.hashCode();
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * "-1" stands for no type filter; it is set whenever "All" is chosen or the type filter comes
     * back empty.
     */
    private String documentType = "-1";
    /**
     * setDocument reads this list by adapter position, so it must stay the same list the current
     * adapter was built from.
     */
    private ArrayList<DocumentsDetail> zalbeLixList = new ArrayList<>();
    /**
     * Stays null until a types response with at least one entry arrives. Its order fixes the
     * filter spinner positions, offset by one because "All" takes position 0.
     */
    private List<DigitalDocumentTypes> digitalDocumentTypesList;
    /**
     * Holds the document of the most recent print request, so the success callback can name the
     * output file.
     */
    private DocumentsDetail digitalDocumentDetail;
    /**
     * 0 means "All" and i + 1 means digitalDocumentTypesList entry i; it is also the spinner's
     * starting selection in openFilter.
     */
    private Integer selectedDocumentTypeSpinnerPosition = 0;
    private SuperRecyclerView documentsListView;
    private DigitalDocumentationAdapter adapter;
    private SuperRelativeLayout superContainerView, rootView;
    private View emptyView;
    private TextView filterTextView;

    @InjectPresenter
    ZalbeLixPresenter zalbeLixPresenter;

    public static ZalbeLixFragment newInstance() {
        return new ZalbeLixFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatToolbarIcons();
        // Both bounds are kept in display format and converted to server format only when a
        // request is built, in getZalbeLixList.
        DateTime dt = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(dt);
        requestStartDate = DateUtils.getDateStringToDisplay(dt.minusMonths(6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_digital_documents,
                container, false);

        superContainerView = rootView.findViewById(R.id.super_rl_container);

        filterTextView = rootView.findViewById(R.id.filters_message_tv);
        // This first label uses the interval format string; updateFilterText replaces it with
        // different wording once the list is requested.
        String s = String.format(getResources().getString(R.string.scheduled_transfers_date_interval), requestStartDate, requestEndDate);
        filterTextView.setText(s);
        filterTextView.setVisibility(View.VISIBLE);

        documentsListView = (SuperRecyclerView) rootView.findViewById(R.id.documents_list);
        documentsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        documentsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(getTitleCurrentPage());
        // Both requests are sent when the activity is created, and the list request also refreshes
        // the filter label.
        getDigitalDocumentTypes();
        getZalbeLixList();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // Returns without changes when the fragment is not yet attached, because the toolbar views
        // belong to the activity.
        if (getActivity() == null)
            return;
        View toolbarSearch = getActivity().findViewById(R.id.toolbar_container_search);
        toolbarSearch.setVisibility(View.VISIBLE);
        toolbarSearch.findViewById(R.id.toolbar_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
        // Checked for null, unlike rootView.
        if (superContainerView != null)
            superContainerView.hideLoadingView();

    }

    @Override
    public void onGetZalbeLixSuccess(ResponseZalbeLix response) {
        // The empty view is hidden on every result; an empty result is reported with a warning
        // message instead.
        emptyView.setVisibility(View.GONE);
        if (response != null && response.getResult() != null && response.getResult().getItems() != null
                && !response.getResult().getItems().isEmpty()) {
            // Each non-empty result replaces the list and builds a new adapter around it, so
            // positions passed to setDocument point into this list.
            zalbeLixList = new ArrayList<>();
            documentsListView.setVisibility(View.VISIBLE);
            zalbeLixList.addAll(response.getResult().getItems());
            // The adapter gets whatever types list is loaded at this moment, which may still be
            // null.
            adapter = new DigitalDocumentationAdapter((BaseActivity) getActivity(), R.layout.adapter_digital_documentation, digitalDocumentTypesList, zalbeLixList, this);
            documentsListView.setAdapter(adapter);
        } else {
            documentsListView.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.digital_documentation_empty_list_text));
        }
    }

    @Override
    public void onGetZalbeLixFailed(String message, ErrorObj errorObj) {
        documentsListView.setVisibility(View.GONE);
        EbkAlertButtonClickInterface retry = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Retrying repeats the request with the filters currently held in the fields.
                getZalbeLixList();
            }
        };
        EbkAlertButtonClickInterface dashboard = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };
        showAlertWithTwoButtons(null,
                message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboard),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes response) {
        if (response != null && response.getResult() != null && response.getResult().getZalbeLixTypes() != null
                && !response.getResult().getZalbeLixTypes().isEmpty()) {
            // An empty or missing types result leaves the previous list in place, so the list can
            // still be null after this callback.
            digitalDocumentTypesList = response.getResult().getZalbeLixTypes();
        }
    }

    @Override
    public void onDigitalDocumentTypesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void setDocument(int position) {
        // The position comes from the adapter; the detail is saved because the print response does
        // not carry the document name used for the file.
        digitalDocumentDetail = zalbeLixList.get(position);
        PrintDigitalDocumentInput printDigitalDocument = new PrintDigitalDocumentInput(
                COMPONENT_TAG, null,
                digitalDocumentDetail.getDigitalDocumentName(),
                digitalDocumentDetail.getDigitalDocumentDate(),
                digitalDocumentDetail.getDigitalDocumentType());
        zalbeLixPresenter.printDigitalDocument(printDigitalDocument);
    }

    @Override
    public void onPrintDigitalDocumentSuccess(ResponseDocumentPrint response) {
        if (response != null) {
            // The file name is the document name plus ".pdf" under internal storage. For example,
            // a document named "statement" is written to "<internal storage path>/statement.pdf".
            String path = String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), digitalDocumentDetail.getDigitalDocumentName());
            openPdf(response, path);
        }
    }

    @Override
    public void onPrintDigitalDocumentFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> searchedFilters) {
        if (searchedFilters == null) {
            return;
        }
        if (searchedFilters.get(0).getResult() != null) {
            ArrayList<String> dateList = new ArrayList<>();
            dateList = (ArrayList<String>) searchedFilters.get(0).getResult();
            requestStartDate = dateList.get(0);
            requestEndDate = dateList.get(1);
        } else {
            // With no date range chosen, both bounds are cleared and the request is sent with null
            // dates.
            requestStartDate = null;
            requestEndDate = null;
        }

        if (searchedFilters.get(1).getResult() != null) {
            String searchedType = (String) searchedFilters.get(1).getResult();
            // The label is matched against the resource text for "All" rather than by position.
            if (searchedType.equals(getResources().getString(R.string.general_all))) {
                documentType = "-1";
                selectedDocumentTypeSpinnerPosition = 0;
            } else if (digitalDocumentTypesList != null)
                for (int i = 0; i < digitalDocumentTypesList.size(); i++) {
                    if (digitalDocumentTypesList.get(i).getDigitalDocumentType().equals(searchedFilters.get(1).getResult())) {
                        documentType = digitalDocumentTypesList.get(i).getDigitalDocumentTypeId();
                        selectedDocumentTypeSpinnerPosition = i + 1;
                    }
                }
        } else {
            documentType = "-1";
            selectedDocumentTypeSpinnerPosition = 0;
        }

        // Every search sends a new request, even when the filters are unchanged.
        getZalbeLixList();
    }

    private void getZalbeLixList() {
        // Clears the old rows at once so stale documents are not shown while the new request is
        // running.
        if (adapter != null)
            adapter.clear();
        ZalbeLixInput zalbeLixInput = new ZalbeLixInput(COMPONENT_TAG, null,
                documentType,
                DateUtils.convertDisplayStartDateToServer(requestStartDate),
                DateUtils.convertDisplayEndDateToServer(requestEndDate),
                null,
                null);
        zalbeLixPresenter.getZalbeLix(zalbeLixInput);
        // The label is refreshed when the request is sent, not when the response arrives, so it
        // always shows the filters that were requested.
        updateFilterText();
    }

    private void getDigitalDocumentTypes() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        zalbeLixPresenter.getDigitalDocumentTypes(baseInput);
    }

    protected void updateFilterText() {
        // Skipped when the fragment is detached, since getResources needs an attached context.
        if (getActivity() != null) {
            String text = getResources().getString(R.string.digital_documents_from) + " " + requestStartDate + " " + getResources().getString(R.string.general_and) + " " + requestEndDate;

            filterTextView.setText(text);
            filterTextView.setGravity(Gravity.LEFT);
            filterTextView.setVisibility(View.VISIBLE);
        }
    }

    private void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();
        GenericFilterDialog.GenericFilterObject periodFilter;
        periodFilter = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE,
                "", getResources().getString(R.string.digital_documentation_initial_date_picker),
                getResources().getString(R.string.digital_documentation_final_date_picker),
                requestStartDate,
                requestEndDate);

        // The date range must be added first and the type spinner second, because onSearchClicked
        // reads the results by those indexes.
        filterObjects.add(periodFilter);

        ArrayList<String> documentTypesList = new ArrayList<>();
        // "All" goes first so that spinner index i + 1 matches entry i of
        // digitalDocumentTypesList, matching selectedDocumentTypeSpinnerPosition.
        documentTypesList.add(getResources().getString(R.string.general_all));
        if (digitalDocumentTypesList != null)
            for (int i = 0; i < digitalDocumentTypesList.size(); i++) {
                documentTypesList.add(digitalDocumentTypesList.get(i).getDigitalDocumentType());
            }

        GenericFilterDialog.GenericFilterObject filterObject = new GenericFilterDialog.GenericFilterObject(
                GenericFilterDialog.INPUT_TYPE_SPINNER,
                getResources().getString(R.string.general_type),
                documentTypesList,
                documentTypesList,
                selectedDocumentTypeSpinnerPosition);

        filterObjects.add(filterObject);

        DialogFragment dialog = GenericFilterDialog.showGenericFilter(this, filterObjects);
        dialog.show(getFragmentManager(), GenericFilterDialog.TAG);

        // The dialog still opens when no types are loaded; the spinner then holds only "All", and
        // a warning is shown on top of it.
        if (digitalDocumentTypesList == null || digitalDocumentTypesList.isEmpty())
            showDialogTopWarningMessage("ERROR LOADING DIGITAL DOCUMENT TYPES LIST");
    }

    private void openPdf(ResponseDocumentPrint response, String path) {
        // The document comes back as a base64 string in the response result; a missing string
        // shows the retry and dashboard alert instead.
        String base64EncodedPDF = response.getResult().getBinaryDocument();
        if (base64EncodedPDF == null) {
            showPdfError();
            return;
        }
        byte[] pdfAsBytes = Base64.decode(base64EncodedPDF, Base64.DEFAULT);
        File file = new File(path);
        // Passing false overwrites any earlier file with the same name.
        try (FileOutputStream os = new FileOutputStream(file, false)) {
            os.write(pdfAsBytes);
        } catch (FileNotFoundException e) {
            // Write failures are only logged, and the code then goes on to build the viewer
            // intent.
            LogUtils.e(TAG, "FileNotFoundException: " + e);
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException: " + e);
        }

        // The file is shared through a content URI whose authority is the app's package name
        // followed by ".provider".
        Uri uri = FileProvider.getUriForFile(
                getActivity(),
                getActivity().getApplicationContext()
                        .getPackageName() + ".provider", file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the viewer
        // open the content URI.
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void showPdfError() {
        EbkAlertButtonClickInterface retry = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Retry reloads the document list rather than repeating the print request.
                getZalbeLixList();
            }
        };
        EbkAlertButtonClickInterface dashboard = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_generating_pdf),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboard),
                EbkAlertView.AlertType.ERROR.id(), false);
    }
}

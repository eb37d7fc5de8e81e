/*
 * Lists the user's exported personal-data files on page 0 of the export-data flow and downloads a
 * file when its row is tapped. onCreate registers this page with the parent manager and asks the
 * manager for the file list. An empty answer swaps this page for the empty-list page; a non-empty
 * one fills the RecyclerView with an ExportDataFileListAdapter that reports taps back here. A tap
 * requests that file's content, decodes it from Base64 to bytes and hands it to
 * FileUtils.downloadFile, whose onSuccess/onFailed end the loading state. A failed list load
 * offers a retry or the dashboard; a failed download shows a top error message.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData.list;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.ExportDataManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.FileUtils;

import java.util.List;

public class ExportDataFilesListFragment extends BaseFragment implements ExportDataFileListAdapter.ItemActionsInterface, FileUtils.DownloadResultInterface {

    private ExportDataManagerFragment managerFragment;

    private SuperRelativeLayout superRelativeLayout;

    private RecyclerView filesListRv;

    private Button exportDataButton;

    private List<AuditDataFile> auditDataFilesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (ExportDataManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
        }
        // Runs in onCreate, before onCreateView assigns superRelativeLayout, so the first request
        // shows no loading view. The response handlers use the view fields, which requires the
        // answer to arrive after onCreateView.
        requestInitialData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export_data_list, container, false);

        // The layout's root view must itself be a SuperRelativeLayout for this cast.
        superRelativeLayout = (SuperRelativeLayout) view;
        filesListRv = (RecyclerView) view.findViewById(R.id.export_data_files_list);
        exportDataButton = (view).findViewById(R.id.export_data_button);

        setupActions();
        return view;
    }

    private void setupActions() {
        if (exportDataButton != null) {
            exportDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerFragment.startTransaction();
                }
            });
        }
    }

    private void requestInitialData() {
        if (managerFragment != null) {
            if (superRelativeLayout != null) {
                superRelativeLayout.showLoadingView();
            }
            managerFragment.getAllAuditDataFiles(getListResponseManagerResult());
        }
    }

    /**
     * The success and failure handlers share this one instance. The retry passes it back, so a
     * retried load is handled the same way.
     */
    private ResponseManagerResult<List<AuditDataFile>> getListResponseManagerResult() {
        return new ResponseManagerResult<List<AuditDataFile>>() {
            @Override
            public void onInterfaceResultSuccess(List<AuditDataFile> result) {
                superRelativeLayout.hideLoadingView();
                // Kept so onItemClick can index with the adapter position; the adapter is given
                // this same list.
                auditDataFilesList = result;
                // Zero files replaces page 0 with the empty-list page and returns to it; any other
                // count shows the list vertically, with this fragment receiving taps.
                if (result.size() == 0) {
                    managerFragment.gotoEmptyListFragment();
                } else {
                    filesListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    filesListRv.setAdapter(new ExportDataFileListAdapter(result, ExportDataFilesListFragment.this));
                }
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                superRelativeLayout.hideLoadingView();
                // Inside the lambda, this is the enclosing ResponseManagerResult, not the
                // fragment. The retry reuses these handlers and does not show the loading view
                // again.
                EbkAlertButtonClickInterface retryButtonClickInterface = () -> {
                    managerFragment.getAllAuditDataFiles(this);
                };
                EbkAlertButtonClickInterface homeButtonClickInterface = () -> {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                };
                showAlertWithTwoButtons(getString(R.string.general_alert),
                        getResources().getString(R.string.general_loadContentsErrorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), retryButtonClickInterface),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), homeButtonClickInterface),
                        EbkAlertView.AlertType.ERROR.id(),
                        true);
            }
        };
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter built on this same list, so it indexes the tapped
        // file.
        AuditDataFile auditDataFile = auditDataFilesList.get(position);
        if (auditDataFile != null) {
            // Hidden again by the failure handler below, or by onSuccess/onFailed once FileUtils
            // has finished with the file. The success handler does not hide it directly.
            superRelativeLayout.showLoadingView();
            managerFragment.downloadFile(new ResponseManagerResult<String>() {
                @Override
                public void onInterfaceResultSuccess(String base64String) {
                    ConstantsClass.FileType tempFileType = ConstantsClass.FileType.getValueByString(auditDataFile.getFileType());
                    // Spaces are removed from the name, so "my data.pdf" becomes "mydata.pdf".
                    // Base64.decode throws IllegalArgumentException on text that is not valid
                    // Base64.
                    FileUtils.FileInfo fileToDownloadInfo = new FileUtils.FileInfo(auditDataFile.getFileName().replace(" ", ""), tempFileType, Base64.decode(base64String, Base64.DEFAULT));

                    // This fragment is passed as the DownloadResultInterface, so the result lands
                    // in onSuccess/onFailed below.
                    FileUtils.downloadFile(ExportDataFilesListFragment.this, fileToDownloadInfo);
                }

                @Override
                public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                    superRelativeLayout.hideLoadingView();
                    showDialogTopErrorMessage(getString(R.string.exportData_requestErrorMessage));
                }
            }, auditDataFile.getFileId());
        }
    }

    @Override
    public void onSuccess() {
        superRelativeLayout.hideLoadingView();
    }

    @Override
    public void onFailed() {
        superRelativeLayout.hideLoadingView();
        showDialogTopErrorMessage(getString(R.string.exportData_requestErrorMessage));
    }
}

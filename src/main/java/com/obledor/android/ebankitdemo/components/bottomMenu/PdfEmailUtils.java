/*
 * Fragment that requests PDF documents and e-mails through two presenters and acts as the view
 * that receives their results. A caller first invokes one of the generate or send methods, which
 * record the file name and share mode in fields and hand an input object to a presenter; the
 * presenter later calls the matching success or failed method. PDF successes all go through
 * openPdf, which decodes the Base64 payload into a file under internal storage and then either
 * shares it or opens it in a viewer. Because accountNumber, operationId and isShareSystem live in
 * fields, a second request started before the first answers changes how the first result is saved
 * and shown.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;
import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class PdfEmailUtils extends BaseFragment implements EmailDocumentsView, PDFDocumentsView {

    private static final String TAG = "PdfEmailUtils";
    private ProgressDialogFragment progressDialogFragment;
    /**
     * Read by openPdf when a result arrives: true sends the file to a share chooser, false opens
     * it for viewing.
     */
    private boolean isShareSystem;
    /**
     * Doubles as the PDF file name; set by generateDocumentTransactionsPDF and, when still null,
     * by the details callback, and kept across later requests.
     */
    private String accountNumber;
    private String operationId;
    /**
     * The Class hashCode gives the same number for every instance of this fragment during a
     * process run; it is the first argument of every input built below.
     */
    private static final Integer COMPONENT_TAG = PdfEmailUtils.class.hashCode();

    @InjectPresenter
    EmailDocumentsPresenter emailDocumentsPresenter;

    @InjectPresenter
    PDFDocumentsPresenter pdfDocumentsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance so showLoading and hideLoading act on the same
        // dialog.
        progressDialogFragment = ProgressDialogFragment.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //================== PDF ==================//
    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 response) {
        if (response != null) {
            // A null response shows nothing, neither file nor error; the file is named after the
            // account number stored when the request was made.
            openPdf(response, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), accountNumber));
        }
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj errorObj) {
        showPdfError();
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(ResponseBase64 response) {
        if (response != null) {
            openPdf(response, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), operationId));
        }
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String message, ErrorObj errorObj) {
        showPdfError();
    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response) {
        if (response != null) {
            // Details requests set no account number, so a timestamp name is used only if none is
            // left from an earlier transactions request; with millis 123456 the file becomes
            // <storage>/123456.pdf.
            String account = String.valueOf(new DateTime().getMillis());
            if (accountNumber == null)
                accountNumber = account;
            openPdf(response, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), accountNumber));
        }
    }

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj errorObj) {
        showPdfError();
    }

    //================== EMAIL ==================//
    @Override
    public void onSendEmailOperationSuccess(ResponseGeneric response) {
        if (response != null) {
            // A response that arrives but carries a false result is treated the same as a failed
            // request.
            if (response.getResult())
                showDialogTopSuccessMessage(getResources().getString(R.string.dialog_send_email_success_message));
            else
                showSendEmailError();
        }
    }

    @Override
    public void onSendEmailOperationFailed(String message, ErrorObj errorObj) {
        showSendEmailError();
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(ResponseGeneric response) {
        if (response != null) {
            if (response.getResult())
                showDialogTopSuccessMessage(getResources().getString(R.string.dialog_send_email_success_message));
            else
                showSendEmailError();
        }
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String message, ErrorObj errorObj) {
        showSendEmailError();
    }

    @Override
    public void showLoading() {
        // Skipped while detached, since the dialog needs the activity's fragment manager.
        if (getActivity() != null) {
            progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }


    /**
     * Fills accountNumber and isShareSystem before the request so
     * onGenerateDocumentTransactionsPdfSuccess can name and route the file.
     */
    public void generateDocumentTransactionsPDF(PDFAccountTransactionObject pdfAccountTransactionObject, Boolean isShareSystem) {
        accountNumber = pdfAccountTransactionObject.getAccountNumber();
        // Assigning the Boolean to the primitive field unboxes it, so a null argument throws
        // NullPointerException.
        this.isShareSystem = isShareSystem;
        // Start and end dates are converted from their display format to the server format; page
        // index and size pass through unchanged.
        CoreAccountTransactionsInput accountTransactionsInput = new CoreAccountTransactionsInput(pdfAccountTransactionObject.getAccountNumber(),
                DateUtils.convertDisplayStartDateToServer(pdfAccountTransactionObject.getStartDate()), DateUtils.convertDisplayEndDateToServer(pdfAccountTransactionObject.getEndDate()), pdfAccountTransactionObject.getPageIndex(),
                pdfAccountTransactionObject.getPageSize(), null);
        PDFDocumentTransactionsInput documentsInput = new PDFDocumentTransactionsInput(COMPONENT_TAG, null, pdfAccountTransactionObject.getTitle(),
                Integer.valueOf(pdfAccountTransactionObject.getType().id()), accountTransactionsInput);
        pdfDocumentsPresenter.generateDocumentTransactionsPdf(documentsInput);
    }

    public void generateDocumentOperationPDF(String operationId, Boolean isShareSystem) {
        this.operationId = operationId;
        this.isShareSystem = isShareSystem;
        // The customer name is read from the session singleton at request time and sent with the
        // operation id.
        String customerName = SessionInformation.getSingleton().getCustomerName();
        PDFDocumentOperationInput transactionDocument = new PDFDocumentOperationInput(COMPONENT_TAG, null, operationId, customerName);
        pdfDocumentsPresenter.generateDocumentOperationPdf(transactionDocument);
    }

    public void generateDocumentDetailsPDF(PDFAccountDetailsObject object, Boolean isShareSystem) {
        this.isShareSystem = isShareSystem;
        // The cache entry for the document-generation path is cleared before the request is made.
        NetworkService.cleanResponseFromCache("private/documents/generateDocument");
        PDFDocumentDetailsInput pdfDocumentsDetailsInput = new PDFDocumentDetailsInput(COMPONENT_TAG, null,
                object.getElements(), object.getOperationNumber(), object.getTitle(), "");
        pdfDocumentsPresenter.generateDocumentDetailsPdf(pdfDocumentsDetailsInput);
    }

    public void openPdf(ResponseBase64 response, String path) {
        var base64 = response.getBase64Result();
        // A missing payload counts as a generation error and stops before any file is written.
        if (base64 == null) {
            showPdfError();
            return;
        }

        var decodedString = Base64.decode(base64, Base64.DEFAULT);
        var mFile = new File(path);
        // A write failure is only logged; execution still continues to share or open the path
        // below.
        try {
            var fout = new FileOutputStream(mFile);
            fout.write(decodedString);
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "FileNotFoundException: " + e);
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException: " + e);
        }

        if (isShareSystem) {
            // Sharing goes through a chooser so the user picks the target app; the content URI is
            // attached only while the fragment has an activity.
            Intent appReport = new Intent(Intent.ACTION_SEND);
            appReport.setType("application/pdf");
            appReport.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            appReport.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (getActivity() != null) {
                // The authority is the package name plus .provider, which must match a
                // FileProvider declared for this app or getUriForFile throws.
                var mUrl = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", mFile);
                appReport.putExtra(Intent.EXTRA_STREAM, mUrl);
            }
            try {
                startActivity(Intent.createChooser(appReport, "Share PDF file"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                if (getActivity() != null) {
                    var mUrl = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", mFile);
                    var intent = new Intent(Intent.ACTION_VIEW, mUrl);
                    // setFlags runs before addFlags so the read-permission grant is kept alongside
                    // the no-history flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader),
                            Toast.LENGTH_LONG).show();
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    public void showPdfError() {
        showDialogTopErrorMessage(getResources().getString(R.string.error_generating_pdf));
    }

    /**
     * Sends the operation e-mail by recipient and operation id; the result arrives in
     * onSendEmailOperationSuccess or onSendEmailOperationFailed.
     */
    public void sendEmailOperation(EmailOperationObject emailOperationObject) {
        EmailDocumentOperationInput operationsInput = new EmailDocumentOperationInput(COMPONENT_TAG, null, emailOperationObject.getEmailTo(), emailOperationObject.getOperationID());
        emailDocumentsPresenter.sendOperationEmail(operationsInput);
    }

    public void sendEmailAttachment(EmailAttachmentObject emailAttachmentObject) {
        // Arguments go as elements, recipient, an empty string, then title; the outcome arrives in
        // the with-attachment callbacks.
        EmailDocumentAttachmentInput attachmentDocumentsInput = new EmailDocumentAttachmentInput(COMPONENT_TAG, null,
                emailAttachmentObject.getElements(), emailAttachmentObject.getEmailTo(), "", emailAttachmentObject.getTitle());
        emailDocumentsPresenter.sendEmailWithAttachment(attachmentDocumentsInput);
    }

    private void showSendEmailError() {
        showDialogTopErrorMessage(getResources().getString(R.string.dialog_send_email_failed_message));
    }

}

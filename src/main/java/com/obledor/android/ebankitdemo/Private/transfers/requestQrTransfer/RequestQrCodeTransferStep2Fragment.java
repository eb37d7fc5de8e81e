/*
 * Shows the second screen of a QR-code transfer request, where the QR image is built and can be
 * shared. It reads a workflow object and a request generator from its arguments. It takes the
 * generator's account number, currency, description and amount, wraps them in a same-bank QR
 * object, serializes that to JSON with Gson and passes the JSON through
 * CryptoSecurity.encryptString. The resulting string is drawn as a QR bitmap and also kept in
 * qrCodeContent, so the share tab can encode the same content again into a PNG. onCreate restores
 * the arguments, onCreateView builds the QR, and onActivityCreated fills the header, icon and
 * description and adds the share tab.
 */
package com.obledor.android.ebankitdemo.Private.transfers.requestQrTransfer;

import android.content.Intent;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.request.qrCode.RequestQrCodeGenerator;
import com.obledor.android.core.security.CryptoSecurity;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.GenericTransactionStep4CampaignFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.objects.sameBankTransfer.SameBankQrCodeDataObject;
import com.obledor.android.ebankitdemo.objects.sameBankTransfer.SameBankQrCodeObject;
import com.obledor.android.ebankitdemo.utils.QrCodeUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RequestQrCodeTransferStep2Fragment extends BaseFragment {

    /**
     * Supplies the account number, currency, description and amount that go into the QR payload,
     * and the description text shown on screen. It is left without the private modifier.
     */
    RequestQrCodeGenerator requestQrCodeGenerator;
    private ImageView qrCodeIv;
    private TransactionWorkflowObject transactionWorkflowObject;
    private SuperRelativeLayout rootView;
    private GenericTransactionStep4CampaignFragment genericTransactionStep4CampaignFragment;
    private ImageView imageDescriptionOperationTransaction;
    private TextView transactionDetailDescription;
    /**
     * The encrypted JSON that the QR encodes. It is set in buildDetailsUI during onCreateView and
     * read later by the share click, so the shared image carries the same content as the one on
     * screen.
     */
    private String qrCodeContent;

    public RequestQrCodeTransferStep2Fragment() {
    }

    /**
     * Both objects go into the arguments as Serializable values so they survive fragment
     * recreation. The keys must match the ones read back in onCreate.
     */
    public static RequestQrCodeTransferStep2Fragment newInstance(TransactionWorkflowObject transactionWorkflowObject, RequestQrCodeGenerator generator) {
        RequestQrCodeTransferStep2Fragment fragment = new RequestQrCodeTransferStep2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("genericOperationRequestObject", generator);
        args.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null. buildDetailsUI reads them in onCreateView, so
        // the fragment expects to be created through newInstance.
        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
            requestQrCodeGenerator = (RequestQrCodeGenerator) getArguments().getSerializable("genericOperationRequestObject");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_qr_code_request_transfer_step_2, container, false);
        rootView.hideLoadingView();
        // The view lookups must run before buildDetailsUI, because that method writes the QR
        // bitmap into qrCodeIv.
        initializeElementsFromUI();
        buildDetailsUI();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These steps run after onCreateView, so rootView and the looked-up views already exist.
        formatHeader();
        setImageTransactionField();
        setDescriptionField();
        createNavigateToBottomMenu();
    }

    private void initializeElementsFromUI() {
        qrCodeIv = rootView.findViewById(R.id.qr_code_iv);
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
    }

    private void formatHeader() {
        TextView amount = rootView.findViewById(R.id.amount_tv);
        // The raw header amount is parsed with the currency's DecimalFormat, formatted with the
        // currency pattern, then split into two text sizes. If parsing throws, result still holds
        // the unformatted header string, which is shown instead. If only the later sizing step
        // throws, result holds the already formatted value.
        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            String result = transactionWorkflowObject.getHeaderAmount();
            String currency = transactionWorkflowObject.getHeaderCurrency();
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(currency, true);

            try {
                double doubleAmount = EbkStringUtils.convertToDouble(transactionWorkflowObject.getHeaderAmount(), decimalFormat);
                result = CurrencyUtils.formatCurrencyWithPattern(currency, doubleAmount);

                CharSequence sequence = com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(result, currency,
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize));
                amount.setText(sequence);
            } catch (java.lang.NullPointerException | NumberFormatException e) {
                amount.setText(result);
            }
        } else {
            // With no header amount, the transaction_detail_desc view is hidden rather than the
            // amount view.
            rootView.findViewById(R.id.transaction_detail_desc).setVisibility(View.GONE);
        }
    }

    private void setImageTransactionField() {
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_transfer_qrcode);
    }

    private void setDescriptionField() {
        transactionDetailDescription = rootView.findViewById(R.id.transaction_detail_description);
        // The description is set only when it is non-null and non-empty. Otherwise the layout's
        // default text stays in place.
        if (requestQrCodeGenerator != null && requestQrCodeGenerator.getDescription() != null && !requestQrCodeGenerator.getDescription().isEmpty()) {
            transactionDetailDescription.setText(requestQrCodeGenerator.getDescription());
        }
    }


    /**
     * The encrypted payload is always built, but the QR is drawn only when the workflow details
     * list is non-empty. The workflow is marked SUCCESS only when encoding does not throw.
     */
    protected void buildDetailsUI() {
        ArrayList<Object> detailsList = transactionWorkflowObject.getDetailsList();
        SameBankQrCodeDataObject sameBankQrCodeDataObject = new SameBankQrCodeDataObject(requestQrCodeGenerator.getAccountNumber(), requestQrCodeGenerator.getCurrency(), requestQrCodeGenerator.getDescription(), requestQrCodeGenerator.getAmount());
        SameBankQrCodeObject sameBankQrCodeObject = new SameBankQrCodeObject(SameBankQrCodeObject.QRCodeSameBankTransferOperation, sameBankQrCodeDataObject);
        Gson gson = new Gson();
        // Gson serializes the QR object to JSON, and the encrypted form of that JSON is what both
        // the displayed and the shared QR encode.
        qrCodeContent = CryptoSecurity.encryptString(gson.toJson(sameBankQrCodeObject));
        if (detailsList != null && detailsList.size() > 0) {

            //generate Qr code
            Bitmap bitmapQr;
            try {
                // Width and height both come from qr_code_size, so the bitmap is square.
                bitmapQr = QrCodeUtils.encodeQRAsBitmap(qrCodeContent, BarcodeFormat.QR_CODE, getResources().getDimensionPixelSize(R.dimen.qr_code_size), getResources().getDimensionPixelSize(R.dimen.qr_code_size));
                // A null bitmap leaves the image view unchanged, yet the status is still set to
                // SUCCESS on the next line.
                if (bitmapQr != null)
                    qrCodeIv.setImageBitmap(bitmapQr);

                transactionWorkflowObject.setProgressStatusCode(ProgressStatusCode.SUCCESS.getCode());
            } catch (Exception e) {
                // On an encoding exception the stack trace is printed and the progress status is
                // left unchanged.
                e.printStackTrace();
            }

        }
    }

    private void createNavigateToBottomMenu() {
        ArrayList<SelectionTabsIconButtonObject> buttonConfigs = new ArrayList<>();

        // The one tab defined here shares the QR built from the stored qrCodeContent.
        SelectionTabsButtonClickInterface addBeneficiary = new SelectionTabsButtonClickInterface() {
            @Override
            public void buttonClicked() {
                shareQrCode2(qrCodeContent);
            }
        };

        buttonConfigs.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_share),
                addBeneficiary,
                R.drawable.bb_share));
        SelectionTabView selectionTabView = SelectionTabView.newInstance(buttonConfigs);

        // replace, rather than add, keeps a single tab fragment in the container if this runs
        // again.
        getChildFragmentManager().beginTransaction().replace(R.id.bottom_menu_qr_code_request_fl, selectionTabView).commit();

    }

    /**
     * Encodes the content again as a bitmap, writes it as a PNG file, exposes the file through
     * FileProvider as a content URI and opens the system chooser.
     */
    private void shareQrCode2(String qrCodeContent) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        Bitmap bitmapQr = null;
        try {
            bitmapQr = QrCodeUtils.encodeQRAsBitmap(qrCodeContent, BarcodeFormat.QR_CODE, getResources().getDimensionPixelSize(R.dimen.qr_code_size), getResources().getDimensionPixelSize(R.dimen.qr_code_size));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The file name is fixed, so each share overwrites the previous image.
        File f = new File(String.format("%s/qrCode.png", FileUtils.getInternalStoragePath()));

        OutputStream outStream;
        try {
            outStream = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmapQr.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The FileProvider authority is the package name plus ".provider"; it must match the
        // provider declared for the app, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), String.format("%s.provider", getActivity().getPackageName()), f));

        // createChooser makes the app picker appear on every share, titled "Share via".
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}

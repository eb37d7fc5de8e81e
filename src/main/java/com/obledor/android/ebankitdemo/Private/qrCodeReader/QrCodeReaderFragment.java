/*
 * Reads a QR code, live from the camera or from a gallery image, and opens the page that matches
 * the kind of code this screen was opened for. onCreate takes that kind from the page data under
 * "qrCodeType". onResume uses it to set the toolbar title, or returns to the root when it is
 * missing. The camera starts only after its surface exists and the camera permission passes; a
 * denied permission opens a page about enabling it. Camera frames and gallery images both end in
 * dataLoaded, and the qrCodeHandled flag lets only one code open a page per resume.
 */
package com.obledor.android.ebankitdemo.Private.qrCodeReader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.CryptoSecurity;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationPageArgs;
import com.obledor.android.ebankitdemo.Private.transfers.sameBankTransfer.SameBankTransferStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.loanCalculation.LoanCalculationQrCodeObject;
import com.obledor.android.ebankitdemo.objects.sameBankTransfer.SameBankQrCodeObject;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QrCodeReaderFragment extends BaseFragment {

    /**
     * Key in the page data's other-data map; its value is expected to be one of the two tags
     * below.
     */
    public static final String QR_CODE_TYPE_TAG = "qrCodeType";
    public static final String SAME_BANK_TRANSFER_TAG = "sameBankTransfer";
    public static final String LOAN_CALCULATION_TAG = "LoanCalculation";

    private BarcodeDetector barcodeDetector;
    private TextView barcodeInfo;
    private SurfaceView cameraView;
    private CameraSource cameraSource;
    private String qrCodeType;
    private String title;
    /**
     * Set once a code has opened a page and cleared in onResume; dataLoaded reads it on the UI
     * thread for both camera and gallery codes.
     */
    private boolean qrCodeHandled;

    public static QrCodeReaderFragment newInstance() {
        return new QrCodeReaderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gallery button is placed as a child fragment in the bottom menu container of this
        // screen.
        formatBottomMenu();
        // A retained instance keeps fields such as qrCodeType across activity recreation, when
        // onCreate does not run again.
        setRetainInstance(true);

        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            HashMap<String, Object> hashMap = pageData.getOtherData();
            if (hashMap != null) {
                // The type stays null if the key is absent, which makes onResume navigate to the
                // root.
                qrCodeType = (String) hashMap.get(QR_CODE_TYPE_TAG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qr_code_reader_step_1, container, false);

        cameraView = v.findViewById(R.id.camera_view);
        barcodeInfo = v.findViewById(R.id.code_info);

        // The camera and detector are rebuilt each time the view is created, bound to the new
        // SurfaceView.
        readQrUsingCamera();

        return v;
    }

    private void formatBottomMenu() {
        ArrayList<SelectionTabsIconButtonObject> listButton = new ArrayList<>();
        SelectionTabsButtonClickInterface f = this::openGallery;

        listButton.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.qr_code_read_import_from_gallery), f, R.drawable.bb_photo));

        SelectionTabView stv = SelectionTabView.newInstance(listButton);
        getChildFragmentManager().beginTransaction().replace(R.id.bottom_menu_image_opening, stv).commit();
    }

    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 888 is the request code that onActivityResult checks to recognise the gallery result.
        startActivityForResult(Intent.createChooser(intent, ""), 888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or a result with no URI, is ignored without any message.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext().getContentResolver(), uri);
                readFromAnImage(bitmap);
            } catch (IOException e) {
                // An image that cannot be loaded is only logged; the user sees no message.
                e.printStackTrace();
            }
        }
    }


    public void readQrUsingCamera() {
        // Only QR_CODE is enabled, so other barcodes in view produce no detections.
        barcodeDetector = new BarcodeDetector.Builder(getActivity()).setBarcodeFormats(Barcode.QR_CODE).build();

        // Asks for a 640x480 preview with autofocus; the detector receives the camera frames.
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector).setRequestedPreviewSize(640, 480).setAutoFocusEnabled(true).build();

        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The permission check runs each time the surface is created, and the camera
                // starts only from onPermissionsValid.
                new ValidatePermissions.Builder(Manifest.permission.CAMERA).setListener(permissionsListener()).checkPermissions();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops preview and detection when the surface goes away; a new surfaceCreated
                // checks the permission and starts the camera again.
                cameraSource.stop();
            }
        });

        // Every frame with a code calls dataLoaded; once a code has opened a page, dataLoaded
        // ignores the rest until the screen resumes.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    // Detections arrive off the UI thread; posting through the text view runs
                    // dataLoaded on the UI thread. Only the first code in the array is used.
                    barcodeInfo.post(() -> {
                        dataLoaded(barcodes.valueAt(0).displayValue);
                    });
                }
            }
        });
    }

    public void dataLoaded(String data) {
        if (qrCodeHandled) {
            return;
        }
        // Only the two known tags are handled; any other type ignores every code.
        if (qrCodeType.equals(SAME_BANK_TRANSFER_TAG)) {
            SameBankQrCodeObject sameBankQrCodeObject;
            try {
                // Same-bank codes carry encrypted text, which is decrypted before it is parsed as
                // JSON.
                String d = CryptoSecurity.decryptString(data);
                sameBankQrCodeObject = new Gson().fromJson(d, SameBankQrCodeObject.class);
            } catch (JsonSyntaxException | IllegalArgumentException e) {
                // A code that is no base-64 text or holds no JSON object is no same-bank code.
                sameBankQrCodeObject = null;
            }

            // A code whose operation does not match is ignored without a message, so scanning
            // simply goes on.
            if (sameBankQrCodeObject != null && SameBankQrCodeObject.QRCodeSameBankTransferOperation.equals(sameBankQrCodeObject.getOperation())) {
                HashMap<String, Object> otherData = new HashMap<>();
                otherData.put(SameBankTransferStep1Fragment.QRCODE_OBJECT_TRANSFER, sameBankQrCodeObject);
                // The flag is set before navigating, so detections already posted return early.
                qrCodeHandled = true;
                // The parsed object travels to the transfer page in the page data under
                // QRCODE_OBJECT_TRANSFER.
                goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, new PageData(otherData));
            }
        } else if (qrCodeType.equals(LOAN_CALCULATION_TAG)) {
            LoanCalculationQrCodeObject loanCalculationQrCodeObject;
            try {
                // Loan codes are parsed straight from the scanned text, with no decryption.
                loanCalculationQrCodeObject = new Gson().fromJson(data, LoanCalculationQrCodeObject.class);
            } catch (JsonSyntaxException e) {
                // A code that holds no JSON object (as a same-bank transfer's, encrypted) is no loan code.
                loanCalculationQrCodeObject = null;
            }

            // Only a loan code whose operation matches QRCodeDraveRenOperation opens the
            // loan calculation page; anything else is ignored without a message.
            if (loanCalculationQrCodeObject != null && loanCalculationQrCodeObject.getOperation() != null
                    && loanCalculationQrCodeObject.getOperation().equals(LoanCalculationQrCodeObject.QRCodeDraveRenOperation)) {
                LoanCalculationPageArgs loanCalculationPageArgs = new LoanCalculationPageArgs(loanCalculationQrCodeObject);
                qrCodeHandled = true;
                goToPage(ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG, loanCalculationPageArgs, LoanCalculationPageArgs.class);
            }
        }
    }

    public void readFromAnImage(Bitmap bitmap) {
        // detect scans this single bitmap synchronously on the calling thread, without the
        // camera's processor.
        barcodeDetector = new BarcodeDetector.Builder(getActivity()).setBarcodeFormats(Barcode.QR_CODE).build();
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Barcode> barcodes = barcodeDetector.detect(frame);
        if (barcodes.size() != 0) {
            dataLoaded(barcodes.valueAt(0).displayValue);
        } else {
            // The error appears only when the image holds no QR code; a code of the wrong kind is
            // dropped silently by dataLoaded.
            showDialogTopErrorMessage(getString(R.string.qr_code_read_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on every resume lets a new code be handled after returning to this
        // screen.
        qrCodeHandled = false;
        if (qrCodeType != null) {
            if (qrCodeType.equals(SAME_BANK_TRANSFER_TAG)) {
                applicationPage.getToolbarPageConfigs().setCustomTitle(getString(R.string.main_menu_payments_qr_payment));
                title = getString(R.string.main_menu_payments_qr_payment);
            } else if (qrCodeType.equals(LOAN_CALCULATION_TAG)) {
                applicationPage.getToolbarPageConfigs().setCustomTitle(getString(R.string.main_menu_loans_loan_calculation_qr_code));
                title = getString(R.string.main_menu_loans_loan_calculation_qr_code);
            }
            // Refreshes the toolbar so the new title shows; a non-null type that is not one of the
            // two tags keeps the default title and stays here.
            updateToolbarMenuForExistingFragment();
        } else {
            // With no type there is nothing to scan for, so the screen leaves at once.
            navigateToRoot();
        }
    }

    private ValidatePermissions.ValidatePermissionsListener permissionsListener() {
        return new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String lastPermissionDeniedName, List<String> permissions) {
                // Both denial paths open the same settings page, passing the first requested
                // permission (only CAMERA is asked for) and the screen's title.
                goToPage(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, true, true, null,
                        new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(permissions.get(0), title, null),
                        EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class,
                        null);
            }

            @Override
            public void onPermissionsValid() {
                try {
                    // Binds the preview to the surface; an IOException or SecurityException is
                    // only logged, leaving the preview empty.
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException | SecurityException ie) {
                    ie.printStackTrace();
                }
            }

            @Override
            public void userInvalidateMandatoryPermission(String lastPermissionDeniedName, List<String> permissions) {
                goToPage(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, true, true, null,
                        new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(permissions.get(0), title, null),
                        EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class,
                        null);
            }
        };
    }
}

/*
 * Builds a share menu from option ids passed as fragment arguments and sends each tapped option to
 * PDF generation, the system share path or email sending, all inherited from PdfEmailUtils.
 * newInstance packs every input into a Bundle, onCreate unpacks it through getBundleArguments, and
 * onCreateView inflates the list and lets setShareMenuUI add one row per recognised option. The
 * PDF options need write-storage permission; when it is missing, the tapped option is kept in
 * actualMenuType, saved across recreation, and onRequestPermissionsResult resumes the same path
 * once it is granted. The email option asks for an address in a validated popup, stores it on the
 * email object and then sends.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.editTextPopUpView.EbkEditTextPopUpView;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.ScreenMenuShareAdapter;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.objects.ActionIconLabelObj;
import com.obledor.android.ebankitdemo.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class BottomTabsMenuShareFragment extends PdfEmailUtils {

    public static final String TAG = "BottomTabsMenuShareFragment";
    /**
     * Bundle keys for the newInstance arguments; ACTUAL_MENU_TYPE_TAG is written only to the saved
     * instance state, never to the arguments.
     */
    private static final String PDF_TYPE_TAG = "PDF_TYPE_TAG";
    private static final String EMAIL_TYPE_TAG = "EMAIL_TYPE_TAG";
    private static final String OPERATION_ID_TAG = "OPERATION_ID_TAG";
    private static final String PDF_DETAILS_OBJECT_TAG = "PDF_DETAILS_OBJECT_TAG";
    private static final String PDF_TRANSACTION_OBJECT_TAG = "PDF_TRANSACTION_OBJECT_TAG";
    private static final String EMAIL_OPERATION_OBJECT_TAG = "EMAIL_OPERATION_OBJECT_TAG";
    private static final String EMAIL_ATTACHMENT_OBJECT_TAG = "EMAIL_ATTACHMENT_OBJECT_TAG";
    private static final String SHARE_OPTIONS_LIST_TAG = "SHARE_OPTIONS_LIST_TAG";
    private static final String ACTUAL_MENU_TYPE_TAG = "ACTUAL_MENU_TYPE_TAG";

    private SuperRecyclerView superRecyclerView;

    /**
     * Built in getBundleArguments from the Integer ids in the arguments; its order is the order of
     * the rows in the menu.
     */
    private ArrayList<BottomTabsController.BottomBarButtonType> listShareOptions;

    private BottomTabsController.BottomBarPDFType pdfType;
    private BottomTabsController.BottomBarEmailType emailType;
    private String operationID;
    private PDFAccountDetailsObject detailsPDFObject;
    private PDFAccountTransactionObject transactionPDFObject;
    private EmailOperationObject operationEmailObject;
    private EmailAttachmentObject attachmentEmailObject;

    /**
     * Set only just before a storage permission request, so the permission callback knows whether
     * to run the SharePDF or the ShareSystem path; it is saved in onSaveInstanceState because the
     * fragment may be recreated while the permission dialog is showing.
     */
    private BottomTabsController.BottomBarButtonType actualMenuType;

    public enum PDFStatementsType {

        PDFStatementsTypeCard(0),
        PDFStatementsTypeCheckingAccount(1),
        PDFStatementsTypeSavingAccount(2),
        PDFStatementsTypeCreditAccount(3),
        PDFStatementsTypeCardAccount(4),
        PDFStatementsTypeCheque(5),
        PDFStatementsTypeFinancingPlan(6);

        private int mValue;

        PDFStatementsType(int value) {
            this.mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Linear scan over values(); an id with no match falls back to PDFStatementsTypeCard, so
         * fromId(9) returns the same constant as fromId(0).
         */
        public static PDFStatementsType fromId(int id) {
            for (PDFStatementsType type : PDFStatementsType.values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return PDFStatementsTypeCard;
        }
    }

    /**
     * Create a new instance of the fragment with arguments
     *
     * @return A new instance of fragment BottomTabsMenuShareFragment.
     */
    public static BottomTabsMenuShareFragment newInstance(BottomTabsController.BottomBarPDFType pdfType, BottomTabsController.BottomBarEmailType emailType, String operationID, PDFAccountDetailsObject detailsPDFObject, PDFAccountTransactionObject transactionPDFObject, EmailOperationObject operationEmailObject, EmailAttachmentObject attachmentEmailObject, ArrayList<Integer> listShareOptions) {
        // Share options travel as Integer ids rather than enum values and are turned back into
        // BottomBarButtonType in getBundleArguments; any argument given as null is stored as null
        // and then skipped when read back.
        BottomTabsMenuShareFragment fragment = new BottomTabsMenuShareFragment();
        Bundle args = new Bundle();
        args.putSerializable(PDF_TYPE_TAG, pdfType);
        args.putSerializable(EMAIL_TYPE_TAG, emailType);
        args.putString(OPERATION_ID_TAG, operationID);
        args.putSerializable(PDF_DETAILS_OBJECT_TAG, detailsPDFObject);
        args.putSerializable(PDF_TRANSACTION_OBJECT_TAG, transactionPDFObject);
        args.putSerializable(EMAIL_OPERATION_OBJECT_TAG, operationEmailObject);
        args.putSerializable(EMAIL_ATTACHMENT_OBJECT_TAG, attachmentEmailObject);
        args.putSerializable(SHARE_OPTIONS_LIST_TAG, listShareOptions);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read again on every creation, including after recreation, so only
        // actualMenuType has to come from the saved state.
        if (getArguments() != null) {
            getBundleArguments(getArguments());
        }
        if (savedInstanceState != null) {
            actualMenuType = (BottomTabsController.BottomBarButtonType) savedInstanceState.getSerializable(ACTUAL_MENU_TYPE_TAG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ACTUAL_MENU_TYPE_TAG, actualMenuType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SuperRelativeLayout mRelativeLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        // The menu has no asynchronous loading, so the loading view is hidden at once, and the
        // empty view is hidden below even when no rows are built.
        mRelativeLayout.hideLoadingView();

        superRecyclerView = mRelativeLayout.findViewById(R.id.recycler_view);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mRelativeLayout.findViewById(R.id.empty_view).setVisibility(View.GONE);

        // Must run after superRecyclerView is assigned, because setShareMenuUI sets the adapter on
        // it.
        setShareMenuUI();

        return mRelativeLayout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, since each request here asks for a single
        // permission; a denial does nothing and the user has to tap the option again.
        if (requestCode == PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && actualMenuType != null) {
            switch (actualMenuType) {
                case SharePDF:
                    // Same flags as the direct path in the click listeners: false for SharePDF,
                    // true for ShareSystem.
                    setSharePDFMenuUI(false);
                    break;
                case ShareSystem:
                    setSharePDFMenuUI(true);
                    break;
            }
        }
    }

    //region Utils
    private void getBundleArguments(Bundle bundle) {
        // Each field is assigned only when its key holds a non-null value, so a missing key leaves
        // the field null.
        if (bundle.getSerializable(PDF_TYPE_TAG) != null) {
            pdfType = (BottomTabsController.BottomBarPDFType) bundle.getSerializable(PDF_TYPE_TAG);
        }
        if (bundle.getSerializable(EMAIL_TYPE_TAG) != null) {
            emailType = (BottomTabsController.BottomBarEmailType) bundle.getSerializable(EMAIL_TYPE_TAG);
        }
        if (bundle.getString(OPERATION_ID_TAG) != null) {
            operationID = bundle.getString(OPERATION_ID_TAG);
        }
        if (bundle.getSerializable(PDF_DETAILS_OBJECT_TAG) != null) {
            detailsPDFObject = (PDFAccountDetailsObject) bundle.getSerializable(PDF_DETAILS_OBJECT_TAG);
        }
        if (bundle.getSerializable(PDF_TRANSACTION_OBJECT_TAG) != null) {
            transactionPDFObject = (PDFAccountTransactionObject) bundle.getSerializable(PDF_TRANSACTION_OBJECT_TAG);
        }
        if (bundle.getSerializable(EMAIL_OPERATION_OBJECT_TAG) != null) {
            operationEmailObject = (EmailOperationObject) bundle.getSerializable(EMAIL_OPERATION_OBJECT_TAG);
        }
        if (bundle.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG) != null) {
            attachmentEmailObject = (EmailAttachmentObject) bundle.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG);
        }
        if (bundle.getSerializable(SHARE_OPTIONS_LIST_TAG) != null) {
            // The cast is unchecked; each id is mapped with BottomBarButtonType.fromId, so the
            // list length equals the number of ids passed in.
            ArrayList<Integer> shareOptionsTemp = (ArrayList<Integer>) bundle.getSerializable(SHARE_OPTIONS_LIST_TAG);
            if (shareOptionsTemp != null) {
                listShareOptions = new ArrayList<>();
                for (Integer shareOptions : shareOptionsTemp) {
                    listShareOptions.add(BottomTabsController.BottomBarButtonType.fromId(shareOptions));
                }
            }
        }
    }
    //endregion Utils

    //region UI
    private void setShareMenuUI() {
        // With a null or empty option list no adapter is set and the list stays blank.
        if (listShareOptions != null && !listShareOptions.isEmpty()) {
            final ArrayList<ActionIconLabelObj> actionIconLabelObjs = new ArrayList<>();
            // item is final so each click listener captures its own option, which it stores in
            // actualMenuType before asking for permission.
            for (final BottomTabsController.BottomBarButtonType item : listShareOptions) {
                // Only SharePDF, ShareSystem and ShareEmail get a row; any other button type in
                // the list is skipped without a row.
                switch (item) {
                    case SharePDF:
                        actionIconLabelObjs.add(new ActionIconLabelObj(R.drawable.share_pdf, getString(R.string.bottom_menu_share_check_pdf), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Permission is checked at tap time, not when the menu is built,
                                // so a grant made elsewhere in the meantime is seen.
                                if (ContextCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    // Recorded before requestPermissions because the result
                                    // arrives later in onRequestPermissionsResult, which has no
                                    // other way to know which option was tapped.
                                    actualMenuType = item;

                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE);

                                } else {
                                    setSharePDFMenuUI(false);
                                }
                            }
                        }));
                        break;
                    case ShareSystem:
                        actionIconLabelObjs.add(new ActionIconLabelObj(R.drawable.share_more, getString(R.string.general_share), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same permission flow as SharePDF; only the stored option and the
                                // fromSystem flag passed on differ.
                                if (ContextCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    actualMenuType = item;

                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE);

                                } else {
                                    setSharePDFMenuUI(true);
                                }
                            }
                        }));
                        break;
                    case ShareEmail:
                        actionIconLabelObjs.add(new ActionIconLabelObj(R.drawable.share_email, getString(R.string.general_email), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a confirmed address leads anywhere; cancelling closes the
                                // popup and sends nothing.
                                EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface customEditTextPopUpConfirmInterface = new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {
                                    @Override
                                    public void onConfirm(String value) {
                                        setShareEmailMenuUI(value);
                                    }

                                    @Override
                                    public void onCancel() {
                                        //nothing
                                    }
                                };

                                // Email input popup with its title, hint, invalid-email message
                                // and send and cancel labels; the null argument is passed through
                                // as given.
                                EbkEditTextPopUpView popupView = EbkEditTextPopUpView.createCustomEditTextPopUp(EbkEditText.InputTypes.email, getResources().getString(R.string.general_email), null, getResources().getString(R.string.general_email_adress), getResources().getString(R.string.error_invalid_email), getResources().getString(R.string.general_send), getResources().getString(R.string.general_cancel), customEditTextPopUpConfirmInterface);

                                StringFormatRegexValidationConstraint emailConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
                                ArrayList<ValidatorConstraint> emailConstraints = new ArrayList<>();
                                emailConstraints.add(emailConstraint);

                                GenericValidator emailValidator = new GenericValidator(emailConstraints);

                                popupView.setGenericValidator(emailValidator);

                                // Shown through getFragmentManager, and the validator is attached
                                // before show so it already applies to the first input.
                                popupView.show(getFragmentManager(), EbkEditTextPopUpView.TAG);
                            }
                        }));
                        break;
                }
            }
            // The adapter gets the rows in the same order as listShareOptions.
            ScreenMenuShareAdapter screenMenuShareAdapter = new ScreenMenuShareAdapter(actionIconLabelObjs, true);
            superRecyclerView.setAdapter(screenMenuShareAdapter);
        }
    }

    /**
     * pdfType picks both the generator and the argument object it receives: the details object,
     * the transaction object or the operation id; fromSystem is true only on the ShareSystem path.
     */
    private void setSharePDFMenuUI(boolean fromSystem) {
        switch (pdfType) {
            case DetailsPDF:
                generateDocumentDetailsPDF(detailsPDFObject, fromSystem);
                break;
            case TransactionsPDF:
                generateDocumentTransactionsPDF(transactionPDFObject, fromSystem);
                break;
            case OperationPDF:
                generateDocumentOperationPDF(operationID, fromSystem);
                break;
        }
    }

    /**
     * The address is written into the stored email object itself before sending, so the object
     * keeps the last address entered; a type not listed in the switch sends nothing.
     */
    private void setShareEmailMenuUI(String toEmail) {
        switch (emailType) {
            case AttachmentEmail:
                attachmentEmailObject.setEmailTo(toEmail);
                sendEmailAttachment(attachmentEmailObject);
                break;
            case OperationEmail:
                operationEmailObject.setEmailTo(toEmail);
                sendEmailOperation(operationEmailObject);
                break;
        }
    }
    //endregion UI
}

/*
 * Lists the share actions named in the shortcuts page args and carries out the chosen one with the
 * PDF and e-mail helpers inherited from PdfEmailUtils. newInstance stores the args as a
 * Serializable argument, onCreate reads them back, and onCreateView builds one list row per share
 * option. The PDF and system-share rows need the write-storage permission first. If it is missing,
 * they remember the pending action in actualMenuType and request it, and
 * onRequestPermissionsResult resumes that action once it is granted. The e-mail row asks for an
 * address in a validated pop-up and sends the operation or attachment e-mail to it.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.ScreenMenuShareAdapter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.objects.ActionIconLabelObj;
import com.obledor.android.ebankitdemo.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ShortcutsShareFragment extends PdfEmailUtils {

    public static final String TAG = "ShortcutsShareFragment";

    private static final String SHORTCUT_PAGE_ARGS_TAG = "SHORTCUT_PAGE_ARGS_TAG";

    private SuperRecyclerView superRecyclerView;
    private ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs;
    /**
     * Holds the pending action while the storage permission request is open. Only the PDF and
     * system-share rows set it, and onRequestPermissionsResult reads it.
     */
    private FloatingActionShortcutsManager.BottomBarButtonType actualMenuType;

    public static ShortcutsShareFragment newInstance(ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs) {

        ShortcutsShareFragment fragment = new ShortcutsShareFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SHORTCUT_PAGE_ARGS_TAG, shortcutsPageArgs);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Arguments must come from newInstance; without them shortcutsPageArgs stays null and
            // setShareMenuUI dereferences it.
            shortcutsPageArgs = (ShortcutsFragment.ShortcutsPageArgs) getArguments().getSerializable(SHORTCUT_PAGE_ARGS_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        rootView.hideLoadingView();

        superRecyclerView = rootView.findViewById(R.id.recycler_view);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        View emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view stays hidden here, even when there are no share options.
        emptyView.setVisibility(View.GONE);

        setShareMenuUI();

        return rootView;
    }

    private void setShareMenuUI() {
        // A null or empty option list sets no adapter, which leaves the list blank.
        if (shortcutsPageArgs.getListShareOptions() != null && !shortcutsPageArgs.getListShareOptions().isEmpty()) {
            ArrayList<ActionIconLabelObj> actions = new ArrayList<>();

            // Each lambda captures its own loop item, so the permission path later resumes the
            // right action.
            for (FloatingActionShortcutsManager.BottomBarButtonType item : shortcutsPageArgs.getListShareOptions()) {
                switch (item) {
                    case SharePDF:
                        actions.add(new ActionIconLabelObj(R.drawable.share_pdf, getString(R.string.bottom_menu_share_check_pdf), v -> {
                            // The permission is checked when the row is tapped, not when the list
                            // is built, so a grant made in the meantime is honoured.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                actualMenuType = item;
                                // Calling the fragment's own requestPermissions routes the answer
                                // to this fragment's onRequestPermissionsResult.
                                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE);
                            } else {
                                // false selects the plain PDF path, while the system-share row
                                // below passes true to the same generators.
                                setSharePDFMenuUI(false);
                            }
                        }));
                        break;
                    case ShareEmail:
                        actions.add(new ActionIconLabelObj(R.drawable.share_email, getString(R.string.general_email), v -> {
                            // Cancel does nothing, and confirm hands the typed address to
                            // setShareEmailMenuUI.
                            EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface emailConfirmInterface = new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {
                                @Override
                                public void onConfirm(String inputValue) {
                                    setShareEmailMenuUI(inputValue);
                                }

                                @Override
                                public void onCancel() {

                                }
                            };

                            EbkEditTextPopUpView input = EbkEditTextPopUpView.createCustomEditTextPopUp(EbkEditText.InputTypes.email, getResources().getString(R.string.general_email), null, getResources().getString(R.string.general_email_adress), getResources().getString(R.string.error_invalid_email), getResources().getString(R.string.general_send), getResources().getString(R.string.general_cancel), emailConfirmInterface);
                            ValidatorConstraint emailConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
                            ArrayList<ValidatorConstraint> emailConstraints = new ArrayList<>();
                            emailConstraints.add(emailConstraint);
                            input.setGenericValidator(new GenericValidator(emailConstraints));
                            input.show(getChildFragmentManager(), EbkEditTextPopUpView.TAG);
                        }));
                        break;
                    case ShareSystem:
                        actions.add(new ActionIconLabelObj(R.drawable.share_more, getString(R.string.general_share), v -> {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                actualMenuType = item;
                                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE);
                            } else {
                                setSharePDFMenuUI(true);
                            }
                        }));
                        break;
                }
            }

            // Rows appear in the order the options were listed in the page args.
            ScreenMenuShareAdapter shareAdapter = new ScreenMenuShareAdapter(actions, true);
            superRecyclerView.setAdapter(shareAdapter);
        }
    }

    /**
     * Chooses the PDF generator from the args' pdfType and gives it the matching data: the details
     * object, the transactions object or the operation id. justShare is forwarded unchanged.
     */
    private void setSharePDFMenuUI(boolean justShare) {

        switch (shortcutsPageArgs.getPdfType()) {

            case DetailsPDF:
                generateDocumentDetailsPDF(shortcutsPageArgs.getDetailsPDFObject(), justShare);
                break;

            case TransactionsPDF:
                generateDocumentTransactionsPDF(shortcutsPageArgs.getTransactionPDFObject(), justShare);
                break;

            case OperationPDF:
                generateDocumentOperationPDF(shortcutsPageArgs.getOperationID(), justShare);
                break;
        }
    }

    /**
     * Writes the typed address into the args' e-mail object before sending, so the object in
     * shortcutsPageArgs keeps the last address used.
     */
    private void setShareEmailMenuUI(String emailTo) {

        switch (shortcutsPageArgs.getEmailType()) {

            case OperationEmail:
                EmailOperationObject operationObject = shortcutsPageArgs.getOperationEmailObject();
                operationObject.setEmailTo(emailTo);
                sendEmailOperation(operationObject);
                break;

            case AttachmentEmail:
                EmailAttachmentObject attachmentObject = shortcutsPageArgs.getAttachmentEmailObject();
                attachmentObject.setEmailTo(emailTo);
                sendEmailAttachment(attachmentObject);
                break;
        }
    }

    /**
     * Statement kinds, numbered 0 to 6 in declaration order.
     */
    public enum PDFStatementsType {
        PDFStatementsTypeCard(0),
        PDFStatementsTypeCheckingAccount(1),
        PDFStatementsTypeSavingAccount(2),
        PDFStatementsTypeCreditAccount(3),
        PDFStatementsTypeCardAccount(4),
        PDFStatementsTypeCheque(5),
        PDFStatementsTypeFinancingPlan(6);

        private int mValue;

        PDFStatementsType(int mValue) {
            this.mValue = mValue;
        }

        public int id() {
            return this.mValue;
        }

        /**
         * Unknown ids fall back to the first kind; for example, fromId(3) gives
         * PDFStatementsTypeCreditAccount and fromId(9) gives PDFStatementsTypeCard.
         */
        public static PDFStatementsType fromId(int value) {
            for (PDFStatementsType v : values())
                if (v.mValue == value)
                    return v;
            return PDFStatementsTypeCard;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled here; other codes are left to the superclass
        // call above.
        if (requestCode == PermissionsUtils.REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only one permission is requested, so the first result decides. An empty array means
            // the request was interrupted, and then nothing runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the action saved at tap time: SharePDF takes the plain path and
                // ShareSystem takes the share path.
                switch (actualMenuType) {
                    case SharePDF:
                        setSharePDFMenuUI(false);
                        break;
                    case ShareSystem:
                        setSharePDFMenuUI(true);
                        break;
                }
            }
        }
    }
}

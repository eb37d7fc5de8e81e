/*
 * A dialog that shows one of three bottom menus (operations, share or favourites) inside a single
 * frame, chosen by MenuType. newInstance packs all inputs into arguments, onCreate unpacks them
 * into fields, and onCreateView sets the title and swaps in the matching child fragment. The
 * dialog passes itself to the children as CloseDialogListener and FavouriteDetailInterface, so a
 * child can close it or hand back a chosen favourite. It then routes that favourite to a transfer
 * or payment page by its type. Every touch-down inside the dialog restarts the session countdown
 * timer, and onStart sizes the window differently for phones and tablets.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.bottomMenu.BottomTabsController.BottomBarEmailType;
import com.obledor.android.ebankitdemo.components.bottomMenu.BottomTabsController.BottomBarPDFType;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;
import com.obledor.android.ebankitdemo.interfaces.FavouriteDetailInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.OperationItem;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.util.ArrayList;

public class BottomTabsMenuGenericDialogFragment extends DialogFragment implements CloseDialogListener, FavouriteDetailInterface {

    /**
     * Public tag, available to callers when they show or look up this dialog.
     */
    public static final String TAG = "BottomTabsMenuGenericDialogFragment";

    /**
     * Argument keys shared by newInstance and getBundleArguments; each pair must use the same key.
     */
    private static final String CURRENT_PAGE_TAG = "CURRENT_PAGE_TAG";
    private static final String MENU_TYPE_TAG = "MENU_TYPE_TAG";
    private static final String PDF_TYPE_TAG = "PDF_TYPE_TAG";
    private static final String EMAIL_TYPE_TAG = "EMAIL_TYPE_TAG";
    private static final String OPERATION_ID_TAG = "OPERATION_ID_TAG";
    private static final String PDF_DETAILS_OBJECT_TAG = "PDF_DETAILS_OBJECT_TAG";
    private static final String PDF_TRANSACTION_OBJECT_TAG = "PDF_TRANSACTION_OBJECT_TAG";
    private static final String EMAIL_OPERATION_OBJECT_TAG = "EMAIL_OPERATION_OBJECT_TAG";
    private static final String EMAIL_ATTACHMENT_OBJECT_TAG = "EMAIL_ATTACHMENT_OBJECT_TAG";
    private static final String SHARE_OPTIONS_LIST_TAG = "SHARE_OPTIONS_LIST_TAG";
    private static final String OPERATIONS_LIST_TAG = "OPERATIONS_LIST_TAG";

    private TextView toolbarTitleView;

    /**
     * The fields below are filled only from the arguments in onCreate. The menu type chooses which
     * of them setMenuUI passes on.
     */
    private ApplicationPage currentPage;
    private MenuType menuType;

    private BottomBarPDFType pdfType;
    private BottomBarEmailType emailType;
    private String operationID;
    private PDFAccountDetailsObject detailsPDFObject;
    private PDFAccountTransactionObject transactionPDFObject;
    private EmailOperationObject operationEmailObject;
    private EmailAttachmentObject attachmentEmailObject;
    private ArrayList<Integer> listShareOptions;
    private ArrayList<OperationItem> operationsList;

    /**
     * Each menu type carries a numeric id; newInstance receives the id rather than the enum.
     */
    public enum MenuType {

        Operations(1),
        Share(2),
        Favourite(3);

        private int mValue;

        MenuType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Any id without a match falls back to Operations. For example, 0 (the value getInt
         * returns when the key is missing) gives Operations.
         */
        public static MenuType fromId(int value) {
            for (MenuType operation : MenuType.values()) {
                if (operation.id() == value) {
                    return operation;
                }
            }
            return Operations;
        }
    }

    /**
     * menuTypeId is unboxed by putInt, so it must not be null. The other arguments may be null,
     * and getBundleArguments then leaves the matching field null.
     */
    public static BottomTabsMenuGenericDialogFragment newInstance(ApplicationPage currentPage,
                                                                  Integer menuTypeId, BottomBarPDFType pdfType,
                                                                  BottomBarEmailType emailType, String operationID,
                                                                  PDFAccountDetailsObject detailsPDFObject,
                                                                  PDFAccountTransactionObject transactionPDFObject,
                                                                  EmailOperationObject operationEmailObject,
                                                                  EmailAttachmentObject attachmentEmailObject,
                                                                  ArrayList<Integer> listShareOptions,
                                                                  ArrayList<OperationItem> operationsList) {
        BottomTabsMenuGenericDialogFragment fragment = new BottomTabsMenuGenericDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(CURRENT_PAGE_TAG, currentPage);
        args.putInt(MENU_TYPE_TAG, menuTypeId);
        args.putSerializable(PDF_TYPE_TAG, pdfType);
        args.putSerializable(EMAIL_TYPE_TAG, emailType);
        args.putString(OPERATION_ID_TAG, operationID);
        args.putSerializable(PDF_DETAILS_OBJECT_TAG, detailsPDFObject);
        args.putSerializable(PDF_TRANSACTION_OBJECT_TAG, transactionPDFObject);
        args.putSerializable(EMAIL_OPERATION_OBJECT_TAG, operationEmailObject);
        args.putSerializable(EMAIL_ATTACHMENT_OBJECT_TAG, attachmentEmailObject);
        args.putSerializable(SHARE_OPTIONS_LIST_TAG, listShareOptions);
        args.putSerializable(OPERATIONS_LIST_TAG, operationsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Wraps the dialog so each touch-down restarts the shared session countdown. The dialog
        // window receives touches that the activity would otherwise see, so without this the timer
        // would keep running while the user works in the menu.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only ACTION_DOWN restarts the timer; moves and releases of the same gesture do
                // not.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                // The event is still delivered normally after the timer reset.
                return super.dispatchTouchEvent(ev);
            }
        };
        // requestFeature must be called before any content is set on the window, which is why it
        // happens here before the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments every field stays null, including menuType.
            getBundleArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_generic_bottom_tabs_dialog_menu, container, false);

        toolbarTitleView = view.findViewById(R.id.title_tv);
        FrameLayout menuFrameLayout = view.findViewById(R.id.menu_generic_frame);

        View closeViewIcon = view.findViewById(R.id.menu_close_iv);
        closeViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs after toolbarTitleView is found, because setMenuUI writes the title into it.
        setMenuUI();

        return view;
    }

    @Override
    public void onStart() {
        // onStart runs each time the dialog becomes visible, so the window settings are applied
        // again after it is restored.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            if (MobileApplicationClass.isDeviceTypePhone()) {
                // On phones the window fills the screen with a transparent background and no
                // dimming, so only the inflated layout is visible over the activity.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                window.setDimAmount(0);

                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.y = 1;
                window.setAttributes(wlp);

            } else {
                // On tablets the width comes from a dimension resource in pixels, rounded to the
                // nearest int. The window is centred and the activity behind it is dimmed by half.
                Float width = Float.valueOf(getResources().getDimension(R.dimen.filters_width_tablet));
                window.setLayout(Math.round(width), ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER);
                window.setDimAmount(0.5f);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the slide-up animation style on the window, which exists by this point because
        // onCreateDialog has already run.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onClose() {
        // Children call this through CloseDialogListener to close the whole menu.
        dismiss();
    }

    @Override
    public void onEditButtonClick(Favourite favourite) { }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {
    }

    /**
     * Navigation happens before dismiss, and the dialog closes even when the favourite is null or
     * its type is unknown.
     */
    @Override
    public void onUseButtonClick(Favourite favourite) {
        if (favourite != null) {
            favouriteGoTo(favourite);
        }
        dismiss();
    }

    /**
     * Each optional entry is assigned only when present, so a missing one leaves its field null,
     * the same as an explicit null.
     */
    private void getBundleArguments(Bundle arguments) {
        currentPage = (ApplicationPage) arguments.getSerializable(CURRENT_PAGE_TAG);
        // getInt returns 0 for a missing key, which fromId maps to Operations.
        menuType = MenuType.fromId(arguments.getInt(MENU_TYPE_TAG));

        if (arguments.getSerializable(PDF_TYPE_TAG) != null) {
            pdfType = (BottomBarPDFType) arguments.getSerializable(PDF_TYPE_TAG);
        }

        if (arguments.getSerializable(EMAIL_TYPE_TAG) != null) {
            emailType = (BottomBarEmailType) arguments.getSerializable(EMAIL_TYPE_TAG);
        }

        if (arguments.getString(OPERATION_ID_TAG) != null) {
            operationID = arguments.getString(OPERATION_ID_TAG);
        }

        if (arguments.getSerializable(PDF_DETAILS_OBJECT_TAG) != null) {
            detailsPDFObject = (PDFAccountDetailsObject) arguments.getSerializable(PDF_DETAILS_OBJECT_TAG);
        }

        if (arguments.getSerializable(PDF_TRANSACTION_OBJECT_TAG) != null) {
            transactionPDFObject = (PDFAccountTransactionObject) arguments.getSerializable(PDF_TRANSACTION_OBJECT_TAG);
        }

        if (arguments.getSerializable(EMAIL_OPERATION_OBJECT_TAG) != null) {
            operationEmailObject = (EmailOperationObject) arguments.getSerializable(EMAIL_OPERATION_OBJECT_TAG);
        }

        if (arguments.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG) != null) {
            attachmentEmailObject = (EmailAttachmentObject) arguments.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG);
        }

        if (arguments.getSerializable(OPERATIONS_LIST_TAG) != null) {
            operationsList = (ArrayList<OperationItem>) arguments.getSerializable(OPERATIONS_LIST_TAG);
        }

        if (arguments.getSerializable(SHARE_OPTIONS_LIST_TAG) != null) {
            listShareOptions = (ArrayList<Integer>) arguments.getSerializable(SHARE_OPTIONS_LIST_TAG);
        }
    }

    private void setMenuUI() {
        // The child manager ties the child fragment's lifecycle to this dialog. replace keeps at
        // most one child in the frame.
        FragmentManager fragmentManager = getChildFragmentManager();

        switch (menuType) {

            case Operations:
                toolbarTitleView.setText(getResources().getString(R.string.bottom_menu_available_operations));
                BottomTabsMenuOperationsFragment operationsFragment =
                        BottomTabsMenuOperationsFragment.newInstance(currentPage, operationsList, this);
                fragmentManager.beginTransaction().replace(R.id.menu_generic_frame, operationsFragment).commit();
                break;

            case Share:
                toolbarTitleView.setText(getResources().getString(R.string.general_share));
                // Only the share menu uses the PDF, e-mail and share-option inputs; they are
                // forwarded unchanged.
                BottomTabsMenuShareFragment shareFragment = BottomTabsMenuShareFragment.newInstance(pdfType, emailType, operationID,
                        detailsPDFObject, transactionPDFObject, operationEmailObject, attachmentEmailObject, listShareOptions);
                fragmentManager.beginTransaction().replace(R.id.menu_generic_frame, shareFragment).commit();
                break;

            case Favourite:
                toolbarTitleView.setText(getResources().getString(R.string.bottom_menu_favorite_title_select));
                // Passes this dialog as the FavouriteDetailInterface, so a favourite chosen in the
                // list comes back to onUseButtonClick.
                BottomTabsMenuFavouriteFragment favouriteFragment = BottomTabsMenuFavouriteFragment.newInstance(this);
                fragmentManager.beginTransaction().replace(R.id.menu_generic_frame, favouriteFragment).commit();
                break;

            default:
                break;
        }
    }

    private void favouriteGoTo(Favourite favorite) {
        // The favourite is placed in the second slot of PageData; the target page reads it from
        // there.
        PageData pageData = new PageData(null, favorite, null, null, null);

        // Route by the favourite's transaction type id
        switch (favorite.getType()) {

            // Each case maps a contact transaction type id to the page that handles that kind of
            // transfer or payment. Any other type id leads nowhere.
            case ContactTransactionIdConstants.OwnAccountsContactID:
                goToPage(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG, pageData);
                break;

            case ContactTransactionIdConstants.SameBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, pageData);
                break;

            case ContactTransactionIdConstants.InterBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG, pageData);
                break;

            case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                goToPage(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG, pageData);
                break;

            case ContactTransactionIdConstants.RechargesContactID:
                goToPage(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG, pageData);
                break;

            default:
                break;
        }
    }

    /**
     * Go to a new page.
     *
     * @param pageTag  - ApplicationPageTag of the page to go
     * @param pageData - PageData object
     */
    private void goToPage(ApplicationPageTag pageTag, PageData pageData) {
        ((BaseActivity) getActivity()).goToFragment(pageTag, null, null, pageData);
    }
}

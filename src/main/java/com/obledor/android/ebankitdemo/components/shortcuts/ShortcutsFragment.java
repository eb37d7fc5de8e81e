/*
 * Hosts the shortcuts bottom menu and switches it between a share screen and a favourite-picker
 * screen according to the MenuType in its page arguments. onCreateView casts the generic pageArgs
 * to ShortcutsPageArgs, sets the toolbar title and places the matching child fragment in the menu
 * frame. For favourites it passes itself as the FavouriteDetailInterface, so a chosen favourite
 * comes back through onUseButtonClick. That method opens the page for the favourite's transaction
 * type and closes the base dialog. ShortcutsPageArgs carries everything the share child needs to
 * build PDFs and e-mails.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.interfaces.FavouriteDetailInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.io.Serializable;
import java.util.ArrayList;

public class ShortcutsFragment extends BaseFragment implements FavouriteDetailInterface {

    public static final String TAG = "ShortcutsFragment";

    private ShortcutsPageArgs shortcutsPageArgs;

    public static ShortcutsFragment newInstance() {
        return new ShortcutsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shortcuts, container, false);

        // pageArgs must already hold a ShortcutsPageArgs; anything else fails this cast, and
        // setMenuUI reads it right after.
        shortcutsPageArgs = (ShortcutsPageArgs) pageArgs;

        setMenuUI();
        updateToolbarMenuForExistingFragment();

        return rootView;
    }

    private void setMenuUI() {
        // The child fragment manager ties the inner screen to this fragment's lifecycle, and
        // replace swaps out whatever the frame held before.
        FragmentManager fragmentManager = getChildFragmentManager();
        ShortcutsFavouriteFragment fav;
        ShortcutsShareFragment fragment;
        switch (shortcutsPageArgs.getMenuType()) {

            case Share:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.general_share));
                // The whole args object goes to the share screen, which reads the PDF, e-mail and
                // option fields from it.
                fragment = ShortcutsShareFragment.newInstance(shortcutsPageArgs);
                fragmentManager.beginTransaction().replace(R.id.menu_generic_frame, fragment).commit();
                break;
            case Favourite:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.bottom_menu_favorite_title_select));
                // Passing this means taps in the favourites list call back into the
                // FavouriteDetailInterface methods of this fragment.
                fav = ShortcutsFavouriteFragment.newInstance(this);
                fragmentManager.beginTransaction().replace(R.id.menu_generic_frame, fav).commit();
                break;
        }
    }

    @Override
    public void onEditButtonClick(Favourite favourite) {
        // Do nothing if it is selecting
    }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {
        // Do nothing if it is selecting
    }

    @Override
    public void onUseButtonClick(Favourite favourite) {
        if (favourite != null) {
            favouriteGoTo(favourite);
        }
        // The dialog closes even when favourite is null, so a null pick simply dismisses the menu.
        closeBaseDialog();
    }

    /**
     * Returns true only for the own-account, same-bank and inter-bank transfer types; utility
     * payments and top-ups give false.
     */
    public static boolean transactionHasAuthorization(Integer type) {
        return (type == ContactTransactionIdConstants.OwnAccountsContactID ||
                type == ContactTransactionIdConstants.SameBankTransferContactID ||
                type == ContactTransactionIdConstants.InterBankTransferContactID);
    }

    // Opens the page matching the favourite's transaction type
    private void favouriteGoTo(Favourite favourite) {
        // The favourite travels as the second PageData argument, and the other slots are left
        // null.
        PageData pageData = new PageData(null, favourite, null, null, null);
        switch (favourite.getType()) {
            // Types with no case here open nothing, and onUseButtonClick still closes the dialog
            // afterwards.
            default:
                break;
            // Each case maps one transaction type to one page tag; for example, an own-accounts
            // favourite opens the my-account transfer page.
            case ContactTransactionIdConstants.InterBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG, null, null, pageData);
                break;
            case ContactTransactionIdConstants.OwnAccountsContactID:
                goToPage(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG, null, null, pageData);
                break;

            case ContactTransactionIdConstants.UtilityPaymentContactID:
                goToPage(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG, null, null, pageData);
                break;

            case ContactTransactionIdConstants.RechargesContactID:
                goToPage(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG, null, null, pageData);
                break;

            case ContactTransactionIdConstants.SameBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, pageData);
                break;
        }
    }

    /**
     * Selects which child screen ShortcutsFragment shows, and each value carries a fixed numeric
     * id.
     */
    public enum MenuType {
        Share(1),
        Favourite(2);

        private int mValue;

        MenuType(int mValue) {
            this.mValue = mValue;
        }

        public int id() {
            return this.mValue;
        }

        /**
         * Does a linear search over the values, and an unknown id falls back to Share; for
         * example, fromId(2) gives Favourite but fromId(7) gives Share.
         */
        public static MenuType fromId(int value) {
            for (MenuType v : values())
                if (v.mValue == value)
                    return v;
            return Share;
        }
    }

    /**
     * Serializable bundle holding everything the shortcuts menu needs: the menu type, which PDF
     * and e-mail variant to produce, the operation id and data object for each variant, and the
     * share options to list. The share screen reads only the fields that match the chosen PDF and
     * e-mail types.
     */
    public static class ShortcutsPageArgs implements Serializable {

        private ShortcutsFragment.MenuType menuType;
        private FloatingActionShortcutsManager.BottomBarPDFType pdfType;
        private FloatingActionShortcutsManager.BottomBarEmailType emailType;
        private String operationID;
        private PDFAccountDetailsObject detailsPDFObject;
        private PDFAccountTransactionObject transactionPDFObject;
        private EmailOperationObject operationEmailObject;
        private EmailAttachmentObject attachmentEmailObject;
        /**
         * The share screen builds one action per entry, in this order; a null or empty list leaves
         * it with no actions.
         */
        private ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions;

        public ShortcutsPageArgs(ShortcutsFragment.MenuType menuType,
                                 FloatingActionShortcutsManager.BottomBarPDFType pdfType,
                                 FloatingActionShortcutsManager.BottomBarEmailType emailType,
                                 String operationID,
                                 PDFAccountDetailsObject detailsPDFObject,
                                 PDFAccountTransactionObject transactionPDFObject,
                                 EmailOperationObject operationEmailObject,
                                 EmailAttachmentObject attachmentEmailObject,
                                 ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions) {
            this.menuType = menuType;
            this.pdfType = pdfType;
            this.emailType = emailType;
            this.operationID = operationID;
            this.detailsPDFObject = detailsPDFObject;
            this.transactionPDFObject = transactionPDFObject;
            this.operationEmailObject = operationEmailObject;
            this.attachmentEmailObject = attachmentEmailObject;
            this.listShareOptions = listShareOptions;
        }

        /**
         * menuType must not be null, because setMenuUI switches on it and a switch on a null enum
         * throws NullPointerException.
         */
        public ShortcutsFragment.MenuType getMenuType() {
            return menuType;
        }

        /**
         * Changing the menu type after onCreateView has run does not rebuild the child screen,
         * since setMenuUI is called only there.
         */
        public void setMenuType(ShortcutsFragment.MenuType menuType) {
            this.menuType = menuType;
        }

        public FloatingActionShortcutsManager.BottomBarPDFType getPdfType() {
            return pdfType;
        }

        public void setPdfType(FloatingActionShortcutsManager.BottomBarPDFType pdfType) {
            this.pdfType = pdfType;
        }

        public FloatingActionShortcutsManager.BottomBarEmailType getEmailType() {
            return emailType;
        }

        public void setEmailType(FloatingActionShortcutsManager.BottomBarEmailType emailType) {
            this.emailType = emailType;
        }

        public String getOperationID() {
            return operationID;
        }

        public void setOperationID(String operationID) {
            this.operationID = operationID;
        }

        public PDFAccountDetailsObject getDetailsPDFObject() {
            return detailsPDFObject;
        }

        public void setDetailsPDFObject(PDFAccountDetailsObject detailsPDFObject) {
            this.detailsPDFObject = detailsPDFObject;
        }

        public PDFAccountTransactionObject getTransactionPDFObject() {
            return transactionPDFObject;
        }

        public void setTransactionPDFObject(PDFAccountTransactionObject transactionPDFObject) {
            this.transactionPDFObject = transactionPDFObject;
        }

        public EmailOperationObject getOperationEmailObject() {
            return operationEmailObject;
        }

        public void setOperationEmailObject(EmailOperationObject operationEmailObject) {
            this.operationEmailObject = operationEmailObject;
        }

        public EmailAttachmentObject getAttachmentEmailObject() {
            return attachmentEmailObject;
        }

        public void setAttachmentEmailObject(EmailAttachmentObject attachmentEmailObject) {
            this.attachmentEmailObject = attachmentEmailObject;
        }

        public ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> getListShareOptions() {
            return listShareOptions;
        }

        public void setListShareOptions(ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listShareOptions) {
            this.listShareOptions = listShareOptions;
        }
    }
}

/*
 * Static factories that build the StateViewInfo descriptors StateHandlingViewFragment renders for
 * empty lists, access-denied screens and the bank connection flow. Each one pairs an IconInfo (a
 * drawable or a Lottie animation, sized by dimension resources) with string resource ids or
 * already-formatted text, and sometimes a button label and a StateClickListener. Factories that
 * accept a listener return a descriptor whose button or root view calls that listener. The others
 * return text-only states. None of them keeps state, so each call builds fresh objects.
 */
package com.obledor.android.ebankitdemo.components.stateView;

import android.content.Context;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.NotExecutedFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.FileUtils;

public class ApplicationStatesUtils {

    /**
     * The single-argument IconInfo constructor sizes the icon with genericStateIconSize in both
     * dimensions. Most factories here use that default.
     */
    public static StateViewInfo getTransactionsEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_account_details);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noTransactionsTitle,
                R.string.emptyStates_noTransactionsDescription);
    }

    /**
     * Shares its title and description with getCustomizeFavouritesEmptyState. This one uses a
     * smaller icon and passes no trailing boolean flag.
     */
    public static StateViewInfo getFavouritesWidgetEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_empty_favourites, R.dimen.smallStateIconSize, R.dimen.smallStateIconSize);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noFavoritesTitle,
                R.string.emptyStates_noFavoritesDescription);
    }

    /**
     * Same texts as the widget variant, but with a full-size icon and an extra true flag in the
     * StateViewInfo constructor.
     */
    public static StateViewInfo getCustomizeFavouritesEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_empty_favourites);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noFavoritesTitle,
                R.string.emptyStates_noFavoritesDescription, true);
    }

    public static StateViewInfo getNotificationsEmptyState() {
        return new StateViewInfo(new IconInfo(R.drawable.ic_warning_notifications),
                 R.string.emptyStates_noNotificationsTitle,
                 R.string.emptyStates_noNotificationsDescription, true);
    }

    public static StateViewInfo getScheduledOrdersEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_schedule_operations);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noScheduleTransfersTitle,
                R.string.emptyStates_noScheduleTransfersDescription);
    }

    /**
     * Passes no description resource, only a title and a false flag. The fragment therefore hides
     * the description view when getDescription comes back empty.
     */
    public static StateViewInfo getDashBoardLatestTransactionsEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_schedule_operations);
        return new StateViewInfo(iconInfo, R.string.error_no_transactions_visible,
                false);
    }

    /**
     * The caller supplies the title as a string resource id. The icon is always the small alert
     * drawable.
     */
    public static StateViewInfo getGenericEmptyState(int title) {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_alert, R.dimen.smallStateIconSize,
                R.dimen.smallStateIconSize);
        return new StateViewInfo(iconInfo, title, false);
    }

    public static StateViewInfo getContactsEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_no_contact_found);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noContactFoundTitle,
                R.string.emptyStates_noContactFoundDescription);
    }

    /**
     * The description slot is given -1 and a button label is supplied instead. The listener is
     * attached only when it is non-null. With no listener, the fragment's setupListeners takes its
     * last branch and hides the button.
     */
    public static StateViewInfo getOngoingApplicationsEmptyState(StateClickListener listener) {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_category);
        StateViewInfo viewInfo = new StateViewInfo(iconInfo, R.string.accOpening_pendingProcessesEmptyTitle, -1,
                R.string.accOpening_pendingProcessesEmptyButton, true);
        if (listener != null) {
            viewInfo.setStateClickListener(listener);
        }

        return viewInfo;
    }

    /**
     * Picks the title and description from the tab, and for some tabs also from the filter or
     * ownership flag. accountTabOption must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    public static StateViewInfo getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType accountTabOption,
                                                               ConstantsClass.PendingOperationsStatusFilterOperators fetchType,
                                                               boolean isOwnPending) {
        // If accountTabOption matches none of the cases, both values stay -1 and are passed on
        // as-is.
        int title = -1;
        int description = -1;

        switch (accountTabOption) {
            case OwnAuthorization:
                title = R.string.pendingOperations_emptyYourApprovalTitle;
                description = R.string.pendingOperations_emptyYourApprovalMessage;
                break;
            case ThirdPartyAuthorization:
                // The ThirdPartyAuthorization tab shows the user's own pending operations when
                // isOwnPending is true, so it gets the "my pendings" texts instead of the
                // third-party ones.
                if (!isOwnPending) {
                    title = R.string.pendingOperations_emptyThirdPartyTitle;
                    description = R.string.pendingOperations_emptyThirdPartyMessage;
                } else {
                    title = R.string.ownPendingOperations_emptyMyPendingsTitle;
                    description = R.string.ownPendingOperations_emptyMyPendingsMessage;
                }
                break;
            case NotExecuted:
                // A null filter is treated the same as ALL. Any other filter takes its title from
                // NotExecutedFragment for that filter and uses the shared "empty filter" text as
                // the description.
                if (fetchType == null || fetchType == ConstantsClass.PendingOperationsStatusFilterOperators.ALL) {
                    title = R.string.pendingOperations_emptyNotExecutedTitle;
                    description = R.string.pendingOperations_emptyNotExecutedMessage;
                } else {
                    title = NotExecutedFragment.getNotExecutedTitle(fetchType);
                    description = R.string.pendingOperations_emptyFilterTitle;
                }
                break;
        }
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_pending);
        return new StateViewInfo(iconInfo, title, description);
    }

    public static StateViewInfo getPendingOperationsFilterEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_account_details);
        return new StateViewInfo(iconInfo, R.string.pendingOperations_noResultsTitle,
                R.string.pendingOperations_noResultsMessage);
    }

    public static StateViewInfo getMessagesEmptyState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_empty_no_messages, R.dimen.emptyMessagesIconWidth,
                R.dimen.emptyMessagesIconHeight);
        return new StateViewInfo(iconInfo, R.string.emptyStates_noMessagesTitle, false,
                R.dimen.stateHeaderMarginTop);
    }

    public static StateViewInfo getNoAccountState(StateClickListener listener) {
        // The icon carries animation JSON loaded by FileUtils, so hasAnimation is true and the
        // fragment plays a Lottie view at genericStateIconSize instead of showing the ImageView.
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"));

        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, R.string.accOpening_accessDenied,
                R.string.accOpening_needAccount, R.string.generic_openAccount, true);

        if (listener != null) {
            stateViewInfo.setStateClickListener(listener);
        }

        return stateViewInfo;
    }

    /**
     * Same shape as getNoAccountState, with permission-denied texts and an OK button label.
     */
    public static StateViewInfo getNotAllowedState(StateClickListener listener) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"));

        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, R.string.general_profileAccessDeniedTitle,
                R.string.alert_notifications_not_allowed, R.string.general_ok, true);

        if (listener != null) {
            stateViewInfo.setStateClickListener(listener);
        }

        return stateViewInfo;
    }

    /**
     * Same shape as getNoAccountState, with generic error texts and an OK button label.
     */
    public static StateViewInfo getDefaultNoAccessState(StateClickListener listener) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"));

        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, R.string.error_generic_title,
                R.string.error_no_access_to_page, R.string.general_ok, true);

        if (listener != null) {
            stateViewInfo.setStateClickListener(listener);
        }

        return stateViewInfo;
    }

    public static StateViewInfo getEmptyCartState() {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_cart);
        return new StateViewInfo(iconInfo, R.string.transactionCart_emptyTitle, R.string.transactionCart_emptyMessage);
    }

    /**
     * Both texts come from the caller as resource ids. Only the small empty-bank icon is fixed.
     */
    public static StateViewInfo getNoBanksFound(int title, int description) {
        IconInfo iconInfo = new IconInfo(R.drawable.ic_warning_empty_bank, R.dimen.smallStateIconSize,
                R.dimen.smallStateIconSize);
        return new StateViewInfo(iconInfo, title, description);
    }

    public static StateViewInfo getConnectingToBankState(String bankName, StateClickListener listener) {
        // Uses the application-wide context so the title can be formatted with the bank name
        // without a fragment or activity context.
        Context context = MobileApplicationClass.getInstance().getContext();
        IconInfo iconInfo = new IconInfo(R.drawable.ic_associated_accounts_connection,
                R.dimen.associateAccountsIconSize, R.dimen.associateAccountsIconSize);
        // This constructor takes the title as a formatted String rather than a resource id. It
        // also adds top-margin dimension resources, which the fragment applies through
        // setMarginTopOnText.
        StateViewInfo viewInfo = new StateViewInfo(iconInfo, context.getString(R.string.psd2_bankSelectedDescription, bankName),
                R.string.psd2_bankSelectedMessage, R.string.general_continue, true,
                R.dimen.associateAccountsTitleMarginTop, R.dimen.associateAccountsDescriptionMarginTop);
        // Set without the null check that the other listener-taking factories use.
        viewInfo.setStateClickListener(listener);
        return viewInfo;
    }

    public static StateViewInfo getPSD2ConclusionState(String bankName) {
        Context context = MobileApplicationClass.getInstance().getContext();
        IconInfo iconInfo = new IconInfo(R.drawable.ic_associated_accounts_conclusion_success,
                R.dimen.associateAccountsIconSize, R.dimen.associateAccountsIconSize);
        // Here the description, not the title, is the formatted string with the bank name
        // inserted. There is no button label and no listener.
        return new StateViewInfo(iconInfo, R.string.psd2_conclusionDone,
                context.getString(R.string.psd2_conclusionBankInfo, bankName), true,
                R.dimen.associateAccountsTitleMarginTop, R.dimen.associateAccountsDescriptionMarginTop);
    }

}

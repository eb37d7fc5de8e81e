/*
 * Builds QuickAction entries for app page tags. Each entry wraps a NavigationDrawerObject that
 * carries an icon, a localized label and the tag's value as its goto action. getQuickAction maps
 * one tag, while getListQuickActions and getDefaultListQuickActions build lists of tags in order.
 * getListQuickActionsIds reads the goto actions back, so each entry's id is the tag value it was
 * built from.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;

import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class QuickActionsHelper {

    /**
     * The transfer and payment tags listed here get their own icon and title. Any other tag gets
     * the generic icon and the options label, but still keeps its own value as its goto action.
     */
    public static QuickAction getQuickAction(ApplicationPageTag applicationPageTag, Context context) {
        String quickActionId = applicationPageTag != null ? applicationPageTag.value() : "-";
        switch (applicationPageTag) {
            case TRANSFERS_MY_ACCOUNT_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_transfer_own_accounts, R.string.transfers_own_account_title, quickActionId, context);
            case TRANSFERS_SAME_BANK_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_transfer_same_bank, R.string.transfers_same_bank_acccount_title, quickActionId, context);
            case TRANSFERS_OTHER_BANK_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_transfer_other_bank, R.string.transfers_interbank_account_title, quickActionId, context);
            case TRANSFERS_SOCIAL_BANKING_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_social_banking, R.string.garlaNix_screenTitle, quickActionId, context);
            case PAYMENTS_UTILITY_PAYMENT_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_payment_configurable, R.string.payments_services_payment_title, quickActionId, context);
            case PAYMENTS_MOBILE_TOP_UP_PAGE_TAG:
                return getQuickAction(R.drawable.ic_tr_payment_phone_topup, R.string.main_menu_payments_mobile_monthly_subscription, quickActionId, context);
            default:
                return getQuickAction(R.drawable.ic_tr_other, R.string.quick_actions_options, quickActionId, context);
        }
    }

    /**
     * The label resource id becomes the QuickAction's first argument, and its resolved text
     * becomes the label. Without a Context the text is null, so only the resource id identifies
     * the label.
     */
    private static QuickAction getQuickAction(int drawableId, int labelResId, String actionName, Context context) {
        NavigationDrawerObject navigationDrawerObject;
        if (context != null) {
            navigationDrawerObject = new NavigationDrawerObject(drawableId, context.getResources().getString(labelResId), actionName, null);
        } else {
            navigationDrawerObject = new NavigationDrawerObject(drawableId, null, actionName, null);
        }
        // The label is read back from the drawer object, so the QuickAction and its drawer object
        // hold the same string.
        return new QuickAction(labelResId, navigationDrawerObject.getLabel(), false, navigationDrawerObject);
    }

    /**
     * Makes one entry per tag, in list order, keeping duplicates; an empty list gives an empty
     * result.
     */
    public static ArrayList<QuickAction> getListQuickActions(List<ApplicationPageTag> listApplicationPageTag, Context context) {
        ArrayList<QuickAction> listQuickActions = new ArrayList<QuickAction>();
        for (ApplicationPageTag item : listApplicationPageTag) {
            listQuickActions.add(getQuickAction(item, context));
        }
        return listQuickActions;
    }

    /**
     * A fixed default set of four transfer actions followed by two payment actions; this order is
     * the order of the returned list.
     */
    public static ArrayList<QuickAction> getDefaultListQuickActions(Context context) {
        List<ApplicationPageTag> listApplicationPageTag = new LinkedList<>();
        listApplicationPageTag.add(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG);
        listApplicationPageTag.add(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG);
        listApplicationPageTag.add(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG);
        listApplicationPageTag.add(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG);
        listApplicationPageTag.add(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG);
        listApplicationPageTag.add(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG);
        return getListQuickActions(listApplicationPageTag, context);
    }

    /**
     * Every QuickAction's object must be a NavigationDrawerObject, as getQuickAction builds them;
     * any other object makes the cast throw ClassCastException. The ids follow list order.
     */
    public static ArrayList<String> getListQuickActionsIds(ArrayList<QuickAction> quickActions) {
        ArrayList<String> quickActionsIds = new ArrayList<>();
        for (QuickAction item : quickActions) {
            quickActionsIds.add(((NavigationDrawerObject) item.getQuickActionObject()).getGotoAction());
        }
        return quickActionsIds;
    }

}

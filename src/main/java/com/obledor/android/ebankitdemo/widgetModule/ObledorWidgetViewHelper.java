/*
 * Renders a home-screen widget's account card and favourites grid into one RemoteViews, and wires
 * the widget's clickable areas to broadcasts. The caller builds the helper with the
 * AppWidgetManager, a RemoteViews and the widget ids. Each show, hide, action or last-update
 * method changes that shared RemoteViews and then pushes it to every id, so changes made by
 * earlier calls stay in effect. Clicks go out as ACTION_APPWIDGET_UPDATE broadcasts to
 * ObledorWidgetProvider with a WidgetAction extra under WIDGET_UPDATE_ACTION. Each broadcast is
 * wrapped in a PendingIntent that uses its own RequestCodes value.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.GlobalizationNumberUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.ImagePersonalizationUtils;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ObledorWidgetViewHelper implements Serializable {
    public static final String GOTO_SETTINGS_WIDGET_SETTINGS_TAG = "widgetsPage";
    /**
     * These are the actions a click can ask the provider to perform. Each travels in the Intent as
     * the enum constant itself, through the Serializable putExtra overload, while its int value
     * gives a numeric form that valueOf(int) maps back.
     */
    public enum WidgetAction implements Serializable {
        SHOW_NEXT_ACCOUNT_ACTION(293847),
        SHOW_PREVIOUS_ACCOUNT_ACTION(495863),
        SHOW_FAV_1_ACTION(459786),
        SHOW_FAV_2_ACTION(364875),
        SHOW_FAV_3_ACTION(695314),
        SHOW_FAV_4_ACTION(796542),
        OPEN_APP_WIDGET_ACTION_EMPTY(351234),
        OPEN_APP_DEFAULT_SCREEN(351235),
        OPEN_APP_QUICK_ACTIONS_SCREEN(351236),
        OPEN_APP_WIDGET_ACTION(351237),
        FORCE_UPDATE(351238);


        private int value;

        WidgetAction(int value){
             this.value = value;
        }

        /**
         * Searches all constants in order and returns null rather than throwing when no constant
         * has the given number, so callers must null-check. This overloads the generated
         * valueOf(String); it does not replace it.
         */
        static WidgetAction valueOf(int value){
            for (WidgetAction action : WidgetAction.values()){
                if (action.value == value){
                    return action;
                }
            }

            return null;
        }
    }
    /**
     * Extra key under which addWidgetActions stores the WidgetAction in every click Intent.
     */
    public static final String WIDGET_UPDATE_ACTION = "WIDGET_UPDATE_ACTION";

    /**
     * Request codes for PendingIntent.getBroadcast. The click Intents differ only in their extras,
     * which Intent matching ignores, so each area needs a distinct code. With a shared code the
     * system would return one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its action
     * with whichever was bound last.
     */
    enum RequestCodes {
        GO_TO_FAV1(1),
        GO_TO_FAV2(2),
        GO_TO_FAV3(3),
        GO_TO_FAV4(4),
        GO_TO_NEXT_PRODUCT_VIEW(5),
        GO_TO_PREVIOUS_PRODUCT_VIEW(6),
        GO_TO_PRODUCT(7),
        FORCE_UPDATE(8),


        /**
         * These stay apart from the 1 to 8 range; valueOf(int) only gives one answer while every
         * value is unique.
         */
        HIDE_PRODUCTS(0x7C),
        HIDE_FAVOURITES(0x7D),
        UPDATE_VALUES(0x7E);

        private int value;

        RequestCodes(int value){
            this.value = value;
        }

        static RequestCodes valueOf(int value){
            for (RequestCodes action : RequestCodes.values()){
                if (action.value == value){
                    return action;
                }
            }

            return null;
        }
    }
    /**
     * Number of favourite slots in the layout. showFavouritesList and addWidgetActions both index
     * four-element id lists up to this bound, so raising it also needs matching layout ids.
     */
    public static final Integer MAX_VISIBLE_FAVOURITES = 4;

    private AppWidgetManager appWidgetManager;
    /**
     * Shared across all calls. Setters accumulate on this object and each push sends all of it, so
     * a setting made by one method lasts until another method overrides it.
     */
    private RemoteViews remoteViews;
    /**
     * Every id here receives each update; an empty array turns every push into a no-op.
     */
    private int[] appWidgetIds;
    private Context context;


    /**
     * Stores the references as given; the same RemoteViews and id array are used by every later
     * call.
     */
    public ObledorWidgetViewHelper(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int[] appWidgetIds){
        this.context = context;
        this.remoteViews = remoteViews;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Fills the account card from product with one of three balance displays (removed notice,
     * percentage or amount), then sets the icon for the type and pushes the result.
     * getWidgetAccount() is dereferenced several times, so it must be non-null.
     */
    public void showProductView(PreLoginWidgets product) {
        // Swaps the empty placeholder for the card, which reverses hideProductsList.
        remoteViews.setViewVisibility(R.id.widget_account_empty_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_account_frame_ll, View.VISIBLE);


        remoteViews.setTextViewText(R.id.widget_account_name_tv, product.getName());
        remoteViews.setTextViewText(R.id.widget_account_number_tv, FormatterClass.formatStringToMaskedCardNumber(product.getWidgetAccount().getAccountNumber()));

        if (product.getWidgetAccount().getRemoved()) {
            // A removed product shows a notice in the balance field, with a text size read from an
            // integer resource. The number row is hidden and the alert icon is shown.
            remoteViews.setTextViewTextSize(R.id.widget_account_balance_tv, TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.widgetProductBalanceTextSize));
            // Credit cards get the card-removed text; every other type gets the account-removed
            // text.
            if (product.getType() != ProductChooserConstants.CREDIT_CARD_TAG) {
                remoteViews.setTextViewText(R.id.widget_account_balance_tv, context.getString(R.string.widgets_accountRemoved));
            } else {
                remoteViews.setTextViewText(R.id.widget_account_balance_tv, context.getString(R.string.widgets_cardRemoved));
            }

            remoteViews.setViewVisibility(R.id.widget_account_number_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.widget_alert_iv, View.VISIBLE);
        } else {

            // In percentage mode the balance is shown as a share of getValueForPercentage, capped
            // at 100. The visibility resets in both non-removed branches undo the removed branch's
            // changes, which would otherwise persist on the shared RemoteViews.
            if (product.getWidgetAccount().getPercentage()) {

                String widgetPercentageValue = getWidgetPercentageValue(product.getWidgetAccount().getBalance(), product.getWidgetAccount().getValueForPercentage());
                // The doubled %% in the format emits a literal percent sign after the formatted
                // number.
                remoteViews.setTextViewText(R.id.widget_account_balance_tv, String.format("%s%%", widgetPercentageValue));
                remoteViews.setViewVisibility(R.id.widget_account_number_tv, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_alert_iv, View.GONE);
            } else {
                String currency = product.getWidgetAccount().getCurrency();
                // With a currency code the amount is formatted as money. A blank or null code
                // falls back to plain number formatting of the balance converted to float.
                if (StringUtils.isNotBlank(currency)) {
                    remoteViews.setTextViewText(R.id.widget_account_balance_tv, GlobalizationAmountUtils.format(product.getWidgetAccount().getBalance(), currency, false));
                } else {
                    remoteViews.setTextViewText(R.id.widget_account_balance_tv, GlobalizationNumberUtils.formatNumberToDisplay(product.getWidgetAccount().getBalance().floatValue()));

                }

                remoteViews.setViewVisibility(R.id.widget_account_number_tv, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_alert_iv, View.GONE);
            }

        }

        // Picks the icon by product type. The three card types share one drawable, loans and term
        // deposits each have their own, and any other type gets the generic account icon.
        switch (product.getType()) {
            case ProductChooserConstants.CREDIT_CARD_TAG: {
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_wgt_system_card));
                break;
            }
            case ProductChooserConstants.DEBIT_CARD_TAG: {
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_wgt_system_card));
                break;
            }
            case ProductChooserConstants.LOAN_TAG: {
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.menu_loans));
                break;
            }
            case ProductChooserConstants.PREPAID_CARD_TAG: {
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_wgt_system_card));
                break;
            }
            case ProductChooserConstants.TERM_DEPOSIT_TAG: {
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.menu_term_deposits));
                break;
            }
            default:
                remoteViews.setImageViewBitmap(R.id.widget_account_iv, BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_wgt_system_account));

        }


        // Without this push the card changes would stay local to the RemoteViews and never reach
        // the widgets.
        updateAppWidgetIds();

    }

    /**
     * Shows the empty-products placeholder instead of the card; addWidgetActions binds that
     * placeholder to OPEN_APP_WIDGET_ACTION_EMPTY.
     */
    public void hideProductsList() {
        remoteViews.setViewVisibility(R.id.widget_account_empty_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_account_frame_ll, View.GONE);
        updateAppWidgetIds();
    }

    /**
     * Shows up to MAX_VISIBLE_FAVOURITES entries in list order, each with its image and name.
     */
    public void showFavouritesList(List<Favourite> favourites) {
        remoteViews.setViewVisibility(R.id.widget_favourites_empty_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_favourite_list_ll, View.VISIBLE);


        // The three id lists are parallel: index i addresses the container, image and label of
        // slot i+1.
        List<Integer> layoutFavouriteIds = Arrays.asList(R.id.widget_favourite_1_ll, R.id.widget_favourite_2_ll, R.id.widget_favourite_3_ll, R.id.widget_favourite_4_ll);

        List<Integer> imageFavouriteIds = Arrays.asList(R.id.widget_favourite_1_iv, R.id.widget_favourite_2_iv, R.id.widget_favourite_3_iv, R.id.widget_favourite_4_iv);
        List<Integer> nameFavouriteTextViewIds = Arrays.asList(R.id.widget_favourite_1_tv, R.id.widget_favourite_2_tv, R.id.widget_favourite_3_tv, R.id.widget_favourite_4_tv);

        // Hides all four slots first, so slots filled by an earlier, longer list do not stay
        // visible on the shared RemoteViews.
        for(Integer fav: layoutFavouriteIds){
            remoteViews.setViewVisibility(fav, View.GONE);
        }

        // Clamps the count to the number of slots. Six favourites show the first four. Two
        // favourites show slots 1 and 2 while 3 and 4 stay hidden. An empty list shows the list
        // container with every slot hidden.
        int visibleFavourites = 0;
        if(favourites.size() < MAX_VISIBLE_FAVOURITES){
            visibleFavourites = favourites.size();
        }else {
            visibleFavourites = MAX_VISIBLE_FAVOURITES;
        }

        for (int position = 0; position < visibleFavourites; position++) {
            Favourite fav = favourites.get(position);

            remoteViews.setViewVisibility(layoutFavouriteIds.get(position), View.VISIBLE);

            // A non-empty image is decoded from Base64 to a bitmap and cropped to a circle.
            // Otherwise a default icon is chosen from the favourite's type.
            if (!TextUtils.isEmpty(fav.getImage())) {
                remoteViews.setImageViewBitmap(imageFavouriteIds.get(position), ImagePersonalizationUtils.getCircleBitmap(UnitConverterClass.base64toBitmap(fav.getImage())));
            } else {
                remoteViews.setImageViewResource(imageFavouriteIds.get(position), FavouriteOperationsHelper.getOperationDefaultIconResId(null, fav.getType(), false, false));
            }
            remoteViews.setTextViewText(nameFavouriteTextViewIds.get(position), fav.getName());

        }
        updateAppWidgetIds();
    }

    /**
     * Shows the empty-favourites placeholder, which addWidgetActions binds to
     * OPEN_APP_QUICK_ACTIONS_SCREEN.
     */
    public void hideFavouriteList() {
        remoteViews.setViewVisibility(R.id.widget_favourites_empty_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_favourite_list_ll, View.GONE);
        updateAppWidgetIds();
    }

    /**
     * Binds every clickable area to a broadcast back to ObledorWidgetProvider carrying the widget
     * ids and one WidgetAction; each area uses a distinct request code.
     */
    public void addWidgetActions() {
        // Index i of these three lists pairs slot i+1 with its request code and action, so the
        // lists must keep the same order.
        List<Integer> favouritePositions = Arrays.asList(R.id.widget_favourite_1_ll, R.id.widget_favourite_2_ll, R.id.widget_favourite_3_ll, R.id.widget_favourite_4_ll);
        List<Integer> requestCodesFavourites = Arrays.asList(RequestCodes.GO_TO_FAV1.value, RequestCodes.GO_TO_FAV2.value, RequestCodes.GO_TO_FAV3.value, RequestCodes.GO_TO_FAV4.value);
        List<WidgetAction> favouriteActions = Arrays.asList(WidgetAction.SHOW_FAV_1_ACTION, WidgetAction.SHOW_FAV_2_ACTION, WidgetAction.SHOW_FAV_3_ACTION, WidgetAction.SHOW_FAV_4_ACTION);


        // Binds all four slots even when fewer favourites are shown; slots set to GONE simply
        // receive no clicks.
        for (int i = 0; i < MAX_VISIBLE_FAVOURITES; i++) {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            // Every click goes out as the standard update action, which AppWidgetProvider routes
            // to onUpdate together with the ids below. The WIDGET_UPDATE_ACTION extra is what
            // tells one click from another.
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, favouriteActions.get(i));

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCodesFavourites.get(i), intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(favouritePositions.get(i), pendingIntent);
        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.SHOW_NEXT_ACCOUNT_ACTION);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.GO_TO_NEXT_PRODUCT_VIEW.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_arrow_next_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.SHOW_PREVIOUS_ACCOUNT_ACTION);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.GO_TO_PREVIOUS_PRODUCT_VIEW.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_arrow_previous_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.OPEN_APP_WIDGET_ACTION);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.GO_TO_PRODUCT.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_account_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.OPEN_APP_DEFAULT_SCREEN);

            // The toolbar sends OPEN_APP_DEFAULT_SCREEN under the UPDATE_VALUES code. The code
            // only has to be unique; its name has no effect on which action is sent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.UPDATE_VALUES.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_toolbar_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.OPEN_APP_WIDGET_ACTION_EMPTY);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.HIDE_PRODUCTS.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_account_empty_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.OPEN_APP_QUICK_ACTIONS_SCREEN);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.HIDE_FAVOURITES.value, intent, getPendingUpdateFlag());
            remoteViews.setOnClickPendingIntent(R.id.widget_favourites_empty_ll, pendingIntent);

        }

        {
            Intent intent = new Intent(context, ObledorWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra(WIDGET_UPDATE_ACTION, WidgetAction.FORCE_UPDATE);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RequestCodes.FORCE_UPDATE.value, intent, getPendingUpdateFlag());
            // One PendingIntent serves both the refresh button and the last-update row, so tapping
            // either sends FORCE_UPDATE.
            remoteViews.setOnClickPendingIntent(R.id.forceUpdate, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.lastUpdateTimeLl, pendingIntent);
        }

        // The click bindings only take effect on the home screen once the views are pushed.
        updateAppWidgetIds();



    }

    /**
     * Inserts time into the last-update string resource, reveals the refresh row and pushes it.
     * The same text also becomes the clickable row's content description for accessibility
     * services.
     */
    public void updateLastUpdateInfo(String time){
        String lastUpdate = context.getString(R.string.systemWidget_lastUpdate, time);
        remoteViews.setViewVisibility(R.id.systemWidgetRefreshLL, View.VISIBLE);
        remoteViews.setTextViewText(R.id.lastUpdateTimeText, lastUpdate);
        remoteViews.setContentDescription(R.id.lastUpdateTimeLl, lastUpdate);
        updateAppWidgetIds();
    }


    /**
     * Returns the balance as a percentage of valueForPercentage, formatted for display. For
     * example, 250 of 1000 gives 25.0, which is passed on as the string "25.0". 1500 of 1000 gives
     * 150.0, which is capped and formatted from "100". A zero valueForPercentage with a positive
     * balance yields Infinity, which the cap also turns into "100". There is no lower bound, so a
     * negative balance gives a negative percentage.
     */
    private String getWidgetPercentageValue(Double accountBalance, Double valueForPercentage) {
        Double percentage = (100.0d) * (accountBalance / valueForPercentage);
        String value;
        if (percentage > 100.0d)
            value = GlobalizationNumberUtils.formatNumberToDisplay("100");
        else
            value = GlobalizationNumberUtils.formatNumberToDisplay(Double.toString(percentage));


        return value;
    }

    /**
     * Pushes the whole RemoteViews to each widget id, replacing what that widget showed before.
     */
    private void updateAppWidgetIds() {
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * FLAG_IMMUTABLE stops the sending side from filling in or changing the Intent, and newer
     * Android releases require one mutability flag to be set. FLAG_UPDATE_CURRENT replaces the
     * extras of a matching existing PendingIntent, such as an older set of widget ids.
     */
    private int getPendingUpdateFlag() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

}

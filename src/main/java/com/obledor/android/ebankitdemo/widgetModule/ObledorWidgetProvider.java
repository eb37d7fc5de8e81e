/*
 * Runs a home-screen app widget that shows one product at a time and a capped list of favourites,
 * fetching each list from the network when its stored status says a reload is due. Broadcasts
 * arrive at onReceive. A plain update goes to onUpdate, which builds the view helper, copies the
 * endpoints into the session, and either requests each list or redraws it from the copy cached in
 * ConfigData. A broadcast with a WIDGET_UPDATE_ACTION extra goes to detectAction, for paging,
 * opening the app or forcing a reload. Fetched lists reach the views through updateWidgetListener,
 * which marks the matching status done and saves it in WidgetStorage. The statuses, cached lists
 * and current account position all live in storage, so they outlast any one provider instance.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obledor.android.core.features.presenters.widgets.system.SystemWidgetsObservable;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.SplashScreenActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.storage.WidgetStorage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observer;

public class ObledorWidgetProvider extends MvpAppWidgetProvider implements Serializable {

    /**
     * Passed as the tag of both inputs this provider sends to SystemWidgetsObservable.
     */
    private static final Integer COMPONENT_TAG = ObledorWidgetProvider.class.hashCode();

    /**
     * Boolean extra set on the broadcast that updateWidgets sends.
     */
    private static final String ONLY_UPDATE_WIDGETS = "OnlyUpdateWidgets";

    /**
     * Extras read by SplashScreenActivity: OPEN_FROM_WIDGETS carries "widgetsPage", and
     * OPEN_FROM_WIDGETS_FAVOURITE carries the tapped Favourite.
     */
    public static final String OPEN_FROM_WIDGETS = "OPEN_FROM_WIDGETS";
    public static final String OPEN_FROM_WIDGETS_FAVOURITE = "OPEN_FROM_WIDGETS_FAVOURITE";
    /**
     * Created on first use by getInstance.
     */
    private static ObledorWidgetProvider instance = null;
    /**
     * Transient and possibly null on a new instance; startView builds it before any view work.
     */
    private transient ObledorWidgetViewHelper widgetViewHelper;
    /**
     * Restored from WidgetStorage when one was saved, else a new status using the
     * widgetUpdatePeriodMillis resource; a new status starts forced, so the first initData fetches
     * favourites.
     */
    private final transient ObledorWidgetStatus favouritesListStatus = WidgetStorage
            .getObledorWidgetFavouriteStatus() == null ? new ObledorWidgetStatus(MobileApplicationClass.getInstance()
            .getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis)) :
            WidgetStorage.getObledorWidgetFavouriteStatus();
    /**
     * Same fallback as favouritesListStatus, applied to the products list.
     */
    private final transient ObledorWidgetStatus productsListStatus = WidgetStorage
            .getObledorWidgetProductStatus() == null ? new ObledorWidgetStatus(MobileApplicationClass.getInstance()
            .getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis)) :
            WidgetStorage.getObledorWidgetProductStatus();

    /**
     * Each callback marks its status done and saves it before redrawing, so the stored copy clears
     * the force flag and the last-update label picks up the new timestamp.
     */
    private final transient UpdateWidgetListener updateWidgetListener = new UpdateWidgetListener() {
        @Override
        public void onProductsLoaded(List<PreLoginWidgets> productList) {
            productsListStatus.updateDone();
            WidgetStorage.setObledorWidgetProductStatus(productsListStatus);
            updateProductsView(productList);
            updateLastUpdateDate();
        }

        @Override
        public void onFavouritesLoaded(List<Favourite> favouriteList) {
            favouritesListStatus.updateDone();
            WidgetStorage.setObledorWidgetFavouriteStatus(favouritesListStatus);
            updateFavouritesView(favouriteList);
            updateLastUpdateDate();
        }
    };

    /**
     * The null check and creation run under the class lock, so two threads calling at once share
     * one instance.
     */
    public static ObledorWidgetProvider getInstance() {
        synchronized (ObledorWidgetProvider.class) {
            if (instance == null) {
                instance = new ObledorWidgetProvider();
            }
        }
        return instance;
    }

    /**
     * The position is reset so the first product shows after the reload. The forced status is
     * saved because the provider that receives the broadcast reads its statuses back from
     * WidgetStorage.
     */
    public void forceProductWidgetsUpdate() {
        WidgetStorage.setObledorWidgetCurrentAccountPosition(0);
        productsListStatus.forceUpdate();
        WidgetStorage.setObledorWidgetProductStatus(productsListStatus);
        updateWidgets();
    }

    /**
     * Same as forceProductWidgetsUpdate, for favourites, with the account position left unchanged.
     */
    public void forceFavouritesWidgetsUpdate() {
        favouritesListStatus.forceUpdate();
        WidgetStorage.setObledorWidgetFavouriteStatus(favouritesListStatus);
        updateWidgets();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Three routes: an update broadcast with no widget action goes to onUpdate with its ids;
        // any intent carrying the action builds the view and dispatches it; anything else, such as
        // a deletion, is left to the superclass.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) && intent.getSerializableExtra("WIDGET_UPDATE_ACTION") == null) {
            final int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
        } else if (intent.getSerializableExtra("WIDGET_UPDATE_ACTION") != null) {
            startView(context, AppWidgetManager.getInstance(context));
            detectAction((ObledorWidgetViewHelper.WidgetAction) intent.getSerializableExtra("WIDGET_UPDATE_ACTION"));
        } else
            super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // startView must run first, because initData and addWidgetActions both draw through
        // widgetViewHelper.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        startView(context, appWidgetManager);
        initData();
        addWidgetActions();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Once the last widget is removed, clears stored statuses and cached lists so a widget
        // added later starts with a forced fetch and account 0.
        super.onDeleted(context, appWidgetIds);
        // Nothing is reset while any instance of this widget is still placed.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ObledorWidgetProvider.class)).length > 0) {
            return;
        }
        //Reset data if user delete the widget
        WidgetStorage.setObledorWidgetCurrentAccountPosition(0);
        WidgetStorage.setObledorWidgetProductStatus(null);
        WidgetStorage.setObledorWidgetFavouriteStatus(null);
        ConfigData.setWidgetsFilteredProducts(new ArrayList<>());
        ConfigData.setWidgetsFilteredFavourites(new ArrayList<>());
    }

    /**
     * The helper is built once, with widget_layout and the widget ids present at that moment;
     * later calls keep those ids and only swap in the new context.
     */
    private void startView(Context context, AppWidgetManager appWidgetManager) {
        if (widgetViewHelper == null) {

            ComponentName thisWidget = new ComponentName(context,
                    ObledorWidgetProvider.class);
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            RemoteViews view = new RemoteViews(context.getPackageName(),
                    R.layout.widget_layout);

            widgetViewHelper = new ObledorWidgetViewHelper(context, appWidgetManager, view, allWidgetIds);
        } else {
            widgetViewHelper.setContext(context);
        }
    }

    /**
     * Keeps the first min(MAX_VISIBLE_FAVOURITES, size) entries in order; with a cap of 4, six
     * favourites keep indexes 0 to 3 and two favourites keep both.
     */
    private ArrayList<Favourite> getMaxVisibleWidgets(List<Favourite> favourites) {
        ArrayList<Favourite> visibleFavourites = new ArrayList<>();
        int maxVisibleFavourites = ObledorWidgetViewHelper.MAX_VISIBLE_FAVOURITES;
        int fav = maxVisibleFavourites < favourites.size() ? maxVisibleFavourites :
                favourites.size();
        for (int i = 0; i < fav; i++) {
            visibleFavourites.add(favourites.get(i));
        }
        return visibleFavourites;
    }


    /**
     * Ignores results of other types and results with no favourite list. The trimmed list is
     * cached so that detectAction indexes the same entries the widget shows.
     */
    private Observer getFavouritesWidgetsObserver() {
        return (observable, data) -> {
            if (data instanceof SystemWidgetsObservable.SystemWidgetsResult) {
                SystemWidgetsObservable.SystemWidgetsResult widgetsResult = (SystemWidgetsObservable.SystemWidgetsResult) data;

                if (widgetsResult.getFavouriteList() != null) {
                    ArrayList<Favourite> favouriteList = getMaxVisibleWidgets(widgetsResult.getFavouriteList());
                    ConfigData.setWidgetsFilteredFavourites(favouriteList);
                    if (updateWidgetListener != null) {
                        updateWidgetListener.onFavouritesLoaded(favouriteList);
                    }
                }
            }
        };
    }


    /**
     * Unlike favourites, the products are not trimmed; a copy of the full list is cached for
     * paging, and the listener receives the list as returned.
     */
    private Observer getPreLoginWidgetsObserver() {
        return (observable, data) -> {
            if (data instanceof SystemWidgetsObservable.SystemWidgetsResult) {
                SystemWidgetsObservable.SystemWidgetsResult widgetsResult = (SystemWidgetsObservable.SystemWidgetsResult) data;

                if (widgetsResult.getPreLoginWidgets() != null) {
                    List<PreLoginWidgets> widgets = widgetsResult.getPreLoginWidgets();
                    ArrayList<PreLoginWidgets> finalList = new ArrayList<>(widgets);
                    ConfigData.setWidgetsFilteredProducts(finalList);
                    if (updateWidgetListener != null) {
                        updateWidgetListener.onProductsLoaded(widgets);
                    }
                }
            }
        };
    }

    /**
     * Sends an update broadcast for every current widget id to this provider. With no
     * WIDGET_UPDATE_ACTION extra, onReceive sends it to onUpdate, where initData sees the forced
     * status and fetches again.
     */
    private void updateWidgets() {
        Context context = MobileApplicationClass.getInstance().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ObledorWidgetProvider.class));
        Intent intent = new Intent(context, ObledorWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
        intent.putExtra(ONLY_UPDATE_WIDGETS, true);
        context.sendBroadcast(intent);
    }

    /**
     * The endpoints are copied into the session before either request is made. Each list is
     * decided on its own, so one can be fetched while the other is redrawn from cache.
     */
    private void initData() {
        LocaleUtils.getCurrentLocale();
        SessionInformation.getSingleton().setProjectEndpoint(ConfigData.getProjectEndPoint());
        SessionInformation.getSingleton().setOauthIdentityBaseUrl(ConfigData.getProjectIDSEndPoint());
        // For example, with a 30 minute period, a load 10 minutes ago and no force flag,
        // favourites are redrawn from ConfigData without a request.
        if (favouritesListStatus.needUpdate()) {
            requestFavouritesList();
        } else {
            updateFavouritesView(ConfigData.getWidgetsFilteredFavourites());
            updateLastUpdateDate();
        }

        if (productsListStatus.needUpdate()) {
            requestProductsList();
        } else {
            updateProductsView(ConfigData.getWidgetsFilteredProducts());
            updateLastUpdateDate();
        }
    }

    private void updateLastUpdateDate() {
        // The label shows the newer of the two loads; products at 09:00 and favourites at 09:20
        // show 09:20.
        long mostRecentUpdate = Math.max(productsListStatus.getLastUpdateMillis(), favouritesListStatus.getLastUpdateMillis());
        Calendar calendar = Calendar.getInstance(LocaleUtils.getCurrentLocale().getLocale());
        calendar.setTimeInMillis(mostRecentUpdate);
        // The time is turned into a server date string and then formatted as a short date and
        // time.
        if (widgetViewHelper != null)
            widgetViewHelper.updateLastUpdateInfo(GlobalizationDateUtils.getDateStringFromDateType(GlobalizationDateUtils.convertDateStringToServer(calendar.getTime()),
                    DateType.Short, DateDisplayType.DateAndTime));
    }

    //---------------------------------------- START REQUEST LISTS -------------------------------------------------------------------

    private void requestFavouritesList() {
        // When the feature is off, an empty list is cached and reported through the listener, so
        // the status is still marked done and the favourites section is hidden.
        if (ConfigData.isFavouritesWidgetsEnabled()) {
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null, null);
            // Each request uses a new observable, and its observer is attached before the fetch
            // starts.
            SystemWidgetsObservable observable = new SystemWidgetsObservable();
            observable.addObserver(getFavouritesWidgetsObserver());
            observable.getFavouritesWidgets(baseInput);
        } else {
            ConfigData.setWidgetsFilteredFavourites(new ArrayList<>());
            updateWidgetListener.onFavouritesLoaded(new ArrayList<>());
        }
    }

    private void requestProductsList() {
        // Same pattern as requestFavouritesList: fetch when enabled, otherwise cache and report an
        // empty product list.
        if (ConfigData.isProductsWidgetsEnabled()) {
            WidgetsInput widgetsInput = new WidgetsInput(COMPONENT_TAG, null, null);
            SystemWidgetsObservable observable = new SystemWidgetsObservable();
            observable.addObserver(getPreLoginWidgetsObserver());
            observable.getPreLoginWidgets(widgetsInput);
        } else {
            ConfigData.setWidgetsFilteredProducts(new ArrayList<>());
            updateWidgetListener.onProductsLoaded(new ArrayList<>());
        }
    }

    //---------------------------------------- END REQUEST LISTS ---------------------------------------------------------------------

    //---------------------------------------- START UPDATES -------------------------------------------------------------------------

    private void updateFavouritesView(List<Favourite> favouriteList) {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        // An empty list hides the favourites section instead of drawing an empty one.
        if (CollectionUtils.isEmpty(favouriteList)) {
            widgetViewHelper.hideFavouriteList();
        } else {
            widgetViewHelper.showFavouritesList(favouriteList);
        }
    }

    private void updateProductsView(List<PreLoginWidgets> productWidgets) {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        if (CollectionUtils.isEmpty(productWidgets)) {
            widgetViewHelper.hideProductsList();
        } else {
            // A stored position past the end of this list, e.g. after a refresh returned fewer
            // products, falls back to the first product.
            int position = WidgetStorage.getObledorWidgetCurrentAccountPosition();
            if (position >= productWidgets.size()) {
                position = 0;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(position);
            }
            widgetViewHelper.showProductView(productWidgets.get(position));
        }
    }

    /**
     * Click wiring is handed to the helper after startView makes sure it exists.
     */
    private void addWidgetActions() {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        widgetViewHelper.addWidgetActions();
    }

    //---------------------------------------- END UPDATES ---------------------------------------------------------------------------

    //---------------------------------------- START GOTO'S -------------------------------------------------------------------------

    private void goToFavourite(Favourite favourite) {
        // Opens the splash screen with the tapped favourite as an extra.
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        Intent app = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        // Starting an activity from outside an Activity context needs FLAG_ACTIVITY_NEW_TASK;
        // every goTo method sets it.
        app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.putExtra(OPEN_FROM_WIDGETS_FAVOURITE, favourite);
        widgetViewHelper.getContext().startActivity(app);
    }

    /**
     * Sends the same intent as goToQuickActionsScreen: the OPEN_FROM_WIDGETS extra with
     * "widgetsPage".
     */
    private void goToWidgetsSettingsScreen() {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        Intent app = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.putExtra(OPEN_FROM_WIDGETS, "widgetsPage");
        widgetViewHelper.getContext().startActivity(app);
    }

    /**
     * No extras, so the splash screen follows its normal start.
     */
    private void goToAppDefaultScreen() {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        Intent app = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        widgetViewHelper.getContext().startActivity(app);
    }

    private void goToApp() {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        Intent app = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MAIN action and LAUNCHER category make the intent match a tap on the launcher icon.
        app.setAction("android.intent.action.MAIN");
        app.addCategory("android.intent.category.LAUNCHER");
        widgetViewHelper.getContext().startActivity(app);
    }

    private void goToQuickActionsScreen() {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);
        Intent app = new Intent(widgetViewHelper.getContext(), SplashScreenActivity.class);
        app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.putExtra(OPEN_FROM_WIDGETS, "widgetsPage");
        widgetViewHelper.getContext().startActivity(app);
    }

    //---------------------------------------- END GO TOS ---------------------------------------------------------------------------

    //---------------------------------------- START ACTION -------------------------------------------------------------------------

    private void detectAction(ObledorWidgetViewHelper.WidgetAction action) {
        Context context = MobileApplicationClass.getInstance().getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        startView(context, appWidgetManager);

        ArrayList<PreLoginWidgets> productWidgets = ConfigData.getWidgetsFilteredProducts();
        ArrayList<Favourite> favouritesWidgets = ConfigData.getWidgetsFilteredFavourites();
        switch (action) {
            case SHOW_NEXT_ACCOUNT_ACTION:
                int next = WidgetStorage.getObledorWidgetCurrentAccountPosition() + 1;
                // Wraps forward: with 3 products at position 2, next becomes 3 and falls back to
                // 0.
                next = next < productWidgets.size() ? next : 0;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(next);
                widgetViewHelper.showProductView(productWidgets.get(next));
                break;
            case SHOW_PREVIOUS_ACCOUNT_ACTION:
                int previous = WidgetStorage.getObledorWidgetCurrentAccountPosition() - 1;
                // Wraps backward: at position 0, previous becomes -1 and moves to the last index,
                // 2 for a list of 3.
                previous = previous < 0 ? productWidgets.size() - 1 : previous;
                WidgetStorage.setObledorWidgetCurrentAccountPosition(previous);
                widgetViewHelper.showProductView(productWidgets.get(previous));
                break;
            case SHOW_FAV_1_ACTION:
                // Each favourite slot is tapped only when the cached list reaches that index.
                if (!favouritesWidgets.isEmpty())
                    goToFavourite(favouritesWidgets.get(0));
                break;
            case SHOW_FAV_2_ACTION:
                if (favouritesWidgets.size() >= 2)
                    goToFavourite(favouritesWidgets.get(1));
                break;
            case SHOW_FAV_3_ACTION:
                if (favouritesWidgets.size() >= 3)
                    goToFavourite(favouritesWidgets.get(2));
                break;
            case SHOW_FAV_4_ACTION:
                if (favouritesWidgets.size() >= 4)
                    goToFavourite(favouritesWidgets.get(3));
                break;
            case OPEN_APP_WIDGET_ACTION:
                goToApp();
                break;
            case OPEN_APP_WIDGET_ACTION_EMPTY:
                goToWidgetsSettingsScreen();
                break;
            case OPEN_APP_DEFAULT_SCREEN:
                goToAppDefaultScreen();
                break;
            case OPEN_APP_QUICK_ACTIONS_SCREEN:
                goToQuickActionsScreen();
                break;
            case FORCE_UPDATE:
                // Both statuses are forced, and each call sends its own update broadcast; the
                // product call also resets the account position to 0.
                forceFavouritesWidgetsUpdate();
                forceProductWidgetsUpdate();
                break;
        }

    }

    //---------------------------------------- END ACTION ---------------------------------------------------------------------------
}

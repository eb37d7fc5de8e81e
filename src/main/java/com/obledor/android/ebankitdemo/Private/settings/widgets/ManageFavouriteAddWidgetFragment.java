/*
 * Lets the user pick one of the customer's favourites and add its id to the favourites-widget id
 * list kept in a local database. onResume requests both the server favourites and the stored
 * widget ids, and each success callback sets its flag and calls generateFavourites. That method
 * builds the list only once both flags are set, and leaves out favourites already used by a
 * widget. Tapping a row sets selectedFavourite, and the bottom button then appends its id and
 * stores the whole list, up to four ids. The store callback removes the chosen row, notifies the
 * page args' WidgetInterface and may force a widget refresh.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.widgets.FavouritesAddWidgetListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.RecyclerUtils;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageFavouriteAddWidgetFragment extends BaseFragment implements PreLoginWidgetsView, FavoritesView {

    private static final String TAG = ManageFavouriteAddWidgetFragment.class.getSimpleName();

    /**
     * The class object's hash code is sent as the tag in every input built here, so all requests
     * from this screen carry the same value.
     */
    private static final Integer COMPONENT_TAG = ManageFavouriteAddWidgetFragment.class.hashCode();

    /**
     * The server items; filteredFavourites is what the adapter shows, and touch positions index
     * into it.
     */
    public ArrayList<Favourite> favourites;
    public ArrayList<Favourite> filteredFavourites;
    /**
     * The ids already stored for widgets; this stays null until the database callback arrives, and
     * insertWidget appends to it in place.
     */
    public ArrayList<String> favouritesIdWidgets;


    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private RecyclerView.Adapter adapter;
    private SuperRelativeLayout rootView;
    private ManageFavouriteAddWidgetPageArgs manageFavouriteAddWidgetPageArgs;
    private EbkButton bottomButton;
    private TextView favouriteAddDescriptionTv;
    private RecyclerView favouritesListView;
    private Favourite selectedFavourite;

    /**
     * serviceError turns on the retry listener, and the two success flags gate generateFavourites
     * until both loads have answered.
     */
    private boolean serviceError = false;
    private boolean favouritesSuccess = false;
    private boolean favouritesDbSuccess = false;
    /**
     * insertWidget refuses to add when four or more ids are stored, so this screen never stores
     * more than four.
     */
    private static int MAX_NUMBER_FAVOURITE_WIDGETS_PHONE = 4;

    public static ManageFavouriteAddWidgetFragment newInstance() {
        return new ManageFavouriteAddWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_favourites_widget, container, false);
        rootView.hideLoadingView();
        // pageArgs must be a ManageFavouriteAddWidgetPageArgs, or this cast throws; its title
        // becomes the toolbar title.
        manageFavouriteAddWidgetPageArgs = (ManageFavouriteAddWidgetPageArgs) pageArgs;
        this.applicationPage.getToolbarPageConfigs().setCustomTitle(manageFavouriteAddWidgetPageArgs.getTitle());
        updateToolbarMenuForExistingFragment();

        favouriteAddDescriptionTv = rootView.findViewById(R.id.favourite_add_description_tv);

        favouritesListView = rootView.findViewById(R.id.favourites_list);
        favouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The null check guards only the divider; the layout manager above already received
        // getActivity().
        if (getActivity() != null)
            favouritesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        bottomButton = rootView.findViewById(R.id.addToWidget);
        // getButtonAction also makes the button visible and sets its text before it returns the
        // add listener.
        bottomButton.setOnClickListener(getButtonAction(false));

        return rootView;
    }

    private void insertWidget() {
        // The stored ids must be loaded, or the new list would overwrite the existing ids; without
        // them only a generic error is shown.
        if (favouritesDbSuccess) {

            if (favouritesIdWidgets == null)
                favouritesIdWidgets = new ArrayList<>();

            // For example, with ids [a, b, c, d] already stored, a warning is shown and nothing is
            // written.
            if (favouritesIdWidgets.size() >= MAX_NUMBER_FAVOURITE_WIDGETS_PHONE) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
            } else {
                // The id is added to the in-memory list before the store call returns, and the
                // full list, not just this id, is sent for storage.
                favouritesIdWidgets.add(selectedFavourite.getiD());

                StoreIdWidgetsInDatabaseInput input = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, favouritesIdWidgets);
                preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(input);
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous adapter is emptied so that old rows do not stay on screen while both lists
        // are requested again.
        if (this.adapter != null) {
            ((FavouritesAddWidgetListAdapter) adapter).clear();
        }

        favouriteAddDescriptionTv.setVisibility(View.VISIBLE);
        getFavourites();
    }

    private void getFavourites() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        // Both requests go out back to back and may answer in either order, which is why
        // generateFavourites checks both flags.
        favoritesPresenter.getFavorites(input);
        getFavouritesFromDB();
    }

    private void getFavouritesFromDB() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        preLoginWidgetsPresenter.getFavouritesFromDB(input);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        serviceError = false;
        favouritesSuccess = true;
        favouritesListView.setVisibility(View.VISIBLE);
        // A null response, a missing result or an empty item list all lead to the empty state with
        // the description and button hidden, and no list is built.
        if (response != null && response.getResult() != null &&
                response.getResult().getItems() != null && !response.getResult().getItems().isEmpty()) {
            this.favourites = response.getResult().getItems();
            bottomButton.setVisibility(View.VISIBLE);
            // This puts the button back into add mode if an earlier failure had switched it to
            // retry.
            bottomButton.setOnClickListener(getButtonAction(false));

            generateFavourites();
        } else {
            this.favourites = new ArrayList<>();
            favouriteAddDescriptionTv.setVisibility(View.GONE);
            bottomButton.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getCustomizeFavouritesEmptyState());
        }
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> response) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        // Setting this flag makes the retry listener active, and its click reloads both lists.
        serviceError = true;
        favouriteAddDescriptionTv.setVisibility(View.GONE);
        showError(message);
    }

    private void showError(String message) {
        showErrorState(message, null);
        bottomButton.setOnClickListener(getButtonAction(true));
    }

    /**
     * Besides returning a listener, this shows the button and sets its label, so each call also
     * changes what the button says.
     */
    private View.OnClickListener getButtonAction(boolean errorAction) {
        bottomButton.setVisibility(View.VISIBLE);
        if (errorAction) {
            bottomButton.setText(getString(R.string.generic_tryAgain));
            return view -> {
                // The retry click does nothing unless the last favourites call failed; on retry it
                // clears the error state and hides the button.
                if (serviceError) {
                    getFavourites();
                    cleanStateView();
                    bottomButton.setVisibility(View.GONE);
                }
            };
        } else {
            bottomButton.setText(getString(R.string.widget_add_to));
            return view -> {
                // A click before any row is tapped is ignored.
                if (selectedFavourite != null) {
                    insertWidget();
                }
            };

        }
    }

    /**
     * Called by both load callbacks; until both flags are true it only resets filteredFavourites
     * to an empty list.
     */
    private void generateFavourites() {
        filteredFavourites = new ArrayList<>();

        if (favouritesSuccess && favouritesDbSuccess) {
            if (this.favourites == null) {
                favouriteAddDescriptionTv.setVisibility(View.GONE);
                showError(getString(R.string.error_generic_server_error_message));
            } else if (!this.favourites.isEmpty()) {
                // With no stored ids the server list itself is shown; otherwise, for favourites A,
                // B and C with stored ids [B], the list becomes A and C.
                if (this.favouritesIdWidgets == null || this.favouritesIdWidgets.isEmpty()) {
                    filteredFavourites = this.favourites;
                } else {
                    boolean isFavouriteInWidget;
                    for (Favourite favourite : this.favourites) {
                        isFavouriteInWidget = false;
                        for (String favouriteWidget : this.favouritesIdWidgets) {
                            // Ids are compared with equals on the favourite's id, so a favourite
                            // with a null id would throw here.
                            if (favourite.getiD().equals(favouriteWidget)) {
                                isFavouriteInWidget = true;
                            }
                        }

                        if (!isFavouriteInWidget) {
                            filteredFavourites.add(favourite);
                        }
                    }
                }

                this.adapter = new FavouritesAddWidgetListAdapter(R.layout.adapter_widgets_favourites_listview, filteredFavourites);
                favouritesListView.setAdapter(this.adapter);
                // Removing first keeps the single shared listener from being registered twice when
                // the list is rebuilt.
                favouritesListView.removeOnItemTouchListener(onFavouriteClick);
                favouritesListView.addOnItemTouchListener(onFavouriteClick);
            }
        }
    }

    @Override
    public void showLoading() {
        this.rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        this.rootView.hideLoadingView();
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> result) {
        // A null result is allowed; generateFavourites treats it as no stored ids, and
        // insertWidget replaces it with an empty list.
        favouritesDbSuccess = true;
        favouritesIdWidgets = result;
        generateFavourites();
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> response) {

    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean shouldForceUpdate) {
        hideLoading();
        ArrayList<Favourite> list = new ArrayList<>();

        // Builds a new list without the added favourite, so it cannot be picked again; the adapter
        // is then rebuilt over it.
        for (Favourite favourite : filteredFavourites) {
            if (!favourite.getiD().equals(selectedFavourite.getiD()))
                list.add(favourite);
        }

        filteredFavourites = list;

        this.adapter = new FavouritesAddWidgetListAdapter(R.layout.adapter_widgets_favourites_listview, filteredFavourites);
        favouritesListView.setAdapter(this.adapter);
        favouritesListView.removeOnItemTouchListener(onFavouriteClick);
        favouritesListView.addOnItemTouchListener(onFavouriteClick);

        // Tells the host through the page args' callback that the favourites widget list has
        // changed.
        manageFavouriteAddWidgetPageArgs.getWidgetInterface().onUpdateFavourite();
        selectedFavourite = null;

        // Once every favourite has been added, nothing is left to pick and the dialog is closed.
        if (filteredFavourites.size() == 0) {
            closeBaseDialog();
        }
        if (shouldForceUpdate) {
            ObledorWidgetProvider.getInstance().forceFavouritesWidgetsUpdate();
        }
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean shouldForceUpdate) {
        // This screen stores only favourites, so here it just refreshes the product widgets when
        // asked.
        if (shouldForceUpdate) {
            ObledorWidgetProvider.getInstance().forceProductWidgetsUpdate();
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> mandatoryMissingPermissions) {
        hideLoading();
        showDialogTopErrorMessage(message);
    }

    /**
     * One listener is shared across adapter rebuilds; a tap position is read from whatever
     * filteredFavourites holds at that moment.
     */
    private RecyclerUtils.RecyclerItemClickListener onFavouriteClick = new RecyclerUtils.RecyclerItemClickListener(new RecyclerUtils.RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            selectedFavourite = filteredFavourites.get(position);
        }

    });
}

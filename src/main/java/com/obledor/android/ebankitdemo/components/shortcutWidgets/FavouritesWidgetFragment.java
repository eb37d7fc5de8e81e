/*
 * Shows the customer's visible favourites in a horizontal strip on the dashboard, loaded through
 * the injected FavoritesPresenter. onCreateView finds the views and starts a request. The
 * presenter answers through onFavoritesSuccess or onFavoritesFailed, which hide the loading view
 * and then either build a new adapter over the visible items or show an empty or error state with
 * a retry. Row taps come back through onFavouriteSelect, which starts the favourite only for three
 * transaction types and otherwise shows a warning.
 */
package com.obledor.android.ebankitdemo.components.shortcutWidgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.FavouritesInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Control the favourites list widget
 */
public class FavouritesWidgetFragment extends BaseFragment implements FavouritesInterface, FavoritesView {

    /**
     * Built from the class hash code, so every instance sends the same tag in each BaseInput
     * request.
     */
    private static final Integer COMPONENT_TAG = FavouritesWidgetFragment.class.hashCode();

    private RecyclerView mFavouritesRecycler;
    private List<Favourite> favouritesList;
    private SuperRelativeLayout mLoadingView;
    private LinearLayout mStateView;

    /**
     * Must be bound before onCreateView runs, because getFavourites calls it straight away.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favourites_widget, container, false);

        mLoadingView = view.findViewById(R.id.loadingView);
        mFavouritesRecycler = view.findViewById(R.id.favouritesList);
        mStateView = view.findViewById(R.id.favoritesStateView);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mFavouritesRecycler.setLayoutManager(horizontalLayoutManager);
        // Keeps the horizontal list out of nested scrolling, so it does not join the parent's
        // nested scroll.
        mFavouritesRecycler.setNestedScrollingEnabled(false);

        TextView showMoreTv = view.findViewById(R.id.showMoreTv);
        showMoreTv.setOnClickListener(v -> showMoreAction());

        getFavourites();

        return view;
    }

    @Override
    public void showLoading() {
        // Skips the call while the views have not been found yet.
        if (mLoadingView != null)
            mLoadingView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null)
            mLoadingView.hideLoadingView();
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites favorites) {
        hideLoading();

        // If any level is null, only the loading view is hidden; the list and the state view stay
        // as they were.
        if ((favorites != null) &&
                (favorites.getResult() != null) &&
                (favorites.getResult().getItems() != null)) {
            favouritesList = favorites.getResult().getItems();
            setupFavouritesList();
        }
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        hideLoading();
        mStateView.setVisibility(View.VISIBLE);

        // The retry calls getFavourites, which shows the loading view again and repeats the same
        // request.
        showErrorState(R.string.dashboard_favorites_error, () -> getFavourites());
    }

    private void getFavourites() {
        showLoading();

        BaseInput input = new BaseInput(COMPONENT_TAG, null);

        favoritesPresenter.getFavorites(input);
    }

    private void showMoreAction() {
        goToPage(ApplicationPageTag.CUSTOMISE_FAVOURITES_PAGE_TAG, null, null);
    }

    private void setupFavouritesList() {
        // Clears any earlier empty or error content before the new result decides what is shown.
        cleanStateView();

        List<Favourite> filteredList = filterOnlyVisibleFavourites();

        // An empty result includes the case where every favourite is hidden; for example, three
        // items that are all not visible show the empty state.
        if (filteredList == null ||
                filteredList.isEmpty()) {
            mStateView.setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getFavouritesWidgetEmptyState());
        } else {
            mStateView.setVisibility(View.GONE);

            // A new adapter is made for each result, and this fragment is passed as the listener
            // so row taps reach onFavouriteSelect.
            FavouriteListAdapter mFavouritesAdapter = new FavouriteListAdapter(filteredList, this);
            mFavouritesRecycler.setAdapter(mFavouritesAdapter);
        }
    }

    private List<Favourite> filterOnlyVisibleFavourites() {
        List<Favourite> filteredList = new ArrayList<>();

        // Iterates the list stored by onFavoritesSuccess, which runs before this method.
        for (Favourite favourite : favouritesList) {
            if (favourite.getVisible()) {
                filteredList.add(favourite);
            }
        }

        return filteredList;
    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // Reloads the whole list rather than updating one row.
        getFavourites();
    }

    @Override
    public void onFavouriteDelete() {
        //This is not used in this page
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        // Only these favourite transaction types can be used from the widget
        if (favourite.getType().intValue() == ContactTransactionIdConstants.SameBankTransferContactID ||

                favourite.getType().intValue() == ContactTransactionIdConstants.GarlaNixTransferContactID ||
                favourite.getType().intValue() == ContactTransactionIdConstants.OwnAccountsContactID) {
            FavouriteOperationsHelper.useFavourite(favourite);
        }
        else {
            // Any other type leaves the screen as it is and shows a top warning.
            showDialogTopWarningMessage(getResources().getString(R.string.transaction_notSupported));
        }
    }

    @Override
    public void onMenuFavouriteClose(boolean isRemoved) {
        //This is not used in this page
    }
}

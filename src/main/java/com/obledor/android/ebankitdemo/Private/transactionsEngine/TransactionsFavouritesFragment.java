/*
 * Lists the customer's favourites that match the current transaction and hands the chosen one back
 * to the caller. onCreateView reads TransactionsFavouritePageArgs from the inherited pageArgs. It
 * then either asks the FavoritesPresenter for favourites or, when a retained instance already
 * holds them, reuses them. generateFavourites drops favourites hidden in the customer options,
 * keeps those whose type matches the requested transaction ids, and shows either the list or an
 * empty view. Selecting a favourite forwards it to the page-args callback and closes the dialog.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.TransactionsFavouritesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.FavouritesInterface;
import com.obledor.android.ebankitdemo.objects.CustomerOptions;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class TransactionsFavouritesFragment extends BaseFragment implements FavoritesView, FavouritesInterface {
    private static final String TAG = TransactionsFavouritesFragment.class.getSimpleName();
    private static final Integer COMPONENT_TAG = TransactionsFavouritesFragment.class.hashCode();
    private TransactionsFavouritePageArgs transactionsFavouritePageArgs;
    private SuperRecyclerView favouritesLv;
    private SuperRelativeLayout fragmentView;
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;
    /**
     * Null until the first successful load. Because the instance is retained, the list survives
     * re-creation and no second request is sent.
     */
    public ArrayList<Favourite> favourites;
    /**
     * Optional; when set, its selected favourites decide which entries are hidden.
     */
    public CustomerOptions options;

    public static TransactionsFavouritesFragment newInstance() {
        return new TransactionsFavouritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps favourites and options across re-creation, which the null
        // check below relies on.
        setRetainInstance(true);
        // These args decide both the filter applied in generateFavourites and where
        // onFavouriteSelect delivers the choice.
        transactionsFavouritePageArgs = (TransactionsFavouritePageArgs) pageArgs;
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_favourites, container, false);
        favouritesLv = (SuperRecyclerView) fragmentView.findViewById(R.id.favourites_lv);
        favouritesLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        favouritesLv.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        if (favourites == null) {
            BaseInput input = new BaseInput(COMPONENT_TAG, null);
            favoritesPresenter.getFavorites(input);
        } else {
            generateFavourites();
        }
        return fragmentView;
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        favourites = new ArrayList<>();
        // The list from the response replaces any earlier one before filtering.
        favourites = response.getResult().getItems();
        generateFavourites();
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj error) {
        // A failed request shows the same empty view as having no favourites.
        showEmptyView();
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        // The favourite is forwarded to the caller before closeBaseDialog is called.
        transactionsFavouritePageArgs.getTransactionFavouriteDetailInterface().onFavouriteSelect(favourite);
        closeBaseDialog();
    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {

    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onMenuFavouriteClose(boolean hasEditedOptions) {

    }

    /**
     * Keeps a favourite unless some option with an equal ID is marked not visible; favourites
     * missing from the options stay. For favourites with ids 1 and 2 and an option hiding id 2,
     * the result holds only id 1. A new list is returned.
     */
    private ArrayList<Favourite> getVisibleFavourites(ArrayList<Favourite> allFavourites, ArrayList<Favourite> customerPredefineOptions) {
        ArrayList<Favourite> visibleFavourites = new ArrayList<>();
        for (Favourite currentFavourite : allFavourites) {
            boolean isVisible = true;
            for (Favourite currentPredefinedOption : customerPredefineOptions) {
                if (currentFavourite.getiD().equals(currentPredefinedOption.getiD())) {
                    if (!currentPredefinedOption.getVisible()) {
                        isVisible = false;
                        break;
                    }
                }
            }
            if (isVisible) {
                visibleFavourites.add(currentFavourite);
            }
        }
        return visibleFavourites;
    }

    private void generateFavourites() {
        // A null or non-empty list enters; a null list shows the empty view, and an empty list
        // reaches it further down.
        if ((favourites == null) || !favourites.isEmpty()) {
            if (options != null && favourites != null) {
                favourites = getVisibleFavourites(favourites, options.getSelectedFavorits());
            }

            if ((favourites == null) || favourites.isEmpty()){
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                ((TextView) fragmentView.findViewById(R.id.empty_view_text)).setText(getResources().getString(R.string.edit_favorite_no_favorites));
                return;
            }
        }

        // A non-null id list wins over the single id. A favourite is added once for each matching
        // id, so with ids [3, 5] a favourite of type 5 is kept and one of type 4 is dropped.
        if (transactionsFavouritePageArgs.getTransactionsIdsList() != null) {
            ArrayList<Favourite> filteredFavourites = new ArrayList<>();
            for (Favourite favourite : favourites) {
                for (Integer transactionId : transactionsFavouritePageArgs.getTransactionsIdsList()) {
                    if (favourite.getType().intValue() == transactionId) {
                        filteredFavourites.add(favourite);
                    }
                }
            }
            favourites = filteredFavourites;
        } else if (transactionsFavouritePageArgs.getTransactionId() != 0) {
            ArrayList<Favourite> filteredFavourites = new ArrayList<>();
            for (Favourite favourite : favourites) {
                if (favourite.getType() == transactionsFavouritePageArgs.getTransactionId()) {
                    filteredFavourites.add(favourite);
                }
            }
            favourites = filteredFavourites;
        }

        // Filtering can empty the list, for example when no favourite has the requested type; the
        // empty view is then shown instead of an adapter.
        if (favourites.isEmpty()) {
            showEmptyView();
            return;

        }
        // Passes the filtered list to the adapter, with this fragment as its FavouritesInterface.
        TransactionsFavouritesAdapter adapter = new TransactionsFavouritesAdapter(R.layout.adapter_transactions_favourites, favourites, this);
        favouritesLv.setAdapter(adapter);


    }

    private void showEmptyView() {
        fragmentView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ((TextView) fragmentView.findViewById(R.id.empty_view_text)).setText(getResources().getString(R.string.edit_favorite_no_favorites));
    }
}

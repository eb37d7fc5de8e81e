/*
 * Shows the customer's saved favourites as a list inside the shortcuts menu and hands taps on them
 * to a FavouriteDetailInterface supplied at creation. newInstance stores that interface in the
 * arguments and onCreate reads it back. onCreateView either asks the injected FavoritesPresenter
 * for favourites or, if a list is already held, redraws it at once. The presenter answers through
 * the FavoritesView methods: the loading calls toggle the layout's spinner, success stores the
 * list and builds the adapter, and failure shows the empty message.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.MenuOperationsFavouritesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.FavouriteDetailInterface;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class ShortcutsFavouriteFragment extends BaseFragment implements FavoritesView {

    private static final String FAVOURITES_INTERFACE_TAG = "FAVOURITES_INTERFACE_TAG";
    /**
     * Tag sent with each favourites request. It comes from this class's hash code, so it is the
     * same for every instance in one process.
     */
    private static final Integer COMPONENT_TAG = ShortcutsFavouriteFragment.class.hashCode();

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;
    private View emptyView;
    private FavouriteDetailInterface favouritesInterface;
    /**
     * Kept across view recreation. Null means no successful load yet, so onCreateView fetches
     * again.
     */
    private ArrayList<Favourite> favouritesList;

    public static ShortcutsFavouriteFragment newInstance(FavouriteDetailInterface favouriteInterface) {

        ShortcutsFavouriteFragment fragment = new ShortcutsFavouriteFragment();

        Bundle bundle = new Bundle();
        // The interface travels as a Serializable argument, so whatever implements it must be
        // serializable.
        bundle.putSerializable(FAVOURITES_INTERFACE_TAG, favouriteInterface);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            favouritesInterface = (FavouriteDetailInterface) getArguments().getSerializable(FAVOURITES_INTERFACE_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        rootView.hideLoadingView();

        superRecyclerView = rootView.findViewById(R.id.recycler_view);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);

        // Fetch only when nothing is cached; a recreated view reuses the list from the earlier
        // success instead of calling the presenter.
        if(favouritesList == null) {
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            favoritesPresenter.getFavorites(baseInput);
        }
        else{
            setMenuFavouritesUI();
        }

        return rootView;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj errorObj) {
        // Every failure, whatever its message or error object, is shown just as an empty
        // favourites list.
        showEmptyView();
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        // A null result leaves the list as it was, so with no earlier data setMenuFavouritesUI
        // ends up on the empty view.
        if(response.getResult() != null) {
            favouritesList = response.getResult().getItems();
        }
        setMenuFavouritesUI();
    }

    private void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        TextView emptyText = rootView.findViewById(R.id.empty_view_text);
        emptyText.setText(getResources().getString(R.string.edit_favorite_no_favorites));
    }

    private void setMenuFavouritesUI(){
        // A null list and an empty list both fall through to the empty message, and no adapter is
        // set in that case.
        if(favouritesList != null && !favouritesList.isEmpty()) {
            MenuOperationsFavouritesAdapter menuFavOperationsAdapter = new MenuOperationsFavouritesAdapter(R.layout.adapter_menu_operations, favouritesList, favouritesInterface);
            superRecyclerView.setAdapter(menuFavOperationsAdapter);
        }
        else{
            showEmptyView();
        }
    }
}

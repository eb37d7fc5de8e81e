/*
 * Lists the customer's favourites inside the bottom menu dialog. On first view creation it asks
 * FavoritesPresenter for the favourites, tagged with this class's hash. The FavoritesView
 * callbacks then store the returned items and either fill the recycler with a
 * MenuOperationsFavouritesAdapter or show the "no favorites" text. Favourite selections in the
 * adapter go to the FavouriteDetailInterface passed to newInstance. Once loaded, the list stays on
 * the fragment instance, so a later view recreation redraws it without a new request.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class BottomTabsMenuFavouriteFragment extends BaseFragment implements FavoritesView {

    /**
     * Bundle key under which newInstance stores the favourite listener and onCreate reads it back.
     */
    private static final String FAVOURITES_INTERFACE_TAG = "FAVOURITES_INTERFACE_TAG";

    /**
     * Hash of the Class object, fixed for the life of the process; it is sent in BaseInput to
     * identify requests from this component.
     */
    private static final Integer COMPONENT_TAG = BottomTabsMenuFavouriteFragment.class.hashCode();

    /**
     * Package-private, not private, so the generated PresentersBinder in the same package can
     * assign it.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;
    private View emptyView;

    private FavouriteDetailInterface favouritesInterface;
    /**
     * Stays null until a successful response carries a result; onCreateView uses that null to
     * decide whether to fetch.
     */
    private ArrayList<Favourite> favouritesList;

    public BottomTabsMenuFavouriteFragment() {
        // Required empty public constructor
    }

    /**
     * putSerializable accepts the listener only because FavouriteDetailInterface is Serializable;
     * storing it in arguments lets it be read back after the fragment is recreated.
     */
    public static BottomTabsMenuFavouriteFragment newInstance(FavouriteDetailInterface $favouritesInterface) {
        BottomTabsMenuFavouriteFragment fragment = new BottomTabsMenuFavouriteFragment();
        Bundle args = new Bundle();
        args.putSerializable(FAVOURITES_INTERFACE_TAG, $favouritesInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments the listener stays null and is passed on to the adapter as null.
            favouritesInterface = (FavouriteDetailInterface) getArguments().getSerializable(FAVOURITES_INTERFACE_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        // The loading view starts hidden; showLoading and hideLoading switch it while the
        // presenter works.
        rootView.hideLoadingView();

        superRecyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view stays hidden until there are no favourites or the load fails.
        emptyView.setVisibility(View.GONE);

        // The first view creation triggers the request; later ones reuse the stored list and skip
        // the network.
        if (favouritesList == null) {
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            favoritesPresenter.getFavorites(baseInput);
        } else {
            setMenuFavouritesUI();
        }
        return rootView;
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        if (responseCustomerFavorites.getResult() != null) {
            // A response with a null result leaves favouritesList unchanged, which is null on the
            // first load, so setMenuFavouritesUI shows the empty view.
            favouritesList = responseCustomerFavorites.getResult().getItems();
        }
        setMenuFavouritesUI();
    }

    @Override
    public void onFavoritesFailed(String errorCode, ErrorObj error) {
        // Errors are not shown separately; the user sees the same empty-state text as when no
        // favourites exist.
        showEmptyView();
    }

    @Override
    public void showLoading() {
        // rootView is set only in onCreateView, so these calls assume the view already exists.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Show empty view
     */
    private void showEmptyView() {
        // The message is set again on every call, so the empty state always shows the "no
        // favorites" string.
        emptyView.setVisibility(View.VISIBLE);
        String emptyString = getResources().getString(R.string.edit_favorite_no_favorites);
        ((TextView) rootView.findViewById(R.id.empty_view_text)).setText(emptyString);
    }

    /**
     * Set the menu favourites UI
     */
    private void setMenuFavouritesUI() {
        // A null list and an empty list are handled the same way, by falling through to the empty
        // view.
        if (favouritesList != null && !favouritesList.isEmpty()) {
            MenuOperationsFavouritesAdapter adapter = new MenuOperationsFavouritesAdapter(R.layout.adapter_menu_operations, favouritesList, favouritesInterface);
            superRecyclerView.setAdapter(adapter);
        } else {
            showEmptyView();
        }
    }
}

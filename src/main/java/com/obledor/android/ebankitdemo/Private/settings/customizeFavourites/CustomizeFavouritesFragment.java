/*
 * Shows the customer's favourites as a vertical list with dividers and opens a detail page when a
 * row is tapped. Each onResume clears the current rows, shows any pending delete-success message
 * once, and asks the presenter for favourites tagged with COMPONENT_TAG. The presenter answers
 * through onFavoritesSuccess or onFavoritesFailed, which build a fresh adapter, show the empty
 * state or show a retryable error. The detail page receives this fragment as its
 * CustomizeFavouriteInterface, so a later onDeleteFavourite call stores the message that the next
 * resume displays.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.customizeFavourites.FavouritesCustomizationListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class CustomizeFavouritesFragment extends BaseFragment implements FavoritesView, CustomizeFavouriteInterface, FavouritesCustomizationListViewAdapter.OnItemClickListener {

    private static final String TAG = CustomizeFavouritesFragment.class.getSimpleName();
    /**
     * The class hash code is boxed once and tags every favourites request this fragment sends.
     */
    private final static Integer COMPONENT_TAG = CustomizeFavouritesFragment.class.hashCode();

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private SuperRelativeLayout fragmentView;
    private SuperRecyclerView favouritesListView;
    /**
     * Replaced wholesale on each successful load, and set to an empty list when the response has
     * no items.
     */
    public ArrayList<Favourite> favourites;
    private RecyclerView.Adapter adapter;
    private String dialogTopSuccessMessage;
    /**
     * Set true on failure and false on success, so a retry tapped after a later success does
     * nothing.
     */
    private boolean serviceError = false;


    public CustomizeFavouritesFragment() {
    }

    public static CustomizeFavouritesFragment newInstance() {
        return new CustomizeFavouritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites, container, false);

        favouritesListView = fragmentView.findViewById(R.id.favourites_list);

        favouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider decoration is added only while attached to an activity, and both insets use
        // the page margin dimension.
        if (getActivity() != null)
            favouritesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin)));

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateToolbarMenuForExistingFragment();

        // The adapter exists only after a first non-empty load, and its old rows are cleared
        // before the reload starts.
        if (adapter != null)
            ((FavouritesCustomizationListViewAdapter) adapter).clear();

        // The message is cleared after showing so that later resumes do not repeat it.
        if (dialogTopSuccessMessage != null) {
            showDialogTopSuccessMessage(dialogTopSuccessMessage);
            dialogTopSuccessMessage = null;
        }
        getFavourites();
    }


    private void getFavourites() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        favoritesPresenter.getFavorites(baseInput);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites data) {

        serviceError = false;
        favouritesListView.setVisibility(View.VISIBLE);

        // A null response, null result, null items or an empty list all lead to the empty state,
        // and only a list with at least one item builds rows.
        if (data != null && data.getResult() != null && data.getResult().getItems() != null && !data.getResult().getItems().isEmpty()) {
            favourites = data.getResult().getItems();
            generateFavourites();
        } else {
            favourites = new ArrayList<>();
            showStateView(ApplicationStatesUtils.getCustomizeFavouritesEmptyState());
        }
    }

    @Override
    public void onFavoritesFailed(String msg, ErrorObj error) {
        serviceError = true;
        // The retry action reloads and then removes the error state view, but only if the last
        // outcome is still a failure.
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getFavourites();
                cleanStateView();
            }
        });
    }

    private void generateFavourites() {

        // A new adapter is built on every success rather than updating the old one, and this
        // fragment receives row clicks.
        adapter = new FavouritesCustomizationListViewAdapter(R.layout.adapter_customize_favourites_listview, favourites, this);
        favouritesListView.setAdapter(adapter);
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
    public void onUpdateFavourite(Favourite favourite) {

    }

    @Override
    public void onDeleteFavourite() {
        // The message is stored rather than shown here, and onResume displays it when this list is
        // shown again.
        dialogTopSuccessMessage = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.edit_favorite_delete_success);

    }

    @Override
    public void onUseFavourite(Favourite favourite) {

    }

    @Override
    public void onItemClick(Favourite item) {
        // This fragment is passed as the detail page's callback, and the last argument is null.
        CustomizeFavouritesDetailPageArgs args = new CustomizeFavouritesDetailPageArgs(getResources().getString(R.string.edit_favorite_details_list), item, this, null);
        goToPage(ApplicationPageTag.CUSTOMISE_FAVOURITES_DETAIL_PAGE_TAG, args, CustomizeFavouritesDetailPageArgs.class);
    }
}

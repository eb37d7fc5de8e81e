/*
 * Loads the suggested loyalty cards from a content group and shows them as a three-column grid.
 * Building the view shows a loading state and asks ContentGroupPresenter for the group, as does
 * the try-again button. The presenter answers through onGetContentGroupSuccess or
 * onGetContentGroupFailed. Success rebuilds and sorts the card list, then either shows the grid or
 * hides the whole view when the list is empty. Failure shows the error layout with its retry
 * button, and taps on a card go to the listener given to setAdapterListener.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class LoyaltySuggestedCardsListFragment extends BaseFragment implements ContentGroupView {

    /**
     * Sent as the first argument of every content request made here.
     */
    private static final Integer COMPONENT_TAG = LoyaltySuggestedCardsListFragment.class.hashCode();
    /**
     * Sent in each request's ContentGroupInput to select the content to load.
     */
    private static final String SUGGESTED_CARDS_CONTENT_MODULE_TAG = "LOYALTYCARDS";
    /**
     * Entries are cleared on each success with a result, so a retry or a recreated view replaces
     * the cards that are already in the list.
     */
    private List<BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard> suggestedLoyaltyCardList = new ArrayList<>();
    private SuperRelativeLayout rootView;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    /**
     * Has to be set before a successful load, because it is handed to the adapter only when
     * updateUI builds one.
     */
    private LoyaltySuggestedCardsListAdapter.ListEvents adapterListener;

    /**
     * Filled through LoyaltySuggestedCardsListFragment$$PresentersBinder, which assigns it
     * directly, so it is not private.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    public static LoyaltySuggestedCardsListFragment newInstance() {
        return new LoyaltySuggestedCardsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_select_loyalty_suggested_card_list, container, false);
        rootView.hideLoadingView();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.suggested_card_error_layout);
        Button tryAgainButton = (Button) rootView.findViewById(R.id.try_again_button);

        // Requested after errorLayout and rootView are found, because getContents changes both
        // before sending the request.
        getContents();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContents();
            }
        });

        return rootView;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup result) {
        // A null result leaves the list and the views unchanged and only hides the loading view.
        if (result.getResult() != null) {
            suggestedLoyaltyCardList.clear();
            ArrayList<ResponseContent.ResponseContentResult> list = result.getResult().getContent();
            // A null or empty content list leaves the cleared list empty, so updateUI then hides
            // the whole view.
            if (list != null && !list.isEmpty()) {
                for (ResponseContent.ResponseContentResult item :
                        list) {
                    // Each card takes the item title as its name, followed by the large, landscape
                    // and portrait image URLs in that order.
                    suggestedLoyaltyCardList.add(new BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard(item.getTitle(),
                            item.getContentImage().getUrl().getLarge(),
                            item.getContentImage().getUrl().getLandscape(),
                            item.getContentImage().getUrl().getPortrait()));
                }

                sortSuggestedCards();
            }

            updateUI();
        }
        rootView.hideLoadingView();
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // The root is made visible again, since an earlier empty result may have hidden it.
        rootView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        rootView.hideLoadingView();
    }

    public void setAdapterListener(LoyaltySuggestedCardsListAdapter.ListEvents adapterListener) {
        this.adapterListener = adapterListener;
    }

    private void getContents() {
        // INVISIBLE hides the error while the request runs but keeps its space in the layout.
        errorLayout.setVisibility(View.INVISIBLE);
        rootView.showLoadingView();
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG, null, null,
                SUGGESTED_CARDS_CONTENT_MODULE_TAG, null, null, null);
        contentGroupPresenter.getContentGroup(contentGroupInput);
    }

    private void updateUI() {
        if (suggestedLoyaltyCardList != null && !suggestedLoyaltyCardList.isEmpty()) {
            rootView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the same list object, so it sees the list exactly as this fragment
            // left it.
            LoyaltySuggestedCardsListAdapter adapter = new LoyaltySuggestedCardsListAdapter(suggestedLoyaltyCardList,
                    adapterListener);
            // Three columns, with a spacing of 10 dp converted to pixels for the item decoration.
            int columnCount = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(columnCount, dpToPx(10), true));
            recyclerView.setAdapter(adapter);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    private void sortSuggestedCards() {
        // Orders by name with accents stripped and case ignored, e.g. "Ábaco" is compared as
        // "Abaco" and so comes before "banco".
        Collections.sort(suggestedLoyaltyCardList, new Comparator<BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard>() {
            @Override
            public int compare(BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard lhs, BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard rhs) {
                return String.CASE_INSENSITIVE_ORDER.compare(StringUtils.stripAccents(lhs.getName()),
                        StringUtils.stripAccents(rhs.getName()));
            }
        });
    }

    /**
     * Converts dp to pixels with the display density and rounds, e.g. 10 dp at density 2.625 gives
     * 26.25 and so 26 px.
     */
    private int dpToPx(int dp) {
        Resources r = CoreApplicationClass.getInstance().getContext().getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}

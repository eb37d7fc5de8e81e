/*
 * Inflates a fixed layout for a category with no results; it has no state, arguments or listeners.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class LoyaltyCategoryEmptyResultsFragment extends BaseFragment {

    public LoyaltyCategoryEmptyResultsFragment() {
        // Required empty public constructor
    }

    public static LoyaltyCategoryEmptyResultsFragment newInstance() {
        return new LoyaltyCategoryEmptyResultsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_loyalty_card_category_empty_results, container, false);
    }
}

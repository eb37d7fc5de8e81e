/*
 * Shows the Pay tab by inflating its layout and placing a new FavouritesWidgetFragment in the
 * favouritesArea container through the child fragment manager.
 */
package com.obledor.android.ebankitdemo.Private.moveMoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcutWidgets.FavouritesWidgetFragment;

public class PayFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_move_money_pay, container, false);

        FavouritesWidgetFragment favouritesWidgetFragment = new FavouritesWidgetFragment();
        // Using replace rather than add means that when the view is created again, the new widget
        // takes over the container instead of stacking on the old one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.favouritesArea, favouritesWidgetFragment)
                .commit();

        return root;
    }
}

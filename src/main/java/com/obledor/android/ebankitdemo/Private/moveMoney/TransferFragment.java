/*
 * Shows the Transfer tab, which has a list of picker actions built from the menu entries for the
 * TRANSFERS page tag. It also places a favourites widget in the favouritesArea container, as the
 * Pay tab does.
 */
package com.obledor.android.ebankitdemo.Private.moveMoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.components.shortcutWidgets.FavouritesWidgetFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.MenuUtils;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;

public class TransferFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_move_money_transfer, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.transfersListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the More and My Activity screens, both list arguments to the inherited parser are
        // empty here, so no page tag values are supplied to it.
        recyclerView.setAdapter(new PickerActionAdapter(parseMobileMenuItemsToPickerActionSetupInfo(MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.TRANSFERS_PAGE_TAG, getApplicationPageManager(), true), new ArrayList<>(), new ArrayList<>())));

        FavouritesWidgetFragment favouritesWidgetFragment = new FavouritesWidgetFragment();
        // replace swaps out any widget already in the container, so recreating the view still
        // leaves a single widget.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.favouritesArea, favouritesWidgetFragment)
                .commit();

        return root;
    }
}

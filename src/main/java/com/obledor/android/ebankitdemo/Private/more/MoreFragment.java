/*
 * Builds the More screen by inflating a layout with one RecyclerView and filling it with picker
 * actions made from the menu entries MenuUtils returns for the MORE page tag.
 */
package com.obledor.android.ebankitdemo.Private.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.MenuUtils;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);

        // This list becomes the second argument to the inherited parser. It holds one value, the
        // loyalty cards page tag string, while the third argument is an empty list.
        List<String> allowedMobileMenuItems = new ArrayList<>();
        allowedMobileMenuItems.add(ApplicationPageTag.LOYALTY_CARDS_PAGE_TAG.value());

        RecyclerView recyclerView = root.findViewById(R.id.moreOptionsListView);
        // The layout manager comes from the app's draggable RecyclerView helper package, not from
        // androidx.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PickerActionAdapter(parseMobileMenuItemsToPickerActionSetupInfo(MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.MORE_PAGE_TAG, getApplicationPageManager(), true), allowedMobileMenuItems, new ArrayList<>())));
        return root;
    }
}

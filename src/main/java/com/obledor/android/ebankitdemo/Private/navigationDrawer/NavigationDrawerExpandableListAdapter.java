/*
 * Feeds the drawer's two-level menu into the expandable RecyclerView library. Groups become
 * MenuGroupViewHolder rows and their children become MenuChildViewHolder rows, each inflated from
 * its own layout. Items given to the constructor must be NavigationDrawerObject instances whose
 * child lists hold MenuChild objects, because the bind methods cast to those types. Tapping a
 * child row reports its gotoAction through the ChildClickCallback supplied by the owner.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class NavigationDrawerExpandableListAdapter extends ExpandableRecyclerAdapter<MenuGroupViewHolder, MenuChildViewHolder> {


    private LayoutInflater mInflator;
    private ChildClickCallback childClickCallback;


    public NavigationDrawerExpandableListAdapter(Context context,
                                                 List<? extends ParentListItem> itemList,
                                                 ChildClickCallback childClickCallback) {
        super(itemList);
        mInflator = LayoutInflater.from(context);
        this.childClickCallback = childClickCallback;

    }

    @Override
    public MenuGroupViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve against it.
        View groupView = mInflator.inflate(R.layout.navigation_drawer_group, parentViewGroup, false);
        return new MenuGroupViewHolder(groupView);
    }

    @Override
    public MenuChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View childView = mInflator.inflate(R.layout.navigation_drawer_child, childViewGroup, false);
        return new MenuChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(MenuGroupViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        NavigationDrawerObject group = (NavigationDrawerObject) parentListItem;
        parentViewHolder.bind(group);
    }

    @Override
    public void onBindChildViewHolder(MenuChildViewHolder childViewHolder, int position, Object childListItem) {
        MenuChild menuChild = (MenuChild) childListItem;
        childViewHolder.bind(menuChild);

        // The listener is replaced on every bind, so a recycled row always reports the child it
        // currently shows rather than an earlier one.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so the callback given to the constructor must be
                // non-null.
                childClickCallback.onChildClick(menuChild.getGotoAction());
            }
        });
    }

    public interface ChildClickCallback {

        void onChildClick(String goToAction);
    }
}

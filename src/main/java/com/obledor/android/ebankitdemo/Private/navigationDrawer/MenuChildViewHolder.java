/*
 * Row holder for a drawer submenu entry that looks up its label view once, when the row is
 * created. Each time the adapter reuses the row, bind copies a MenuChild's label into that view.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.obledor.android.ebankitdemo.R;

public class MenuChildViewHolder extends ChildViewHolder {

    private TextView navigationDrawerChildLabelTv;


    public MenuChildViewHolder(View itemView) {
        super(itemView);
        navigationDrawerChildLabelTv = (TextView) itemView.findViewById(R.id.navigation_drawer_child_label_tv);
    }

    public void bind(MenuChild menuChild) {
        navigationDrawerChildLabelTv.setText(menuChild.getLabel());
    }
}

/*
 * Row holder for a top-level drawer entry that shows an icon and a label. It keeps the icon's
 * rotation in step with the group's expanded state. setExpanded sets the rotation directly.
 * onExpansionToggled plays a short spin when it receives false.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.obledor.android.ebankitdemo.R;

public class MenuGroupViewHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    /**
     * 360 degrees is a full turn, so the expanded and collapsed icons end at the same visible
     * angle.
     */
    private static final float ROTATED_POSITION = 360f;

    private final ImageView navigationDrawerGroupIconIv;
    private TextView navigationDrawerGroupLabelTv;

    public MenuGroupViewHolder(View itemView) {
        super(itemView);
        navigationDrawerGroupIconIv = (ImageView) itemView.findViewById(R.id.navigation_drawer_group_icon_iv);
        navigationDrawerGroupLabelTv = (TextView) itemView.findViewById(R.id.navigation_drawer_group_label_tv);
    }

    public void bind(NavigationDrawerObject navigationDrawerObject) {
        // The icon is a drawable resource id resolved when the menu was built, and it may be 0 if
        // no drawable matched the icon name.
        navigationDrawerGroupIconIv.setImageResource(navigationDrawerObject.getIcon());
        navigationDrawerGroupLabelTv.setText(navigationDrawerObject.getLabel());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            navigationDrawerGroupIconIv.setRotation(ROTATED_POSITION);
        } else {
            navigationDrawerGroupIconIv.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (!expanded) {
            // Spins the icon from -360 to 0 degrees around its centre (0.5 of its own width and
            // height) over 200 ms. Fill-after keeps the final frame, so the icon rests at 0 once
            // the spin ends.
            RotateAnimation rotateAnimation = new RotateAnimation(-360, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            navigationDrawerGroupIconIv.startAnimation(rotateAnimation);
        }
    }
}

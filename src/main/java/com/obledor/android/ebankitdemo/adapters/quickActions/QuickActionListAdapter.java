/*
 * Lists quick actions as rows with a name, an icon and a checkmark that is shown when the item's
 * state is true. The icon comes from the item's object: a Favourite uses its base64 image or a
 * default icon for its type, and a NavigationDrawerObject uses its icon resource. A tap passes the
 * position and the opposite of the current state to OnItemClickListener. The adapter never flips
 * the state itself, so the caller must update the list and rebind. Each accepted tap also turns
 * off isEnabled, and only changeClickStatus(true) lets the next tap through.
 */
package com.obledor.android.ebankitdemo.adapters.quickActions;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuickActionListAdapter extends RecyclerView.Adapter<QuickActionListAdapter.ViewHolder> {
    public static final String TAG = "QuickActionListAdapter";

    //region private variables
    private boolean isEnabled = true;
    private Context context;
    /**
     * Read at each bind and click; it may be null, in which case getItemCount reports no rows.
     */
    private List<QuickAction> quickActionList;
    private OnItemClickListener itemClickListener;
    //endregion

    //region constructors
    public QuickActionListAdapter(Context context, List<QuickAction> quickActionList, OnItemClickListener itemClickListener) {
        this.context = context;
        this.quickActionList = quickActionList;
        this.itemClickListener = itemClickListener;
    }
    //endregion

    //region public functions
    public List<QuickAction> getQuickActionsList() {
        return quickActionList;
    }

    /**
     * Reopens or closes the click gate that onClick shuts after each accepted tap.
     */
    public void changeClickStatus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than an item: after item 0 is
        // removed, the item formerly at 1 reports id 0.
        return position;
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quick_actions_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // GONE rather than INVISIBLE, so an unchecked row leaves no space for the mark.
        if (quickActionList.get(position).getQuickActionState()) {
            holder.quickActionCheckedIV.setVisibility(View.VISIBLE);
        } else {
            holder.quickActionCheckedIV.setVisibility(View.GONE);
        }
        holder.quickActionNameTV.setText(quickActionList.get(position).getQuickActionName());

        // Stays null when a favourite has neither an image nor a type; setting null then clears
        // any icon left from a recycled row.
        Drawable icon = null;

        if (quickActionList.get(position).getQuickActionObject() instanceof Favourite) {

            Favourite favourite = (Favourite) quickActionList.get(position).getQuickActionObject();

            // A non-empty image string is decoded from base64 into a bitmap and wrapped as a
            // drawable with the app's resources.
            if (!TextUtils.isEmpty(favourite.getImage())) {
                icon = new BitmapDrawable(context.getResources(), UnitConverterClass
                        .base64toBitmap(favourite.getImage()));
            } else if (favourite.getType() != null) {
                // Without an image, the icon falls back to the default operation icon for the
                // favourite's type.
                icon = ResourcesCompat.getDrawable(context.getResources(), FavouriteOperationsHelper
                        .getOperationDefaultIconResId(null,
                                favourite.getType(), false, false), null);
            }
            holder.quickActionImageIv.setImageDrawable(icon);
        } else if (quickActionList.get(position).getQuickActionObject() instanceof NavigationDrawerObject) {

            // Objects that are neither a Favourite nor a NavigationDrawerObject leave the image
            // view as it was in this method.
            NavigationDrawerObject navigationDrawerObject = (NavigationDrawerObject) quickActionList.get(position).getQuickActionObject();

            icon = ResourcesCompat. getDrawable(context.getResources(), navigationDrawerObject.getIcon(), null);

            holder.quickActionImageIv.setImageDrawable(icon);
        }


    }

    @Override
    public int getItemCount() {
        return quickActionList != null ? quickActionList.size() : 0;
    }

    //region ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView quickActionImageIv;
        TextView quickActionNameTV;
        ImageView quickActionCheckedIV;

        public ViewHolder(View itemView) {
            super(itemView);
            quickActionImageIv = (CircleImageView) itemView.findViewById(R.id.quick_action_icon_iv);
            quickActionNameTV = (TextView) itemView.findViewById(R.id.quick_action_name_tv);
            quickActionCheckedIV = itemView.findViewById(R.id.quick_action_checked_iv);
            quickActionCheckedIV = (ImageView) itemView.findViewById(R.id.quick_action_checked_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder no longer bound to a row reports NO_POSITION, which cannot index the list.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isEnabled) {
                // Taps are ignored from here until changeClickStatus(true) runs, so the callback
                // fires once per enable.
                isEnabled = false;
                int position = getAdapterPosition();
                boolean currentState = quickActionList.get(position).getQuickActionState();
                // Sends the negated state: an item whose state is true produces
                // onItemClick(position, false), while the list itself keeps true.
                itemClickListener.onItemClick(position, !currentState);
            }
        }
    }
    //endregion

    //region listeners
    public interface OnItemClickListener {
        /**
         * isChecked is the state the tapped item should take, the inverse of its state at the time
         * of the tap.
         */
        void onItemClick(int position, Boolean isChecked);
    }
    //endregion
}

/*
 * Feeds a RecyclerView with one row per CarouselItem, inflating a caller-chosen layout that must
 * contain the profile_list_item_thumbnail ImageView and the profile_list_item_name TextView. Each
 * ViewHolder captures the name view's own text size and colors when it is built. Binding applies
 * an item's image, size and color, or falls back to those captured values or to the default icon.
 * Row clicks reach the given ListItemPositionInterface as adapter positions, so positions refer to
 * the list this adapter holds.
 */
package android.obledor.com.uicomponents.searchableList;

import android.content.Context;
import android.content.res.ColorStateList;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.carousel.CarouselItem;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ProfilesListViewAdapter extends RecyclerView.Adapter<ProfilesListViewAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind; a null list yields zero rows.
     */
    private List<CarouselItem> carouselItems;
    private ListItemPositionInterface listItemPositionInterface;
    /**
     * Drawable resource shown when an item has neither a bitmap nor a nonzero image resource.
     */
    private int defaultUserProfileIcon;
    private int layoutId;
    /**
     * Alpha for rows whose item is disabled; enabled rows are set back to 1.
     */
    private float disabledAlpha = 0.4f;

    public ProfilesListViewAdapter(int layoutId, List<CarouselItem> carouselItems, ListItemPositionInterface listItemPositionInterface) {
        this.layoutId = layoutId;
        this.carouselItems = carouselItems;
        this.listItemPositionInterface = listItemPositionInterface;
        this.defaultUserProfileIcon = R.drawable.ic_user_photo_list_36;
    }

    /**
     * Same as the three-argument form except that the caller supplies the fallback drawable.
     */
    public ProfilesListViewAdapter(int layoutId, List<CarouselItem> carouselItems, ListItemPositionInterface listItemPositionInterface, int defaultUserProfileIcon) {
        this.layoutId = layoutId;
        this.carouselItems = carouselItems;
        this.listItemPositionInterface = listItemPositionInterface;
        this.defaultUserProfileIcon = defaultUserProfileIcon;
    }

    /**
     * Sets the same fields as the matching constructor without a Context.
     */
    @Deprecated
    public ProfilesListViewAdapter(Context context, int layoutId, List<CarouselItem> carouselItems, ListItemPositionInterface listItemPositionInterface) {
        this.layoutId = layoutId;
        this.carouselItems = carouselItems;
        this.listItemPositionInterface = listItemPositionInterface;
        this.defaultUserProfileIcon = R.drawable.ic_user_photo_list_36;
    }

    @Deprecated
    public ProfilesListViewAdapter(Context context, int layoutId, List<CarouselItem> carouselItems, ListItemPositionInterface listItemPositionInterface, int defaultUserProfileIcon) {
        this.layoutId = layoutId;
        this.carouselItems = carouselItems;
        this.listItemPositionInterface = listItemPositionInterface;
        this.defaultUserProfileIcon = defaultUserProfileIcon;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView profileListItemThumbnail;
        TextView profileListItemName;
        float defaultTextSize;
        ColorStateList defaultTextColors;

        public ViewHolder(View view) {
            super(view);

            profileListItemThumbnail = (ImageView) view.findViewById(R.id.profile_list_item_thumbnail);
            profileListItemName = (TextView) view.findViewById(R.id.profile_list_item_name);
            // Read once, before any bind has changed the view, so these hold the layout's own
            // styling and let later binds undo per-item overrides.
            defaultTextSize = profileListItemName.getTextSize();
            defaultTextColors = profileListItemName.getTextColors();

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose item was removed or is awaiting layout has no position, and such
            // clicks are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listItemPositionInterface.onItemClicked(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ProfilesListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfilesListViewAdapter.ViewHolder holder, int position) {
        CarouselItem carouselItem = carouselItems.get(position);

        // The order is bitmap, then a nonzero image resource, then the default icon; every branch
        // sets an image, so a recycled row never keeps the previous item's picture.
        if (carouselItem.getImageBitmap() != null) {
            holder.profileListItemThumbnail.setImageBitmap(carouselItem.getImageBitmap());
        } else if (carouselItem.getImageResource() != 0) {
            holder.profileListItemThumbnail.setImageResource(carouselItem.getImageResource());
        } else {
            holder.profileListItemThumbnail.setImageResource(defaultUserProfileIcon);
        }

        holder.profileListItemName.setText(carouselItem.getText());

        // setTextSize(float) reads the item size as scaled pixels, while getTextSize() returned
        // raw pixels; for example, a 14sp label at 3x density is captured as 42, so the fallback
        // must use COMPLEX_UNIT_PX to restore 42px rather than 42sp.
        if (carouselItem.getTextSize() != 0) {
            holder.profileListItemName.setTextSize(carouselItem.getTextSize());
        } else {
            holder.profileListItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        }

        // Zero means the item has no color of its own, so the captured ColorStateList is restored;
        // a color whose int value is 0 therefore cannot be chosen per item.
        int textColor = carouselItem.getTextColor();
        if (textColor != 0) {
            holder.profileListItemName.setTextColor(textColor);
        } else {
            holder.profileListItemName.setTextColor(holder.defaultTextColors);
        }

        // Both enabled and disabled states are applied so a recycled holder is reset.
        holder.itemView.setEnabled(carouselItem.isEnabled());
        holder.itemView.setAlpha(carouselItem.isEnabled() ? 1f : disabledAlpha);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it shifts whenever the list contents shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return carouselItems == null ? 0 : carouselItems.size();
    }
}

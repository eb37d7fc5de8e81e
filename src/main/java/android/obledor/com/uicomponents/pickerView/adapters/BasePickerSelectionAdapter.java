/*
 * Gives RecyclerView a generic list adapter for selectable pickers: it owns the item list and the
 * click listener, and leaves view creation, binding and selection state to subclasses.
 * onCreateViewHolder wraps the view from createView in the inner ViewHolder, and onBindViewHolder
 * passes getItem(position) and that holder to bindView. A click on a row goes back through the
 * holder to the shared listener with the row's position and item. Because ViewHolder is an inner
 * class, it always reads the adapter's current listener and list rather than copies.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This adapter is an abstraction to generate a selectable picker list
 */

public abstract class BasePickerSelectionAdapter<T> extends RecyclerView.Adapter<BasePickerSelectionAdapter.ViewHolder> implements Serializable {

    /**
     * Marked transient, so it is skipped by Java serialization and is null after the adapter is
     * deserialized.
     */
    private transient Context context;
    private OnViewHolderClick<T> listener;
    private List<T> items;

    public BasePickerSelectionAdapter(Context context, OnViewHolderClick<T> listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public BasePickerSelectionAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(createView(context, parent, type), listener);
    }

    @Override
    public void onBindViewHolder(BasePickerSelectionAdapter.ViewHolder holder, int position) {
        bindView(getItem(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing for an index outside the list, e.g. -1 when a holder is no
     * longer bound, or 5 in a list of 5 items.
     */
    public T getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Swaps in the caller's list without calling notifyDataSetChanged, so the caller must notify;
     * addAll, by contrast, notifies itself.
     */
    public void setList(List<T> items) {
        this.items = items;
    }

    public List<T> getList() {
        return this.items;
    }

    public void setClickListener(OnViewHolderClick listener) {
        this.listener = listener;
    }

    public void addAll(List<T> values) {
        items.addAll(values);
        notifyDataSetChanged();
    }

    public abstract void selectItem(T item);

    public abstract void unSelectItem(T item);

    public abstract ArrayList<T> getSelectedItems();

    protected abstract View createView(Context context, ViewGroup parent, int type);

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void bindView(T item, ViewHolder holder);

    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Interface to capture the click in a view of the recycle view holder
     */
    public interface OnViewHolderClick<T> extends Serializable {
        void onClick(View view, int position, T item);
    }

    /**
     * View holder abstraction
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Serializable {

        /**
         * Caches child views by id; key 0 holds the row's root view, and an id is stored only once
         * findViewById finds it.
         */
        private Map<Integer, View> views = new HashMap<>();

        public ViewHolder(View itemView, OnViewHolderClick listener) {
            super(itemView);
            views.put(0, itemView);
            // The click handler is attached only if a listener exists when the holder is built;
            // setting one later does not reach holders created while it was null.
            if (listener != null)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onClick(v, getAdapterPosition(), getItem(getAdapterPosition()));
        }

        public void initViewList(int[] ids) {
            for (int id : ids)
                initViewById(id);
        }

        public void initViewById(int id) {
            View view = null;
            if (getView() != null)
                view = getView().findViewById(id);
            if (view != null)
                views.put(id, view);
        }

        public View getView() {
            return getView(0);
        }

        /**
         * A missing id is looked up under the root view and cached, so later binds skip
         * findViewById; returns null if the row has no view with that id.
         */
        public View getView(int id) {
            if (views.containsKey(id))
                return views.get(id);
            else {
                initViewById(id);
                return views.get(id);
            }
        }
    }
}

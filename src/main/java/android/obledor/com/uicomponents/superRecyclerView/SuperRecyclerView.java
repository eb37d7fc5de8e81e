/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and lays a bottom progress bar over them to add
 * paged loading. Every scroll runs checkLoadMore. Once few enough items remain past the last
 * visible one, it sets isLoadingMore, shows the bar and calls OnMoreListener once. The flag blocks
 * further requests until the adapter reports any change through dataObserver, a new adapter is
 * set, or hideMoreProgress or setLoadingMore(false) is called; the same reset also stops the
 * refresh spinner. Adapters must go through setAdapter, not getRecyclerView().setAdapter, or the
 * observer is never registered and loading never resets by itself.
 */
package android.obledor.com.uicomponents.superRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a pull-to-refresh layout, with a progress bar at the bottom shown while
 * the next page is asked for through an OnMoreListener.
 */
public class SuperRecyclerView extends FrameLayout {

    /**
     * Used until setupMoreListener replaces it.
     */
    private static final int DEFAULT_ITEMS_LEFT_TO_LOAD_MORE = 10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar moreProgress;
    private OnMoreListener onMoreListener;
    private int itemsLeftToLoadMore = DEFAULT_ITEMS_LEFT_TO_LOAD_MORE;
    /**
     * True from the moment the listener is asked until any of the resets; while true, scrolling
     * asks for nothing.
     */
    private boolean isLoadingMore;

    /**
     * Any kind of adapter change is taken as the answer to a pending request, so every callback
     * ends both load-more and pull-to-refresh.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        swipeRefreshLayout = new SwipeRefreshLayout(getContext());
        // Pull-to-refresh stays off until setRefreshListener gives it a listener.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(getContext());
        // Lets rows scroll into and draw over the view's padding instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        moreProgress = new ProgressBar(getContext());
        moreProgress.setVisibility(View.GONE);
        // Added after the refresh layout, so the FrameLayout draws it on top of the list, centred
        // at the bottom.
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * In a parent that leaves its height open (a scrolling page, a row of another list), the view
     * is as tall as its list's rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an open height the RecyclerView is measured first, and its height plus padding
        // becomes an exact spec. Example: rows measuring 600 px with 16 px top and bottom padding
        // give exactly 632 px.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Nothing is asked without a listener, while a request is pending, or before both a layout
        // manager and an adapter are set.
        if (onMoreListener == null || isLoadingMore || layoutManager == null || adapter == null) {
            return;
        }
        int lastVisiblePosition = getLastVisiblePosition(layoutManager);
        int totalItemCount = layoutManager.getItemCount();
        // Example with the default threshold of 10: 50 items with position 41 last visible gives
        // 9, which is not above 10, so more is asked for. A NO_POSITION result of -1 makes the gap
        // item count plus one.
        if (totalItemCount - lastVisiblePosition <= itemsLeftToLoadMore) {
            isLoadingMore = true;
            moreProgress.setVisibility(View.VISIBLE);
            // The first argument is the adapter's own count, and the second is the current
            // threshold. Until the data changes or the loading state is reset, no further call is
            // made.
            onMoreListener.onMoreAsked(adapter.getItemCount(), itemsLeftToLoadMore, lastVisiblePosition);
        }
    }

    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest one is used;
            // spans at 7 and 9 give 9.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Any other layout manager yields NO_POSITION; see the threshold arithmetic above.
        return RecyclerView.NO_POSITION;
    }

    private void onDataChanged() {
        isLoadingMore = false;
        moreProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            // Detaches from the old adapter so that its later changes no longer reset the loading
            // state.
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Resets loading and refreshing even when the adapter is null, which is how clear empties
        // the view.
        onDataChanged();
    }

    /**
     * Removes the adapter, and with it every item shown.
     */
    public void clear() {
        setAdapter(null);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The gesture is enabled only while a listener is set; passing null turns it off again.
        swipeRefreshLayout.setEnabled(listener != null);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int colRes1, int colRes2, int colRes3, int colRes4) {
        swipeRefreshLayout.setColorSchemeResources(colRes1, colRes2, colRes3, colRes4);
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    /**
     * Sets the listener and how many items may be left below the last visible one before it is
     * asked for more.
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        // max is the number of items that may remain after the last visible one before a request.
        // Example: with 5, a list of 30 asks once position 25 is visible.
        this.itemsLeftToLoadMore = max;
    }

    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        // Lets the caller mark a load as running without a scroll, which also blocks
        // scroll-triggered requests until it is cleared.
        moreProgress.setVisibility(isLoadingMore ? View.VISIBLE : View.GONE);
    }

    public void hideMoreProgress() {
        isLoadingMore = false;
        moreProgress.setVisibility(View.GONE);
    }
}

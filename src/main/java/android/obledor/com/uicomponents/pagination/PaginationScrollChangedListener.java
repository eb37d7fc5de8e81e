package android.obledor.com.uicomponents.pagination;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Asks for the next page when a NestedScrollView that holds a non-scrolling list is scrolled to
 * its bottom, unless a page is loading or the last one has been loaded.
 */
public abstract class PaginationScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    private final NestedScrollView nestedScrollView;

    public PaginationScrollChangedListener(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public void onScrollChanged() {
        // The child count check also keeps getChildAt from being called with -1.
        if (nestedScrollView.getChildCount() == 0 || isLoading() || isLastPage()) {
            return;
        }
        View lastChild = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // Pixels of content left below the visible bottom. For example, child bottom 2000, height
        // 800 and scroll 1200 give 0, so the next page is asked for.
        int distanceToBottom = lastChild.getBottom()
                - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
        if (distanceToBottom <= 0) {
            // isLoading must turn true once this starts. Otherwise every further scroll event at
            // the bottom asks again.
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}

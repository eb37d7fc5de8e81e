// Stand-in for recyclerview-stickyheaders (com.eowise.recyclerview.stickyheaders): leaves room above the first row of each section and draws its header there; when sticky, the header of the top row's section stays on top of the list.
package com.eowise.recyclerview.stickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView recyclerView;
    @SuppressWarnings("rawtypes")
    private final StickyHeadersAdapter headersAdapter;
    private final boolean sticky;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    StickyHeadersItemDecoration(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter,
                                StickyHeadersAdapter<?> headersAdapter, boolean sticky) {
        this.recyclerView = recyclerView;
        this.headersAdapter = headersAdapter;
        this.sticky = sticky;
        if (adapter != null) {
            // Headers are bound from the data, so they are made again after any change.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headers.clear();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    headers.clear();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    headers.clear();
                }
            });
        }
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || headersAdapter.getHeaderId(position) != headersAdapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = headersAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = headersAdapter.onCreateViewHolder(recyclerView != null ? recyclerView : parent);
            // The header is bound from the first row of its section.
            int first = position;
            while (first > 0 && headersAdapter.getHeaderId(first - 1) == id) {
                first--;
            }
            headersAdapter.onBindViewHolder(holder, first);
            headers.put(id, holder);
        }
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.isLayoutRequested() || header.getWidth() != width) {
            int widthSpec = width > 0
                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            View header = getHeader(parent, position);
            outRect.set(0, header.getVisibility() == View.GONE ? 0 : header.getMeasuredHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // From the bottom up, so a sticky header on top is pushed up by the next section's header.
        Float nextHeaderY = null;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean stickyTop = sticky && i == 0;
            if (!stickyTop && !isFirstInSection(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            if (header.getVisibility() != View.VISIBLE) {
                continue;
            }
            int height = header.getMeasuredHeight();
            float y = layoutManager.getDecoratedTop(child) + child.getTranslationY();
            if (stickyTop) {
                y = Math.max(y, parent.getPaddingTop());
                if (nextHeaderY != null && nextHeaderY < y + height) {
                    y = nextHeaderY - height;
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), y);
            header.draw(c);
            c.restore();
            nextHeaderY = y;
        }
    }
}

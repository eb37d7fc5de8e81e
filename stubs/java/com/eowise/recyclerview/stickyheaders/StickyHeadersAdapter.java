// Stand-in for recyclerview-stickyheaders (com.eowise.recyclerview.stickyheaders): makes and binds the header of a row's section.
package com.eowise.recyclerview.stickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {

    HeaderViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(HeaderViewHolder headerViewHolder, int position);

    /** Rows next to each other with the same id share one header. */
    long getHeaderId(int position);
}

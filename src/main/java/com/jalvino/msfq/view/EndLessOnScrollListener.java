package com.jalvino.msfq.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the user scrolls the list down to its last item. Leaving the
 * end (or the list growing) arms it again.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean atEnd = false;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        int last = layoutManager.findLastVisibleItemPosition();
        if (total == 0 || last < total - 1) {
            atEnd = false;
            return;
        }
        // Only a scroll by the user counts; a layout pass (dx and dy 0) does not load more.
        if ((dy > 0 || dx > 0) && !atEnd) {
            atEnd = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}

package com.jalvino.msfq.view;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Gaps between the cells of a grid or list, in pixels: horizontalSpace after each cell along a
 * row, verticalSpace below it; with includeEdge the first row and first column get the same gap
 * before them too.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;
    private boolean includeEdge;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
        if (!includeEdge) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        boolean firstRow;
        boolean firstColumn;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL) {
                // Spans are rows here, and the first spanCount cells open the first column.
                firstRow = spanIndex == 0;
                firstColumn = position < spanCount;
            } else {
                firstColumn = spanIndex == 0;
                firstRow = position < spanCount;
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            firstRow = true;
            firstColumn = position == 0;
        } else {
            firstRow = position == 0;
            firstColumn = true;
        }
        if (firstRow) {
            outRect.top = verticalSpace;
        }
        if (firstColumn) {
            outRect.left = horizontalSpace;
        }
    }
}

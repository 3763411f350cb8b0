/*
 * Keeps two positions. selectedPosition changes only on page selection or a rebuild and picks the
 * blue text; currentPosition and currentPositionOffset follow the pager's scroll and place the
 * underline. Tabs are built once in setViewPager, so the pager needs its adapter by then.
 * PageListener updates this state, scrolls the strip and redraws, then forwards each event to the
 * delegate.
 */
package com.jalvino.msfq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row for a ViewPager: one tab per page title of the pager's adapter, the selected one in blue
 * and underlined. A tap selects its page; a second tap on the same tab soon after counts as a
 * double click.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.rgb(0x2b, 0x8c, 0xf0);
    private static final int NORMAL_COLOR = Color.rgb(0x66, 0x66, 0x66);

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnPagerTitleItemClickListener titleItemClickListener;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private int selectedPosition = 0;
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int lastClickPosition = -1;
    private long lastClickTime = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the tab row stretch to the strip's width when the tabs fit, so the weighted tabs
        // share the full width.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public interface OnPagerTitleItemClickListener {
        void onSingleClickItem(int position);

        void onDoubleClickItem(int position);
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        this.titleItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        // Tabs are built from the adapter the pager has now; a null adapter gives no tabs.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        // Starting from the pager's current item keeps the colour and underline right when the
        // pager is not on page 0.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap selects the page, a double tap included; the click listener is told
                // afterwards.
                pager.setCurrentItem(position);
                long now = System.currentTimeMillis();
                // With a 300 ms timeout, taps on one tab 200 ms apart make a double, and taps 400
                // ms apart make two singles.
                boolean isDouble = position == lastClickPosition
                        && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
                // Resetting to -1 after a double makes a third quick tap count as a single again.
                lastClickPosition = isDouble ? -1 : position;
                lastClickTime = now;
                if (titleItemClickListener != null) {
                    if (isDouble) {
                        titleItemClickListener.onDoubleClickItem(position);
                    } else {
                        titleItemClickListener.onSingleClickItem(position);
                    }
                }
            }
        });
        // Width 0 with equal weight 1 splits the row's width evenly between the tabs.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Only the text colour marks selection here; the underline is drawn in onDraw from
            // currentPosition.
            tab.setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No underline in the layout editor, or when there are no tabs to measure.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Mid-swipe the underline slides between two tabs: tab 0 at 0 to 100 and tab 1 at 100 to
        // 200 with offset 0.25 give an underline from 25 to 125. The last tab has no neighbour, so
        // the slide is skipped there.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips the scroll when the pager reports a page that has no tab yet.
            if (tabsContainer.getChildCount() > position) {
                // The strip follows the swipe by the same fraction of the tab's width: page 1 at
                // offset 0.5 with a 120 px tab scrolls to tab 1's left edge plus 60.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            currentPosition = position;
            // The offset is cleared so the underline sits fully under the new tab.
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the scroll settles, the underline snaps to the pager's page, in case the last
            // scroll event left a fractional offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}

/*
 * A custom View draws a vertical wheel of strings: seven rows centred on the selected index, each
 * sized and faded by its distance from the middle. A drag adds to moveLen, and onTouchEvent turns
 * each half item height crossed into a one-step change of selected, clamping what is left over.
 * onDraw shifts every row by moveLen, so selected and moveLen must always change together. setData
 * and setSelected zero moveLen so that a new list or index is drawn at rest.
 */
package com.jalvino.msfq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts. The selected text is drawn large in the middle, its neighbours smaller
 * and paler above and below; dragging up or down moves the selection one item per item height.
 */
public class PickerView extends View {

    /**
     * Sets the preferred height to five rows and the fade range to three rows; onDraw draws one
     * extra row on each side so that a row sliding in during a drag is already there.
     */
    private static final int SHOW_ABOVE_BELOW = 2;

    private List<String> dataList = new ArrayList<>();
    /**
     * Index of the centre row. setSelected and the drag loops keep it inside the list, while
     * setData sets it to 0 even when the list is empty, which is why onDraw returns early on an
     * empty list.
     */
    private int selected = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also fixes the row spacing through itemHeight, so a larger maximum spreads the rows further
     * apart.
     */
    private float maxTextSize;
    private float minTextSize;
    private float lastDownY;
    /**
     * How far the texts are drawn off their rest position while dragging.
     */
    private float moveLen = 0;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the 20 and 13 sizes follow the user's font scale; at 2.0 the centre
        // text is 40 px and each row is 80 px tall.
        float density = getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 20 * density;
        minTextSize = 13 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // A null list becomes an empty one, so isEmpty and size never see null. The given list is
        // kept by reference, so later changes to it show up at the next draw.
        dataList = data == null ? new ArrayList<String>() : data;
        selected = 0;
        moveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indices are ignored without a change; on an empty list every index is
        // ignored.
        if (selected >= 0 && selected < dataList.size()) {
            this.selected = selected;
            moveLen = 0;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    private float itemHeight() {
        // Rows get a fixed pitch of twice the largest text, so spacing does not change as the
        // outer rows shrink.
        return maxTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows. resolveSize lets an EXACTLY spec replace this and an AT_MOST spec
        // cap it, while the width simply takes the parent's size.
        int height = (int) (itemHeight() * (SHOW_ABOVE_BELOW * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = -SHOW_ABOVE_BELOW - 1; i <= SHOW_ABOVE_BELOW + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            // With 80 px rows and no drag, row i = -1 sits 80 px above the centre; moveLen moves
            // every row by the same amount.
            float y = centerY + i * itemHeight() + moveLen;
            // Distance is measured in rows and capped at 3, so scale runs from 1 at the centre
            // down to 0. At moveLen = +40 px, row -1 is half a row from the centre: distance 0.5,
            // scale ≈ 0.83.
            float distance = Math.min(Math.abs(y - centerY) / itemHeight(), SHOW_ABOVE_BELOW + 1);
            float scale = 1 - distance / (SHOW_ABOVE_BELOW + 1);
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            // Alpha runs from 80 up to 255; at scale 0.83 it is 225, so outer rows stay visible
            // but pale.
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, so subtracting their mean centres the
            // glyph box on y rather than placing the baseline at y.
            float baseline = y - (fm.bottom + fm.top) / 2;
            canvas.drawText(dataList.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastDownY holds the last seen Y, not only the down point, so each move adds just
                // the change since the previous event.
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Passing half an item height moves the selection by one; the ends stop it.
                while (moveLen > itemHeight() / 2 && selected > 0) {
                    // A downward drag brings earlier items to the centre. Subtracting one row
                    // keeps the drawing still: 80 px rows and moveLen 50 give selected - 1 and
                    // moveLen -30.
                    selected--;
                    moveLen -= itemHeight();
                }
                while (moveLen < -itemHeight() / 2 && selected < dataList.size() - 1) {
                    selected++;
                    moveLen += itemHeight();
                }
                // At the first or last item the loops stop, so the offset is capped at half a row
                // and the list cannot be pulled past its ends.
                if (moveLen > itemHeight() / 2) {
                    moveLen = itemHeight() / 2;
                }
                if (moveLen < -itemHeight() / 2) {
                    moveLen = -itemHeight() / 2;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset snaps to zero without animation, and the selection stays
                // where the drag left it.
                moveLen = 0;
                invalidate();
                break;
        }
        // Claiming every event, ACTION_DOWN included, keeps the later move and up events coming to
        // this view.
        return true;
    }
}

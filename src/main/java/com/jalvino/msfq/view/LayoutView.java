/*
 * Builds its children in code, with no layout file: a vertical box holding an image and a grey
 * caption, centred in the frame. setEmptyDrawable swaps only the icon. showEmpty sets both icon
 * and caption and makes the view visible; neither method hides it again.
 */
package com.jalvino.msfq.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state view: an icon over a line of text, centred.
 */
public class LayoutView extends FrameLayout {

    private ImageView emptyImage;
    private TextView emptyText;

    public LayoutView(Context context) {
        this(context, null);
    }

    public LayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical with centred children, so the icon sits over the caption and both line up on
        // the middle.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyText.setGravity(Gravity.CENTER);
        // 10 dp converted to pixels for this screen's density, e.g. 20 px at density 2, used as
        // the gap above the caption.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        emptyText.setPadding(0, gap, 0, 0);
        box.addView(emptyImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(emptyText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A wrap-content box with CENTER gravity keeps the pair in the middle of whatever size the
        // frame is given.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setEmptyDrawable(int resId) {
        emptyImage.setImageResource(resId);
    }

    /**
     * Sets both parts before showing the view, so it never appears with the old icon or text.
     */
    public void showEmpty(int resId, String text) {
        emptyImage.setImageResource(resId);
        emptyText.setText(text);
        setVisibility(VISIBLE);
    }
}

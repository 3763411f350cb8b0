/*
 * Draws its whole look in onDraw from the isOn flag: a rounded track, blue when on and grey when
 * off, with a white circle at the right or left end. performClick flips the flag, redraws and then
 * calls the listener. setOn redraws without calling it, so code can show a loaded state without
 * firing a change.
 */
package com.jalvino.msfq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. setOn only changes the look; a tap
 * flips it and tells the listener.
 */
public class MySwitchView extends View {

    private boolean isOn = false;
    private OnSwitchStateChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick.
        setClickable(true);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    @Override
    public boolean performClick() {
        isOn = !isOn;
        invalidate();
        if (listener != null) {
            listener.onSwitchStateChange(isOn);
        }
        // The listener has already seen the new state before the view's own click handling runs.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, e.g. 100 by 60 px at density 2, unless the parent's spec fixes or
        // limits the size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isOn ? Color.rgb(0x2b, 0x8c, 0xf0) : Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb's centre sits one radius in from the chosen end. The inset shrinks it so a rim
        // of track shows: a height of 60 gives radius 30, inset 4 and a thumb radius of 26.
        float inset = h / 15;
        float cx = isOn ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}

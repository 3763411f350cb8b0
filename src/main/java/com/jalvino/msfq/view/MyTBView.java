package com.jalvino.msfq.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Verification-code button. start() disables it and counts 60 s down in its text; when the time is
 * up, or on stop(), it shows its own text again and can be tapped.
 */
public class MyTBView extends TextView {

    private static final long TOTAL = 60 * 1000;
    private CharSequence normalText;
    private CountDownTimer timer;

    public MyTBView(Context context) {
        super(context);
    }

    public MyTBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (timer != null) {
            return;
        }
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                restore();
            }
        };
        setText(TOTAL / 1000 + "秒后重新获取");
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        setText(normalText);
        setEnabled(true);
    }
}

/*
 * Builds the FAQ list at runtime: for each index it adds a bold, numbered question TextView and a
 * lighter answer TextView to the layout's LinearLayout, taking the text from the two string
 * arrays.
 */
package com.jalvino.msfq.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.DisplayUtil;

/**
 * 常见问题: the questions and answers of R.array.faq_questions / faq_answers, paired by index.
 */
public class FAQActivity extends BaseActivity {

    private ImageView barImgBack;
    private TextView barTvTitle;
    private LinearLayout faqLinLayout;

    @Override
    protected int getlayoutView() {
        return R.layout.act_faq;
    }

    @Override
    protected void initView(View view) {
        barImgBack = (ImageView) view.findViewById(R.id.bar_img_back);
        barTvTitle = (TextView) view.findViewById(R.id.bar_tv_title);
        faqLinLayout = (LinearLayout) view.findViewById(R.id.faq_lin_layout);
        barTvTitle.setText("常见问题");
    }

    @Override
    protected void initData() {
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        // 15 dp is converted to pixels once and shared by all the padding below.
        int padding = DisplayUtil.dip2px(15);
        // The loop stops at the shorter array, so an unmatched question or answer is dropped
        // rather than read past the end.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            TextView question = new TextView(this);
            // Numbering starts at 1, e.g. index 0 with "How?" shows "1. How?".
            question.setText((i + 1) + ". " + questions[i]);
            question.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            question.setTypeface(Typeface.DEFAULT_BOLD);
            // Only a third of the padding goes below the question, keeping it close to its answer;
            // the answer's own bottom padding separates it from the next question.
            question.setPadding(padding, padding, padding, padding / 3);
            faqLinLayout.addView(question);
            TextView answer = new TextView(this);
            answer.setText(answers[i]);
            answer.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Extra spacing is 0 and the multiplier is 1.2, so lines are 20% taller than the
            // font's default spacing.
            answer.setLineSpacing(0, 1.2f);
            answer.setPadding(padding, 0, padding, padding);
            faqLinLayout.addView(answer);
        }
    }

    @Override
    protected void clickListener(View view) {
        barImgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
        }
    }
}

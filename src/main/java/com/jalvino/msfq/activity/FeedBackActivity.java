/*
 * Runs a feedback form: a title box capped at 30 characters, a content box capped at 150 with a
 * live count, and a commit label that posts both texts to the feedback endpoint. Both boxes share
 * one input filter that rejects any inserted text containing a character the pattern matches. The
 * commit label is made unclickable while a submission is pending and clickable again when
 * validation or the request fails; on success a toast is shown and the screen is left.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.NetworkAddress;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.feed_edit_title)
    EditText feedEditTitle;
    @Bind(R.id.feed_edit_conent)
    EditText feedEditConent;
    @Bind(R.id.feed_tv_num)
    TextView feedTvNum;
    @Bind(R.id.feed_tv_commit)
    TextView feedTvCommit;


    @Override
    protected int getlayoutView() {
        return R.layout.act_feed_back;
    }

    @Override
    protected void initView(View view) {
        barTvTitle.setText("意见反馈");
    }

    /**
     * Static, so one filter instance serves both text boxes of every FeedBackActivity.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // One match anywhere in the inserted text drops the whole insertion, so pasting text
            // with a single such character inserts nothing; returning null keeps the insertion as
            // typed.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void initData() {
        // setFilters replaces the views' existing filter array, so the layout's length limits are
        // given again.
        feedEditTitle.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});//过滤表情
        feedEditConent.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(150)});
        feedEditConent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the trimmed text, so leading and trailing spaces are not counted:
                // content "  ab " shows 2/150, while the LengthFilter caps the raw text, spaces
                // included, at 150.
                feedTvNum.setText(feedEditConent.getText().toString().trim().length() + "/150");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Adds the login parameters from HttpUtils.getLoginMaps to the title and message and posts
     * them asynchronously; the commit label, disabled by onClick before this call, is turned back
     * on only in onFailure.
     */
    void GetAddFeedback(Object title, Object message) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("title", title);
        maps.put("message", message);
        HttpUtils.getInstance(this).postAsnyRequest(NetworkAddress.addFeedback, HttpUtils.getLoginMaps(maps), new ResponseUtils() {

            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("", ">>>>>>RecommendGoods" + request);

                // On success the commit label is left disabled, since goBack leaves the screen.
                ToastUtils.TextToast(ZnsbApp.mContext, getResources().getString(R.string.refer), ToastUtils.LENGTH_SHORT);
                ActivityUtil.goBack(FeedBackActivity.this);

            }

            @Override
            public void onFailure(String result) {
                feedTvCommit.setClickable(true);
            }
        });

    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.bar_img_back, R.id.feed_tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.feed_tv_commit:
                // Clicking is turned off before validation so a second tap cannot post the
                // feedback twice; each path that does not leave the screen turns it back on.
                feedTvCommit.setClickable(false);
                String title = feedEditTitle.getText().toString().trim();
                String message = feedEditConent.getText().toString().trim();
                // Both fields are checked after trimming, so text made only of spaces counts as
                // empty.
                if (title.length() > 0 && message.length() > 0) {
                    GetAddFeedback(title, message);
                } else {
                    feedTvCommit.setClickable(true);
                    ToastUtils.TextToast(this, "内容不能为空", 3000);
                }
                break;
        }
    }
}

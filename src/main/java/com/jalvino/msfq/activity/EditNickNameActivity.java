/*
 * Shows a nickname text box with a confirm label in the title bar; confirming returns the typed
 * text to the launching screen as a result, while the back image closes without one. Views are
 * bound in onCreate and the title bar is set up in initView.
 */
package com.jalvino.msfq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;

public class EditNickNameActivity extends BaseActivity {
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.nickname_edit)
    EditText nicknameEdit;

    @Override
    protected int getlayoutView() {
        return R.layout.act_edit_nickname;
    }

    @Override
    protected void initView(View view) {

        // The other-label is shown and relabeled here because this screen uses it as its confirm
        // action.
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("确定");
        barTvOther.setTextColor(Color.rgb(251, 78, 64));
        barTvTitle.setText("编辑昵称");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bar_img_back, R.id.bar_tv_other})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_img_back:
                this.finish();
                break;
            case R.id.bar_tv_other:
                // The extra goes into the intent that started this screen and is returned with
                // RESULT_OK under the key nickname; pressing back instead leaves the result at
                // Android's default, RESULT_CANCELED.
                Intent intent=this.getIntent();
                intent.putExtra("nickname", nicknameEdit.getText().toString());
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }
}

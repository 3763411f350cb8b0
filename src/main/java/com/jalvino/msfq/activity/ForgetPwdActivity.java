/*
 * Resets a forgotten password in two requests: the countdown button posts a valid mobile number to
 * the code endpoint, and the submit label posts the phone, code and the new password twice once
 * ValidateUtils.isForgetPwd accepts them. Both requests go through HttpUtils with maps from
 * HttpUtils.getMaps and reply asynchronously to a ResponseUtils callback. A reset that succeeds
 * closes the screen; a code request that fails stops the countdown.
 */
package com.jalvino.msfq.activity;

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
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;
import com.jalvino.msfq.view.MyTBView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {


    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.forgetpwd_tv_phone)
    TextView forgetpwdTvPhone;
    @Bind(R.id.forgetpwd_edit_phone)
    EditText forgetpwdEditPhone;
    @Bind(R.id.forgetpwd_button_timer)
    MyTBView forgetpwdButtonTimer;
    @Bind(R.id.forgetpwd_tv_code)
    TextView forgetpwdTvCode;
    @Bind(R.id.forgetpwd_edit_code)
    EditText forgetpwdEditCode;
    @Bind(R.id.forgetpwd_tv_pwd)
    TextView forgetpwdTvPwd;
    @Bind(R.id.forgetpwd_edit_pwd)
    EditText forgetpwdEditPwd;
    @Bind(R.id.forgetpwd_tv_agpwd)
    TextView forgetpwdTvAgpwd;
    @Bind(R.id.forgetpwd_edit_agpwd)
    EditText forgetpwdEditAgpwd;
    @Bind(R.id.forgetpwd_tv_btn)
    TextView forgetpwdTvBtn;

    @Override
    protected int getlayoutView() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void initView(View view) {
        barTvTitle.setText("忘记密码");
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
        // Binding looks each @Bind view up in the activity's content and fails on an absent id, so
        // the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bar_img_back, R.id.forgetpwd_button_timer, R.id.forgetpwd_tv_btn})
    @Override
    public void onClick(View v) {
        // The phone text is read on every click, the back image included, since both other
        // branches need it.
        String phone=forgetpwdEditPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.forgetpwd_button_timer:
                // The countdown starts as soon as the request is posted, without waiting for the
                // reply; a failed request stops it. An invalid number does nothing here.
                if (ValidateUtils.isMobile(phone)) {
                    getForgetpwdCode(phone);
                    forgetpwdButtonTimer.start();
                }
                break;
            case R.id.forgetpwd_tv_btn:
                String code=forgetpwdEditCode.getText().toString().trim();
                String pwd=forgetpwdEditPwd.getText().toString().trim();
                String agpwd=forgetpwdEditAgpwd.getText().toString().trim();
                // No field is checked here beyond trimming; all four go to isForgetPwd, and
                // nothing is sent unless it returns true.
                if (ValidateUtils.isForgetPwd(phone, code, pwd, agpwd)){
                    setForgetpwd(phone, code, pwd, agpwd);
                }
                break;
        }
    }

    /**
     * A failed request stops the countdown, so a new code can be asked for.
     */
    private void getForgetpwdCode(String phone) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("phone", phone);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_FORGETPWDCODE, HttpUtils.getMaps(maps), new ResponseUtils() {

            @Override
            public void onSucceed(String code, JSONObject request) {
                // Success is only logged, and the countdown is left running.
                LogUtils.i("TAG:", "forgetpwd_code=" + request);
            }

            @Override
            public void onFailure(String result) {
                forgetpwdButtonTimer.stop();
            }
        });
    }

    /**
     * Server field names differ from the local ones: the phone is sent as username, the repeat
     * password as affirmPassword and the code as resetCode.
     */
    private void setForgetpwd(String phone, String code, String pwd, String agPwd) {

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("username", phone);
        maps.put("password", pwd);
        maps.put("affirmPassword", agPwd);
        maps.put("resetCode", code);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_FORGETPWD, HttpUtils.getMaps(maps), new ResponseUtils() {

            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:", "forgetpwd=" + request);
                // Only a successful reply closes the screen; otherwise the form stays as filled
                // in.
                finish();
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }
}

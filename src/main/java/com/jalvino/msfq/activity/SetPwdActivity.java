/*
 * Lets a user request a verification code and set a new password with it. Clicking the timer view
 * starts its countdown and posts the code request, and a failure of that request stops the
 * countdown again. Clicking confirm reads and trims the code and both password fields and checks
 * them with ValidateUtils.isUpdtePwd. Only if that check passes are they posted to the
 * reset-by-code endpoint. A successful reset shows a toast, clears stored preferences, calls
 * CacheActivityUtils.finishOtherActivity with MainActivity and opens LoginActivity; a failed reset
 * changes nothing on screen.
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
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.utils.CacheActivityUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;
import com.jalvino.msfq.view.MyTBView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {


    @Bind(R.id.setpwd_img_head)
    ImageView setpwdImgHead;
    @Bind(R.id.setpwd_edit_code)
    EditText setpwdEditCode;
    @Bind(R.id.setpwd_img_delete1)
    ImageView setpwdImgDelete1;
    /**
     * Countdown view behind the code button: started on click and stopped when the code request
     * fails.
     */
    @Bind(R.id.setpwed_button_timer)
    MyTBView setpwedButtonTimer;
    @Bind(R.id.setpwd_edit_newpwd1)
    EditText setpwdEditNewpwd1;
    @Bind(R.id.setpwd_img_delete2)
    ImageView setpwdImgDelete2;
    @Bind(R.id.setpwd_edit_newpwd2)
    EditText setpwdEditNewpwd2;
    @Bind(R.id.setpwd_img_delete3)
    ImageView setpwdImgDelete3;
    @Bind(R.id.setpwe_tv_sure)
    TextView setpweTvSure;
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;


    @Override
    protected int getlayoutView() {
        return R.layout.act_setpwd;
    }

    @Override
    protected void initView(View rootView) {
        barTvTitle.setText("设置密码");
    }

    @Override
    protected void initData() {
        // Loads the head image URL kept by SPUtils into the top image, cropped to a circle.
        ImageLoader.imageCircleLoder(setpwdImgHead, SPUtils.getHeadLogo());
    }

    @Override
    protected void clickListener(View rootView) {


    }

    /**
     * One handler for the six listed views, told apart by id: the back icon closes the screen, and
     * each delete icon empties its paired field.
     */
    @Override
    @OnClick({R.id.bar_img_back, R.id.setpwd_img_delete1, R.id.setpwd_img_delete2, R.id.setpwd_img_delete3, R.id.setpwe_tv_sure, R.id.setpwed_button_timer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.setpwd_img_delete1:
                setpwdEditCode.setText("");
                break;
            case R.id.setpwd_img_delete2:
                setpwdEditNewpwd1.setText("");
                break;
            case R.id.setpwd_img_delete3:
                setpwdEditNewpwd2.setText("");
                break;
            case R.id.setpwe_tv_sure:
                // Trimming happens before validation, so input made only of spaces is checked as
                // an empty string.
                String code = setpwdEditCode.getText().toString().trim();
                String newPwd = setpwdEditNewpwd1.getText().toString().trim();
                String newAgPwd = setpwdEditNewpwd2.getText().toString().trim();

                // The request is sent only when the validator accepts all three values; otherwise
                // this branch does nothing more.
                if (ValidateUtils.isUpdtePwd(code, newPwd, newAgPwd)) {
                    setUpdatePwdByCode(code, newPwd, newAgPwd);

                }


                break;
            case R.id.setpwed_button_timer:
                // The countdown starts before the code request and is stopped if that request
                // fails.
                setpwedButtonTimer.start();
                getCode();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @Bind stay null until this call fills them.
        ButterKnife.bind(this);
    }

    //获取验证码
    private void getCode() {

        // The response is only logged; a failure stops the countdown.
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_UPDATEPWDCODE, HttpUtils.getLoginMaps(null), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "getCode=" + request.toString());
            }

            @Override
            public void onFailure(String result) {
                setpwedButtonTimer.stop();
            }
        });

    }

    //根据验证码重置密码
    private void setUpdatePwdByCode(String code, String newPwd, String newAgPwd) {
        // Form values keyed by the parameter names the endpoint receives; both new-password
        // entries are sent as typed.
        Map<String, Object> maps = new HashMap<>();
        maps.put("updateCode", code);
        maps.put("password", newPwd);
        maps.put("affirmPassword", newAgPwd);

        // The form map goes through getLoginMaps before posting, as the code request does with no
        // extra values.
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_UPDATEPWDBYCODE, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "setUpdatePwdByCode=" + request.toString());

                ToastUtils.TextToast(ZnsbApp.mContext, "重置密码成功", ToastUtils.LENGTH_SHORT);
                SPUtils.clear(ZnsbApp.mContext);
                CacheActivityUtils.finishOtherActivity(MainActivity.class);

                // SetPwdActivity.this is needed here because a bare this inside the callback would
                // mean the ResponseUtils object.
                IntentUtils.startActivityAnimGeneral(SetPwdActivity.this, LoginActivity.class, null);
            }

            // A failure leaves the screen and its fields unchanged, so the user can correct the
            // input and confirm again.
            @Override
            public void onFailure(String result) {

            }
        });

    }

    //修改密码
    private void setUpdatePwd(String pwd, String newPwd, String newAgPwd) {

        // Same form as the code-based reset, but with the old password in place of the code,
        // posted to the plain update endpoint; success is handled the same way.
        Map<String, Object> maps = new HashMap<>();
        maps.put("oldPassword", pwd);
        maps.put("password", newPwd);
        maps.put("affirmPassword", newAgPwd);

        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_UPDATEPWD, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "updatePwd=" + request.toString());

                ToastUtils.TextToast(ZnsbApp.mContext, "重置密码成功", ToastUtils.LENGTH_SHORT);
                SPUtils.clear(ZnsbApp.mContext);
                CacheActivityUtils.finishOtherActivity(MainActivity.class);
                IntentUtils.startActivityAnimGeneral(SetPwdActivity.this, LoginActivity.class, null);
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

}

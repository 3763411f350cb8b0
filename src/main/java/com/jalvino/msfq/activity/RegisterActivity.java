/*
 * Runs the sign-up screen: the user enters a phone number, requests a verification code, types the
 * code and a password twice, and submits. onClick is the single entry point for the four bound
 * clickable views. It reads the phone field first, then dispatches on the view id to validation
 * and registration, the code request, the agreement page or closing the screen. Both network
 * helpers post asynchronously. getRegisterCode can stop the countdown that onClick has already
 * started. setRegister sets the push alias and closes the screen on success.
 */
package com.jalvino.msfq.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.push.JPushUtils;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.ErrorCodeUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;
import com.jalvino.msfq.view.MyTBView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity{
    /**
     * Every field here is required: the generated binder throws if its id is missing from the
     * act_register layout or if the view there has another type.
     */
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.register_tv_phone)
    TextView registerTvPhone;
    @Bind(R.id.register_edit_phone)
    EditText registerEditPhone;
    @Bind(R.id.register_button_timer)
    MyTBView registerButtonTimer;
    @Bind(R.id.register_tv_code)
    TextView registerTvCode;
    @Bind(R.id.register_edit_code)
    EditText registerEditCode;
    @Bind(R.id.register_tv_pwd)
    TextView registerTvPwd;
    @Bind(R.id.register_edit_pwd)
    EditText registerEditPwd;
    @Bind(R.id.register_tv_agpwd)
    TextView registerTvAgpwd;
    @Bind(R.id.register_edit_agpwd)
    EditText registerEditAgpwd;
    @Bind(R.id.register_tv_btn)
    TextView registerTvBtn;
    @Bind(R.id.register_checkBox)
    CheckBox registerCheckBox;
    @Bind(R.id.register_tv_pro)
    TextView registerTvPro;


    @Override
    protected int getlayoutView() {
        return R.layout.act_register;
    }

    @Override
    protected void initView(View view) {
        //部分字体的颜色大小
        barTvTitle.setText("注册");
        // The bracketed agreement title is coloured in two spans. It has 10 characters, so index 0
        // (the opening bracket) gets grey 153,153,153. Indices 1 through 8 get red 255,64,80,
        // because the second span ends at length()-1 = 9, which is exclusive. The closing bracket
        // at index 9 keeps the TextView's own colour.
        String tempStr = "《马上分期用户协议》";
        SpannableStringBuilder style = new SpannableStringBuilder(tempStr);
        style.setSpan(new ForegroundColorSpan(Color.rgb(153, 153, 153)),0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.rgb(255, 64, 80)),1,tempStr.length()-1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        registerTvPro.setText(style);
        // The agreement box starts ticked, so isRegister receives true unless the user unticks it.
        registerCheckBox.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View view) {

    }

    @OnClick({R.id.bar_img_back, R.id.register_button_timer, R.id.register_tv_btn,R.id.register_tv_pro})
    @Override
    public void onClick(View v) {
        //获取编辑框中的手机号  这个可以抽取到公共的
        String phone = registerEditPhone.getText().toString().trim();
        // phone is read before the switch, although only the register and timer branches use it.
        switch (v.getId()) {
            case R.id.register_tv_btn://注册按钮
                String code = registerEditCode.getText().toString().trim();
                String pwd = registerEditPwd.getText().toString().trim();
                String agpwd = registerEditAgpwd.getText().toString().trim();
                boolean isChecked = registerCheckBox.isChecked();
                // ValidateUtils.isRegister judges all five inputs, including the agreement check
                // box. setRegister is reached only when it returns true.
                boolean register = ValidateUtils.isRegister(phone,code,pwd,agpwd,isChecked);
                if (register) {
                    // 发起注册
                   setRegister(phone,code,pwd,agpwd);
                }
                break;
            case R.id.register_button_timer://获取验证码
                // Only a phone number that passes ValidateUtils.isMobile triggers the request and
                // the countdown; otherwise the click does nothing further.
                boolean mobile = ValidateUtils.isMobile(phone);
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply. getRegisterCode stops it again on ErrorCodeUtils.code6 or a failure.
                if (mobile) {
                    // 发起获取验证码的请求
                    getRegisterCode(phone);
                    // 记时器开始记时
                    registerButtonTimer.start();
                }
                break;
            case R.id.register_tv_pro://协议
                // The agreement is a page bundled in the app's assets. It is handed to
                // WebViewActivity through ActivityUtil.next under the bundle keys "title" and
                // "url".
                String url = "file:///android_asset/reg.html";
                Bundle bundle = new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url",url);
                ActivityUtil.next(this, WebViewActivity.class,bundle);
                break;
            case R.id.bar_img_back://关闭当前页
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the binder's click listeners. Binding looks the
        // views up in the activity's current content view, so that view has to exist by this
        // point.
        ButterKnife.bind(this);
    }

    /**
     * 注册账户
     */
    private void setRegister(final String phone, String regCode, String password, String aPwd) {
        // The request body holds the user's four inputs plus a constant type of 0.
        // HttpUtils.getMaps converts the map before the asynchronous POST to
        // UrlUtils.MSFQ_URL_REGISTER.
        Map<String, Object> maps = new HashMap<>();
        maps.put("username", phone);
        maps.put("registerCode", regCode);
        maps.put("password", password);
        maps.put("affirmPassword", aPwd);
        maps.put("type", 0);
        // phone is declared final in the signature because this anonymous callback captures it for
        // the push alias.
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_REGISTER, HttpUtils.getMaps(maps), new ResponseUtils() {
            // Every onSucceed call is handled as a completed registration, without looking at
            // code. It logs the reply, counts the statistics event, registers the phone as the
            // push alias, shows a toast and closes the screen.
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:","register="+request);
                StatService.onEvent(RegisterActivity.this,"zhuce","pass",1);//百度统计 第一参数是上下文，第二个参数是Id，第三个参数是：标签    第四个参数是触发数量
                //注册成功后设置推送别名
                JPushUtils.getInstance().setJPushAlias(phone);
                ToastUtils.TextToast(ZnsbApp.mContext,"注册成功",ToastUtils.LENGTH_SHORT);
                finish();

            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getRegisterCode(String phone) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_REGISTERCODE, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:","register_code="+request);
                // Only a reply whose code equals ErrorCodeUtils.code6 stops the countdown started
                // in onClick. Any other code leaves the countdown running.
                if (ErrorCodeUtils.code6.equals(code)){ //之前的倒计时停止掉
                    registerButtonTimer.stop();
                }
            }

            @Override
            public void onFailure(String result) {
                // A failed request also stops the countdown, whatever result contains.
                registerButtonTimer.stop();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

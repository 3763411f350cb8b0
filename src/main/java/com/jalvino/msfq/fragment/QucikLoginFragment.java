/*
 * Lets a user log in with a phone number and a code requested from the server. initView binds the
 * views and styles the agreement link. onClick routes the three clickable views: the timer
 * requests a code and starts its countdown, the login text posts the number and code, and the
 * agreement text opens a bundled page in WebViewActivity. A successful login registers the number
 * as the push alias, stores the parsed user info and closes the host activity. Server callbacks
 * may arrive after onDestroyView has cleared the bound views, so they check for null or a missing
 * activity first.
 */
package com.jalvino.msfq.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.jalvino.msfq.BaseFragment;
import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.WebViewActivity;
import com.jalvino.msfq.bean.UserInfoBean;
import com.jalvino.msfq.push.JPushUtils;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.ErrorCodeUtils;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;
import com.jalvino.msfq.view.MyTBView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 快捷登录
 */
public class QucikLoginFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in initView; all eight fields are null before that and again
     * after onDestroyView.
     */
    @Bind(R.id.quick_tv_phone)
    TextView quickTvPhone;
    @Bind(R.id.quick_edit_phone)
    EditText quickEditPhone;
    @Bind(R.id.quick_button_timer)
    MyTBView quickButtonTimer;
    @Bind(R.id.quick_tv_code)
    TextView quickTvCode;
    @Bind(R.id.quick_edit_code)
    EditText quickEditCode;
    @Bind(R.id.quick_tv_login)
    TextView quickTvLogin;
    @Bind(R.id.quick_checkBox)
    CheckBox quickCheckBox;
    @Bind(R.id.quick_tv_pro)
    TextView quickTvPro;

    @Override
    protected int getlayoutView() {
        return R.layout.frag_login_quick;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        String tempStr = "《马上分期用户协议》";
        SpannableStringBuilder style = new SpannableStringBuilder(tempStr);
        // The title is ten characters long: index 0, the opening bracket, is grey, indices 1 to 8
        // are red, and the closing bracket at index 9 has no span, so it keeps the TextView's own
        // color.
        style.setSpan(new ForegroundColorSpan(Color.rgb(153, 153, 153)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.rgb(255, 64, 80)), 1, tempStr.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        quickTvPro.setText(style);
        // The agreement box starts ticked, and its state is passed to ValidateUtils.isLogin on
        // each login click.
        quickCheckBox.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * 按钮监听事件设置
     */
    @Override
    protected void clickListener(View view) {

    }

    @Override
    @OnClick({R.id.quick_button_timer, R.id.quick_tv_login, R.id.quick_tv_pro})
    public void onClick(View view) {
        String phone = quickEditPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.quick_button_timer:
                // When isMobile rejects the number, this branch sends no request and starts no
                // countdown.
                if (ValidateUtils.isMobile(phone)) {
                    getLoginCode(phone);
                    // The countdown starts right after the request is sent, without waiting for
                    // the response; a failed request stops it.
                    quickButtonTimer.start();
                }
                break;
            case R.id.quick_tv_login:
                String code = quickEditCode.getText().toString().trim();
                boolean isChecked = quickCheckBox.isChecked();
                // Login is attempted only if ValidateUtils.isLogin accepts the number, the code
                // and the checkbox state, with null passed in the third position.
                if (ValidateUtils.isLogin(phone, code, null, isChecked)) {
                    setLogin(phone, code);
                }
                break;
            case R.id.quick_tv_pro:
                // The agreement page is a file in the app's assets, handed to WebViewActivity
                // under the title and url keys.
                String url = "file:///android_asset/reg.html";
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", url);
                ActivityUtil.next(getActivity(), WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Asks the server for a login code for this number. The response is only logged, and a failure
     * stops the countdown.
     */
    private void getLoginCode(String phone) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        HttpUtils.getInstance(getActivity()).postAsnyRequest(UrlUtils.MSFQ_URL_LOGINCODE, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:", "login_code=" + request);
            }

            @Override
            public void onFailure(String result) {
                // Null once the screen was left.
                if (quickButtonTimer != null) {
                    quickButtonTimer.stop();
                }
            }
        });

    }

    /**
     * Holds the user info parsed from the last successful login response; it is written from the
     * network callback.
     */
    UserInfoBean data;

    private void setLogin(final String phone, String code) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("username", phone);
        maps.put("code", code);
        maps.put("type", 0);
        HttpUtils.getInstance(getActivity()).postAsnyRequest(UrlUtils.MSFQ_URL_LOGIN, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:", "login=" + request);
                // Only a response code equal to ErrorCodeUtils.code1 counts as success; any other
                // code is logged and otherwise ignored.
                if (code.equals(ErrorCodeUtils.code1)) {
                    //登录成功
                    data = GsonUtils.getGsonData(UserInfoBean.class, request.toString());
                    // A response that does not parse to a UserInfoBean skips all three steps below
                    // and leaves the screen open.
                    if (data != null) {
                        //设置jpush
                        JPushUtils.getInstance().setJPushAlias(phone);
                        //保存信息
                        SPUtils.putUserInfo(data);
                        // The screen may have been left while the request ran.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the code-request failure callback
        // checks the timer for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so StatService pairs the start and end for
        // this page.
        StatService.onPageStart(getActivity(), "验证码登录");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "验证码登录");
    }
}

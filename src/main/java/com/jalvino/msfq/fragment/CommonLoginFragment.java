/*
 * Password login screen: the user enters a phone and password, must keep the agreement box
 * checked, and tapping login posts the credentials; a success code stores the returned user info,
 * registers a push alias and closes the activity. The two other taps open the forgot-password
 * screen or the bundled agreement page. Views are bound in initView and released in onDestroyView,
 * and page-timing stats start on resume and end on pause.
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
import com.jalvino.msfq.activity.ForgetPwdActivity;
import com.jalvino.msfq.activity.WebViewActivity;
import com.jalvino.msfq.bean.UserInfoBean;
import com.jalvino.msfq.push.JPushUtils;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.ErrorCodeUtils;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonLoginFragment extends BaseFragment {
    @Bind(R.id.common_tv_phone)
    TextView commonTvPhone;
    @Bind(R.id.common_edit_phone)
    EditText commonEditPhone;
    @Bind(R.id.common_tv_code)
    TextView commonTvCode;
    @Bind(R.id.common_edit_code)
    EditText commonEditCode;
    @Bind(R.id.common_tv_forgetpwd)
    TextView commonTvForgetpwd;
    @Bind(R.id.common_tv_login)
    TextView commonTvLogin;
    @Bind(R.id.common_checkBox)
    CheckBox commonCheckBox;
    @Bind(R.id.common_tv_pro)
    TextView commonTvPro;

    @Override
    protected int getlayoutView() {
        return R.layout.frag_login_common;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The title's opening bracket (index 0 to 1) is gray and indices 1 through 8 (end 9 =
        // length - 1) are red; the closing bracket at index 9 has no span and keeps the view's
        // default color.
        String tempStr = "《马上分期用户协议》";
        SpannableStringBuilder style = new SpannableStringBuilder(tempStr);
        style.setSpan(new ForegroundColorSpan(Color.rgb(0x99, 0x99, 0x99)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x40, 0x50)), 1, tempStr.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        commonTvPro.setText(style);
        // The agreement box starts checked, and its state goes into the validation on each login
        // tap.
        commonCheckBox.setChecked(true);
    }

    @Override
    protected void clickListener(View view) {

    }

    @OnClick({R.id.common_tv_forgetpwd, R.id.common_tv_login, R.id.common_tv_pro})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_tv_forgetpwd:
                IntentUtils.startActivityAnimGeneral(getActivity(), ForgetPwdActivity.class,null);
                break;
            case R.id.common_tv_login://登录
                // Both inputs are trimmed; setLogin runs only when ValidateUtils.isLogin accepts
                // the phone, password and check-box state, with null passed as its second
                // argument.
                String phone = commonEditPhone.getText().toString().trim();
                String pwd = commonEditCode.getText().toString().trim();
                boolean isChecked = commonCheckBox.isChecked();
                if (ValidateUtils.isLogin(phone, null, pwd, isChecked)) {
                    setLogin(phone, pwd);
                }
                break;
            case R.id.common_tv_pro:
                // The agreement page is a local asset, passed to WebViewActivity as the url extra
                // together with a title.
                String url = "file:///android_asset/reg.html";
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", url);
                ActivityUtil.next(getActivity(), WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Holds the last parsed login result; assigned only when the server returns code1, and null if
     * parsing fails.
     */
    UserInfoBean data ;

    /**
     * 登陆
     */
    private void setLogin(final String phone, String pwd) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("username", phone);
        maps.put("password", pwd);
        maps.put("type", 1);
        HttpUtils.getInstance(getActivity()).
                postAsnyRequest(UrlUtils.MSFQ_URL_LOGIN, HttpUtils.getMaps(maps), new ResponseUtils() {
                    @Override
                    public void onSucceed(String code, JSONObject request) {
                        LogUtils.i("TAG:", "login=" + request);
                        // Any other code, or a response that does not parse, leaves the screen
                        // open with nothing shown.
                        if (code.equals(ErrorCodeUtils.code1)) {
                            data = GsonUtils.getGsonData(UserInfoBean.class, request.toString());
                            if (null != data) {
                                //进行Alias
                                JPushUtils.getInstance().setJPushAlias(phone);
                                // The user info is stored before the activity is finished, so it
                                // is in place once this screen closes.
                                SPUtils.putUserInfo(data);
                                // The screen may have been left while the request ran.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    }

                    // A failed request changes nothing on screen.
                    @Override
                    public void onFailure(String result) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page name, which pairs the start and end of the timing.
        StatService.onPageStart(getActivity(), "密码登录");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "密码登录");
    }
}

/*
 * Settings screen: it shows the app version, a push-notification switch, entries to the password
 * and about screens, and logout. The push flag uses 0 for on and 1 for off. Each time the screen
 * opens, initView sets the switch and the JPush state from the stored flag. Toggling the switch
 * posts the new flag to the server. Only on success are the flag stored and push resumed or
 * stopped; on failure the switch is turned back. Logout asks for confirmation, then sends the
 * logout request, clears stored data and opens the login screen.
 */
package com.jalvino.msfq.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.utils.CacheActivityUtils;
import com.jalvino.msfq.utils.ConfigUtils;
import com.jalvino.msfq.utils.DeviceUtils;
import com.jalvino.msfq.utils.DialogUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.NetworkAddress;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.MySwitchView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SetActivity extends BaseActivity {

    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.set_tv_version)
    TextView setTvVersion;
    @Bind(R.id.set_re_layout1)
    RelativeLayout setReLayout1;
    @Bind(R.id.set_re_layout2)
    RelativeLayout setReLayout2;
    @Bind(R.id.switch_view)
    MySwitchView switchView;
    @Bind(R.id.set_tv_loginout)
    TextView setTvLoginout;

    /**
     * 0 means push on and 1 means off. The default 1 is replaced by the stored value in initView.
     */
    int ispush = 1;


    @Override
    protected int getlayoutView() {
        return R.layout.act_set;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void initView(View view) {
        barTvTitle.setText("设置");
        ispush = SPUtils.getIsPush();
        // A stored 0 turns the switch on and resumes push if it was stopped. Any other value turns
        // the switch off and stops push.
        if (ispush == 0) {
            switchView.setOn(true);
            if (JPushInterface.isPushStopped(ZnsbApp.mContext)) {
                JPushInterface.resumePush(ZnsbApp.mContext);
            }
        } else {
            switchView.setOn(false);
            if (!JPushInterface.isPushStopped(ZnsbApp.mContext)) {
                JPushInterface.stopPush(ZnsbApp.mContext);
            }
        }
        // Toggling sends the new flag to the server. The stored flag and push library change only
        // on success; a failed request puts the switch back.
        switchView.setOnSwitchStateChangeListener(new MySwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Maps the switch to the flag's encoding: on sends 0, off sends 1.
                if (isOn) {
                    isPush(0);
                } else {
                    isPush(1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setTvVersion.setText(DeviceUtils.getversionName(this));
    }

    /*****
     * 修改推送状态
     */
    public void isPush(final int isPush) {
        Map<String, Object> maps = new HashMap<>();
        // Only exceptions thrown while the request is built and sent are caught here. The reply's
        // outcome arrives in onSucceed or onFailure.
        try {
            maps.put("isPush", isPush);
            HttpUtils.getInstance(this).postAsnyRequest(NetworkAddress.isPush, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
                @Override
                public void onSucceed(String code, JSONObject request) {
                    LogUtils.i("", ">>>>>>isPush" + request);
                    // Saved only after the server accepts it, so the next initView restores the
                    // switch from a confirmed value.
                    SPUtils.saveToApp(ConfigUtils.INFO_ISPUSH, isPush);
                    if (isPush == 0) {
                        ToastUtils.TextToast(SetActivity.this, getResources().getString(R.string.push), 3000);
                        JPushInterface.resumePush(ZnsbApp.mContext);
                    } else {
                        ToastUtils.TextToast(SetActivity.this, getResources().getString(R.string.nopush), 3000);
                        JPushInterface.stopPush(ZnsbApp.mContext);
                    }
                }

                @Override
                public void onFailure(String result) {
                    LogUtils.i("", ">>>>>>onFailure" + result);
                    // Restores the old position. For example, a failed request for 1 (off) gives
                    // setOn(true), and a failed request for 0 gives setOn(false).
                    switchView.setOn(isPush != 0);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    @OnClick({R.id.bar_img_back, R.id.set_re_layout1, R.id.set_re_layout2, R.id.set_tv_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_re_layout1:
                IntentUtils.startActivityAnimGeneral(this, SetPwdActivity.class, null);
                break;
            case R.id.set_re_layout2:
                IntentUtils.startActivityAnimGeneral(this, AboutUsActivity.class, null);
                break;
            case R.id.set_tv_loginout:
                // Left button is confirm, there is no centre button, and right is cancel. Only the
                // left callback does any work.
                DialogUtils.showPromptDialog(SetActivity.this, "系统提示", "是否确认退出登录？", "确认", null, "取消", new DialogUtils.OnMenuClick() {
                    @Override
                    public void onLeftMenuClick() {
                        // loginOut builds its request with getLoginMaps before SPUtils.clear runs.
                        // It does not wait for the reply, and the remaining steps run at once.
                        loginOut();
                        SPUtils.clear(ZnsbApp.mContext);
                        CacheActivityUtils.finishOtherActivity(MainActivity.class);
                        IntentUtils.startActivityAnimGeneral(SetActivity.this, LoginActivity.class, null);
                    }

                    @Override
                    public void onCenterMenuClick() {

                    }

                    @Override
                    public void onRightMenuClick() {

                    }
                });
                break;
            case R.id.bar_img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the four click listeners. Both must happen before
        // initView touches the switch.
        ButterKnife.bind(this);
    }

    /*******
     * 退出登录
     */
    private void loginOut() {
        // The reply is only logged, and a failure is ignored. Logout goes ahead on the device
        // either way.
        HttpUtils.getInstance(SetActivity.this).postAsnyRequest(UrlUtils.MSFQ_URL_LOGINOUT, HttpUtils.getLoginMaps(null), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "loginOut=" + request);
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }
}

/*
 * Home screen with four tab fragments sharing one FrameLayout, switched by a bottom RadioGroup.
 * setTabSelection runs a single transaction that hides every tab fragment already created, then
 * shows the chosen one or adds it on first use. Each fragment is added under the tag "0" to "3",
 * which lets initView take restored fragments back after a recreation. Tabs change when a radio
 * button is checked, or when tabSelection receives a type string, either directly or from an Otto
 * event. The activity is registered on the bus in onCreate and unregistered in onDestroy. A second
 * back press within 2 seconds ends the process, and UpApp posts version data, opening an update
 * dialog on success.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.OttoBus;
import com.jalvino.msfq.bean.EventBean;
import com.jalvino.msfq.dialog.UpAppDialog;
import com.jalvino.msfq.fragment.Home1Fragment;
import com.jalvino.msfq.fragment.Home2Fragment;
import com.jalvino.msfq.fragment.Home3Fragment;
import com.jalvino.msfq.fragment.Home4Fragment;
import com.jalvino.msfq.utils.DeviceUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.NetworkAddress;
import com.jalvino.msfq.utils.OverallData;
import com.jalvino.msfq.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private FragmentManager fragmentManager;
    @Bind(R.id.ma_fl_layout)
    FrameLayout maFlLayout;
    private Home1Fragment home1Fragment;
    @Bind(R.id.bottom_choose_rb1)
    RadioButton bottomChooseRb1;
    @Bind(R.id.bottom_choose_rb2)
    RadioButton bottomChooseRb2;
    @Bind(R.id.bottom_choose_rb3)
    RadioButton bottomChooseRb3;
    @Bind(R.id.bottom_choose_rb4)
    RadioButton bottomChooseRb4;
    @Bind(R.id.bottom_choose_rg)
    RadioGroup bottomChooseRg;
    private Home2Fragment home2Fragment;
    private Home3Fragment home3Fragment;
    private Home4Fragment home4Fragment;
    /**
     * Handler() binds to the looper of the thread building the activity, so handleMessage, and
     * with it the dialog, runs there whichever thread sends the message; the message's content is
     * ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new UpAppDialog(MainActivity.this,"您有新的版本更新，请去市场更新");
        }
    };
    @Override
    protected int getlayoutView() {
        return R.layout.act_main;
    }

    @Override
    protected void initView(View v) {
        // The listener is set before the first selection, so if rb1 was not yet checked,
        // setChecked(true) below fires onCheckedChanged and runs setTabSelection(0) again, which
        // then only hides and shows home1Fragment.
        bottomChooseRg.setOnCheckedChangeListener(this);
        // After a recreation the fragment manager has restored the tabs' fragments: take them back
        // by their tags, so they are hidden and shown again instead of new ones being added.
        fragmentManager = getSupportFragmentManager();
        home1Fragment = (Home1Fragment) fragmentManager.findFragmentByTag("0");
        if (null != home1Fragment) {
            // A restored Home1Fragment does not get this new activity by itself, so setActivity is
            // called again here as it is when one is first created.
            home1Fragment.setActivity(this);
        }
        home2Fragment = (Home2Fragment) fragmentManager.findFragmentByTag("1");
        home3Fragment = (Home3Fragment) fragmentManager.findFragmentByTag("2");
        home4Fragment = (Home4Fragment) fragmentManager.findFragmentByTag("3");
        setTabSelection(0);
        bottomChooseRb1.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View v) {
    }

    /**
     * Maps a type string to a tab index and checks the matching button: for example "showbill"
     * gives index 2 and rb3. Any other value, including null, falls back to tab 0, because the
     * literal's equals is called and so null never throws.
     */
    public void tabSelection(String type){
        if("class".equals(type)){
            setTabSelection(1);
            bottomChooseRb2.setChecked(true);
        }else if("showbill".equals(type)){
            setTabSelection(2);
            bottomChooseRb3.setChecked(true);
        }else if("my".equals(type)){
            setTabSelection(3);
            bottomChooseRb4.setChecked(true);
        }else{
            setTabSelection(0);
            bottomChooseRb1.setChecked(true);
        }
    }
    /**
     * Otto calls this for each EventBean posted while the activity is registered, passing its
     * message through the same string-to-tab mapping.
     */
    @Subscribe
    public void tabSelection(EventBean eventBean){
        tabSelection(eventBean.getMessage());
    }
    public void setTabSelection(int index) {
        // The manager is fetched again so this method still works if it runs before initView has
        // set the field.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first keeps only the chosen fragment visible, since all four live in the same
        // container.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (null == home1Fragment) {
                    home1Fragment = new Home1Fragment();
                    home1Fragment.setActivity(this);
                    // The tag is the tab index as a string, which is exactly what initView looks
                    // up with findFragmentByTag.
                    transaction.add(R.id.ma_fl_layout, home1Fragment, "0");
                } else {
                    transaction.show(home1Fragment);
                }
                break;
            case 1:
                if (null == home2Fragment) {
                    home2Fragment = new Home2Fragment();
                    transaction.add(R.id.ma_fl_layout, home2Fragment, "1");
                } else {
                    transaction.show(home2Fragment);
                }
                break;
            case 2:
                if (null == home3Fragment) {
                    home3Fragment = new Home3Fragment();
                    transaction.add(R.id.ma_fl_layout, home3Fragment, "2");
                } else {
                    transaction.show(home3Fragment);
                }
                break;
            case 3:
                if (null == home4Fragment) {
                    home4Fragment = new Home4Fragment();
                    transaction.add(R.id.ma_fl_layout, home4Fragment, "3");
                } else {
                    transaction.show(home4Fragment);
                }
                break;
            // An index outside 0 to 3 still hides every tab fragment and shows none.
            default:
                break;
        }
        // A plain commit throws once state has been saved, which can happen when a bus event
        // arrives after the activity stops. This variant commits anyway, but the change may be
        // missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (null != home1Fragment) {
            transaction.hide(home1Fragment);
        }
        if (null != home2Fragment) {
            transaction.hide(home2Fragment);
        }
        if (null != home3Fragment) {
            transaction.hide(home3Fragment);
        }
        if (null != home4Fragment) {
            transaction.hide(home4Fragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.bottom_choose_rb1:
                setTabSelection(0);
                break;
            case R.id.bottom_choose_rb2:
                setTabSelection(1);
                break;
            case R.id.bottom_choose_rb3:
                setTabSelection(2);
                break;
            case R.id.bottom_choose_rb4:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // only the back key triggers the double-press exit
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With exitTime 0 the first press always shows the toast. For a press at time t followed
        // by one at t+1500, the gap of 1500 is at most 2000, so the process exits; a second press
        // at t+2500 instead shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
        // super is not called for the back key, so the activity's default finish on back never
        // runs here.
        return false;
    }
    private long exitTime = 0;

    /**
     * Sends the version name, the version code as a string and the channel as appKey in an async
     * POST. On success it logs the response and signals the handler whatever the response holds,
     * and a failure does nothing.
     */
    private void UpApp() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("frameversion", DeviceUtils.getversionName(this));
        maps.put("coreVersion", "" + DeviceUtils.getVersionCode(this));
        maps.put("appKey", OverallData.getChannel());
        HttpUtils.getInstance(this).postAsnyRequest(NetworkAddress.UpApp, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String result, JSONObject jsonObj) {
                LogUtils.i("TAG:", "UpApp=" + jsonObj);
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onFailure(String result) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate and is matched by unregister in onDestroy, so
        // events keep switching tabs for the activity's whole life, including while it is stopped.
        OttoBus.getIntance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getIntance().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

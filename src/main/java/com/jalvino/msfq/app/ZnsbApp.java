/*
 * Initializes app-wide services when the process starts. It stores the Application and its context
 * in static fields, installs CrashHandler, starts JPush and configures Baidu statistics. It then
 * reads the distribution channel from manifest meta-data and passes it to both Baidu statistics
 * and OverallData.
 */
package com.jalvino.msfq.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.jalvino.msfq.utils.OverallData;

public class ZnsbApp  extends Application {
    //利用单例获得对象
    private static ZnsbApp singleton = null;

    //上下文
    public static Context mContext;

    /**
     * Returns the Application object once its onCreate has run; before that, a lazily built
     * instance.
     */
    public synchronized static ZnsbApp getInstance() {
        if (singleton == null) {
            singleton = new ZnsbApp();
        }
        return singleton;
    }

    @Override
    public void onCreate() {
        // Replaces any instance getInstance built earlier, so later calls return the real
        // Application object.
        singleton = this;
        mContext = getApplicationContext();
        //设置异常捕获
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        //极光关闭debug模式
        JPushInterface.setDebugMode(false);
        //极光初始化
        JPushInterface.init(this);

        /*** 百度统计 **/
        //启用周期启动间隔
        StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 1, false);
        //设置开启的统计功能
        StatService.setOn(this, 1);
        //设置发送延迟时间 单位秒
        StatService.setLogSenderDelayed(10);
        //设置session超时时间 单位秒
        StatService.setSessionTimeOut(30);
        //关闭调试信息
        StatService.setDebugOn(false);
        // "HW" is kept when the package manager, the app info or its meta-data is unavailable, or
        // when the lookup throws.
        String channel = "HW";
        //从AndroidManifest的meta-data获取渠道信息
        try {
            PackageManager pm = getPackageManager();
            if(pm!=null){
                ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null){
                    channel = String.valueOf(appInfo.metaData.get("BaiduMobAd_CHANNEL"));
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after the try block whether or not the lookup succeeded, so the statistics service
        // and OverallData receive the same channel value.
        StatService.setAppChannel(this,channel, true);
        OverallData.setChannel(channel);
    }
}

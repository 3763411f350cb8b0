package com.jalvino.msfq.utils;

/**
 * Further request URLs, on the same host as UrlUtils.
 */
public class NetworkAddress {
    // 版本更新
    public static final String UpApp = UrlUtils.HOST + "app/upApp";
    // 意见反馈
    public static final String addFeedback = UrlUtils.HOST + "feedback/add";
    // 推送开关
    public static final String isPush = UrlUtils.HOST + "user/isPush";
    // 晒单列表
    public static final String Comments = UrlUtils.HOST + "comment/list";
    // 晒单详情
    public static final String CommentsDetail = UrlUtils.HOST + "comment/detail";
    // 晒单详情(带token)
    public static final String CommentsDetails = UrlUtils.HOST + "comment/details";
}

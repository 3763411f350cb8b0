/*
 * Holds the server endpoints as constant strings, each built by appending a path to HOST;
 * NetworkAddress builds more endpoints the same way. Moving an endpoint means changing only its
 * path here.
 */
package com.jalvino.msfq.utils;

/**
 * Request URLs. HOST is the one place that names the server.
 */
public class UrlUtils {

    /**
     * Paths are appended without a slash of their own, so HOST must end with one: HOST plus
     * "user/login" gives the login URL. All these fields are compile-time constants, which Java
     * copies into every class that reads them, so after changing HOST those classes must be
     * recompiled too.
     */
    public static final String HOST = "http://localhost:8080/";

    // 登录验证码
    public static final String MSFQ_URL_LOGINCODE = HOST + "user/loginCode";
    // 登录
    public static final String MSFQ_URL_LOGIN = HOST + "user/login";
    // 注册验证码
    public static final String MSFQ_URL_REGISTERCODE = HOST + "user/registerCode";
    // 注册
    public static final String MSFQ_URL_REGISTER = HOST + "user/register";
    // 忘记密码验证码
    public static final String MSFQ_URL_FORGETPWDCODE = HOST + "user/forgetPwdCode";
    // 忘记密码
    public static final String MSFQ_URL_FORGETPWD = HOST + "user/forgetPwd";
    // 修改密码验证码
    public static final String MSFQ_URL_UPDATEPWDCODE = HOST + "user/updatePwdCode";
    // 根据验证码修改密码
    public static final String MSFQ_URL_UPDATEPWDBYCODE = HOST + "user/updatePwdByCode";
    // 修改密码
    public static final String MSFQ_URL_UPDATEPWD = HOST + "user/updatePwd";
    // 退出登录
    public static final String MSFQ_URL_LOGINOUT = HOST + "user/logout";
    // 用户资料
    public static final String MSFQ_URL_INFO = HOST + "user/info";
    // 修改用户资料
    public static final String MSFQ_URL_UPDATEINFO = HOST + "user/updateInfo";
    // 实名认证
    public static final String MSFQ_URL_IDENTY = HOST + "user/identy";
    // 认证状态
    public static final String MSFQ_URL_IDENTYSTATE = HOST + "user/identyState";
    // 上传文件
    public static final String MSFQ_URL_UPLOADFILE = HOST + "file/upload";
    // 分类
    public static final String MSFQ_URL_CATEGORYS = HOST + "goods/categorys";
    // 分类下的商品
    public static final String MSFQ_URL_GOODS = HOST + "goods/list";
    // 商品详情
    public static final String MSFQ_URL_GOODSDETAIL = HOST + "goods/detail";
    // 搜索商品
    public static final String MSFQ_URL_SEARCHLIST = HOST + "goods/search";
    // 热门搜索关键字
    public static final String MSFQ_URL_HOTKEYWORDS = HOST + "goods/hotKeywords";
    // 我的收藏
    public static final String MSFQ_URL_COLLECTS = HOST + "user/collects";
    // 我的消息
    public static final String MSFQ_URL_MESSAGES = HOST + "user/messages";
    // 我的晒单
    public static final String MSFQ_URL_COMMENTS = HOST + "comment/mine";
    // 发布晒单
    public static final String MSFQ_URL_ADDCOMMENT = HOST + "comment/add";
}

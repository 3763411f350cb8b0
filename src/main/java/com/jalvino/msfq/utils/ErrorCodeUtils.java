package com.jalvino.msfq.utils;

/**
 * Reply codes of the server.
 */
public class ErrorCodeUtils {
    // 成功
    public static final String code1 = "1";
    // 参数错误(缺少或不合法, 两次密码不一致)
    public static final String code2 = "2";
    // 验证码错误或已过期
    public static final String code3 = "3";
    // 用户不存在或密码错误
    public static final String code4 = "4";
    // token缺失或无效
    public static final String code5 = "5";
    // 手机号已注册
    public static final String code6 = "6";
}

package com.jalvino.msfq.utils;

import android.text.TextUtils;

import com.jalvino.msfq.app.ZnsbApp;

/**
 * Input checks of the account screens. Each check shows what is wrong in a toast and returns
 * false.
 */
public class ValidateUtils {

    private static boolean fail(String message) {
        ToastUtils.TextToast(ZnsbApp.mContext, message, ToastUtils.LENGTH_SHORT);
        return false;
    }

    public static boolean isMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return fail("请输入手机号");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return fail("请输入正确的手机号");
        }
        return true;
    }

    private static boolean isCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return fail("请输入验证码");
        }
        return true;
    }

    /**
     * Typed the same twice.
     */
    private static boolean isNewPwd(String pwd, String agpwd) {
        if (TextUtils.isEmpty(pwd)) {
            return fail("请输入密码");
        }
        if (TextUtils.isEmpty(agpwd)) {
            return fail("请再次输入密码");
        }
        if (!pwd.equals(agpwd)) {
            return fail("两次输入的密码不一致");
        }
        return true;
    }

    private static boolean isAgreed(boolean agreed) {
        if (!agreed) {
            return fail("请阅读并同意《马上分期用户协议》");
        }
        return true;
    }

    /**
     * Quick login passes a null pwd, password login a null code.
     */
    public static boolean isLogin(String phone, String code, String pwd, boolean agreed) {
        if (!isMobile(phone)) {
            return false;
        }
        if (code != null && !isCode(code)) {
            return false;
        }
        if (pwd != null && TextUtils.isEmpty(pwd)) {
            return fail("请输入密码");
        }
        return isAgreed(agreed);
    }

    public static boolean isRegister(String phone, String code, String pwd, String agpwd, boolean agreed) {
        return isMobile(phone) && isCode(code) && isNewPwd(pwd, agpwd) && isAgreed(agreed);
    }

    public static boolean isForgetPwd(String phone, String code, String pwd, String agpwd) {
        return isMobile(phone) && isCode(code) && isNewPwd(pwd, agpwd);
    }

    public static boolean isUpdtePwd(String code, String pwd, String agpwd) {
        return isCode(code) && isNewPwd(pwd, agpwd);
    }

    /**
     * No toast of its own: PersonalDetailsActivity shows R.string.noinformation when this fails.
     */
    public static boolean isSetUserInfo(String nickname, String sex, String birthday) {
        return !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(birthday);
    }

    /**
     * 男 gives 0 and 女 gives 1, the indexes of the sex picker's list; UserInfoBean.getSex turns
     * them back.
     */
    public static int getSex(String sex) {
        return "女".equals(sex) ? 1 : 0;
    }
}

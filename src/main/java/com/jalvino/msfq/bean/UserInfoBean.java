package com.jalvino.msfq.bean;

/**
 * The logged-in user: phone (username), nickname, sex, birthday, logo URL and token.
 */
public class UserInfoBean {
    private String username;
    private String nickname;
    private String sex;
    private String birthday;
    private String logo;
    private String token;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The text shown, 男 or 女, also when sex holds the number ValidateUtils.getSex made (0 男, 1 女).
     */
    public String getSex() {
        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        }
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLogo() {
        return logo;
    }

    public String getToken() {
        return token;
    }
}

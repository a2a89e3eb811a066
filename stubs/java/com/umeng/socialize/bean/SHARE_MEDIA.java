// Stand-in for Umeng's share platforms (not served here), each with the package of its app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), WEIXIN_FAVORITE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"), SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}

// Stand-in for Umeng's ShareAction (not served here): a plain stand-in that lets the code run. It
// shares nothing outside: it hands the link as text to the platform's app when that app is
// installed and reports onResult, else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private String title = "";
    private String link = "";
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        title = web.getTitle();
        link = web.toUrl();
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        title = min.getTitle();
        link = min.toUrl();
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onError(platform, new IllegalStateException(platform + " is not installed"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage()).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + link);
        activity.startActivity(send);
        listener.onResult(platform);
    }
}

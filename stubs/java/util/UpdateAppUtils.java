// Stand-in for UpdateAppUtils (library not served here): when the server's version differs from the
// installed one, asks in a dialog whether to update, and updates by opening the APK link in the
// browser (1004) or in the app's own download (1003, here the browser too). A forced update cannot
// be put off.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateAppUtils {
    private static final int CHECK_BY_VERSION_NAME = 1001;

    private final Activity activity;
    private int checkBy;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath = "";
    private String updateInfo;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int code) {
        serverVersionCode = code;
        return this;
    }

    public UpdateAppUtils serverVersionName(String name) {
        serverVersionName = name;
        return this;
    }

    public UpdateAppUtils apkPath(String path) {
        apkPath = path;
        return this;
    }

    /**
     * This stub ignores the flag and shows no notification.
     */
    public UpdateAppUtils showNotification(boolean show) {
        return this;
    }

    public UpdateAppUtils updateInfo(String info) {
        updateInfo = info;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    public void update(boolean showToastWhenLatest) {
        String installedName;
        int installedCode;
        try {
            android.content.pm.PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installedName = String.valueOf(info.versionName);
            installedCode = info.versionCode;
        } catch (Exception e) {
            return;
        }
        boolean newer = checkBy == CHECK_BY_VERSION_NAME ? !installedName.equals(serverVersionName) : serverVersionCode > installedCode;
        if (!newer) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo == null ? "" : updateInfo)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
                    }
                });
        if (!force) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}

/*
 * Shows the installed version name and keeps an update flag and icon current by asking the server
 * for a newer version on every resume. toUpdate fills url, ver and ifUpdata from the response.
 * onClick reads that state, so the check-update row starts an UpdateAppUtils download only after a
 * successful check has said YES. Otherwise it shows a toast. The agreement row opens a web page
 * activity. A NetSuccEvent whose message is "AboutActivity" runs the check again.
 */
package com.torsanix.huandian.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.dto.VersionDataDto;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.APKVersionCodeUtils;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.JsonRespons;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UpdateAppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.id_tv_about_ver)
    TextView aboutVerTv;
    @BindView(R.id.id_iv_about_update)
    ImageView updateIv;
    /**
     * Set only in toUpdate's success callback when needupdate is "YES" and the field is non-null.
     * Each stays null until then and keeps its previous value if a later YES response omits it.
     */
    private String url;
    private String ver;
    /**
     * Becomes true only on "YES" and false on any other non-null needupdate. A failure, an error,
     * or a missing result leaves the last value, so the click keeps following the previous check.
     */
    private boolean ifUpdata = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    protected void loadData() {
        aboutVerTv.setText("版本号："+APKVersionCodeUtils.getVerName(getApplicationContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not once, so coming back from another screen refreshes
        // the flag and the icon.
        toUpdate();
    }

    @Override
    public void initEvent() {
        // Needed for Update below to receive NetSuccEvent posts.
        registerEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.id_rl_about_checkupdate, R.id.id_rl_about_service_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_rl_about_checkupdate:
                if (ifUpdata) {
                    // isForce false lets the user decline the update dialog.
                    updateApp(url,ver,false);
                } else {
                    ToastUtils.showShort(getApplicationContext(),"暂无更新");
                }
                break;
            case R.id.id_rl_about_service_agreement:
                Map<String, String> map = new HashMap<>();
                // Sent under the keys webInfo and webTitle, the same names AddressWebViewActivity
                // reads from its intent.
                map.put("webInfo", Constants.AGREEMENTREGISTERED);
                map.put("webTitle", "服务协议");
                openActivity(ServiceAgreementWebActivity.class, map);
                break;
            default:
                break;
        }
    }
    private void toUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("plat", "android");
        // The server decides needupdate from this installed version name.
        params.put("versionno", SysUtil.getAppVersionName(getApplicationContext()));
        // Each of the three callbacks calls dismissLoading, so the indicator clears whatever the
        // outcome.
        showLoading();
        OkHttpUtils(Interface.getCheckVersionBody(), params, VersionDataDto.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int status, T object) {
                dismissLoading();
                if (object != null) {
                    VersionDataDto versionDataDto = (VersionDataDto) object;

                    // If result or needupdate is missing, the flag, url, ver and icon are left as
                    // they were.
                    if (versionDataDto.getResult() != null && versionDataDto.getResult().getNeedupdate() != null) {
                        if ("YES".equals(versionDataDto.getResult().getNeedupdate())) {
                            if (versionDataDto.getResult().getUrl() != null)
                                url = versionDataDto.getResult().getUrl();
                            if (versionDataDto.getResult().getNewestversion() != null)
                                ver = versionDataDto.getResult().getNewestversion();
                            ifUpdata = true;
                            updateIv.setVisibility(View.VISIBLE);
                        } else {
                            ifUpdata = false;
                            updateIv.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFailureCallback(int errCode, String msg) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int errNo, String msg) {
                dismissLoading();
            }
        });
    }

    private void updateApp(String url,String versionName,boolean isForce) {
        UpdateAppUtils
                .from(this)
                .checkBy(1001)//更新检测方式
                .serverVersionCode(1)//服务器versionCode
                .serverVersionName(versionName)//服务器versionName
                .apkPath(url)//最新apk下载地址
                .showNotification(true)//是否显示下载进度到通知栏
                .updateInfo(",是否立即更新？")
                .downloadBy(1004)//下载方式
                .isForce(isForce)//是否强制更新
                .update(false);
    }
    /**
     * Runs on the main thread because it goes on to touch views. Only events whose message is
     * exactly "AboutActivity" trigger a new check, and events meant for other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(NetSuccEvent netSuccEvent) {
        if ("AboutActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===","About");
            toUpdate();
        }
    }

}

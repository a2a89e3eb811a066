package com.torsanix.huandian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.NetUtil;

/** Tells the screen that was current when it was created the network state on each Wi-Fi or connectivity change. */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private final NetEvevt evevt = BaseActivity.evevt;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (evevt != null) {
            evevt.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}

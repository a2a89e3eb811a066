package com.torsanix.huandian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.NetUtil;

/** Tells the newest screen the network state on each Wi-Fi or connectivity change. */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.evevt != null) {
            BaseActivity.evevt.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}

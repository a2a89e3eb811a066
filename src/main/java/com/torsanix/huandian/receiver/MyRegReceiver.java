/*
 * On any broadcast, casts the context to RegisterActivity, sets result code 4 with an empty intent
 * and finishes the activity, so the cast throws unless the receiver is registered with a
 * RegisterActivity.
 */
package com.torsanix.huandian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsanix.huandian.activity.RegisterActivity;

/**
 * 监听广播
 */
public class MyRegReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {


        Intent intent1 = new Intent();
        ((RegisterActivity) context).setResult(4, intent1);
        ((RegisterActivity) context).finish();

    }
}

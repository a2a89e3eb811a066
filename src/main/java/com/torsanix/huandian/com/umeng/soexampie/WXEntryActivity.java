package com.torsanix.huandian.com.umeng.soexampie;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信
 */
public class WXEntryActivity extends WXCallbackActivity {
}

package com.torsanix.huandian.receiver;

/**
 * 获取目前网络状态的接口
 */
public interface NetEvevt {
    /**
     * 返回相应的网络状态码
     */
    void onNetChange(int netMobile);
}

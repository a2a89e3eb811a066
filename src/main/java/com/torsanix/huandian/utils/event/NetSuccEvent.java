/*
 * Carries a message that HGRTool.NetSuccEvent_EvenBus posts on EventBus.
 */
package com.torsanix.huandian.utils.event;

public class NetSuccEvent {
    String message;

    public NetSuccEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

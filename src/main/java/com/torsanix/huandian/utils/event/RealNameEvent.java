/*
 * Carries a message that HGRTool.RealNameEvent_EvenBus posts on EventBus.
 */
package com.torsanix.huandian.utils.event;

public class RealNameEvent {
    String message;

    public RealNameEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

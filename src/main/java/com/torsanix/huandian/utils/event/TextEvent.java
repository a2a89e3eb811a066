/*
 * Carries a type string that HGRTool.TextEvent_EvenBus posts on EventBus.
 */
package com.torsanix.huandian.utils.event;

public class TextEvent {
    String type;

    public TextEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

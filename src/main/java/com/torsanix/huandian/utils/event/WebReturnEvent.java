/*
 * Carries a type code and text that HGRTool.WebReturnEvent_EvenBus posts on EventBus to its
 * subscribers.
 */
package com.torsanix.huandian.utils.event;

public class WebReturnEvent {
    int type;
    String content;

    public WebReturnEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}

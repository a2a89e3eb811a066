/*
 * Carries an index that HGRTool.JumpEvent_EvenBus posts on EventBus.
 */
package com.torsanix.huandian.utils.event;

public class JumpEvent {
    int index;

    public JumpEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

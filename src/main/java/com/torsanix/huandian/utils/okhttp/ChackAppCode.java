/*
 * Two-outcome callback: implementers receive either YES() or NO(), with no data.
 */
package com.torsanix.huandian.utils.okhttp;

public interface ChackAppCode {
    void YES();
    void NO();
}

/*
 * Holds a share title and content, which can only be read once Gson has filled the two fields.
 */
package com.torsanix.huandian.bean;

public class ShareGsonBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * A mutable entry for one share target. It pairs a Umeng SHARE_MEDIA platform with a label, an
 * image value and an id. ShareAdapter shows getText as the row label and getImg as its image.
 */
package com.torsanix.huandian.bean.changequery;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareBean {
    private SHARE_MEDIA share_media;
    private String text;
    /**
     * ShareAdapter passes this value to setImageResource, so it must be a drawable resource id;
     * the default 0 shows no image.
     */
    private int img;
    private String share_id;

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }
}

/*
 * Serializable bean carrying a share's title, description, image address and two page addresses.
 * Every field starts as null and the setters store values without checks, so readers must handle
 * null or empty strings. Because it is Serializable, it can be put into a Bundle or Intent extra.
 */
package com.dornemex.mobile.healthmanagement.widget.share;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、图片地址、页面地址（菜单分享用 url，页面 share 协议用 link）。
 */
public class ShareContent implements Serializable {

    private String title;
    private String desc;
    private String imgUrl;
    private String url;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

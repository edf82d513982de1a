// Stand-in for U-Share's UMWeb (com.umeng.socialize.media): a web page to share.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private UMImage thumb;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMWeb{" + title + ", " + description + ", " + url + (thumb == null ? "" : ", thumb " + thumb.getResId()) + "}";
    }
}

// Stand-in for XBanner (com.stx.xhb.xbanner): com.stx.xhb.xbanner.entity.SimpleBannerInfo.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    /** What the page shows (an image url or the item itself); handed to the loader through the model. */
    public abstract Object getXBannerUrl();
}

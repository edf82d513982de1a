/*
 * Response carrying the trackInfo list of LogisticBean steps; it is null when never set and is
 * returned without copying.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class LogisticResponse extends BaseResponse  {

    private List<LogisticBean> trackInfo;

    public List<LogisticBean> getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(List<LogisticBean> trackInfo) {
        this.trackInfo = trackInfo;
    }
}

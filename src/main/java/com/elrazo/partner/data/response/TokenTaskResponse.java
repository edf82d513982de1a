/*
 * Adds a list of TokenTaskBean entries to the base response; the getter returns the exact list
 * reference last set, or null if none was set.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class TokenTaskResponse extends BaseResponse {

    private List<TokenTaskBean> takenTaskInfo;

    public List<TokenTaskBean> getTakenTaskInfo() {
        return takenTaskInfo;
    }

    public void setTakenTaskInfo(List<TokenTaskBean> takenTaskInfo) {
        this.takenTaskInfo = takenTaskInfo;
    }
}

/*
 * Wraps a merchant-info query result as a list of SearchMerInfoBean entries on top of the shared
 * BaseResponse fields; the list may be null or empty.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商户信息查询 响应
 */

public class SearchMerInfoResponse extends BaseResponse implements Serializable {

    private List<SearchMerInfoBean> mchtInfo;

    public List<SearchMerInfoBean> getMchtInfo() {
        return mchtInfo;
    }

    public void setMchtInfo(List<SearchMerInfoBean> mchtInfo) {
        this.mchtInfo = mchtInfo;
    }

}

/*
 * Wraps a list of PublicTaskBean entries on top of BaseResponse. The list field is public, so
 * callers can read or replace it without the accessors.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 新手公开
 */
public class PublicTaskResponse extends BaseResponse{

    public List<PublicTaskBean> publicTaskInfo;

    public List<PublicTaskBean> getPublicTaskInfo() {
        return publicTaskInfo;
    }

    public void setPublicTaskInfo(List<PublicTaskBean> publicTaskInfo) {
        this.publicTaskInfo = publicTaskInfo;
    }
}

/*
 * Wraps two lists of member data over the BaseResponse fields, memberInfo and memberHonor. Going
 * by the samples, their entries carry honorLvl, honorSsn and honorUpVal values. The class only
 * stores the lists and is Serializable, so both element types must be Serializable as well.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商户审核勋章
 */
public class TeamNumResponse extends BaseResponse implements Serializable {
    /**
     * honorLvl : 1
     * honorSsn : 19
     * honorUpVal : 30
     */

    private List<TeamNumInfoBean> memberInfo;
    /**
     * honorLvl : 0
     * honorSsn : 0
     * honorUpVal : 100
     */

    private List<TeamNumHonorBean> memberHonor;

    /**
     * Both lists are returned as stored and may be null when the response omits them.
     */
    public List<TeamNumInfoBean> getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(List<TeamNumInfoBean> memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<TeamNumHonorBean> getMemberHonor() {
        return memberHonor;
    }

    public void setMemberHonor(List<TeamNumHonorBean> memberHonor) {
        this.memberHonor = memberHonor;
    }

}

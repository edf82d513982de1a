/*
 * Puts the message-centre list inside the common response envelope inherited from BaseResponse;
 * getNoticeInfo returns the parsed list as is, null when the field is missing.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心列表。
 */
public class NoticeListResponse extends BaseResponse {

    private List<NoticeInfo> noticeInfo;

    public List<NoticeInfo> getNoticeInfo() {
        return noticeInfo;
    }

    /**
     * Title, body and date all stay strings exactly as received, with no date parsing.
     */
    public static class NoticeInfo implements Serializable {
        private String title;
        private String content;
        private String msgDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMsgDate() {
            return msgDate;
        }
    }
}

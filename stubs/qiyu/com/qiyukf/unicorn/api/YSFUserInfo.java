// Stand-in for the Qiyu customer-service SDK's YSFUserInfo (com.qiyukf.unicorn.api): who is asking.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}

// Stand-in for the Qiyu customer-service SDK's ConsultSource (com.qiyukf.unicorn.api): the page a
// chat is opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    private final String uri;
    private final String title;
    private final String custom;
    /** FAQ group and robot that answer first. */
    public long faqGroupId;
    public long robotId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }

    @Override
    public String toString() {
        return "ConsultSource{" + uri + ", " + title + ", " + custom + ", faq " + faqGroupId + ", robot " + robotId + "}";
    }
}

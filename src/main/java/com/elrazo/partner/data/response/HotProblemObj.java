package com.elrazo.partner.data.response;

/**
 * 常见问题：标题、答案，isVisible 为 "true" 时展开答案。
 */
public class HotProblemObj {
    private String title;
    private String problemContent;
    private String isVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }
}

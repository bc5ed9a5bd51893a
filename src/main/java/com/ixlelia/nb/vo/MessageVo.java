package com.ixlelia.nb.vo;

public class MessageVo {

    private String id;
    private String title;
    private String content;
    private String createTime;
    /**
     * 1 = read.
     */
    private int isread;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsread() {
        return isread;
    }
}

package com.ixlelia.nb.vo;

/**
 * One step of an order's progress history.
 */
public class LogisticsVo {

    /**
     * Both are kept as the server's strings; dateTime is not parsed here.
     */
    private String dateTime;
    private String statusStr;

    public String getDateTime() {
        return dateTime;
    }

    public String getStatusStr() {
        return statusStr;
    }
}

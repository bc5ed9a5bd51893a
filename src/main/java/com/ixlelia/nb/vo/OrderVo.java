/*
 * Describes one order: its id, time, status, device, bank card, amounts, loan end time and a list
 * of logistics entries. Every String getter turns null into an empty string, and getHistoryList
 * turns null into a new empty list, so views can read any field without null checks. The int
 * status reads 0 when it was never set.
 */
package com.ixlelia.nb.vo;

import java.util.ArrayList;
import java.util.List;

public class OrderVo {

    private String id;
    private String dateTime;
    /**
     * status is the numeric code and statusStr is its text form, set separately; nothing here
     * keeps the two in step.
     */
    private int status;
    private String deviceModel;
    private String statusStr;
    private String userCardType;
    private String userCardCode;
    private String perPayMoney;
    private String penaltyAmount;
    private String loanEndTime;
    private List<LogisticsVo> historyList;// 物流信息列表

    public String getLoanEndTime() {
        return loanEndTime == null ? "" : loanEndTime;
    }

    public void setLoanEndTime(String loanEndTime) {
        this.loanEndTime = loanEndTime;
    }

    public List<LogisticsVo> getHistoryList() {
        // The fallback list is a new object on each call and is not stored, so adding to it while
        // historyList is null has no lasting effect.
        return historyList == null ? new ArrayList<>() : historyList;
    }

    public void setHistoryList(List<LogisticsVo> historyList) {
        this.historyList = historyList;
    }

    public String getUserCardType() {
        return userCardType == null ? "" : userCardType;
    }

    public void setUserCardType(String userCardType) {
        this.userCardType = userCardType;
    }

    /**
     * The full card code is returned as stored. Showing only the last digits, as the submit screen
     * does, is left to the caller.
     */
    public String getUserCardCode() {
        return userCardCode == null ? "" : userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public String getPenaltyAmount() {
        return penaltyAmount == null ? "" : penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    /**
     * Amounts are kept as strings, so any arithmetic on them has to parse them first, and an unset
     * amount reaches the caller as "".
     */
    public String getPerPayMoney() {
        return perPayMoney == null ? "" : perPayMoney;
    }

    public void setPerPayMoney(String perPayMoney) {
        this.perPayMoney = perPayMoney;
    }

    public String getStatusStr() {
        return statusStr == null ? "" : statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}

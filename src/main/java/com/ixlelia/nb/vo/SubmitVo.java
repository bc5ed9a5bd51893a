/*
 * Carries the figures for the submit-order screen: the amount due, the device name, the penalty,
 * the performance days, and the bank card number with its bank name. Each getter maps null to an
 * empty string. SubmitInfoSubscriber binds this object to the layout, shows the last four card
 * digits, and adds the penalty to the per-payment amount to get the return figure.
 */
package com.ixlelia.nb.vo;

public class SubmitVo {
    private String perPayMoney;// 设备应还款金额
    private String equipmentName;// 设备型号
    private String penaltyAmount;// 归还逾期: 解绑费用
    private String performanceDay;// 履约天数
    private String userCardCode;//银行卡号
    private String userCardName;//开户行

    public String getEquipmentName() {
        return equipmentName == null ? "" : equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    /**
     * SubmitInfoSubscriber passes this, together with getPerPayMoney, to DecimalMath.addDecimals.
     * When either field is null, an empty string is what reaches that method.
     */
    public String getPenaltyAmount() {
        return penaltyAmount == null ? "" : penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPerPayMoney() {
        return perPayMoney == null ? "" : perPayMoney;
    }

    public void setPerPayMoney(String perPayMoney) {
        this.perPayMoney = perPayMoney;
    }

    public String getPerformanceDay() {
        return performanceDay == null ? "" : performanceDay;
    }

    public void setPerformanceDay(String performanceDay) {
        this.performanceDay = performanceDay;
    }

    /**
     * An empty result here makes SubmitInfoSubscriber skip the card label, as does any code
     * shorter than four characters.
     */
    public String getUserCardCode() {
        return userCardCode == null ? "" : userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public String getUserCardName() {
        return userCardName == null ? "" : userCardName;
    }

    public void setUserCardName(String userCardName) {
        this.userCardName = userCardName;
    }

}

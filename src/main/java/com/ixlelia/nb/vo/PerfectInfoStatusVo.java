/*
 * Records, as int flags, which parts of the user's profile are filled in: carrier, contacts,
 * real-name identity, the isZhima score and the bank card number. The flags are primitives, so a
 * flag that was never set reads the same as an explicit 0.
 */
package com.ixlelia.nb.vo;

public class PerfectInfoStatusVo {
    private int isOperator;// 是否完善运营商
    private int isPhone;// 是否完善通讯录
    private int isVerified;// 是否完善用户实名
    /**
     * Unlike its neighbours, which mark completed steps, this flag marks whether a score exists at
     * all.
     */
    private int isZhima;//是否存在芝麻分
    private int isCard;// 是否填写银行卡号

    public int getIsZhima() {
        return isZhima;
    }

    public void setIsZhima(int isZhima) {
        this.isZhima = isZhima;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public int getIsOperator() {
        return isOperator;
    }

    public void setIsOperator(int isOperator) {
        this.isOperator = isOperator;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }
}

package com.ixlelia.nb.vo;

/**
 * There are no setters or constructor, so the fields are filled only by reflection and otherwise
 * stay null.
 */
public class BankCardVo {

    private String bankId;
    private String bankDescription;

    public String getBankId() {
        return bankId;
    }

    public String getBankDescription() {
        return bankDescription;
    }
}

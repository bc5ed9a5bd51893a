package com.ixlelia.nb.vo;

/**
 * Carrier check answer; code "001" / "002" ask for an SMS code / query password.
 */
public class OperatorVo {

    /**
     * This is compared as a string, so "001" and "1" differ and leading zeros matter.
     */
    private String code;
    private String jxlToken;
    private String website;

    public String getCode() {
        return code;
    }

    public String getJxlToken() {
        return jxlToken;
    }

    public String getWebsite() {
        return website;
    }
}

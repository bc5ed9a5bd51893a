package com.ixlelia.nb.vo;

import java.util.Map;

/**
 * Return-shipping address and the express companies to choose from (id to name).
 */
public class ExpressVo {

    private String addr;
    private String resInfo;
    private String addressee;
    private String phone;
    /**
     * Company id to name. Iteration order depends on the map implementation the parser chooses.
     */
    private Map<Integer, String> logisticsCompany;

    public String getAddr() {
        return addr;
    }

    public String getResInfo() {
        return resInfo;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getPhone() {
        return phone;
    }

    public Map<Integer, String> getLogisticsCompany() {
        return logisticsCompany;
    }
}

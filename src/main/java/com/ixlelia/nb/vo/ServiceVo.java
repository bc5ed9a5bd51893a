/*
 * Holds one name and value pair under kf_name and kf_value. Unlike the other value objects, its
 * getters return null when a field was never set.
 */
package com.ixlelia.nb.vo;

public class ServiceVo {
    private String kf_name;
    private String kf_value;

    public String getKf_name() {
        return kf_name;
    }

    public void setKf_name(String kf_name) {
        this.kf_name = kf_name;
    }

    public String getKf_value() {
        return kf_value;
    }

    public void setKf_value(String kf_value) {
        this.kf_value = kf_value;
    }
}

package com.ixlelia.nb.vo;

public class DeviceVo {

    private String id;
    private String equipmentName;
    private String piceUrl;
    /**
     * Price, memory and degree are kept as text and shown as given; nothing here parses them.
     */
    private String price;
    private String memory;
    private String degree;

    public String getId() {
        return id;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getPiceUrl() {
        return piceUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMemory() {
        return memory;
    }

    public String getDegree() {
        return degree;
    }
}

package com.ixlelia.nb.vo;

/**
 * One phone-book entry, sent to the server as JSON.
 */
public class ContactVo {

    /**
     * There are no getters: only the serializer reads these fields, so their names are the JSON
     * keys.
     */
    private String name;
    private String phone;

    public ContactVo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}

/*
 * Holds an authorisation state, an authorisation URL and an already-authorised marker as strings.
 * The fields start as empty strings rather than null, but the setters accept null and the getters
 * then return it unchanged.
 */
package com.ixlelia.nb.vo;

public class ZhimaVo {

    private String isAuth = "";
    private String authUrl = "";
    private String alredayAuth = "";

    public String getAlredayAuth() {
        return alredayAuth;
    }

    public void setAlredayAuth(String alredayAuth) {
        this.alredayAuth = alredayAuth;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }
}

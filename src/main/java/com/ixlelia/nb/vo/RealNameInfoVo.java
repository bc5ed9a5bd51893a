/*
 * Holds the real-name verification form: identity number and name, verification status, three
 * image references, personal details, address fields, and option lists for marriage, residence
 * length and education. Plain text fields come back with null turned into an empty string. The
 * status, option and region fields are stored as strings but read as Integer, with null or empty
 * becoming 0. List getters return a new empty list when the field is unset, and that list is not
 * stored back.
 */
package com.ixlelia.nb.vo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RealNameInfoVo {

    private String id;
    private String cardCode;// 身份证号
    private String cardName;// 姓名
    /**
     * Stored as a String but read back as an Integer, so the setter and getter for this field use
     * different types.
     */
    private String isVerified;// 身份认证
    /**
     * The three image fields are plain strings with null mapped to empty, so a missing image reads
     * as "".
     */
    private String humanFaceImg;
    private String cardAntiImg;
    private String cardPositiveImg;
    private String userName;
    private String userCardNo;
    private String userMarriage;
    private String userProvince;
    private String userAddress;
    private String userCity;
    private String userArea;
    private String userEducation;
    private String lengthOfStay;

    private List<RadioVo> umList;// 婚姻
    private List<RadioVo> lsList;// 住所
    private List<RadioVo> ueList;// 学历

    public String getCardCode() {
        return cardCode == null ? "" : cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Null or empty gives 0; anything else is parsed, so "1" yields 1. A non-numeric value such as
     * "yes", or one outside the int range, throws NumberFormatException.
     */
    public Integer getIsVerified() {
        return TextUtils.isEmpty(isVerified) ? 0 : Integer.parseInt(isVerified);
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHumanFaceImg() {
        return humanFaceImg == null ? "" : humanFaceImg;
    }

    public void setHumanFaceImg(String humanFaceImg) {
        this.humanFaceImg = humanFaceImg;
    }

    public String getCardAntiImg() {
        return cardAntiImg == null ? "" : cardAntiImg;
    }

    public void setCardAntiImg(String cardAntiImg) {
        this.cardAntiImg = cardAntiImg;
    }

    public String getCardPositiveImg() {
        return cardPositiveImg == null ? "" : cardPositiveImg;
    }

    public void setCardPositiveImg(String cardPositiveImg) {
        this.cardPositiveImg = cardPositiveImg;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCardNo() {
        return userCardNo == null ? "" : userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    /**
     * Uses the same conversion as getIsVerified: "3" yields 3 and "" yields 0. An education that
     * was never chosen therefore reads the same as a code of 0.
     */
    public Integer getUserEducation() {
        return TextUtils.isEmpty(userEducation) ? 0 : Integer.parseInt(userEducation);
    }

    public void setUserEducation(String userEducation) {
        this.userEducation = userEducation;
    }

    public Integer getUserMarriage() {
        return TextUtils.isEmpty(userMarriage) ? 0 : Integer.parseInt(userMarriage);
    }

    public void setUserMarriage(String userMarriage) {
        this.userMarriage = userMarriage;
    }

    /**
     * Province, city and area are read as numeric codes by the same rule, so a region that was
     * never chosen reads 0 at every level.
     */
    public Integer getUserProvince() {
        return TextUtils.isEmpty(userProvince) ? 0 : Integer.parseInt(userProvince);
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public Integer getUserCity() {
        return TextUtils.isEmpty(userCity) ? 0 : Integer.parseInt(userCity);
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public Integer getUserArea() {
        return TextUtils.isEmpty(userArea) ? 0 : Integer.parseInt(userArea);
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserAddress() {
        return userAddress == null ? "" : userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Follows the same rule; " 2" with a leading space is not empty, so parseInt throws on it.
     */
    public Integer getLengthOfStay() {
        return TextUtils.isEmpty(lengthOfStay) ? 0 : Integer.parseInt(lengthOfStay);
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    /**
     * Returns a fresh list when umList is null; anything added to it is lost because it is never
     * assigned to the field. The lsList and ueList getters behave the same way.
     */
    public List<RadioVo> getUmList() {
        return umList == null ? new ArrayList<>() : umList;
    }

    public void setUmList(List<RadioVo> umList) {
        this.umList = umList;
    }

    public List<RadioVo> getLsList() {
        return lsList == null ? new ArrayList<>() : lsList;
    }

    public void setLsList(List<RadioVo> lsList) {
        this.lsList = lsList;
    }

    public List<RadioVo> getUeList() {
        return ueList == null ? new ArrayList<>() : ueList;
    }

    public void setUeList(List<RadioVo> ueList) {
        this.ueList = ueList;
    }

}

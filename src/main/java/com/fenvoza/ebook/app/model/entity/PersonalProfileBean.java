/*
 * Holds a status code, a message and a user's profile: logo, name, gender, and code and
 * display-name pairs for industry, major, district and position, along with company, address,
 * product, goods and end-time fields. As the same type also serves the membership end time answer,
 * any field an answer leaves out stays null.
 */
package com.fenvoza.ebook.app.model.entity;

/**
 * The profile of the user, also the answer to the membership end time command.
 */
public class PersonalProfileBean {

    private int status;
    private String message;
    private String logofile;
    private String realname;
    private String gender;
    /**
     * Several attributes come as a code and its display name (industry, major, district,
     * position). The two halves are stored independently, so changing one never updates the other,
     * and either half may be null on its own.
     */
    private String industry;
    private String industryname;
    private String major;
    private String majorname;
    private String district;
    private String districtname;
    private String companyunit;
    private String address;
    private String position;
    private String positionname;
    /**
     * The product, goods and end-time fields sit alongside the profile fields, so a screen that
     * needs only one group still receives the other, with null wherever a value is unset.
     */
    private String productid;
    private String goodsid;
    private String productname;
    /**
     * The end time is a String, so comparing it with a date requires parsing it first.
     */
    private String updateendtime;
    private String memberordertype;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getRealname() {
        return realname;
    }

    public String getGender() {
        return gender;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryname() {
        return industryname;
    }

    public String getMajor() {
        return major;
    }

    public String getMajorname() {
        return majorname;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getCompanyunit() {
        return companyunit;
    }

    public String getAddress() {
        return address;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionname() {
        return positionname;
    }

    public String getProductid() {
        return productid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getProductname() {
        return productname;
    }

    public String getUpdateendtime() {
        return updateendtime;
    }

    public String getMemberordertype() {
        return memberordertype;
    }
}

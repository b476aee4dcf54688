/*
 * Mutable user-profile bean. It holds address, area name, city code, birthday, head image and name
 * as strings, plus sex as an int. The setters store values without any checks.
 */
package com.obroto.lib.coremodel.data.bean;

/**
 * @description: 用户信息
 */
public final class ProfileInfo {


    private String address;

    private String areaName;

    /**
     * The birthday is kept as a raw string and no format is enforced here, so any parsing falls to
     * whoever reads it.
     */
    private String birthday;

    private String cityCode;

    private String headImg;

    private String name;

    /**
     * This is a primitive int, so an unset profile reads as 0 rather than null, and nothing here
     * limits which codes are allowed.
     */
    private int sex;


    public final String getAddress() {
        return this.address;
    }

    public final String getAreaName() {
        return this.areaName;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getHeadImg() {
        return this.headImg;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSex() {
        return this.sex;
    }


    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

}

/*
 * Mutable holder for one city-list entry: a city name, a title, an int type, area-code data and a
 * nested list of further CityInfo entries under hot_city. The setters store values as given, with
 * no checks or copies, so a list passed to setHot_city stays shared with the caller.
 */
package com.obroto.lib.coremodel.data.bean;

import java.util.List;

public final class CityInfo {
    private String city;

    /**
     * Entries can nest to any depth. A null list and an empty list are both stored as they are.
     */
    private List<CityInfo> hot_city;

    private String title;

    private int type;

    private AreaCodeInfo data;




    public final String getCity() {
        return this.city;
    }

    public final AreaCodeInfo getData() {
        return this.data;
    }

    public final List<CityInfo> getHot_city() {
        return this.hot_city;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setData(AreaCodeInfo areaCodeInfo) {
        this.data = areaCodeInfo;
    }

    public final void setHot_city(List<CityInfo> hotCity) {
        this.hot_city = hotCity;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

}

// Stand-in for AndroidPicker (not served here): one city of the address data (code, name, its county list).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class CityEntity {
    private String code;
    private String name;
    private List<CountyEntity> countyList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    @Override
    public String toString() {
        return name;
    }
}

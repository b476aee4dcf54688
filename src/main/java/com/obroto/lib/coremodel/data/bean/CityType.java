/*
 * Int constants for the kinds of city-list entries. The values run from 3 to 8, and
 * TYPE_LOCATE_TITLE is declared last even though it holds the smallest code.
 */
package com.obroto.lib.coremodel.data.bean;

final public class CityType {
    static final public CityType INSTANCE = new CityType();

    private CityType() {
    }

    public static final int TYPE_HOT_TITLE = 4;
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_LOCATE_CITY = 6;
    public static final int TYPE_HOT_CITY = 7;
    public static final int TYPE_CITY = 8;
    public static final int TYPE_LOCATE_TITLE = 3;
}

/*
 * The empty constructor leaves both coordinates unset, and the other takes both at once; there are
 * no setters.
 */
package com.lv.imanara.core.module.data;

/**
 * 緯度経度。値は文字列のまま保持する（未設定はnull）。
 */
public class LVLocation {

    private String lat;

    private String lon;

    public LVLocation() {
    }

    public LVLocation(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public double getLatToDouble() {
        // Parses on every call; an unset value throws NullPointerException, and non-numeric text
        // throws NumberFormatException.
        return Double.parseDouble(lat);
    }

    public double getLonToDouble() {
        return Double.parseDouble(lon);
    }
}

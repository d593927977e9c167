package com.lv.imanara.module.stamp;

/**
 * One auth result of a stamp detector (sound or BLE): the thirteen auth values in the order the
 * detector reports them, and the detector's error, if any.
 */
public class AirStampAuthResult {

    public final String auth1;
    public final String auth2;
    public final String auth3;
    public final String auth4;
    public final String auth5;
    public final String auth6;
    public final String auth7;
    public final String auth8;
    public final String auth9;
    public final String auth10;
    public final String auth11;
    public final String auth12;
    public final String auth13;
    public final Exception error;

    public AirStampAuthResult(String auth1, String auth2, String auth3, String auth4, String auth5, String auth6, String auth7, String auth8, String auth9, String auth10, String auth11, String auth12, String auth13, Exception error) {
        this.auth1 = auth1;
        this.auth2 = auth2;
        this.auth3 = auth3;
        this.auth4 = auth4;
        this.auth5 = auth5;
        this.auth6 = auth6;
        this.auth7 = auth7;
        this.auth8 = auth8;
        this.auth9 = auth9;
        this.auth10 = auth10;
        this.auth11 = auth11;
        this.auth12 = auth12;
        this.auth13 = auth13;
        this.error = error;
    }
}

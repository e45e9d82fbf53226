/*
 * Holds one calling-code entry with code, country_yw, country_zw and type, all as strings with
 * setters. compareTo orders entries first by type, then by country_yw, so a sorted list groups
 * entries by type.
 */
package com.briberio.im.activity.login.entity;

/**
 * A country calling code; sorts by type, then English name.
 */
public class AreaCodeEntity implements Comparable<AreaCodeEntity> {

    private String code;
    private String country_yw;
    private String country_zw;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry_yw() {
        return country_yw;
    }

    public void setCountry_yw(String country_yw) {
        this.country_yw = country_yw;
    }

    public String getCountry_zw() {
        return country_zw;
    }

    public void setCountry_zw(String country_zw) {
        this.country_zw = country_zw;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(AreaCodeEntity o) {
        // Both comparisons are plain string order, and String.valueOf turns a null field into
        // "null" instead of throwing. Types "1" and "2" sort "1" first, but "10" sorts before "2";
        // within one type, "Chad" comes before "Chile".
        int c = String.valueOf(type).compareTo(String.valueOf(o.type));
        return c != 0 ? c : String.valueOf(country_yw).compareTo(String.valueOf(o.country_yw));
    }
}

/*
 * Holds one attribute in three public final fields; property and master are typed Object, so Gson
 * writes whatever runtime object they hold.
 */
package com.lv.imanara.core.module.data;

/**
 * 会員属性1項目分（属性の定義、現在の値、選択肢のマスタ）。Gsonで画面(JS)に渡される。
 */
public class MemberAttributeData {

    public final Object property;

    public final String value;

    public final Object master;

    public MemberAttributeData(Object property, String value, Object master) {
        this.property = property;
        this.value = value;
        this.master = master;
    }
}

/*
 * Holds the id and name of one brand element as strings; missing elements leave them null, and
 * unknown ones are ignored.
 */
package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * ブランドマスタ (brand_list)
 */
@Root(name = "brand", strict = false)
public class Brand {

    @Element(name = "brand_id", required = false)
    public String brandId;

    @Element(name = "brand_name", required = false)
    public String brandName;
}

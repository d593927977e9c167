/*
 * Each municipality element, repeated directly under the root, becomes one Municipality; a reply
 * without any leaves municipalityList null, and a missing id or name stays null.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * municipality_list の結果。市区町村（ID と名前）の一覧。ShopSearchMunicipalityInputActivity が読む。
 */
@Root(strict = false)
public class MaBaasApiMunicipalityListResult extends MaBaasApiBaseResult {
    @ElementList(name = "municipality", inline = true, required = false)
    public List<Municipality> municipalityList;

    @Root(name = "municipality", strict = false)
    public static class Municipality {
        /**
         * Kept as the reply's text, with no numeric parsing here.
         */
        @Element(name = "municipality_id", required = false)
        public String municipalityId;

        @Element(name = "municipality_name", required = false)
        public String municipalityName;
    }
}

package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * スタンプラリー
 */
@Root(name = "stamp_rally", strict = false)
public class StampRally {

    @Element(name = "card_description_url", required = false)
    public String cardDescriptionUrl;
}

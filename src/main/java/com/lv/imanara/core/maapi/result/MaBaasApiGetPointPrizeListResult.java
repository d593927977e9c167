/*
 * Maps the prize list reply: the envelope fields, a point value and the inline prize_data
 * elements.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.PrizeData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The point card's prizes and the member's current points.
 */
@Root(strict = false)
public class MaBaasApiGetPointPrizeListResult extends MaBaasApiBaseResult {
    /**
     * Kept as the element's raw text, with no numeric conversion here.
     */
    @Element(name = "point", required = false)
    public String point;

    @ElementList(name = "prize_data", inline = true, required = false)
    public List<PrizeData> prizeDataList;
}

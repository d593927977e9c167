/*
 * XML reply with the envelope fields plus inline stamp_card elements, gathered into stampCardList.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.StampCard;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiGetStampCardResult extends MaBaasApiBaseResult {
    @ElementList(name = "stamp_card", inline = true, required = false)
    public List<StampCard> stampCardList;
}

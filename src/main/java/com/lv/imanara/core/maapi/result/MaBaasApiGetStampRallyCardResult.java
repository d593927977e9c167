/*
 * Maps each stamp_rally element, repeated directly under the root with no wrapper, to one
 * StampRally; if there are none, the list stays null.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.StampRally;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiGetStampRallyCardResult extends MaBaasApiBaseResult {
    @ElementList(name = "stamp_rally", inline = true, required = false)
    public List<StampRally> stampRallyList;
}

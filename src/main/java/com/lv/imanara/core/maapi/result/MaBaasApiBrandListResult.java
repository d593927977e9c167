/*
 * XML reply for the brand list: the shared envelope fields plus every inline brand element,
 * collected into brandList.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Brand;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiBrandListResult extends MaBaasApiBaseResult {
    /**
     * Inline brand elements sit directly under the root, and with required = false the list stays
     * null when none arrive.
     */
    @ElementList(name = "brand", inline = true, required = false)
    public List<Brand> brandList;
}

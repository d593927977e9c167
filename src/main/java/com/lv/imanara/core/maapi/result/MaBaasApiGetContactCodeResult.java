/*
 * XML reply whose only added field maps the contact_cd element to contactCode.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiGetContactCodeResult extends MaBaasApiBaseResult {
    @Element(name = "contact_cd", required = false)
    public String contactCode;
}

package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiCommercialResult extends MaBaasApiBaseResult {
    @Element(name = "cm_link", required = false)
    public String cmLink;
}

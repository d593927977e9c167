package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * result is a code such as ECC000 (exchanged) or ECC100..ECC999.
 */
@Root(strict = false)
public class MaBaasApiExchangeCommonCouponResult extends MaBaasApiBaseResult {
    @Element(name = "result", required = false)
    public String result;
}

package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * result is a code such as DCC000 (downloaded) or DCC100..DCC999.
 */
@Root(strict = false)
public class MaBaasApiDownloadCommonCouponResult extends MaBaasApiBaseResult {
    @Element(name = "result", required = false)
    public String result;

    @Element(name = "common_coupon_download_id", required = false)
    public String commonCouponDownloadId;
}

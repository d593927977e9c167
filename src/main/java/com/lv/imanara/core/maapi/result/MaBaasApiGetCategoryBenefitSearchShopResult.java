/*
 * Carries the benefits found by a category benefit shop search; each inline benefit element
 * becomes one BenefitByShopId, and the list stays null when none appear.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.BenefitByShopId;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class MaBaasApiGetCategoryBenefitSearchShopResult extends MaBaasApiBaseResult {
    @ElementList(name = "benefit", inline = true, required = false)
    public List<BenefitByShopId> benefitList;
}

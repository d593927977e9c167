package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiMemberInfoMultiListResult extends MaBaasApiBaseResult {
    /**
     * 複数選択の会員属性の値. JSON text of attribute key to value, the form
     * MemberAttributeManager.getMultiSelectValue() sends.
     */
    @Element(name = "member_info_multi", required = false)
    public String memberInfoMulti;
}

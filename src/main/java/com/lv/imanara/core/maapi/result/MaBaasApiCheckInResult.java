/*
 * XML reply to a check-in: the envelope fields plus the check_in_result elements found directly
 * under the root.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.CheckInResult;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiCheckInResult extends MaBaasApiBaseResult {
    @ElementList(name = "check_in_result", inline = true, required = false)
    public List<CheckInResult> checkInResultList;
}

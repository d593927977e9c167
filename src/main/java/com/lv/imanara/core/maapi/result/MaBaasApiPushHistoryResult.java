/*
 * Each push_history element, repeated directly under the root, becomes one PushHistory; without
 * any, pushHistoryList stays null rather than empty.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.PushHistory;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiPushHistoryResult extends MaBaasApiBaseResult {
    @ElementList(name = "push_history", inline = true, required = false)
    public List<PushHistory> pushHistoryList;
}

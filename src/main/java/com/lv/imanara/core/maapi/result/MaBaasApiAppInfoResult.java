package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.module.data.InfoData;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The app's news (お知らせ): each with its title and link.
 */
@Root(strict = false)
public class MaBaasApiAppInfoResult extends MaBaasApiBaseResult {
    @ElementList(name = "info", inline = true, required = false)
    public List<InfoData> infoList;
}

package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * getShopList() returns null when the reply holds no shop element.
 */
@Root(strict = false)
public class MaBaasApiShopDetailResult extends MaBaasApiBaseResult {
    @ElementList(name = "shop", inline = true, required = false)
    public List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }
}

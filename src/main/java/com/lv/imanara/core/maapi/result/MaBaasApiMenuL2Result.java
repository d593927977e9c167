package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The menu (gallery) entries of level 2, under the level 1 entry asked for: each with its id, title, text and image.
 */
@Root(strict = false)
public class MaBaasApiMenuL2Result extends MaBaasApiBaseResult {
    @ElementList(name = "app_l2", inline = true, required = false)
    public List<Menu> menuList;

    @Root(name = "app_l2", strict = false)
    public static class Menu {
        @Element(name = "app_l2_id", required = false)
        public String id;

        @Element(name = "title", required = false)
        public String title;

        @Element(name = "text", required = false)
        public String text;

        @Element(name = "image_url", required = false)
        public String imageUrl;
    }
}

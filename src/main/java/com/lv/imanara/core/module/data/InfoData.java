/*
 * Simple XML writes the private fields directly from an info element's title and link_url
 * children, and the getters only read them.
 */
package com.lv.imanara.core.module.data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * お知らせ。選択中のお知らせとしてシリアライズして保存される。
 */
@Root(name = "info", strict = false)
public class InfoData implements Serializable {

    @Element(name = "title", required = false)
    private String title;

    @Element(name = "link_url", required = false)
    private String link_url;

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }

    /**
     * 共有用テキスト（タイトルとリンクURLを改行でつなぐ）
     */
    public String toShareString() {
        // Plain concatenation: a missing title gives the text "null" on the first line.
        return title + "\n" + link_url;
    }
}

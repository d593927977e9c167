package com.lv.imanara.core.module.data;

import java.io.Serializable;

/**
 * お知らせ。選択中のお知らせとしてシリアライズして保存される。
 */
public class InfoData implements Serializable {

    private String title;

    private String link_url;

    public String getLink_url() {
        return link_url;
    }

    /**
     * 共有用テキスト（タイトルとリンクURLを改行でつなぐ）
     */
    public String toShareString() {
        return title + "\n" + link_url;
    }
}

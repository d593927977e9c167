/*
 * Both maps start empty and, being final, can only be filled in place; Gson uses the field names,
 * underscores included, as the JSON keys.
 */
package com.lv.imanara.core.module.data;

import java.util.HashMap;

/**
 * 画面(JS)に渡す会員属性一式。Gsonでそのまま JSON になる。
 */
public class MemberAttributeToJsonData {

    /**
     * 会員属性を登録済みかどうか
     */
    public boolean register;

    /**
     * 単一選択の属性（キー → 属性）
     */
    public final HashMap<String, MemberAttributeData> member_attribute_data = new HashMap<>();

    /**
     * 複数選択の属性（キー → 値）
     */
    public final HashMap<String, Object> member_attribute_multi_data = new HashMap<>();

    public MemberAttributeToJsonData() {
    }
}

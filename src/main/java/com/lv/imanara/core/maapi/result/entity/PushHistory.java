/*
 * Holds one push_history element as plain strings filled by Simple XML; a missing child element
 * leaves its field null, and sendDate and trans keep their raw text unparsed.
 */
package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * プッシュ通知履歴 (push_history)
 */
@Root(name = "push_history", strict = false)
public class PushHistory {

    @Element(name = "push_id", required = false)
    public String pushId;

    @Element(name = "push_id_type", required = false)
    public String pushIdType;

    @Element(name = "message", required = false)
    public String message;

    /**
     * 送信日時 (yyyyMMddHHmmss)
     */
    @Element(name = "send_date", required = false)
    public String sendDate;

    /**
     * 遷移先コマンド。空なら遷移しない
     */
    @Element(name = "trans", required = false)
    public String trans;
}

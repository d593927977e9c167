/*
 * Immutable set of four strings from one received message, read through public final fields with
 * no checks on null or content.
 */
package com.lv.imanara.core.module.data;

/**
 * FCMで受け取ったプッシュ通知の内容
 */
public class PushPayload {

    public final String pushId;

    public final String pushIdType;

    public final String message;

    public final String command;

    public PushPayload(String pushId, String pushIdType, String message, String command) {
        this.pushId = pushId;
        this.pushIdType = pushIdType;
        this.message = message;
        this.command = command;
    }
}

package com.lv.imanara.core.base.logic;

/**
 * ネイティブからJSへ渡すメッセージ。message is spliced as is into updateAsync.setData(...).
 */
public class MessageForWebView {
    public final String message;

    public MessageForWebView(String message) {
        this.message = message;
    }
}

/*
 * Checked exception with no message or cause, so callers must declare or catch it.
 */
package com.lv.imanara.core.module.data;

/**
 * アプリ内で原因を特定できないエラーを表す例外
 */
public class LVException extends Exception {

    public LVException() {
        super();
    }
}

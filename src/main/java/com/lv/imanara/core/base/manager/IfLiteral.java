package com.lv.imanara.core.base.manager;

/**
 * 文言ファイル(LiteralManager)の文言を使うクラスの印.
 */
public interface IfLiteral {
}

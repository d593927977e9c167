package com.lv.imanara.core.base.logic;

/**
 * Error codes the platform API puts in error_code. Callers compare getCode() with the received
 * string.
 */
public enum ErrorCode {
    /**
     * メンテナンス中
     */
    UNDER_MAINTENANCE("E9999"),
    /**
     * クーポンが存在しない、または期限切れ
     */
    NO_COUPON_OR_EXPIRED("E0901");

    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

package com.lv.imanara.core.base.logic.network.result;

/**
 * クーポンダウンロード数加算APIの結果。ApiConnectManager.incGetCoupon hands it to the caller's
 * Handler as Message.obj. result "1" means the coupon was issued; cipherCode is the encrypted
 * coupon code then, and error_code tells why otherwise.
 */
public class ApiGetCouponDlIncResult {

    private final String result;
    private final String error_code;
    private final String cipherCode;

    public ApiGetCouponDlIncResult(String result, String error_code, String cipherCode) {
        this.result = result;
        this.error_code = error_code;
        this.cipherCode = cipherCode;
    }

    public String getResult() {
        return result;
    }

    public String getError_code() {
        return error_code;
    }

    public String getCipherCode() {
        return cipherCode;
    }
}

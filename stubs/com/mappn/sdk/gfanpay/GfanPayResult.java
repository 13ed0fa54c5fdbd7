package com.mappn.sdk.gfanpay;

/**
 * Stand-in for the Gfan SDK's payment result.
 */
public class GfanPayResult {

    public enum StatusCode {
        Success, Failed
    }

    private final StatusCode statusCode;

    public GfanPayResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}

package com.mappn.sdk.gfanpay;

/**
 * Stand-in for the Gfan SDK's payment result.
 */
public class GfanPayResult {

    public enum StatusCode {
        Success, Failed
    }

    private final StatusCode statusCode;
    private final String tag;

    public GfanPayResult(StatusCode statusCode, String tag) {
        this.statusCode = statusCode;
        this.tag = tag;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Holds an order id, product name and amount, fixed at construction.
 */
package com.ss.union.sdk.pay;

/**
 * Stand-in for the TouTiao channel SDK's order.
 */
public class PayRequestData {
    private final String orderId;
    private final String productName;
    private final int amount;

    public PayRequestData(String orderId, String productName, int amount) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }
}

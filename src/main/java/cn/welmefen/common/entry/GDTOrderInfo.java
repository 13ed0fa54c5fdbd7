/*
 * Holds one order's state between polls: id, price and cache time are set only by the constructor,
 * while last query time and query count have setters so they can change after each query.
 */
package cn.welmefen.common.entry;

/**
 * A cached order that OrderPollingManager asks the server about; a row of OrderDatabase.
 */
public class GDTOrderInfo {
    private String orderId;
    private String price;
    private String orderCacheTime;
    /**
     * The last query time is an int while the cache time is text, so the two can't be compared
     * directly.
     */
    private int lastQueryTime;
    private int queryCount;

    public GDTOrderInfo(String orderId, String price, String orderCacheTime, int lastQueryTime, int queryCount) {
        this.orderId = orderId;
        this.price = price;
        this.orderCacheTime = orderCacheTime;
        this.lastQueryTime = lastQueryTime;
        this.queryCount = queryCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderCacheTime() {
        return orderCacheTime;
    }

    public int getLastQueryTime() {
        return lastQueryTime;
    }

    public void setLastQueryTime(int lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public int getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }
}

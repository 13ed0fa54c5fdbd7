/*
 * A test double that AdaptersTest hands to init and then reads back; each callback appends one
 * text entry such as "pay 0" or "login uid-2 1", so a test can compare the whole list in order.
 */
package cn.welmefen.common;

import cn.welmefen.common.api.ServerApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK caller's ServerApi: records each result; answers order queries with a set status.
 */
public class RecordingServerApi implements ServerApi {
    /**
     * Entries in call order; a plain list, unlike queriedOrders.
     */
    public final List<String> results = new ArrayList<>();
    /**
     * Synchronized, since order queries may arrive on another thread while the test reads it;
     * orderStatus is volatile for the same reason.
     */
    public final List<String> queriedOrders = Collections.synchronizedList(new ArrayList<String>());
    public JSONObject loginData;
    public volatile int orderStatus = 0;

    @Override
    public void onInitResult(String msg, int code) {
        results.add("init " + code);
    }

    @Override
    public void onLoginSuccess(String userId, String userName, JSONObject data, String changed, String extra) {
        // changed is appended as text, so a null value shows as "null", as in "login u null".
        results.add("login " + userId + " " + changed);
        loginData = data;
    }

    @Override
    public void onLoginFailed(int code) {
        results.add("login failed " + code);
    }

    @Override
    public void onPayResult(int code) {
        results.add("pay " + code);
    }

    @Override
    public void onExitResult(String msg, int code) {
        results.add("exit " + code);
    }

    @Override
    public void onAccountChanged(String msg, int code) {
        results.add("account " + code);
    }

    @Override
    public String queryOrderStatus(HashMap<String, String> params) {
        queriedOrders.add(params.get("order_id"));
        // With the default 0 the answer is {"status":0}.
        return "{\"status\":" + orderStatus + "}";
    }
}

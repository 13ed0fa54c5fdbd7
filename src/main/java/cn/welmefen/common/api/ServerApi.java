package cn.welmefen.common.api;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * How the SDK's caller gets each result and answers the server queries. The caller implements it
 * and hands it to init.
 */
public interface ServerApi {

    void onInitResult(String msg, int code);

    void onLoginSuccess(String userId, String userName, JSONObject data, String changed, String extra);

    void onLoginFailed(int code);

    void onPayResult(int code);

    void onExitResult(String msg, int code);

    void onAccountChanged(String msg, int code);

    /**
     * The server's JSON answer for the order in params ("order_id"), with its "status".
     */
    String queryOrderStatus(HashMap<String, String> params);
}

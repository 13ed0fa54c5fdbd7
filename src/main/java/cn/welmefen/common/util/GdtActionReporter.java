/*
 * Maps a numeric event code to one GDTAction SDK call. Code 1000 initialises the SDK with an app
 * id and key taken from the map, and the other codes log app-start, registration, order and
 * purchase actions with small JSON payloads. The order and purchase reports read "price" and
 * "orderId" from the map, and the purchase report also carries the UTMA info for the context.
 * OrderPollingManager sends code 5000 once a polled order is found paid.
 */
package cn.welmefen.common.util;

import android.content.Context;

import cn.draritro.tools.UtmaUtils;

import com.qq.gdt.action.GDTAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtActionReporter {
    public static void reportGdtAction(Context context, int gdtType, HashMap<String, String> map) {
        // Any code other than the six listed does nothing. Codes 2000, 3000 and 6000 never read
        // the map, so it may be null for them.
        switch (gdtType) {
            case 1000:
                GDTAction.init(context, map.get("gdtAppid"), map.get("gdtAppkey"));
                break;

            case 2000:
                try {
                    Logger.log(" ======> gdt action active");
                    JSONObject activeJson = new JSONObject();
                    activeJson.put("audience_type", 0);
                    GDTAction.logAction("START_APP", activeJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 3000:
                Logger.log(" ======> gdt action register");
                GDTAction.logAction("REGISTER");
                break;

            case 4000:
                Logger.log(" ======> gdt action create order");
                try {
                    JSONObject createOrderJson = new JSONObject();
                    // JSONObject.put with a null value removes the key, so a missing "price" or
                    // "orderId" leaves that field out instead of failing.
                    createOrderJson.put("value", map.get("price"));
                    createOrderJson.put("outer_action_id", map.get("orderId"));
                    GDTAction.logAction("COMPLETE_ORDER", createOrderJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 5000:
                Logger.log(" ======> gdt action order success");
                try {
                    JSONObject orderSuccessJson = new JSONObject();
                    orderSuccessJson.put("value", map.get("price"));
                    orderSuccessJson.put("outer_action_id", map.get("orderId"));
                    orderSuccessJson.put("utma", UtmaUtils.getUtmaInfo(context));
                    GDTAction.logAction("PURCHASE", orderSuccessJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 6000:
                try {
                    Logger.log(" ======> gdt action lifetime");
                    JSONObject lifetimeJson = new JSONObject();
                    // This shares the START_APP action name with code 2000, and only the payload
                    // tells the two apart: length_of_stay here, audience_type there.
                    lifetimeJson.put("length_of_stay", 1);
                    GDTAction.logAction("START_APP", lifetimeJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

/*
 * Polls the server for each cached order's payment status at set points of a countdown, and saves
 * progress in the order row so a later run can resume. startPolling starts one CountDownTimer per
 * order, keyed by order id in a shared map. At three tick points and at the finish, it records the
 * check and calls checkOrderStatus. That method queries the server on a new thread. A paid order
 * stops its timer, loses its row and is reported as a purchase, while an order still unpaid at
 * minute 15 loses its row.
 */
package cn.welmefen.common.util;

import android.content.Context;
import android.os.CountDownTimer;

import cn.welmefen.common.api.ServerApi;
import cn.welmefen.common.entry.GDTOrderInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPollingManager {
    private static OrderPollingManager instance;
    private ConcurrentHashMap<String, CountDownTimer> orderTimers;
    private int millisPerMinute = 1000 * 60;

    private OrderPollingManager() {
        orderTimers = new ConcurrentHashMap<>();
    }

    public static OrderPollingManager getInstance() {
        if (instance == null) {
            instance = new OrderPollingManager();
        }

        return instance;
    }

    public void startPolling(final Context context, final int totalTime, final int intervalTime, final GDTOrderInfo orderInfo, final ServerApi serverApi) {
        Logger.log("executePolling");
        // The timer covers only what is left after the last recorded check: totalTime 900000 with
        // lastQueryTime 3 gives 720000 ms.
        CountDownTimer countDownTimer = new CountDownTimer(totalTime - (orderInfo.getLastQueryTime() * millisPerMinute), intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.log(" executePolling onTick");
                // The case is the count of whole intervals left. With 900000 ms and a 60000 ms
                // interval, 14 covers 840000–899999 ms left, 12 covers 720000–779999 and 8 covers
                // 480000–539999. A resumed 720000 ms timer starts at 11, so only case 8 can match.
                switch ((int) (millisUntilFinished / intervalTime)) {
                    case 8:
                        Logger.log("第 7 分钟轮询,轮询的订单 : " + orderInfo.getOrderId());
                        orderInfo.setQueryCount(3);
                        orderInfo.setLastQueryTime(7);
                        // Saving first means a later startPolling with this record subtracts the
                        // minutes already checked.
                        OrderDatabase.updateOrder(context, orderInfo);
                        checkOrderStatus(context, 7, orderInfo, this, serverApi);
                        break;

                    case 12:
                        Logger.log("第 3 分钟轮询,轮询的订单 : " + orderInfo.getOrderId());
                        orderInfo.setQueryCount(2);
                        orderInfo.setLastQueryTime(3);
                        OrderDatabase.updateOrder(context, orderInfo);
                        checkOrderStatus(context, 3, orderInfo, this, serverApi);
                        break;

                    case 14:
                        Logger.log("第 1 分钟轮询,轮询的订单 : " + orderInfo.getOrderId());
                        orderInfo.setQueryCount(1);
                        orderInfo.setLastQueryTime(1);
                        OrderDatabase.updateOrder(context, orderInfo);
                        checkOrderStatus(context, 1, orderInfo, this, serverApi);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {
                Logger.log("第 15 分钟轮询,轮询的订单 : " + orderInfo.getOrderId());
                // Minute 15 marks the final check, the only one at which checkOrderStatus deletes
                // an unpaid order.
                orderInfo.setQueryCount(4);
                orderInfo.setLastQueryTime(15);
                OrderDatabase.updateOrder(context, orderInfo);
                checkOrderStatus(context, 15, orderInfo, this, serverApi);
            }
        }.start();

        // checkOrderStatus and pauseAll reach a running timer only through this map.
        orderTimers.put(orderInfo.getOrderId(), countDownTimer);
    }

    public void pauseAll() {
        if (orderTimers != null && orderTimers.size() > 0) {
            Logger.log(" ======> 暂停 " + orderTimers.size() + " 条轮询订单缓存");
            for (CountDownTimer countDownTimer : orderTimers.values()) {
                countDownTimer.cancel();
            }
        }
    }

    private void checkOrderStatus(final Context context, final int minute, final GDTOrderInfo orderInfo, final CountDownTimer countDownTimer, final ServerApi serverApi) {
        Logger.log(" ======> minute : " + minute + " , orderId : " + orderInfo.getOrderId());
        final HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderInfo.getOrderId());

        // The blocking server query runs on a new thread, so the timer callback returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String orderStatusResult = serverApi.queryOrderStatus(params);
                Logger.log(" ======> checkOrderStatus : " + orderStatusResult);
                try {
                    JSONObject orderStatusObject = new JSONObject(orderStatusResult);
                    int status = orderStatusObject.getInt("status");

                    switch (status) {
                        // Any status other than 0, 1 or 2 changes nothing.
                        case 0:
                        case 1:
                            Logger.log(" ======> status: " + status + " , msg = 查询的订单未支付或不存在 ");
                            if (minute == 15) {
                                OrderDatabase.deleteOrder(context, orderInfo.getOrderId());
                            }
                            break;

                        case 2:
                            Logger.log(" ======> 查询的订单支付成功 ");
                            // Stopping the timer ends further checks, and deleting the row keeps
                            // the order out of queryAllOrders.
                            countDownTimer.cancel();
                            orderTimers.remove(orderInfo.getOrderId());
                            OrderDatabase.deleteOrder(context, orderInfo.getOrderId());

                            HashMap<String, String> orderHashMap = new HashMap<>();
                            orderHashMap.put("orderId", orderInfo.getOrderId());
                            orderHashMap.put("price", orderInfo.getPrice());
                            // Code 5000 makes GdtActionReporter send a PURCHASE action with this
                            // order's id and price.
                            GdtActionReporter.reportGdtAction(context, 5000, orderHashMap);
                            break;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks an integer status is only logged.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

/*
 * Tests OrderDatabase's order cache and OrderPollingManager, which queries a RecordingServerApi
 * about one cached order on a timer. That API records each queried id in queriedOrders and answers
 * with orderStatus. Each test starts from one cached order. rows() renders the whole table as "id
 * price lastQueryTime queryCount", so every assertion checks all rows. minutes() advances
 * Robolectric's paused main looper to fire the timers, and await() then lets the answer arrive.
 */
package cn.welmefen.common.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import cn.welmefen.common.RecordingServerApi;
import cn.welmefen.common.entry.GDTOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingServerApi api = new RecordingServerApi();

    @Before
    public void cacheOneOrder() {
        // Every test starts with order-1 cached at price 600 and both counters at 0.
        OrderDatabase.createTable(app);
        OrderDatabase.insertOrder(app, new GDTOrderInfo("order-1", "600", "2026-12-16 10:00:00", 0, 0));
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (GDTOrderInfo order : OrderDatabase.queryAllOrders(app)) {
            rows.add(order.getOrderId() + " " + order.getPrice() + " " + order.getLastQueryTime() + " " + order.getQueryCount());
        }
        return rows;
    }

    private static void minutes(int count) {
        // idleFor runs the main-looper tasks whose delay falls within the span, so timers posted
        // there fire as if that many minutes had passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(count));
    }

    /** The server query runs on its own thread: wait until it has answered and the answer is handled. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This gives up after 200 × 25 ms, which is 5 seconds, and then the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void databaseKeepsUpdatesAndDropsOrders() {
        // Inserting an id that is already cached keeps the first row: order-1 still reads price
        // 600 with zero counters.
        OrderDatabase.insertOrder(app, new GDTOrderInfo("order-1", "1", "2026-12-16 11:00:00", 1, 1));
        OrderDatabase.insertOrder(app, new GDTOrderInfo("order-2", "300", "2026-12-16 11:00:00", 0, 0));
        assertEquals(Arrays.asList("order-1 600 0 0", "order-2 300 0 0"), rows());
        // updateOrder rewrites the row with the same id, which then reads back 3 and 2 for
        // lastQueryTime and queryCount.
        OrderDatabase.updateOrder(app, new GDTOrderInfo("order-1", "600", "2026-12-16 10:00:00", 3, 2));
        OrderDatabase.deleteOrder(app, "order-2");
        assertEquals(Arrays.asList("order-1 600 3 2"), rows());
    }

    @Test
    public void pollingAsksAtMinutesOneThreeSevenAndFifteenThenDropsTheUnpaidOrder() throws Exception {
        // Polls for a 15-minute total (15 × 60000 ms) with a 60000 ms first step.
        OrderPollingManager.getInstance().startPolling(app, 15 * 60000, 60000, OrderDatabase.queryAllOrders(app).get(0), api);
        // Each step is {minutes to advance, expected lastQueryTime, expected queryCount}. After 1,
        // then 1+2=3, then 3+4=7 elapsed minutes, the row shows 1, 3 and 7, so the wait doubles
        // each time.
        int[][] steps = {{1, 1, 1}, {2, 3, 2}, {4, 7, 3}};
        for (int[] step : steps) {
            minutes(step[0]);
            assertEquals(Arrays.asList("order-1 600 " + step[1] + " " + step[2]), rows());
            final int queries = step[2];
            await(() -> api.queriedOrders.size() == queries);
        }
        // Eight more minutes reach minute 15 and the fourth query. The unpaid order is then
        // dropped without any purchase being reported.
        minutes(8);
        await(() -> rows().isEmpty());
        assertEquals(4, api.queriedOrders.size());
        assertTrue(ShadowLog.getLogsForTag("GDTAction").isEmpty());
    }

    @Test
    public void paidOrderStopsPollingAndReportsThePurchase() throws Exception {
        // This status makes the recording API answer the order as paid.
        api.orderStatus = 2;
        OrderPollingManager.getInstance().startPolling(app, 15 * 60000, 60000, OrderDatabase.queryAllOrders(app).get(0), api);
        minutes(1);
        await(() -> !ShadowLog.getLogsForTag("GDTAction").isEmpty());
        assertEquals("PURCHASE {\"value\":\"600\",\"outer_action_id\":\"order-1\",\"utma\":\"meta-mark\"}", ShadowLog.getLogsForTag("GDTAction").get(0).msg);
        assertTrue(rows().isEmpty());
        // The rest of the 15 minutes passes with no further query, so a paid order is never polled
        // again.
        minutes(14);
        assertEquals(Arrays.asList("order-1"), api.queriedOrders);
    }

    @Test
    public void pauseAllCancelsTheTimers() {
        OrderPollingManager.getInstance().startPolling(app, 15 * 60000, 60000, OrderDatabase.queryAllOrders(app).get(0), api);
        // Pausing before the first minute cancels the pending timer, so neither the server nor the
        // row is touched.
        OrderPollingManager.getInstance().pauseAll();
        minutes(15);
        assertTrue(api.queriedOrders.isEmpty());
        assertEquals(Arrays.asList("order-1 600 0 0"), rows());
    }
}

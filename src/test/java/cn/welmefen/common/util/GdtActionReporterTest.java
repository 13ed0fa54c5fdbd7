/*
 * Drives GdtActionReporter.reportGdtAction with seven codes that share one parameter map. The
 * GDTAction stub writes each SDK call to the log under its tag, so the test reads those messages
 * back to see which calls the codes produced, in order.
 */
package cn.welmefen.common.util;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtActionReporterTest {

    @Test
    public void eachCodeSendsItsActionAndUnknownCodesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> map = new HashMap<>();
        map.put("gdtAppid", "1110");
        map.put("gdtAppkey", "key");
        map.put("price", "600");
        map.put("orderId", "order-1");
        // Seven codes are expected to give six log lines, so one of them must log nothing at all.
        for (int code : new int[]{1000, 2000, 3000, 4000, 5000, 6000, 7000}) {
            GdtActionReporter.reportGdtAction(app, code, map);
        }
        List<String> actions = new ArrayList<>();
        // ShadowLog keeps android.util.Log calls in memory, and filtering by the stub's tag leaves
        // only the GDT calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDTAction")) {
            actions.add(item.msg);
        }
        // The whole list is compared, so an extra or missing call, or a change in JSON key order,
        // fails the test. The price and orderId from the map come back as value and
        // outer_action_id.
        assertEquals(Arrays.asList(
                "init appId=1110 appKey=key",
                "START_APP {\"audience_type\":0}",
                "REGISTER",
                "COMPLETE_ORDER {\"value\":\"600\",\"outer_action_id\":\"order-1\"}",
                "PURCHASE {\"value\":\"600\",\"outer_action_id\":\"order-1\",\"utma\":\"meta-mark\"}",
                "START_APP {\"length_of_stay\":1}"), actions);
    }
}

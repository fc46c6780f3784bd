package com.cyvenix.mobile.goonsquad;

import static com.appsflyer.AppsFlyerProperties.*;
import static org.junit.Assert.*;

import android.app.Activity;
import com.appsflyer.AppsFlyerLib;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GSActivityTest {
    @Test public void gameTracksPurchases() throws Exception {
        tracks(GSActivity.class);
    }

    @Test public void pluginTracksPurchases() throws Exception {
        tracks(com.cyvenix.mobile.goonsquadplugin.GSActivity.class);
    }

    // Unity calls TrackInapp by name; AppsFlyer logs what it sends.
    void tracks(Class<? extends Activity> type) throws Exception {
        AppsFlyerLib.getInstance().setDebugLog(true);
        Robolectric.buildActivity(type).setup();
        for (Object[] p : new Object[][] {{"gold", "USD", "0.99", "1"}, {"gems", "EUR", "12.50", "3"}}) {
            type.getMethod("TrackInapp", String.class, String.class, String.class, String.class).invoke(null, p);
            assertEquals(p[1], getInstance().getString(CURRENCY_CODE));
            JSONObject sent = null;
            for (int tries = 0; sent == null && tries < 200; tries++, Thread.sleep(100))
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_4.8.13"))
                    if (item.msg.contains("\"af_purchase\"") && item.msg.contains("\\\"af_content_id\\\":\\\"" + p[0]))
                        sent = new JSONObject(new JSONObject(item.msg.substring(6)).getString("eventValue"));
            assertArrayEquals(p, new Object[] {p[0], sent.get("af_currency"), sent.get("af_revenue"), sent.get("af_quantity")});
        }
    }
}

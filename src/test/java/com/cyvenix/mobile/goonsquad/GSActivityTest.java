/*
 * Robolectric tests that the launcher activity and the plugin's GSActivity each become Unity's
 * current activity, set the AppsFlyer dev key and report purchases, and that both C2D_MESSAGE
 * permissions are declared and granted; startsAndTracks holds the shared launch-and-check steps.
 */
package com.cyvenix.mobile.goonsquad;

import static com.appsflyer.AppsFlyerProperties.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import com.appsflyer.AppsFlyerLib;
import com.unity3d.player.UnityPlayer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GSActivityTest {
    static final Class<? extends Activity> PLUGIN = com.cyvenix.mobile.goonsquadplugin.GSActivity.class;
    final Context app = RuntimeEnvironment.getApplication();
    final PackageManager pm = app.getPackageManager();

    @Test public void launcherStartsGameThatTracksPurchases() throws Exception {
        startsAndTracks(pm.getLaunchIntentForPackage(app.getPackageName()), GSActivity.class);
    }

    @Test public void pluginStartsFromItsIntentAndTracksPurchases() throws Exception {
        startsAndTracks(new Intent(app, PLUGIN), PLUGIN);
    }

    @Test public void manifestDeclaresAndUsesPermission() throws Exception {
        for (String name : new String[] {Manifest.permission.C2D_MESSAGE, com.Company.ProductName.Manifest.permission.C2D_MESSAGE}) {
            // Throws NameNotFoundException when the permission is undeclared, so this call alone
            // is the declaration check.
            pm.getPermissionInfo(name, 0);
            // 0 is PERMISSION_GRANTED.
            assertEquals(0, pm.checkPermission(name, app.getPackageName()));
        }
    }

    // Unity calls TrackInapp by name; AppsFlyer logs what it sends.
    void startsAndTracks(Intent intent, Class<? extends Activity> type) throws Exception {
        assertEquals(type.getName(), pm.resolveActivity(intent, 0).activityInfo.name);
        // Cleared so the check below sees the key set by this launch.
        getInstance().remove(AF_KEY);
        AppsFlyerLib.getInstance().setDebugLog(true);
        assertSame(Robolectric.buildActivity(type, intent).setup().get(), UnityPlayer.currentActivity);
        assertEquals("YOUR_APPSFLYER_DEV_KEY", getInstance().getString(AF_KEY));
        for (Object[] p : new Object[][] {{"gold", "USD", "0.99", "1"}, {"gems", "EUR", "12.50", "3"}}) {
            // TrackInapp must be static; the row's four strings become its arguments in order.
            type.getMethod("TrackInapp", String.class, String.class, String.class, String.class).invoke(null, p);
            assertEquals(p[1], getInstance().getString(CURRENCY_CODE));
            JSONObject sent = null;
            // Polls up to 200 times at 100 ms; eventValue is JSON nested as a string, so the id is
            // matched escaped and parsed twice after a six-character prefix.
            for (int tries = 0; sent == null && tries < 200; tries++, Thread.sleep(100))
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_4.8.13"))
                    if (item.msg.contains("\"af_purchase\"") && item.msg.contains("\\\"af_content_id\\\":\\\"" + p[0] + "\\\""))
                        sent = new JSONObject(new JSONObject(item.msg.substring(6)).getString("eventValue"));
            // Uses equals, so revenue and quantity must arrive as strings like "12.50"; an event
            // never found leaves sent null and fails here.
            assertArrayEquals(p, new Object[] {p[0], sent.get("af_currency"), sent.get("af_revenue"), sent.get("af_quantity")});
        }
    }
}

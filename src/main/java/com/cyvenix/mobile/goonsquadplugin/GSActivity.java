/*
 * A Unity player activity that starts AppsFlyer tracking when it is created, and offers a static
 * call that reports a purchase to AppsFlyer.
 */
package com.cyvenix.mobile.goonsquadplugin;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.MessagingUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class GSActivity extends MessagingUnityPlayerActivity {
  private String TAG = "GSActivity";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // Tracking starts only after the parent activity is set up, and it is given the application
      // rather than the activity.
      AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
  }

  /**
   * This method is static so Unity code can call it without an instance, and it passes
   * UnityPlayer.currentActivity as the event's context.
   */
  public static void TrackInapp(final String productId,final String currencyCode,final String price, final String quantity)
  {
    // Sending in-app events to AppsFlyer Backend

    AppsFlyerLib.getInstance().setCurrencyCode(currencyCode);
    // All four values are stored as the strings they arrived as, and the currency is also set on
    // the shared instance above.
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("af_revenue", price);
    eventValue.put("af_quantity", quantity);
    eventValue.put("af_content_id",productId);
    eventValue.put("af_currency",currencyCode);
    AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, "af_purchase", eventValue);
  }
}

/*
 * Starts AppsFlyer tracking when the Unity activity is created, then reports in-app purchases to
 * AppsFlyer as purchase events.
 */
package com.cyvenix.mobile.goonsquad;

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
		AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
	}

	/**
	 * Static and given no activity, so it reports through UnityPlayer.currentActivity, which must
	 * be set when this is called.
	 */
	public static void TrackInapp(String product_id, String current_currency, String price, String quantity)
	{
		AppsFlyerLib.getInstance().setCurrencyCode(current_currency);
		Map<String, Object> eventValue = new HashMap<String, Object>();
		
		// Price and quantity are stored as the given strings, not parsed to numbers.
		eventValue.put("af_revenue", price);
		eventValue.put("af_quantity", quantity);
		eventValue.put("af_content_id", product_id);
		eventValue.put("af_currency", current_currency);
		AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, "af_purchase", eventValue);
	}
}

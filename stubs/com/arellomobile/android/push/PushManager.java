// Stand-in for the Arello Mobile push SDK: there is no push server here, onStartup only logs.
package com.arellomobile.android.push;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private final String appId;

	public PushManager(Context context, String appId, String senderId) {
		this.appId = appId;
	}

	public void onStartup(Context context) {
		Log.i("PushManager", "onStartup " + appId);
	}
}

// Stand-in for the Millennial Media ad SDK: fetch completes later on the main thread, as a
// network fetch would; display only logs, there is no ad network here.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private MMRequest request;
	private String apid;
	private RequestListener listener;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
		this.request = request;
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		Log.i("MMInterstitial", "fetch " + apid);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null && request != null) listener.requestCompleted(MMInterstitial.this);
			}
		});
	}

	public void display() {
		Log.i("MMInterstitial", "display " + apid);
	}
}

// Stand-in for the licence library: the licence checker. There is no licence server here; the
// answer always refuses, and comes later on the main thread, as a server's would.
package com.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
	public static final int b = 0x0231;
	private final Handler c = new Handler(Looper.getMainLooper());

	public h(Context context, u policy, String publicKey) {
	}

	public void a(final l callback) {
		c.post(new Runnable() {
			public void run() {
				callback.b(b);
			}
		});
	}

	public void a() {
		c.removeCallbacksAndMessages(null);
	}
}

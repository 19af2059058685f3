// Stand-in for the Millennial Media ad SDK: no ad network here, it only logs.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMSDK {
	public static void initialize(Context context) {
		Log.i("MMSDK", "initialize " + context.getPackageName());
	}
}

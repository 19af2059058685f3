// Stand-in for the licence library: the policy that keeps licence answers.
package com.android.vending.licensing;

import android.content.Context;

public class u {
	public u(Context context, a_2 obfuscator) {
	}
}

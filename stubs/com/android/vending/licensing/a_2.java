// Stand-in for the licence library: the obfuscator of stored licence answers.
package com.android.vending.licensing;

public class a_2 {
	public a_2(byte[] salt, String applicationId, String deviceId) {
	}
}

/*
 * Holds a fixed public byte array for use elsewhere in the library.
 */
package com.velmerex.corelib;

public class g {
	// Salt for the licence obfuscator.
	public static final byte[] a = { 46, -17, 93, 12, -88, 61, 7, -120, 33, 105, -54, 90, 18, -3, 77, -41, 64, 29, -99, 118 };
}

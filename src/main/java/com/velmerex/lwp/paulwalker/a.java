/*
 * Forwards the licence check's answer to the wallpaper service: a(int) calls the service's
 * a(true), and b(int) calls a(false).
 */
package com.velmerex.lwp.paulwalker;

import com.android.vending.licensing.l;
import com.android.vending.licensing.u;

/**
 * Licence callback: the answer of the licence check grants or refuses the wallpaper.
 */
public class a implements l {
	private final MagicWallpaperService a;

	public a(MagicWallpaperService service, u policy) {
		a = service;
	}

	public void a(int reason) {
		a.a(true);
	}

	public void b(int reason) {
		a.a(false);
	}
}

/*
 * Keeps the licence flag for the engine: false until a(true) is called, and it can later be set
 * false again; volatile makes a write from any thread visible to the drawing code.
 */
package com.velmerex.lwp.paulwalkerlib;

import android.service.wallpaper.WallpaperService;

/**
 * Wallpaper service base: holds whether the licence check has granted the app.
 */
public abstract class IMagicWallpaperService extends WallpaperService {
	private volatile boolean a;

	public void a(boolean granted) {
		a = granted;
	}

	public boolean a() {
		return a;
	}
}

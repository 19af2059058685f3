/*
 * Supplies "magic_wallpaper_preferences", the same name MagicWallpaperService passes to its
 * engine.
 */
package com.velmerex.lwp.paulwalker;

import com.velmerex.lwp.paulwalkerlib.IMagicOptions;

public class MagicWallpaperOptions extends IMagicOptions {
	@Override
	protected final String a() {
		return "magic_wallpaper_preferences";
	}
}

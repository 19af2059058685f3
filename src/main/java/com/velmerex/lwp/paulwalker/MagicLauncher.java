package com.velmerex.lwp.paulwalker;

import com.velmerex.corelib.LiveWallpaperLauncher;

/**
 * Only passes the chooser hint string to LiveWallpaperLauncher. ActPrincipale starts this class by name.
 */
public class MagicLauncher extends LiveWallpaperLauncher {
    public MagicLauncher() {
        super(R.string.choose_lwp);
    }

}

package com.velmerex.lwp.paulwalker;

import com.velmerex.corelib.LiveWallpaperLauncher;

/**
 * Only passes a fixed integer to LiveWallpaperLauncher. ActPrincipale starts this class by name.
 */
public class MagicLauncher extends LiveWallpaperLauncher {
    public MagicLauncher() {
        super(2131099699);
    }

}

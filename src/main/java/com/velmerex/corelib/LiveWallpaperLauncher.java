/*
 * Shows a long toast of the string resource whose id is messageId, starts the system live
 * wallpaper chooser, then finishes in the same onCreate pass, so this activity leaves no screen of
 * its own behind.
 */
package com.velmerex.corelib;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Shows the given string as a toast, opens the system's live wallpaper chooser, then closes.
 */
public class LiveWallpaperLauncher extends Activity {
	private final int messageId;

	public LiveWallpaperLauncher(int messageId) {
		this.messageId = messageId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
		startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		finish();
	}
}

/*
 * Runs the launch path once and reports the result on standard output rather than asserting it. It
 * records whether the launcher activity exited at the activation check. It then creates the
 * wallpaper service, runs the pending main-looper work so the licence answer arrives, and draws
 * one engine frame into a 480×800 bitmap, whatever the licence state. The frame is saved as PNG
 * under target/, which must already exist, and native graphics make its pixels real.
 */
package com.velmerex.lwp.paulwalker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.velmerex.lwp.paulwalkerlib.d;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android would: the launcher activity, then the wallpaper as the picker makes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Integer exit = AppTest.exitStatus(() -> Robolectric.setupActivity(InizioAttivita.class));
		System.out.println("InizioAttivita: " + (exit == null ? "ActPrincipale started" : "System.exit(" + exit + ") at the activation check"));
		MagicWallpaperService s = Robolectric.setupService(MagicWallpaperService.class);
		ShadowLooper.idleMainLooper();
		// The engine is shown without a surface, so the frame is drawn into the bitmap directly
		// through a(Canvas).
		d e = (d) s.onCreateEngine();
		e.onVisibilityChanged(true);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		e.a(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/frame.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MagicWallpaperService: licence " + (s.a() ? "granted" : "refused") + "; engine frame written to target/frame.png");
	}
}

/*
 * Robolectric tests with native graphics that read single pixels of engine frames. They check that
 * the picture fills the frame, that a ring appears after a touch and fades out, that a licence
 * refusal produces the black notice, and that turning ripples off in the options screen affects an
 * engine that is already running.
 */
package com.velmerex.lwp.paulwalker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.view.MotionEvent;

import com.velmerex.lwp.paulwalkerlib.d;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * Colour expected from the picture at a pixel with no ring on it.
	 */
	static final int PICTURE = 0xFF1565C0;
	final ServiceController<MagicWallpaperService> c = Robolectric.buildService(MagicWallpaperService.class);
	/**
	 * The same service instance before and after create, so flags set on it early still count.
	 */
	final MagicWallpaperService s = c.get();

	/**
	 * A 200×200 frame; the picture is stretched to it, so even the corner at (199, 199) shows the
	 * picture.
	 */
	static Bitmap frame(d e) {
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		e.a(new Canvas(b));
		return b;
	}

	/** The engine as the picker makes it, shown, with the licence granted (tests begin behind the check). */
	d shown() {
		// The order matters: idling first lets the refusal posted during create run, so the later
		// grant is not overwritten.
		c.create();
		ShadowLooper.idleMainLooper();
		s.a(true);
		d e = (d) s.onCreateEngine();
		e.onVisibilityChanged(true);
		return e;
	}

	static void touch(d e) {
		// A finger going down at (100, 100), the centre of the frame.
		e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
	}

	@Test
	public void pictureFillsTheSurfaceAndATouchRipplesUntilItEnds() {
		d e = shown();
		assertEquals(PICTURE, frame(e).getPixel(199, 199));
		touch(e);
		// After the first frame the ring has radius 20.
		assertNotEquals(PICTURE, frame(e).getPixel(120, 100));
		// Eleven more frames at 40 ms take 440 ms, well within the second, so the ring is gone.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(PICTURE, frame(e).getPixel(120, 100));
	}

	@Test
	public void licenceRefusalReachesTheEngine() {
		// A grant set before create is expected to be replaced by the posted refusal once the
		// looper idles.
		c.get().a(true);
		d e = (d) c.create().get().onCreateEngine();
		ShadowLooper.idleMainLooper();
		assertFalse(s.a());
		assertEquals(Color.BLACK, frame(e).getPixel(0, 0));
	}

	@Test
	public void optionsTurnRipplesOffInARunningEngine() {
		d e = shown();
		MagicWallpaperOptions o = Robolectric.setupActivity(MagicWallpaperOptions.class);
		assertTrue(((CheckBoxPreference) o.findPreference("ripples")).isChecked());
		// Clicking item 0 toggles the checkbox, which writes false to the same file the engine
		// listens to.
		o.getListView().performItemClick(null, 0, 0);
		assertFalse(o.getSharedPreferences("magic_wallpaper_preferences", 0).getBoolean("ripples", true));
		touch(e);
		// With ripples off, the touch adds no ring, so the pixel on the would-be ring keeps the
		// picture colour.
		assertEquals(PICTURE, frame(e).getPixel(120, 100));
	}
}

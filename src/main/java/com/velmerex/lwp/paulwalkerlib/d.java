/*
 * Draws a live wallpaper on demand: the picture stretched over the whole surface with fading rings
 * at touch points, or a black notice while the service's a() is false. Visibility, surface changes
 * and touches call run(). run() draws once, ages every ripple by one frame, and posts itself again
 * on the main-looper handler every 40 ms only while the wallpaper is visible and ripples remain.
 * The ripple setting is read from the named preferences at construction and again on every change.
 * onDestroy stops the frames and unregisters the listener.
 */
package com.velmerex.lwp.paulwalkerlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wallpaper engine: the picture filling the surface, with a water ripple ring at each touch while
 * the options allow them; a plain notice while the licence is not granted.
 */
public class d extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, Runnable {
	// Frames that a ripple lasts.
	static final int f = 12;
	/**
	 * Service whose a() picks between the notice and the picture in every frame.
	 */
	private final IMagicWallpaperService s;
	/**
	 * Picture decoded once from the drawable resource named "wallpaper", found by name in the
	 * context's package.
	 */
	private final Bitmap b;
	private final SharedPreferences p;
	/**
	 * Main-looper handler that times the frames; run() is both the posted task and the direct draw
	 * call.
	 */
	private final Handler h = new Handler(Looper.getMainLooper());
	/**
	 * One paint shared by both branches, so a(Canvas) sets its style and colour afresh on every
	 * call.
	 */
	private final Paint g = new Paint(Paint.ANTI_ALIAS_FLAG);
	// Each ripple: x, y, frame.
	private final ArrayList<float[]> r = new ArrayList<float[]>();
	// Whether the options allow ripples; whether the wallpaper is visible.
	private boolean e;
	private boolean v;

	public d(IMagicWallpaperService s, Context c, String prefsName) {
		// Engine is an inner class of WallpaperService, so it must be built on the service
		// instance given.
		s.super();
		this.s = s;
		b = BitmapFactory.decodeResource(c.getResources(), c.getResources().getIdentifier("wallpaper", "drawable", c.getPackageName()));
		p = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		p.registerOnSharedPreferenceChangeListener(this);
		// Loads the ripple setting once at start, since the listener only fires on later changes.
		onSharedPreferenceChanged(p, "ripples");
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		setTouchEventsEnabled(true);
	}

	/**
	 * Every key re-reads "ripples", which defaults to true. Turning the setting off also drops the
	 * live rings, so none keep fading after the switch.
	 */
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		e = prefs.getBoolean("ripples", true);
		if (!e) r.clear();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		v = visible;
		// Drawing at once repaints the surface when it is shown again; ripples kept while hidden
		// resume with the frame they had reached.
		if (visible) run();
		else h.removeCallbacks(this);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// A new surface size needs a fresh frame even when no ripple is running.
		run();
	}

	@Override
	public void onTouchEvent(MotionEvent m) {
		// Only a finger going down starts a ring; moves and lifts add none.
		if (e && m.getAction() == MotionEvent.ACTION_DOWN) {
			r.add(new float[] { m.getX(), m.getY(), 0 });
			// The new ring shows at once with radius 10, and run() also starts the 40 ms loop.
			run();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing v stops a frame that is running now from posting another.
		v = false;
		h.removeCallbacks(this);
		p.unregisterOnSharedPreferenceChangeListener(this);
	}

	/** One frame: draws it on the surface, moves the ripples on and posts the next while any is left. */
	public void run() {
		// A frame drawn now replaces the one pending, so frames never run twice over.
		h.removeCallbacks(this);
		SurfaceHolder holder = getSurfaceHolder();
		// lockCanvas can give null, for example when no surface exists; the frame is then skipped,
		// but the ripples still age below.
		Canvas c = holder.lockCanvas();
		if (c != null) {
			a(c);
			holder.unlockCanvasAndPost(c);
		}
		for (Iterator<float[]> i = r.iterator(); i.hasNext();) {
			float[] w = i.next();
			// A ring drawn at frames 0 to 11 is removed once its count reaches f, which is 12, so
			// it lasts about 12 × 40 = 480 ms.
			if (++w[2] >= f) i.remove();
		}
		// With no ripples left no frame is posted, so a still wallpaper draws only when a callback
		// asks.
		if (v && !r.isEmpty()) h.postDelayed(this, 40);
	}

	/** Draws the current frame on the given canvas. */
	public void a(Canvas c) {
		// Without a licence the frame is only the notice; the picture and any ripples are not
		// drawn.
		if (!s.a()) {
			c.drawColor(Color.BLACK);
			g.setStyle(Paint.Style.FILL);
			g.setColor(Color.WHITE);
			g.setTextSize(32);
			g.setTextAlign(Paint.Align.CENTER);
			c.drawText("This copy is unlicensed", c.getWidth() / 2f, c.getHeight() / 2f, g);
			return;
		}
		// A null source uses the whole bitmap, scaled to the canvas size without keeping its
		// aspect ratio.
		c.drawBitmap(b, null, new Rect(0, 0, c.getWidth(), c.getHeight()), null);
		g.setStyle(Paint.Style.STROKE);
		for (float[] w : r) {
			// The stroke narrows from 8 at frame 0 to 2.5 at frame 11.
			g.setStrokeWidth(8 - w[2] / 2);
			// The cast applies to w[2] alone, so the rest is integer arithmetic. At frame 6 the
			// alpha is 255 − 1530/12 = 255 − 127 = 128; at frame 11 it is 255 − 233 = 22.
			g.setColor(Color.argb(255 - (int) w[2] * 255 / f, 255, 255, 255));
			// The radius grows by 10 per frame: 10 at frame 0, 20 at frame 1, 120 at frame 11.
			c.drawCircle(w[0], w[1], 10 + w[2] * 10, g);
		}
	}
}

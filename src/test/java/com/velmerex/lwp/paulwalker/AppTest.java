/*
 * Robolectric tests that start the app's activities and check what each one shows, starts, toasts
 * and stores. exitStatus lets a System.exit call be observed without ending the JVM. find walks
 * the view tree for a text prefix. The rating tests drive the dialog through its buttons or
 * cancel, then check the "hovotato" key in cfg and the latest toast and started activity.
 */
package com.velmerex.lwp.paulwalker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Expected target of every intent that opens the store page.
	 */
	static final String STORE = "http://market.android.com/details?id=com.velmerex.lwp.paulwalker";
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The app's preferences file, where the tests look for the "data" and "hovotato" keys;
	 * Robolectric gives each test a fresh application, so it starts out empty.
	 */
	final SharedPreferences cfg = app.getSharedPreferences("com.velmerex.lwp.paulwalker.cfg", Context.MODE_PRIVATE);

	/** Runs r and returns the status it called System.exit with, or null when it did not. */
	static Integer exitStatus(Runnable r) {
		// Kept so that the finally block can restore it whatever r does.
		SecurityManager old = System.getSecurityManager();
		// A one-element array, because the anonymous class can only capture effectively final
		// locals but must still write the status.
		final Integer[] status = { null };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int s) {
				status[0] = s;
				// Throwing here stops System.exit before the JVM halts; the exception then unwinds
				// out of r.
				throw new SecurityException("exit");
			}

			// An empty check allows every other permission, including setting the old manager
			// back.
			@Override
			public void checkPermission(Permission p) {
			}
		});
		try {
			r.run();
		} catch (RuntimeException e) {
			// Any other failure is passed on; an exception caused by the recorded exit is
			// swallowed. A runnable calling System.exit(0) thus yields 0, and one that returns
			// normally yields null.
			if (status[0] == null) throw e;
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}

	/**
	 * Depth-first search for the first TextView, buttons included, whose text starts with the
	 * prefix; it returns null when none matches.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	void assertStore(Intent i) {
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(STORE, i.getDataString());
	}

	@Test
	public void launchEndsAtTheActivationCheck() {
		// The launch is expected to stop at System.exit(0), with no activity started and no "data"
		// key written.
		assertEquals(Integer.valueOf(0), exitStatus(() -> Robolectric.setupActivity(InizioAttivita.class)));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(cfg.contains("data"));
	}

	@Test
	public void checkGenuineRefusesTheShippedCodeAndSumsChars() {
		assertFalse(CheckGenuine.chk(app));
		// Somma adds character codes: "AB" gives 65 + 66 = 131, and the empty string gives 0.
		assertEquals(65 + 66, CheckGenuine.Somma("AB"));
		assertEquals(0, CheckGenuine.Somma(""));
	}

	@Test
	public void mainScreenShowsTitleTextButtonsAndTheAd() {
		View root = Robolectric.setupActivity(ActPrincipale.class).getWindow().getDecorView();
		// Runs the posted work, such as the ad fetch completion, before the views and logs are
		// read.
		ShadowLooper.idleMainLooper();
		TextView title = (TextView) find(root, "PaulWalker Water LWP");
		assertEquals(Color.YELLOW, title.getCurrentTextColor());
		// The title's parent is expected to hold an image with a drawable as its first child.
		assertNotNull(((ImageView) ((ViewGroup) title.getParent()).getChildAt(0)).getDrawable());
		assertNotNull(find(root, "Support me, rate this app!"));
		assertNotNull(find(root, "Open this app!"));
		assertNotNull(find(root, "This app complies with the Play Store Developer Guidelines"));
		// The ad stub logs the fetch first, so entry 1 shows that display ran after the posted
		// completion.
		assertEquals("display YOUR_MM_APID", ShadowLog.getLogsForTag("MMInterstitial").get(1).msg);
	}

	@Test
	public void rateButtonOpensTheStoreAndStoresNothing() {
		ActPrincipale a = Robolectric.setupActivity(ActPrincipale.class);
		find(a.getWindow().getDecorView(), "Support me, rate this app!").performClick();
		assertEquals("Thank you for your vote!", ShadowToast.getTextOfLatestToast());
		assertStore(shadowOf(app).getNextStartedActivity());
		// The button opens the store but does not record a vote, unlike the dialog's positive
		// answer.
		assertFalse(cfg.contains("hovotato"));
	}

	@Test
	public void openButtonStartsTheLauncherThenTheRatingDialog() {
		ActPrincipale a = Robolectric.setupActivity(ActPrincipale.class);
		// The click is expected to start the wallpaper launcher first and the rating activity
		// second.
		find(a.getWindow().getDecorView(), "Open this app!").performClick();
		// The latest start comes first.
		assertEquals(ApriVoto.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MagicLauncher.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wallpaperLauncherToastsOpensTheChooserAndFinishes() {
		MagicLauncher m = Robolectric.setupActivity(MagicLauncher.class);
		// The toast must show the string at that resource id.
		assertEquals(app.getString(0x7f060033), ShadowToast.getTextOfLatestToast());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
		assertTrue(m.isFinishing());
	}

	/**
	 * Starts the rating activity, presses the given dialog button, runs the posted work and checks
	 * that the activity finishes.
	 */
	ApriVoto answer(int button) {
		ApriVoto v = Robolectric.setupActivity(ApriVoto.class);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(v.isFinishing());
		return v;
	}

	@Test
	public void ratingYesStoresTheVoteAndOpensTheStore() {
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(cfg.getBoolean("hovotato", false));
		assertEquals("Thank you for your vote!", ShadowToast.getTextOfLatestToast());
		assertStore(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void ratingNoStoresNothing() {
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(cfg.contains("hovotato"));
		assertEquals("Oh nooo!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void ratingDismissedWithBackStoresNothingAndFinishes() {
		ApriVoto v = Robolectric.setupActivity(ApriVoto.class);
		// Cancelling stands for the back key and must finish the activity like a button does.
		ShadowAlertDialog.getLatestDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(v.isFinishing());
		assertFalse(cfg.contains("hovotato"));
	}

	@Test
	public void ratingAfterAVoteFinishesWithoutADialog() {
		// commit writes at once, so the activity sees the vote when it starts.
		cfg.edit().putBoolean("hovotato", true).commit();
		assertTrue(Robolectric.setupActivity(ApriVoto.class).isFinishing());
		// No dialog at all may be created once a vote is stored.
		assertNull(ShadowAlertDialog.getLatestDialog());
	}
}

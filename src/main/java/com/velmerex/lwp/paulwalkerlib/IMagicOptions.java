/*
 * Preference screen whose subclass names the preferences file through a(). onCreate points the
 * preference manager at that file before it inflates the "options" XML, which is looked up by name
 * at run time. This order makes the inflated preferences read and write that named file, not the
 * default one.
 */
package com.velmerex.lwp.paulwalkerlib;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Options screen of the wallpaper, stored in the preferences that a() names.
 */
public abstract class IMagicOptions extends PreferenceActivity {
	protected abstract String a();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(a());
		addPreferencesFromResource(getResources().getIdentifier("options", "xml", getPackageName()));
	}
}

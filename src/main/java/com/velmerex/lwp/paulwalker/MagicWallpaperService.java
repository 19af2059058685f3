/*
 * Runs the live wallpaper: each onCreateEngine call returns a new d bound to the
 * "magic_wallpaper_preferences" store that MagicWallpaperOptions also uses. onCreate builds
 * objects from the licensing package from the package name and the device's ANDROID_ID, and
 * onDestroy releases the checker.
 */
package com.velmerex.lwp.paulwalker;

import android.provider.Settings;
import android.service.wallpaper.WallpaperService;

import com.android.vending.licensing.a_2;
import com.android.vending.licensing.h;
import com.android.vending.licensing.l;
import com.android.vending.licensing.u;
import com.velmerex.corelib.g;
import com.velmerex.lwp.paulwalkerlib.IMagicWallpaperService;
import com.velmerex.lwp.paulwalkerlib.d;

public class MagicWallpaperService extends IMagicWallpaperService {
	
	//licence checker
	private h checker;
	 private l policy;

 public MagicWallpaperService() {
    	a(false);
 }

   @Override
    public void onCreate() {
        super.onCreate();
       
        // The same u instance is passed to both the policy and the checker.
        u deviceLimiter = new u(this, new a_2(g.a, getPackageName(),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
        policy = new a(this, deviceLimiter);
       
        checker = new h(this, deviceLimiter,
                "YOUR_LICENSE_PUBLIC_KEY");
     
        // Called only after both the policy and the checker exist.
        checker.a(policy);
    }
 
    @Override
    public WallpaperService.Engine onCreateEngine() {
            return new d(this, getApplicationContext(), "magic_wallpaper_preferences");
    }
   
    @Override
    public void onDestroy() {
        super.onDestroy();
       
        // Guards against onDestroy running when onCreate never assigned checker.
        if (checker != null)
            checker.a();
    }
   
 }

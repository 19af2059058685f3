/*
 * A started service with no work of its own; onBind returns null, so no client can bind to it.
 */
package com.velmerex.lwp.paulwalker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that InizioAttivita starts on every launch.
 */
public class Servizio extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

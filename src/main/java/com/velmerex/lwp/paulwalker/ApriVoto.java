/*
 * Shows a rating prompt on resume unless the stored hovotato flag is already true. Yes stores the
 * flag with commit() and opens the store page; no and cancel only close the activity.
 */
package com.velmerex.lwp.paulwalker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Hosts the rating dialog. It finishes once the user answers or dismisses it, or straight away
 * if hovotato is already true.
 */
public class ApriVoto extends Activity {

	boolean hovotato;
	private Context ctx;
	private SharedPreferences settings;
	private String configurazione="com.velmerex.lwp.paulwalker.cfg";
	private int iconRes;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	// An empty layout is set so the activity has content behind the dialog.
	LinearLayout l = new LinearLayout(this);
	l.setOrientation(LinearLayout.VERTICAL);
	
	setContentView(l);
	
	ctx=this;
	
	//controllo se l'utente ha gia votato
	 settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
	//cerco l'utente
	 hovotato=settings.getBoolean("hovotato",false);
	 
	 
	 // Looked up here so the dialog built in onResume can show the app icon; 0 if there is no such
	 // drawable.
	 iconRes = this.getResources().getIdentifier("ic_launcher", "drawable", this.getApplication().getPackageName());
	  

		
	}
	
	@Override
	protected void onResume() {
	super.onResume();
	// onResume runs on every return to this activity, but each branch ends in finish(), so the
	// prompt normally appears once per launch.
	if (hovotato==false)
	{
	//maschero la dialog con il voto x avere le stelle
	 new AlertDialog.Builder(this)
     .setTitle("Rate me !!!")
     .setMessage("Support me ... Rate 5 stars this app ;)")
     //votazione su play 
     .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

         public void onClick(DialogInterface dialog, int which) {
 			 Toast.makeText(ctx, "Thank you for your vote!", Toast.LENGTH_LONG).show();
 			 settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
 			 SharedPreferences.Editor editor= settings.edit();
 				//se ha votato
 			 hovotato=true;
 			// commit() writes synchronously before the store opens, so ActPrincipale and later
 			// launches read true.
 			editor.putBoolean("hovotato",hovotato);
			editor.commit();
 					String url = "http://market.android.com/details?id=com.velmerex.lwp.paulwalker";
					Uri uriUrl = Uri.parse(url);
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					
					startActivity(launchBrowser);
					// finish() after startActivity closes this host so the user does not come back
					// to its empty layout.
					finish();
          }
     })
     .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

         public void onClick(DialogInterface dialog, int which) {
        	 //maschero la toust 
        	 Toast.makeText(ctx, "Oh nooo!", Toast.LENGTH_LONG).show();
        	 finish();
         }
     })
     .setOnCancelListener(new DialogInterface.OnCancelListener() {

         // Back or an outside tap also finishes, without storing the flag.
         public void onCancel(DialogInterface dialog) {
        	 finish();
         }
     })
     .setIcon(iconRes).show();		
	    


	}
	else
	{
		finish();
	}
	
}
}

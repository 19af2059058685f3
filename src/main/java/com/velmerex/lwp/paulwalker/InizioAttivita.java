package com.velmerex.lwp.paulwalker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.arellomobile.android.push.PushManager;

import java.util.Date;

/**
 * Entry activity: checks the package name and activation code, records the first-run time, starts
 * push, the service and ActPrincipale, then closes.
 */
public class InizioAttivita extends Activity {
	private Context ctx;
	private Long dataatt;
	//Preference
	private String configurazione="com.velmerex.lwp.paulwalker.cfg";
	private SharedPreferences settings;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Context globale
		ctx=this;
		//protezioni
		boolean valid;
		
		//controllo che il package coincida con quello atteso
		String pk=getResources().getString(R.string.pkg_name);
		//se l'applicazione è stata verificata allora siamo sicuri nel prosegui
		if (pk.equals(getApplication().getPackageName())==false) {System.exit(0);}
		else
		{
			// Reached only when the package matches pkg_name. Either failed check ends the whole
			// process through System.exit(0).
			valid=CheckGenuine.chk(this);
			if(valid==false) System.exit(0);
		}
	
		//cerco l'utente creato in precendeza
		settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		// 0 means no first-run time is stored yet. The value is written once and never overwritten
		// here.
		dataatt=settings.getLong("data",0);
		 if (dataatt ==0)
		    {
		    Date date= new Date(System.currentTimeMillis());
		    
		    //se è la prima volta che metto in esecuzione lo scrivo per averlo in seguito
		    settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor= settings.edit();
			
			//Date
	    	dataatt=date.getTime();
			editor.putLong("data",dataatt);
			editor.commit();
			    
		    } 
		 
		    PushManager pushManager = new PushManager(this, "YOUR_PUSH_APP_ID", "YOUR_SENDER_ID");
		    pushManager.onStartup(this);
		  
		    // The service is started on every launch of this activity.
		    startService(new Intent(ctx,Servizio.class));
		 
		    try {
					
		 		    // ActPrincipale is started before finish(), so this activity never stays on
		 		    // screen.
		 		    Class<?> ourClass = Class.forName("com.velmerex.lwp.paulwalker.ActPrincipale");
		 		    
					Intent ourIntent = new Intent(ctx,ourClass);
					startActivity(ourIntent);
					
		 		} catch (ClassNotFoundException e) {

		 		    e.printStackTrace();
		 		      
		 		}

		 	
		// esco
		finish();

	}

		   
	}

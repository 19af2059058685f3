/*
 * Builds the start screen in code: a title row with the launcher icon, a fixed policy text and two
 * buttons, all inside a ScrollView. One button opens the store page. The other starts
 * MagicLauncher and then ApriVoto by class name. Once the view is set, an interstitial ad is
 * fetched and shown as soon as its request completes, and onTouchEvent reports every unhandled
 * touch as consumed.
 */
package com.velmerex.lwp.paulwalker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import java.io.InputStream;

public class ActPrincipale extends Activity {
	private Context ctx;
	
	//Preference
	private String configurazione="com.velmerex.lwp.paulwalker.cfg";
	private SharedPreferences settings;
	
	private String varNome;

	/**
	 * Loaded from preferences in onCreate; it is false when the key was never written.
	 */
	boolean hovotato = false;
	private String testo="This app complies with the Play Store Developer Guidelines that Google has revised in August 2013. This app not add homescreen shortcuts, browser bookmarks or icons on the user's device as a service to third parties or for advertising purposes. This app not display advertisements through system level notifications on the user's device.";
	InputStream is=null;
	boolean bypass;
	LinearLayout lout;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Context globale
		ctx=this;
		// The SDK is initialized here, before the MMInterstitial is created at the end of
		// onCreate.
		MMSDK.initialize(this);
		//creo il layout principale
		LinearLayout principale = new LinearLayout(this);
		principale.setOrientation(LinearLayout.VERTICAL);
		 
		//crea layout
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		//titolo con icona 
		LinearLayout titolo=new LinearLayout(this);
		titolo.setOrientation(LinearLayout.HORIZONTAL);
		titolo.setPadding(10, 10, 10, 10);
		titolo.setGravity(Gravity.CENTER);
		
		ImageView icona=new ImageView(this);
		
		icona.setPadding(0, 0, 15, 0);
		// getIdentifier resolves the drawable by name at runtime and returns 0 if the package has
		// no "ic_launcher" drawable.
		icona.setImageResource(this.getResources().getIdentifier("ic_launcher", "drawable", this.getApplication().getPackageName()));
		
		TextView testoTitolo=new TextView(this);
		testoTitolo.setTextAppearance(this, android.R.style.TextAppearance_Large);
		testoTitolo.setTextColor(Color.YELLOW);
		varNome="PaulWalker Water LWP";		
		testoTitolo.setText(varNome);
		
		titolo.addView(icona);
		titolo.addView(testoTitolo);
		
		layout.addView(titolo);
		
		//testo spiegazione 
		LinearLayout ltesto=new LinearLayout(this);
		ltesto.setOrientation(LinearLayout.VERTICAL);
		ltesto.setPadding(40, 20, 40, 20);
		
		TextView testo_title=new TextView(this);
		testo_title.setText(testo);
		ltesto.addView(testo_title);
		
		layout.addView(ltesto);
		
	    LinearLayout lbutton=new LinearLayout(this);
	    lbutton.setOrientation(LinearLayout.VERTICAL);
	    lbutton.setPadding(30, 20, 30, 20);
	    //controllo se l'utente ha gia votato
	    settings = ctx.getSharedPreferences(configurazione, Context.MODE_PRIVATE);
		//cerco l'utente
		hovotato=settings.getBoolean("hovotato",false);

		 Button b2=new Button(this);
		 b2.setText("Support me, rate this app!");
		 OnClickListener clickb2=new OnClickListener()
		 {
		 	public void onClick(View v)
		 	{
					
		 		// The toast shows on tap, before the store page opens; this button does not store
		 		// the hovotato flag, so ApriVoto will still ask.
		 		Toast.makeText(ctx, "Thank you for your vote!", Toast.LENGTH_LONG).show();
					String url = "http://market.android.com/details?id=com.velmerex.lwp.paulwalker";
					Uri uriUrl = Uri.parse(url);
					// ACTION_VIEW on the store URL lets the system choose which installed app
					// handles it.
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);
	 
		 	}
		 };
		 b2.setOnClickListener(clickb2);
		 lbutton.addView(b2);
		 
		 Button b3=new Button(this);
		 b3.setText("Open this app!");
		 OnClickListener clickb3=new OnClickListener()
		 {
		 	public void onClick(View v)
		 	{	
		 		// Two separate try blocks: if MagicLauncher is not found, the error is logged and
		 		// ApriVoto is still started. ApriVoto is launched last and finishes at once if the
		 		// user already rated.
		 		try {
					
		 		    Class<?> ourClass = Class.forName("com.velmerex.lwp.paulwalker.MagicLauncher");
		 		    
					Intent ourIntent = new Intent(getApplicationContext(),ourClass);
					startActivity(ourIntent);
					
		 		} catch (ClassNotFoundException e) {

		 		    e.printStackTrace();
		 		      
		 		}
		 		try {
					
		 		    Class<?> ourClass = Class.forName("com.velmerex.lwp.paulwalker.ApriVoto");
		 		    
					Intent ourIntent = new Intent(getApplicationContext(),ourClass);
					startActivity(ourIntent);

		 		} catch (ClassNotFoundException e) {

		 		    e.printStackTrace();
		 		       
		 		}
		 	}
		 };
		 b3.setOnClickListener(clickb3);
		 lbutton.addView(b3);
		 
		 layout.addView(lbutton);
		 
	    // The ScrollView keeps the buttons reachable when the text is taller than the screen.
	    ScrollView s=new ScrollView(this);
	    s.addView(layout);
		 
	    principale.addView(s);
	    
		setContentView(principale);
		// Declared final so the anonymous listener below can call display() on it.
		final MMInterstitial inter = new MMInterstitial( this );

		// Create MMRequest object
		MMRequest request = new MMRequest();

		// Set MMRequest to MMInterstitial
		inter.setMMRequest( request );
		inter.setApid( "YOUR_MM_APID" );

		// download add
		inter.fetch();
		// The listener shows the ad as soon as its request completes; the fetch is started just
		// above.
		inter.setListener (new RequestListener.RequestListenerImpl() {
	  			@Override
	  			public void requestCompleted(MMAd ad) {
	  	  			inter.display();	
	  			}
	  		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{

		// Returning true marks every touch that no child view handled as consumed.
		return true;
	}



 
}

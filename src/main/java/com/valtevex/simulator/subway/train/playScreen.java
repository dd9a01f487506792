/*
 * Start screen with a play image, an exit image and a banner ad. Play opens MainActivity without
 * closing this screen. Exit and the back key close it, and each of these three actions shows the
 * interstitial if it has loaded. ads() is called in onCreate and after each play or exit tap to
 * start loading a replacement interstitial, which displayInterstitial then reads.
 */
package com.valtevex.simulator.subway.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class playScreen extends Activity implements View.OnClickListener {

	
	  private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	  ImageView play;
	  ImageView exit;
	  private AdView adView;
	  /**
	   * Set by ads(). displayInterstitial reads it, so ads() must run before any tap, which is why
	   * onCreate calls it before the listeners are attached.
	   */
	  InterstitialAd interstitial;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playscreen);
		
		ads();
		play = (ImageView) findViewById(R.id.playid);
		exit = (ImageView) findViewById(R.id.exitid);
		play.setOnClickListener(this);
		exit.setOnClickListener(this);
		
		
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);
	    
	 // Add the AdView to layout
	    RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.admob);
	    layout1.addView(adView);
	 
	    // Initiate a generic request to load it with an ad
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest); 
	}

	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.exitid: 
			finish();
			displayInterstitial();
			ads();
			break;
		case R.id.playid: 
			// Starts the sound screen while this one stays open. Finishing MainActivity with its
			// exit image or back key therefore returns here.
			Intent i = new Intent(playScreen.this,MainActivity.class);
            startActivity(i);
            // The interstitial is shown after the new screen is requested, and then ads() starts
            // the next load.
            displayInterstitial();
			ads();
            break;
		}
	}
	
	 public void displayInterstitial() {

		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		  }
	 
	 public void ads() {
		 

		    // Create the interstitial.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		    
		    // Create ad request.
		    AdRequest interstitialRequest = new AdRequest.Builder().build();
		    
		    // Begin loading your interstitial.
		    interstitial.loadAd(interstitialRequest);
		  }
	 
	 public boolean onKeyDown(int keyCode, KeyEvent event)
		{

		    // Unlike the exit image, the back key starts no new interstitial load.
		    if (keyCode == KeyEvent.KEYCODE_BACK)
		    {

		       finish();
		       displayInterstitial();
		       return true;

		    }
		    return super.onKeyDown(keyCode, event);
		}
	 
}

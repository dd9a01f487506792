/*
 * Plays train horn and start sounds for five selectable sets, each with its own background image,
 * horn clip and start clip. The field metalImgNo picks the current set. The next and back images
 * step it around a ring of five and swap the background, while the two circle images play the
 * current set's horn or start clip with a short vibration. All ten players are created in onCreate
 * and released in onDestroy. The screen also shows a banner and starts loading a new interstitial
 * ad after each exit.
 */
package com.valtevex.simulator.subway.train;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {

	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private AdView adView; 

	int windowwidth;
	int	windowheight;
	/**
	 * Index of the current set, kept in 1..5 and starting at 1 to match the first background.
	 * Every switch and if-chain in onClick branches on it, so a value outside that range would
	 * make every tap do nothing.
	 */
	int metalImgNo = 1;
	int metalImgWidth;
	int metalImgHeight;

	ImageView next;
	ImageView back;
	ImageView exit;
	ImageView circleOne;
	ImageView circleTwo;
	/**
	 * Horn players for sets 1 to 5. Each horn tap replaces the field, so it holds the newest
	 * player for that set.
	 */
	MediaPlayer hornPlayer1;
	MediaPlayer hornPlayer2;
	MediaPlayer hornPlayer3;
	MediaPlayer hornPlayer4;
	MediaPlayer hornPlayer5;
	/**
	 * Start-sound players for sets 1 to 5. Next and back stop the current one, and circleTwo
	 * replaces it the same way circleOne replaces the horn players.
	 */
	MediaPlayer startSoundPlayer1;
	MediaPlayer startSoundPlayer2;
	MediaPlayer startSoundPlayer3;
	MediaPlayer startSoundPlayer4;
	MediaPlayer startSoundPlayer5;

	RelativeLayout rlayout;
	boolean check = true;
	int number = 0; 
	/**
	 * Replaced by ads() after each exit so a fresh load begins. displayInterstitial shows it only
	 * once loading has finished.
	 */
	InterstitialAd interstitial;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The players are created before any listener is set, because each tap branch calls
		// release() or stop() on the existing player for the current set.
		hornPlayer1 = MediaPlayer.create(MainActivity.this, R.raw.trainhornone);
		hornPlayer2 = MediaPlayer.create(MainActivity.this, R.raw.trainhorntwo);
		hornPlayer3 = MediaPlayer.create(MainActivity.this, R.raw.trainhornthree);
		hornPlayer4 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfour);
		hornPlayer5 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfive);
		startSoundPlayer1 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundone);
		startSoundPlayer2 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundtwo);
		startSoundPlayer3 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundthree);
		startSoundPlayer4 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfour);
		startSoundPlayer5 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfive);
		// Starts loading the first interstitial here, so one can be ready by the first exit.
		ads();

		next = (ImageView) findViewById(R.id.nextId);
		back = (ImageView) findViewById(R.id.backId);
		exit = (ImageView) findViewById(R.id.exitId);
		circleOne = (ImageView) findViewById(R.id.circleoneId);
		circleTwo = (ImageView) findViewById(R.id.circletwoId);
		rlayout = (RelativeLayout)findViewById(R.id.bgId);
		next.setOnClickListener(this);
		back.setOnClickListener(this);
		exit.setOnClickListener(this);
		circleOne.setOnClickListener(this);
		circleTwo.setOnClickListener(this);



		//Banners
		// Create the adView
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



	/**
	 * Shows the interstitial only when its load has completed. Otherwise nothing is shown and the
	 * screen simply closes.
	 */
	public void displayInterstitial() {

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Creates a new interstitial and starts an asynchronous load, dropping the reference to the
	 * previous one. It runs in onCreate, after the exit image and after the back key.
	 */
	public void ads() {


		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		AdRequest interstitialRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(interstitialRequest);
	}

	@Override
	public void onClick(View view) {

		switch(view.getId())
		{
		case R.id.nextId:

			// Stops the current set's start sound before moving forward, so it does not keep
			// playing over the next set. For example, 3 stops startSoundPlayer3 and moves to 4.
			switch(metalImgNo)
			{
			case 1: startSoundPlayer1.stop();
			rlayout.setBackgroundResource(R.drawable.two);
			metalImgNo = 2;
			break; 
			case 2: startSoundPlayer2.stop();
			rlayout.setBackgroundResource(R.drawable.three);
			metalImgNo = 3;
			break; 
			case 3: startSoundPlayer3.stop();
			rlayout.setBackgroundResource(R.drawable.four);
			metalImgNo = 4;
			break; 
			case 4: startSoundPlayer4.stop();
			rlayout.setBackgroundResource(R.drawable.five);
			metalImgNo = 5;
			break; 
			case 5: startSoundPlayer5.stop();
			rlayout.setBackgroundResource(R.drawable.one);
			metalImgNo = 1;
			break; 
			}




			break;

		// finish() only asks the activity to close, so the interstitial can still be shown and a
		// new one loaded later in the same call.
		case R.id.exitId:
			finish();
			displayInterstitial();
			ads();
			break;


		// Plays the current set's horn. Next and back never stop horn players, so a horn can keep
		// sounding after the background changes.
		case R.id.circleoneId: 
			if(metalImgNo == 1)
			{
				// A fresh player is created on each tap, so the horn can be played again after an
				// earlier play. The earlier player is released and the field refers to the new one.
				hornPlayer1.release();
				hornPlayer1 = MediaPlayer.create(MainActivity.this, R.raw.trainhornone);
				hornPlayer1.start();
				vibrate();

			}
			else if(metalImgNo == 2)
			{
				hornPlayer2.release();
				hornPlayer2 = MediaPlayer.create(MainActivity.this, R.raw.trainhorntwo);
				hornPlayer2.start();
				vibrate();
			}
			else if(metalImgNo == 3)
			{
				hornPlayer3.release();
				hornPlayer3 = MediaPlayer.create(MainActivity.this, R.raw.trainhornthree);
				hornPlayer3.start();
				vibrate();
			}
			else if(metalImgNo == 4)
			{
				hornPlayer4.release();
				hornPlayer4 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfour);
				hornPlayer4.start();
				vibrate();
			}
			else if(metalImgNo == 5)
			{
				hornPlayer5.release();
				hornPlayer5 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfive);
				hornPlayer5.start();
				vibrate();
			}


			break;
		case R.id.backId:
			// Same stop-then-switch as next, in reverse order. For example, 4 stops startSoundPlayer4 and
			// moves to 3.
			switch( metalImgNo)
			{
			case 1: startSoundPlayer1.stop();
			rlayout.setBackgroundResource(R.drawable.five);
			metalImgNo = 5;
			break; 
			case 2: startSoundPlayer2.stop();
			rlayout.setBackgroundResource(R.drawable.one);
			metalImgNo = 1;
			break; 
			case 3: startSoundPlayer3.stop();
			rlayout.setBackgroundResource(R.drawable.two);
			metalImgNo = 2;
			break; 
			case 4: startSoundPlayer4.stop();
			rlayout.setBackgroundResource(R.drawable.three);
			metalImgNo = 3;
			break; 
			case 5: startSoundPlayer5.stop();
			rlayout.setBackgroundResource(R.drawable.four);
			metalImgNo = 4;
			break; 
			}
			break;
		// Plays the current set's start clip with the same release, create and start steps as the
		// horn. This is the player that next and back stop.
		case R.id.circletwoId:
			if(metalImgNo == 1)
			{
				startSoundPlayer1.release();
				startSoundPlayer1 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundone);
				startSoundPlayer1.start();
				vibrate();
			}
			else if(metalImgNo == 2)
			{
				startSoundPlayer2.release();
				startSoundPlayer2 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundtwo);
				startSoundPlayer2.start();
				vibrate();
			}
			else if(metalImgNo == 3)
			{
				startSoundPlayer3.release();
				startSoundPlayer3 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundthree);
				startSoundPlayer3.start();
				vibrate();
			}
			else if(metalImgNo == 4)
			{
				startSoundPlayer4.release();
				startSoundPlayer4 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfour);
				startSoundPlayer4.start();
				vibrate();
			}
			else if(metalImgNo == 5)
			{
				startSoundPlayer5.release();
				startSoundPlayer5 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfive);
				startSoundPlayer5.start();
				vibrate();
			}
			break;
		}		
	}

	@Override
	protected void onDestroy() {
		// Releases the current player for each set. After a tap, the field holds the replacement,
		// and the earlier player was already released in the tap branch.
		for (MediaPlayer p : new MediaPlayer[] {hornPlayer1, hornPlayer2, hornPlayer3, hornPlayer4, hornPlayer5, startSoundPlayer1, startSoundPlayer2, startSoundPlayer3, startSoundPlayer4, startSoundPlayer5}) {
			p.release();
		}
		adView.destroy();
		super.onDestroy();
	}

	public void vibrate()
	{
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// A 100 millisecond buzz on each sound tap.
		v.vibrate(100);
	}
	/**
	 * The hardware back key does the same as the exit image: it closes the screen, shows a loaded
	 * interstitial and starts a new load. Returning true skips the default back handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			finish();
			displayInterstitial();
			ads();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}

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
	 * Index 1 to 5 of the current train set. It picks the background drawable, the horn for
	 * circleOne and the start sound for circleTwo. next and back keep it inside 1 to 5 by
	 * wrapping.
	 */
	int metalImgNo = 1;
	int metalImgWidth;
	int metalImgHeight;

	ImageView next;
	ImageView back;
	ImageView exit;
	ImageView circleOne;
	ImageView circleTwo;
	MediaPlayer player1;
	MediaPlayer player22;
	MediaPlayer player33;
	MediaPlayer player44;
	MediaPlayer player55;
	MediaPlayer player;
	MediaPlayer player2;
	MediaPlayer player3;
	MediaPlayer player4;
	MediaPlayer player5;

	RelativeLayout rlayout;
	boolean check = true;
	int number = 0; 
	InterstitialAd interstitial;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		player1 = MediaPlayer.create(MainActivity.this, R.raw.trainhornone);
		player22 = MediaPlayer.create(MainActivity.this, R.raw.trainhorntwo);
		player33 = MediaPlayer.create(MainActivity.this, R.raw.trainhornthree);
		player44 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfour);
		player55 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfive);
		player = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundone);
		player2 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundtwo);
		player3 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundthree);
		player4 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfour);
		player5 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfive);
		// This runs before any click handler, so interstitial is never null when
		// displayInterstitial is called.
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
	 * Shows the ad only if it has finished loading. Otherwise this does nothing.
	 */
	public void displayInterstitial() {

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Replaces interstitial with a new instance and starts loading it. Calling this again drops
	 * the reference to the previous ad.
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
			// playing over the next set. For example, 3 stops player3 and moves to 4.
			switch(metalImgNo)
			{
			case 1: player.stop();
			rlayout.setBackgroundResource(R.drawable.two);
			metalImgNo = 2;
			break; 
			case 2: player2.stop();
			rlayout.setBackgroundResource(R.drawable.three);
			metalImgNo = 3;
			break; 
			case 3: player3.stop();
			rlayout.setBackgroundResource(R.drawable.four);
			metalImgNo = 4;
			break; 
			case 4: player4.stop();
			rlayout.setBackgroundResource(R.drawable.five);
			metalImgNo = 5;
			break; 
			// Wraps from 5 back to 1.
			case 5: player5.stop();
			rlayout.setBackgroundResource(R.drawable.one);
			metalImgNo = 1;
			break; 
			}




			break;

		case R.id.exitId:
			// finish() does not end this method, so the interstitial and the reload still run
			// after it.
			finish();
			displayInterstitial();
			ads();
			break;


		case R.id.circleoneId: 
			if(metalImgNo == 1)
			{
				// A fresh player is created on each tap, so the horn can be played again after an
				// earlier play. The earlier player is released and the field refers to the new one.
				player1.release();
				player1 = MediaPlayer.create(MainActivity.this, R.raw.trainhornone);
				player1.start();
				vibrate();

			}
			else if(metalImgNo == 2)
			{
				player22.release();
				player22 = MediaPlayer.create(MainActivity.this, R.raw.trainhorntwo);
				player22.start();
				vibrate();
			}
			else if(metalImgNo == 3)
			{
				player33.release();
				player33 = MediaPlayer.create(MainActivity.this, R.raw.trainhornthree);
				player33.start();
				vibrate();
			}
			else if(metalImgNo == 4)
			{
				player44.release();
				player44 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfour);
				player44.start();
				vibrate();
			}
			else if(metalImgNo == 5)
			{
				player55.release();
				player55 = MediaPlayer.create(MainActivity.this, R.raw.trainhornfive);
				player55.start();
				vibrate();
			}


			break;
		case R.id.backId:
			// Same stop-then-switch as next, in reverse order. For example, 4 stops player4 and
			// moves to 3.
			switch( metalImgNo)
			{
			// Wraps from 1 around to 5.
			case 1: player.stop();
			rlayout.setBackgroundResource(R.drawable.five);
			metalImgNo = 5;
			break; 
			case 2: player2.stop();
			rlayout.setBackgroundResource(R.drawable.one);
			metalImgNo = 1;
			break; 
			case 3: player3.stop();
			rlayout.setBackgroundResource(R.drawable.two);
			metalImgNo = 2;
			break; 
			case 4: player4.stop();
			rlayout.setBackgroundResource(R.drawable.three);
			metalImgNo = 3;
			break; 
			case 5: player5.stop();
			rlayout.setBackgroundResource(R.drawable.four);
			metalImgNo = 4;
			break; 
			}
			break;
		case R.id.circletwoId:
			if(metalImgNo == 1)
			{
				// Storing the new player in the same field lets next and back stop this exact
				// start sound.
				player.release();
				player = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundone);
				player.start();
				vibrate();
			}
			else if(metalImgNo == 2)
			{
				player2.release();
				player2 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundtwo);
				player2.start();
				vibrate();
			}
			else if(metalImgNo == 3)
			{
				player3.release();
				player3 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundthree);
				player3.start();
				vibrate();
			}
			else if(metalImgNo == 4)
			{
				player4.release();
				player4 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfour);
				player4.start();
				vibrate();
			}
			else if(metalImgNo == 5)
			{
				player5.release();
				player5 = MediaPlayer.create(MainActivity.this, R.raw.trainstartsoundfive);
				player5.start();
				vibrate();
			}
			break;
		}		
	}

	@Override
	protected void onDestroy() {
		for (MediaPlayer p : new MediaPlayer[] {player1, player22, player33, player44, player55, player, player2, player3, player4, player5}) {
			p.release();
		}
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Short 100 ms buzz that goes with every horn or start sound.
	 */
	public void vibrate()
	{
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(100);
	}
	/**
	 * The back key is handled the same way as the exit button, and true stops the default back
	 * handling.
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

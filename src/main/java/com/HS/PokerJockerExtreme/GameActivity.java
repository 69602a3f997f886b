/*
 * Hosts the game: onCreate loads the saved settings into Global, builds a frame layout with the
 * cocos2d GL view below an empty web-view layer, starts the menu scene, creates the SoundManager
 * singleton from the loaded flags, and shows the AppLovin and Chartboost interstitials. The
 * lifecycle callbacks pause and resume the director and the music together. They connect the
 * Panorama client between onStart and onStop, and release the sound manager and the director on
 * destroy. Other code posts messages to the public handler to show or hide the rules page over the
 * game.
 */
package com.HS.PokerJockerExtreme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.HS.PokerJockerExtreme.scene.MenuScene;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.panorama.PanoramaClient;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class GameActivity extends Activity implements 
GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener {
	
	/**
	 * Opened in onCreate on the same "setting" file that Global uses, so the getters and setters
	 * below only work after onCreate has run.
	 */
	private SharedPreferences prefs = null;
	
	PanoramaClient mClient;
	private FrameLayout layoutWebView = null;
	
	// Chartboost
	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("setting", MODE_PRIVATE);
		
		// This must run before the sound manager is set up, because the sound flags are read from
		// g_gameInfo.
		Global.readGameInfo(this);
		
		FrameLayout layout = new FrameLayout(this);
		setContentView(layout);
		
		CCGLSurfaceView mGLSurfaceView = new CCGLSurfaceView(this);
		CCDirector.sharedDirector().setScreenSize(CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height);
		layout.addView(mGLSurfaceView);
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		CCDirector.sharedDirector().setAnimationInterval(1.0f/60.0f);
		CCDirector.sharedDirector().setDisplayFPS(false);
		CCDirector.sharedDirector().runWithScene(MenuScene.scene(this));
		
		// Added after the GL view, so the frame layout draws it on top; it stays empty until the
		// handler adds a rules page.
		layoutWebView = new FrameLayout(this);
		layout.addView(layoutWebView);
		
		SoundManager.createSoundMgr(this);
		SoundManager.sharedSoundManager().setEffectOn(Global.g_gameInfo.soundState);
		SoundManager.sharedSoundManager().setBackgroundMusicOn(Global.g_gameInfo.musicState);
		
		// Applovin
		AppLovinSdk.initializeSdk(this);
		AppLovinInterstitialAd.show(this);
		
		// Chartboost
		Chartboost chartboost = Chartboost.sharedChartboost();
		chartboost.onCreate(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE, null);
		
		chartboost.startSession();
		chartboost.showInterstitial();
		
		// mClient stays null when Play services are missing; onStart tries to create it again, and
		// onStop checks for null.
		if (checkPlayServices()) {
			mClient = new PanoramaClient(this, this, this);
		}
	}
	
	/**
	 * Returns true only when Play services report SUCCESS. Any other status shows the library's
	 * error dialog for that status and returns false, so each failing call can show a dialog.
	 */
	private boolean checkPlayServices() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(status, this, 1122
            ).show();
            return false;
        } else {
            return true;
        }
    }
	
	/**
	 * The "sound" and "effect" keys are separate from the soundState and musicState keys that
	 * Global reads, though all of them live in the "setting" file.
	 */
	public boolean getSound() { 
		return this.prefs.getBoolean("sound", true); 
	}
	
	public boolean getEffect() { 
		return this.prefs.getBoolean("effect", true); 
	}
	
	public void setSound(boolean bOn) {
		SharedPreferences.Editor ed = this.prefs.edit(); 
		ed.putBoolean("sound", bOn);
		ed.commit();
	}
	
	public void setEffect(boolean bOn) {
		SharedPreferences.Editor ed = this.prefs.edit(); 
		ed.putBoolean("effect", bOn);
		ed.commit();
	}
	
	/**
	 * Music is silenced before the director pauses, and onResume restores both.
	 */
	@Override
	protected void onPause() {
		if (SoundManager.sharedSoundManager() != null)
			SoundManager.sharedSoundManager().pause();
		CCDirector.sharedDirector().pause();
		super.onPause();
	}	
	
	@Override
	protected void onResume() { 
		SoundManager.sharedSoundManager().resume();	
		CCDirector.sharedDirector().resume();
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (checkPlayServices()) {
			// Play services may have been installed or updated since onCreate found them missing.
			if (mClient == null)
				mClient = new PanoramaClient(this, this, this);
            mClient.connect();
		}
		Chartboost.sharedChartboost().onStart(this);
	}
	
	@Override
	protected void onStop() {
		if (mClient != null)
			mClient.disconnect();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		SoundManager.releaseSoundMgr();
		CCDirector.sharedDirector().end();
		super.onDestroy();
		System.exit(1);
	}
	
	// Shows (1) or hides (0) the rules page over the game view
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 0 clears the overlay. Each message 1 adds another web view, so two 1
			// messages without a 0 between them stack two pages.
			switch (msg.what) {
			case 0:
				layoutWebView.removeAllViews();
				break;
				
			// Picks the page set by aspect ratio: 960x640 gives 1.5 and the phone page, while
			// 1024x768 gives about 1.33 and the tablet page.
			case 1:
				WebView webView = new WebView(GameActivity.this);
				webView.setBackgroundColor(Color.TRANSPARENT);
				int width = (int)CCDirector.sharedDirector().winSize().width;
				int height = (int)CCDirector.sharedDirector().winSize().height;
				float ratio = (float)width / height;
				if(ratio >= 1.5f){
					webView.loadUrl("file:///android_asset/img/phone/" + "Jacks_or_Better_Rules" + ".html");
				}
				else{
					webView.loadUrl("file:///android_asset/img/tablet/" + "Jacks_or_Better_Rules" + ".html");
				}
				// Sizes are scaled from a 960x640 design. The view loses 120/960 of the width and
				// 200/640 of the height, and the padding gives half of each back on every side, so
				// the view plus its padding fill the screen. At 960x640 the view is 840x440, with
				// insets of 60 and 100 pixels; integer division truncates the results on other
				// sizes.
				layoutWebView.addView(webView, new FrameLayout.LayoutParams(width - width * 120 / 960, height - height * 200 / 640));
				layoutWebView.setPadding(width * 60 / 960, height * 100 / 640, width * 60 / 960, height * 100 / 640);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onConnected(Bundle connectionHint) {}

	@Override
	public void onDisconnected() {
		if (checkPlayServices())
            mClient.disconnect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {}
}

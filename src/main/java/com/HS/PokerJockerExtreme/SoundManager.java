/*
 * Wraps the cocos2d SoundEngine in a process-wide singleton that createSoundMgr builds and
 * releaseSoundMgr frees; sharedSoundManager returns null outside that span. The constructor
 * preloads three music tracks and five effects. Turning music on or off sets its volume to 1 or 0
 * and does not stop playback, while playEffect skips effects when they are turned off.
 */
package com.HS.PokerJockerExtreme;

import android.app.Activity;

import org.cocos2d.sound.SoundEngine;

public class SoundManager {

	private static SoundManager _sharedSoundManager = null;
	private Activity _activity = null;
	private SoundEngine soundEngine;
	public static void createSoundMgr(Activity aActivity) {
		_sharedSoundManager = new SoundManager(aActivity);
	}
	/**
	 * Must follow createSoundMgr; it releases the engine's sounds and effects and clears the
	 * singleton.
	 */
	public static void releaseSoundMgr() {
		_sharedSoundManager.releaseAll();
		_sharedSoundManager = null;
	}
	public static SoundManager sharedSoundManager() {
		return _sharedSoundManager;
	}
	private SoundManager(Activity aActivity) {
		soundEngine = SoundEngine.sharedEngine();
		_activity = aActivity;
		soundEngine.unmute();
		
		// Preload background music and effects.
		soundEngine.preloadSound(_activity,R.raw.bg);
		soundEngine.preloadSound(_activity,R.raw.bg_gamescreen);
		soundEngine.preloadSound(_activity,R.raw.bg_normal);
		
		
		soundEngine.preloadEffect(aActivity,R.raw.btn);
		soundEngine.preloadEffect(aActivity,R.raw.button);
		soundEngine.preloadEffect(aActivity,R.raw.cardoverturn);
		soundEngine.preloadEffect(aActivity,R.raw.soundonhold);
		soundEngine.preloadEffect(aActivity,R.raw.win);
	}
	/**
	 * Not gated by mbBackgroundMusicOn; the volume set by setBackgroundMusicOn decides whether the
	 * music is heard.
	 */
	public void playBGM(int aSoundId, boolean isLoop) { 
		SoundEngine.sharedEngine().playSound(_activity,aSoundId, isLoop);
	}
	
	public void playEffect(int aSoundId) {
		if (mbEffectOn) SoundEngine.sharedEngine().playEffect(_activity,aSoundId);
	}
	
	/**
	 * Both start false, so effects stay silent until setEffectOn(true) is called.
	 */
	private boolean mbBackgroundMusicOn, mbEffectOn;
	public void setBackgroundMusicOn(boolean abMusicOn) {
		mbBackgroundMusicOn = abMusicOn;
		
		if (mbBackgroundMusicOn == false) {
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		} else {
			SoundEngine.sharedEngine().setSoundVolume(1.0f);		
		}
	}
	public void setEffectOn(boolean abOn) {
		mbEffectOn = abOn;		
	}
	
	private void releaseAll() {
		soundEngine.realesAllEffects();
		soundEngine.realesAllSounds();
	}
	public void pause() {
		// Pausing only sets the music volume to zero. resume sets the volume again from
		// mbBackgroundMusicOn.
		soundEngine.setSoundVolume(0.0f);
	}
	public void resume() {
		
		if (mbBackgroundMusicOn == false) {
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		} else {
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
		}
	}
}

/*
 * Options screen with three on/off toggles (music, sound and fireworks) and a back button. Each
 * toggle's starting image is chosen from the matching flag in Global.g_gameInfo. Each handler
 * flips that flag and saves the whole game info through Global.writeGameInfo, so settings persist
 * on each tap rather than on leaving. Music and sound are also pushed to the SoundManager at once,
 * while the firework flag is only stored. Back plays a click and fades to a fresh MenuScene.
 */
package com.HS.PokerJockerExtreme.scene;

import android.app.Activity;

import com.HS.PokerJockerExtreme.Global;
import com.HS.PokerJockerExtreme.R;
import com.HS.PokerJockerExtreme.SoundManager;
import com.HS.nodes.Button;
import com.HS.nodes.LandscapeScene;
import com.HS.nodes.Sprite;
import com.HS.nodes.ToggleButton;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class OptionScene extends LandscapeScene
{
	public static CCScene scene(Activity context)
	{
		CCScene scene = CCScene.node();
		OptionScene layer = new OptionScene(context);
		scene.addChild(layer);
		return scene;
	}
	
	public OptionScene(Activity context)
	{
		super(context);
		// This reuses the help screen's background. The title and labels below are made with
		// Sprite.subSprite rather than Sprite.sprite.
		Sprite spBG = Sprite.sprite( PATH_BG + "help_back.png", CGPoint.ccp(480, 320), isTablet);		
		addChild(spBG, 0);
		
		Sprite sTitle = Sprite.subSprite(PATH_COMMON + "option_t.png", CGPoint.ccp(480, 580), isTablet);		
		addChild(sTitle, 1);
		
		Sprite musicTitle = Sprite.subSprite(PATH_COMMON + "music_t.png", CGPoint.ccp(260, 420), isTablet);
		addChild(musicTitle, 1);
		
		Sprite soundTitle = Sprite.subSprite(PATH_COMMON + "sound_t.png", CGPoint.ccp(260, 300), isTablet);
		addChild(soundTitle, 1);
		
		ToggleButton musicCheck;
		
		// The two check images are passed in swapped order depending on the flag, so the first
		// image matches the stored state: check_1 when it is on, check_0 when it is off. The sound
		// and firework toggles follow the same rule.
		if (Global.g_gameInfo.musicState)
			musicCheck = ToggleButton.button(this, "onMusic", CGPoint.ccp(700, 420), isTablet, PATH_COMMON + "check_1.png", PATH_COMMON + "check_0.png");
		else
			musicCheck = ToggleButton.button(this, "onMusic", CGPoint.ccp(700, 420), isTablet, PATH_COMMON + "check_0.png", PATH_COMMON + "check_1.png");
		addChild(musicCheck, 1);  	
		
		ToggleButton soundCheck;

		if (Global.g_gameInfo.soundState)
			soundCheck = ToggleButton.button(this, "onSound", CGPoint.ccp(700, 300), isTablet, PATH_COMMON + "check_1.png", PATH_COMMON + "check_0.png");
		else
			soundCheck = ToggleButton.button(this, "onSound", CGPoint.ccp(700, 300), isTablet, PATH_COMMON + "check_0.png", PATH_COMMON + "check_1.png");
		addChild(soundCheck, 1);
		
		Sprite fireworkTitle = Sprite.subSprite(PATH_COMMON + "firework_t.png", CGPoint.ccp(260, 180), isTablet);
		addChild(fireworkTitle, 1);
		
		ToggleButton fireworkCheck;

		if (Global.g_gameInfo.fireworkState)
			fireworkCheck = ToggleButton.button(this, "onFirework", CGPoint.ccp(700, 180), isTablet, PATH_COMMON + "check_1.png", PATH_COMMON + "check_0.png");
		else
			fireworkCheck = ToggleButton.button(this, "onFirework", CGPoint.ccp(700, 180), isTablet, PATH_COMMON + "check_0.png", PATH_COMMON + "check_1.png");
		addChild(fireworkCheck, 1);
		
		Button backButton = Button.buttonWithSprite(PATH_COMMON + "back.png", PATH_COMMON + "back_1.png", this,"OnBack", CGPoint.ccp(480, 80), isTablet);
		addChild(backButton, 1);
		
		setIsTouchEnabled(true);
	}
	
	public void OnBack(Object sender)
	{
		SoundManager.sharedSoundManager().playEffect(R.raw.click);
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, MenuScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
	
	/**
	 * "onMusic" is bound by name to the toggle; the saved flag is flipped first, then passed to
	 * the music setter, then written out.
	 */
	public void onMusic(Object sender)
	{
		// For example, a tap while musicState is true stores false, passes false to
		// setBackgroundMusicOn, and saves false.
		Global.g_gameInfo.musicState = ! Global.g_gameInfo.musicState;
		SoundManager.sharedSoundManager().setBackgroundMusicOn(Global.g_gameInfo.musicState);
		Global.writeGameInfo(getActivity());
	}

	/**
	 * Flips the saved flag and hands it to the sound manager, so the click effects follow it at once.
	 */
	public void onSound(Object sender)
	{
		Global.g_gameInfo.soundState = ! Global.g_gameInfo.soundState;
		SoundManager.sharedSoundManager().setEffectOn(Global.g_gameInfo.soundState);
		// The game info is written on every tap, so toggling several times in a row does one write
		// per tap.
		Global.writeGameInfo(getActivity());
	}

	/**
	 * Bound by name to the third toggle; GameScene.gameResult reads the flag to add fireworks to a win.
	 */
	public void onFirework(Object sender)
	{
		Global.g_gameInfo.fireworkState = ! Global.g_gameInfo.fireworkState;
		// Unlike the music and sound handlers, nothing is applied here when the toggle is tapped;
		// only the stored flag changes and is written out.
		Global.writeGameInfo(getActivity());
	}
}

/*
 * Title menu. scene() builds the layer, shows an AppLovin interstitial and wraps the layer in a
 * CCScene. The layer places a background and a title at the centre, then three buttons along the
 * bottom (help, start and options, from left to right) that fade in from transparent. Each handler
 * plays the click effect and fades to a newly built Help, Level or Option scene, so every visit
 * constructs fresh scene objects.
 */
package com.HS.PokerJockerExtreme.scene;

import android.app.Activity;

import com.HS.PokerJockerExtreme.R;
import com.HS.PokerJockerExtreme.SoundManager;
import com.HS.nodes.Button;
import com.HS.nodes.LandscapeScene;
import com.HS.nodes.Sprite;
import com.applovin.adview.AppLovinInterstitialAd;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class MenuScene extends LandscapeScene
{
	boolean m_bSoundmute = false;
	
	public static CCScene scene(Activity context)
	{
		CCScene scene = CCScene.node();
		
		MenuScene layer = new MenuScene(context);
		// This ad is shown on every call, including each return from the help, level and option
		// screens, because they all rebuild the menu through this factory.
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());	
		
		scene.addChild(layer);

		return scene;		
	}
	
	

	public MenuScene(Activity context) {
		super(context);
		Sprite spBG = Sprite.sprite( PATH_BG + "default.png", CGPoint.ccp(480, 320), isTablet);		
		addChild(spBG, 0);
		
		Sprite spTitle = Sprite.sprite(PATH_COMMON + "title.png", CGPoint.ccp(480, 320), isTablet);		
		addChild(spTitle, 1);
		
		Button startButton = Button.buttonWithSprite(PATH_COMMON + "t_start_0.png", PATH_COMMON + "t_start_1.png",
				this, "OnStart", CGPoint.ccp(480, 40), isTablet);
		// Opacity is set to zero before the 2-second CCFadeIn, so the button starts invisible and
		// ends at full opacity. All three buttons use the same timing.
		startButton.setOpacity(0);
		startButton.runAction(CCFadeIn.action(2.0f));
		addChild(startButton);

		Button helpButton = Button.buttonWithSprite(PATH_COMMON + "t_help_0.png", PATH_COMMON + "t_help_1.png",
				this, "OnHelp", CGPoint.ccp(180, 40), isTablet);
		helpButton.setOpacity(0);
		helpButton.runAction(CCFadeIn.action(2.0f));
		addChild(helpButton);
		
		Button optionButton = Button.buttonWithSprite(PATH_COMMON + "t_option_0.png", PATH_COMMON + "t_option_1.png",
				this, "OnOption", CGPoint.ccp(780, 40), isTablet);
		optionButton.setOpacity(0);
		optionButton.runAction(CCFadeIn.action(2.0f));
		addChild(optionButton);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
	}
	
	public void OnStart(Object sender)
	{		
		m_bSoundmute = true;
		Sound();
		// LevelScene.scene requests two more interstitials while it is built, so those requests
		// happen before this transition starts.
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, LevelScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
	
	public void OnHelp(Object sender)
	{
		Sound();
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, HelpScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
	
	public void OnOption(Object sender)
	{
		m_bSoundmute = true;
		Sound();
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, OptionScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
	
	private void Sound()
	{
			SoundManager.sharedSoundManager().playEffect(R.raw.click);		
	}
}

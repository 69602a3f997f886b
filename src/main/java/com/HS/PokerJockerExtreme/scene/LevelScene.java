/*
 * Level picker. scene() builds the layer, shows an AppLovin and a Chartboost interstitial, and
 * returns the wrapping CCScene. The layer puts six level buttons in a 3-by-2 grid over the menu
 * background. Each level handler stores a zero-based index in Global.g_currentLevel, and then
 * goToGame fades to a new GameScene. The back button fades to a new MenuScene instead.
 */
package com.HS.PokerJockerExtreme.scene;

import android.app.Activity;

import com.HS.PokerJockerExtreme.Global;
import com.HS.nodes.Button;
import com.HS.nodes.LandscapeScene;
import com.HS.nodes.Sprite;
import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class LevelScene extends LandscapeScene
{
	public static CCScene scene(Activity context)
	{
		CCScene scene = CCScene.node();
		
		LevelScene layer = new LevelScene(context);
		// Both ads are requested each time this factory runs, and MenuScene.OnStart calls it on
		// every start tap. The activity passed to the ad call comes from the director, not from
		// the context argument.
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
		Chartboost.sharedChartboost().showInterstitial(); 		
		scene.addChild(layer);

		return scene;		
	}
	

	public LevelScene(Activity context) {
		super(context);
		Sprite spBG = Sprite.sprite( PATH_BG + "mainmenu.png", CGPoint.ccp(480, 320), isTablet);		
		addChild(spBG, 0);
		Button backButton = Button.buttonWithSprite( PATH_COMMON + "back.png",  PATH_COMMON + "back_1.png",
				this, "OnBack", CGPoint.ccp(160, 600), isTablet);
		addChild(backButton, 1);
		// Columns sit at x 240, 480 and 720 and rows at y 400 and 200, so buttons 1 to 3 form the
		// top row and 4 to 6 the bottom row. The normal and pressed images are the same file, so a
		// press shows no visual change.
		Button level1Button = Button.buttonWithSprite( PATH_COMMON + "map_1.png",  PATH_COMMON + "map_1.png",
				this, "On1", CGPoint.ccp(240, 400), isTablet);
		addChild(level1Button, 1);
		Button level2Button = Button.buttonWithSprite( PATH_COMMON + "map_2.png",  PATH_COMMON + "map_2.png",
				this, "On2", CGPoint.ccp(480, 400), isTablet);
		addChild(level2Button, 1);
		Button level3Button = Button.buttonWithSprite( PATH_COMMON + "map_3.png",  PATH_COMMON + "map_3.png",
				this, "On3", CGPoint.ccp(720, 400), isTablet);
		addChild(level3Button, 1);
		Button level4Button = Button.buttonWithSprite( PATH_COMMON + "map_4.png",  PATH_COMMON + "map_4.png",
				this, "On4", CGPoint.ccp(240, 200), isTablet);
		addChild(level4Button, 1);
		Button level5Button = Button.buttonWithSprite( PATH_COMMON + "map_5.png",  PATH_COMMON + "map_5.png",
				this, "On5", CGPoint.ccp(480, 200), isTablet);
		addChild(level5Button, 1);
		Button level6Button = Button.buttonWithSprite( PATH_COMMON + "map_6.png",  PATH_COMMON + "map_6.png",
				this, "On6", CGPoint.ccp(720, 200), isTablet);
		addChild(level6Button, 1);		
	}

	public void On1 (Object sender)
	{
		// Handler names are one-based but the stored index is zero-based, for example On1 stores 0
		// and On6 stores 5. The assignment comes before goToGame, so the value is already set when
		// GameScene.scene runs.
		Global.g_currentLevel = 0;
		goToGame();
	}

	public void On2 (Object sender)
	{
		Global.g_currentLevel = 1;
		goToGame();
	}

	public void On3 (Object sender)
	{
		Global.g_currentLevel = 2;
		goToGame();
	}
	
	public void On4 (Object sender)
	{
		Global.g_currentLevel = 3;
		goToGame();
	}
	
	public void On5 (Object sender)
	{
		Global.g_currentLevel = 4;
		goToGame();
	}
	
	public void On6 (Object sender)
	{
		Global.g_currentLevel = 5;
		goToGame();
	}
	
	private void goToGame()
	{
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, GameScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);		
	}
	
	public void OnBack(Object sender)
	{
		// Rebuilding MenuScene here also triggers the AppLovin interstitial in its factory.
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, MenuScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
}

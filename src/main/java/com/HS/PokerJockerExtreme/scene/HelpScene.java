/*
 * Shows a static help page with a background, a title image and a back button, wrapped in a new
 * CCScene by scene(). Entering the page posts message 1 to the hosting GameActivity's handler. The
 * back button posts message 0, plays the click and fades to a newly built MenuScene.
 */
package com.HS.PokerJockerExtreme.scene;

import android.app.Activity;

import com.HS.PokerJockerExtreme.GameActivity;
import com.HS.PokerJockerExtreme.R;
import com.HS.PokerJockerExtreme.SoundManager;
import com.HS.nodes.Button;
import com.HS.nodes.LandscapeScene;
import com.HS.nodes.Sprite;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class HelpScene extends LandscapeScene
{
	public static CCScene scene(Activity context)
	{
		CCScene scene = CCScene.node();
		
		HelpScene layer = new HelpScene(context);
		
		scene.addChild(layer);

		return scene;		
	}
	
	
	public HelpScene(Activity context) {
		super(context);
		Sprite spBG = Sprite.sprite( PATH_BG + "help_back.png", CGPoint.ccp(480, 320), isTablet);		
		addChild(spBG, 0);

		Sprite sTitle = Sprite.sprite(PATH_COMMON + "help_t.png", CGPoint.ccp(480, 574), isTablet);
		addChild(sTitle, 1);
		

		Button backButton = Button.buttonWithSprite(PATH_COMMON + "back.png", PATH_COMMON + "back_1.png", this, "OnBack", CGPoint.ccp(100, 590), isTablet);
		addChild(backButton);
	}
	
	@Override
	public void onEnter()
	{
		((GameActivity)getActivity()).handler.sendEmptyMessage(1);
		super.onEnter();
	}
	
	public void OnBack(Object sender)
	{
		Sound();
		((GameActivity)getActivity()).handler.sendEmptyMessage(0);
		// MenuScene.scene runs on every return, so a new menu is built each time, along with the
		// interstitial its factory shows.
		CCFadeTransition ts = CCFadeTransition.transition(0.5f, MenuScene.scene(getActivity()), ccColor3B.ccWHITE);
		CCDirector.sharedDirector().replaceScene(ts);
	}
	
	private void Sound()
	{
		SoundManager.sharedSoundManager().playEffect(R.raw.click);
	}
}

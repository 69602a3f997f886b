/*
 * Picks a logical design resolution from the screen's aspect ratio and scales the layer so logical
 * coordinates fill the real screen, recording whether the tablet layout and image folder apply.
 */
package com.HS.nodes;

import android.app.Activity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public abstract class LandscapeScene extends MyScene
{
	private final int LOGIC_WIDTH;		//逻辑宽度
	private final int LOGIC_HEIGHT;		//逻辑高度
	protected final String PATH_BG;		//取各个机种背景图片路径
	protected final boolean isTablet;	//标识是否为平板
	protected final String PATH_COMMON;	//通用图片路径
	protected final float SCALE_WIDTH;
	protected final float SCALE_HEIGHT;
	
	protected LandscapeScene(Activity activity)
	{
		super(activity);
		
		CGSize screenSize = CCDirector.sharedDirector().winSize();
		// A ratio of 1.5 or wider uses 960x640 phone art, and a narrower one such as 4:3 uses
		// 1024x768. A 1280x800 screen is 1.6, so it gets phone art, scaled 1.333 wide and 1.25
		// high.
		if (screenSize.width/screenSize.height >= 1.5)
		{
			this.LOGIC_WIDTH = 960;
			this.LOGIC_HEIGHT = 640;
			this.PATH_BG = "img/phone/";
			this.isTablet = false;
		}
		else
		{
			this.LOGIC_WIDTH = 1024;
			this.LOGIC_HEIGHT = 768;
			this.PATH_BG = "img/tablet/";
			this.isTablet = true;
		}
		this.PATH_COMMON = "img/common/";
		
		this.SCALE_WIDTH = screenSize.width / this.LOGIC_WIDTH;
		this.SCALE_HEIGHT = screenSize.height / this.LOGIC_HEIGHT;
		this.setScaleX(this.SCALE_WIDTH);
		this.setScaleY(this.SCALE_HEIGHT);
	}

}

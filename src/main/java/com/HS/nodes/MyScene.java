/*
 * Stores the owning Activity for subclasses, turns on touch input and anchors the layer at its
 * bottom-left corner, just as MyLayer does.
 */
package com.HS.nodes;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;

/*
 * 所有场景的基类，封装了基本的数据和操作
 */
public abstract class MyScene extends CCLayer 
{
	private Activity _activity = null;
	
	protected MyScene(Activity activity) 
	{
		super();
		_activity = activity;
		this.setIsTouchEnabled(true);
		this.setAnchorPoint(0, 0);
	}
	
	protected Activity getActivity()
	{
		return _activity;
	}
	
}

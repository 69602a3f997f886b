/*
 * Base layer that keeps the owning Activity for subclasses, enables touch input and anchors at the
 * bottom-left corner.
 */
package com.HS.nodes;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;

public abstract class MyLayer extends CCLayer 
{
	private Activity _activity = null;
	
	protected MyLayer(Activity activity) 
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

/*
 * Builds a one-item menu holding a toggle of two image items, which switches items and calls the
 * named selector on target at each tap. On tablets the position is remapped to 1024x768, changing
 * the caller's point.
 */
package com.HS.nodes;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class ToggleButton extends CCMenu
{

    public ToggleButton(CCMenuItem... items)
    {
    	super(items);
    }
    
    //生成按钮
    public static ToggleButton button(CCNode target, String selector, CGPoint pos, boolean isTablet,
    		String itemOn, String itemOff)
    {
        if (isTablet)
    	{
        	pos.x = (pos.x * 1024) / 960;
            pos.y = (pos.y * 768) / 640;
    	}
        
        // The two items swap images: on shows itemOn normally and itemOff when pressed, and off
        // does the reverse.
        CCMenuItemImage on = CCMenuItemImage.item(itemOn, itemOff);
        CCMenuItemImage off = CCMenuItemImage.item(itemOff, itemOn);

        CCMenuItemToggle item = CCMenuItemToggle.item(target, selector, on, off);

        ToggleButton buttonMenu = new ToggleButton(item);
        buttonMenu.setPosition(CGPoint.ccp(pos.x, pos.y));
        return buttonMenu;
    }
}

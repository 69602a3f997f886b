/*
 * Static factories create a sprite from an image path and place it, remapping a 960x640 design
 * position to 1024x768 when isTablet is set; the caller's point is changed in place.
 */
package com.HS.nodes;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Sprite extends CCSprite
{
	public Sprite(String filepath)
	{
		super(filepath);
	}
	
	public static Sprite subSprite(String filepath, CGPoint pos, boolean isTablet)
	{
		Sprite s = new Sprite(filepath);
		if (isTablet)
		{
			pos.x = (pos.x * 1024) / 960;
	    	pos.y = (pos.y * 768) / 640;
		}
    	s.setPosition(pos);
    	return s;
	}

	public static Sprite subSprite(String filepath, CGPoint pos, CGPoint offset, boolean isTablet)
	{
		Sprite s = new Sprite(filepath);
		// The offset is added before the tablet remap, so it is also in 960x640 units: (100, 100)
		// plus (20, 0) gives (120, 100), then (128, 120) on a tablet.
		pos.x = pos.x + offset.x;
    	pos.y = pos.y + offset.y;
		if (isTablet)
		{
			pos.x = (pos.x * 1024) / 960;
	    	pos.y = (pos.y * 768) / 640;
		}
    	s.setPosition(pos);
    	return s;
	}
	
	public static Sprite sprite(String filepath, CGPoint pos, boolean isTablet)
	{
	    Sprite s = new Sprite(filepath);
	    if (isTablet)
		{
			pos.x = (pos.x * 1024) / 960;
	    	pos.y = (pos.y * 768) / 640;
		}
		s.setPosition(pos);
	    return s;
	    
	}
}

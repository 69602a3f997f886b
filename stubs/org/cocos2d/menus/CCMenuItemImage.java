// Stand-in for the cocos2d engine (see README): a menu entry made from two image assets.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
    private CCMenuItemImage(String normalImage, String selectedImage) {
        super(new CCSprite(normalImage), new CCSprite(selectedImage), null, null);
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage) {
        return new CCMenuItemImage(normalImage, selectedImage);
    }
}

// Stand-in for the cocos2d engine (see README): a menu entry showing its normal image, or its
// selected image while selected.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class CCMenuItemSprite extends CCMenuItem {
    private final CCSprite normalImage, selectedImage;

    protected CCMenuItemSprite(CCSprite normalImage, CCSprite selectedImage, CCNode target, String selector) {
        super(target, selector);
        this.normalImage = normalImage;
        this.selectedImage = selectedImage;
        CGSize size = normalImage.getContentSize();
        setContentSize(size.width, size.height);
        normalImage.setPosition(size.width / 2, size.height / 2);
        selectedImage.setPosition(size.width / 2, size.height / 2);
        selectedImage.setVisible(false);
        addChild(normalImage);
        addChild(selectedImage);
    }

    public static CCMenuItemSprite item(CCSprite normalImage, CCSprite selectedImage, CCNode target, String selector) {
        return new CCMenuItemSprite(normalImage, selectedImage, target, selector);
    }

    @Override
    public void selected() {
        super.selected();
        normalImage.setVisible(false);
        selectedImage.setVisible(true);
    }

    @Override
    public void unselected() {
        super.unselected();
        normalImage.setVisible(true);
        selectedImage.setVisible(false);
    }
}

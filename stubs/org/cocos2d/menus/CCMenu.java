// Stand-in for the cocos2d engine (see README): a touch-enabled layer holding menu items at its
// origin; the item under the finger is selected on down and activated on up.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
    private CCMenuItem selectedItem;

    protected CCMenu(CCMenuItem... items) {
        setIsTouchEnabled(true);
        for (CCMenuItem item : items)
            addChild(item);
    }

    protected CCMenuItem getSelectedItem() {
        return selectedItem;
    }

    protected void setSelectedItem(CCMenuItem item) {
        selectedItem = item;
    }

    @Override
    public void setOpacity(int opacity) {
        super.setOpacity(opacity);
        for (CCNode child : getChildren())
            child.setOpacity(opacity);
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        selectedItem = null;
        if (!getVisible())
            return false;
        // Unlike cocos2d, which also skips disabled items and re-picks the item under the finger
        // as it moves, this stub checks only visibility and has no ccTouchesMoved of its own, so
        // the item picked on down is the one activated on up.
        for (CCNode child : getChildren()) {
            CGSize size = child.getContentSize();
            if (child.getVisible() && CGRect.containsPoint(CGRect.make(0, 0, size.width, size.height),
                    child.convertTouchToNodeSpace(event)))
                selectedItem = (CCMenuItem) child;
        }
        if (selectedItem != null)
            selectedItem.selected();
        return selectedItem != null;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        if (selectedItem != null) {
            selectedItem.unselected();
            selectedItem.activate();
        }
        return false;
    }

    @Override
    public boolean ccTouchesCancelled(MotionEvent event) {
        if (selectedItem != null)
            selectedItem.unselected();
        return false;
    }
}

// Stand-in for the cocos2d engine (see README): a menu entry that shows one of its items and moves
// to the next on each activation before calling its selector.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCMenuItemToggle extends CCMenuItem {
    private final CCMenuItem[] items;
    private int selectedIndex;

    private CCMenuItemToggle(CCNode target, String selector, CCMenuItem... items) {
        super(target, selector);
        this.items = items;
        CGSize size = items[0].getContentSize();
        setContentSize(size.width, size.height);
        for (CCMenuItem item : items) {
            item.setPosition(size.width / 2, size.height / 2);
            addChild(item);
        }
        show(0);
    }

    public static CCMenuItemToggle item(CCNode target, String selector, CCMenuItem... items) {
        return new CCMenuItemToggle(target, selector, items);
    }

    private void show(int index) {
        selectedIndex = index;
        for (int i = 0; i < items.length; i++)
            items[i].setVisible(i == index);
    }

    @Override
    public void activate() {
        show((selectedIndex + 1) % items.length);
        super.activate();
    }

    @Override
    public void selected() {
        super.selected();
        items[selectedIndex].selected();
    }

    @Override
    public void unselected() {
        super.unselected();
        items[selectedIndex].unselected();
    }
}

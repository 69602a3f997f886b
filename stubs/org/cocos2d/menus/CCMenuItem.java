// Stand-in for the cocos2d engine (see README): a menu entry that calls its target's selector.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
    private final CCNode target;
    private final String selector;

    protected CCMenuItem(CCNode target, String selector) {
        this.target = target;
        this.selector = selector;
        setAnchorPoint(0.5f, 0.5f);
    }

    /** Calls the target's public method named by the selector, with this item. */
    public void activate() {
        if (target != null)
            perform(target, selector, Object.class, this);
    }

    public void selected() {
    }

    public void unselected() {
    }

    public boolean isEnabled() {
        // Always true; cocos2d items can be disabled.
        return true;
    }
}

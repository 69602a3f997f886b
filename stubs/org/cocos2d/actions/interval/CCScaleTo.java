// Stand-in for the cocos2d engine (see README): scales a node to the given scale.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCAction {
    private final float scaleX, scaleY;

    private CCScaleTo(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Duration is ignored here; cocos2d scales over it, this stub at once.
     */
    public static CCScaleTo action(float duration, float scale) {
        return new CCScaleTo(scale, scale);
    }

    public static CCScaleTo action(float duration, float scaleX, float scaleY) {
        return new CCScaleTo(scaleX, scaleY);
    }

    @Override
    public void startWithTarget(CCNode target) {
        target.setScaleX(scaleX);
        target.setScaleY(scaleY);
    }
}

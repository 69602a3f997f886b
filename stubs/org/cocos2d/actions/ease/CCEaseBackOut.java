// Stand-in for the cocos2d engine (see README): eases its inner action, which ends the same.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseBackOut extends CCAction {
    private final CCAction other;

    private CCEaseBackOut(CCAction other) {
        this.other = other;
    }

    public static CCEaseBackOut action(CCAction other) {
        return new CCEaseBackOut(other);
    }

    @Override
    public void startWithTarget(CCNode target) {
        other.startWithTarget(target);
    }
}

// Stand-in for the cocos2d engine (see README): fades a node in (opacity 255).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCFadeIn extends CCAction {
    public static CCFadeIn action(float duration) {
        return new CCFadeIn();
    }

    @Override
    public void startWithTarget(CCNode target) {
        target.setOpacity(255);
    }
}

// Stand-in for the cocos2d engine (see README): fades a node out (opacity 0).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCFadeOut extends CCAction {
    public static CCFadeOut action(float duration) {
        return new CCFadeOut();
    }

    @Override
    public void startWithTarget(CCNode target) {
        target.setOpacity(0);
    }
}

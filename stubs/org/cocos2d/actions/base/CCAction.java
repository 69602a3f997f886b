// Stand-in for the cocos2d engine (see README): an action; running one applies its end state at once.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    public abstract void startWithTarget(CCNode target);
}

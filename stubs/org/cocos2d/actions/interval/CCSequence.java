// Stand-in for the cocos2d engine (see README): runs its actions in turn.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private final CCAction[] actions;

    private CCSequence(CCAction... actions) {
        this.actions = actions;
    }

    public static CCSequence actions(CCAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public void startWithTarget(CCNode target) {
        for (CCAction action : actions)
            action.startWithTarget(target);
    }
}

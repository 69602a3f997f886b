// Stand-in for the cocos2d engine (see README): a fade between scenes; the director shows its
// inner scene at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.ccColor3B;

public class CCFadeTransition extends CCScene {
    private final CCScene inScene;

    private CCFadeTransition(CCScene inScene) {
        this.inScene = inScene;
    }

    /**
     * Duration and colour are ignored.
     */
    public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
        return new CCFadeTransition(scene);
    }

    public CCScene getInScene() {
        return inScene;
    }
}

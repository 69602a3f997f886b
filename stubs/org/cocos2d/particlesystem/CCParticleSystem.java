// Stand-in for the cocos2d engine (see README): a particle emitter that keeps its settings and
// draws nothing.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;

public class CCParticleSystem extends CCNode {
    private float duration = -1;
    private boolean blendAdditive;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setBlendAdditive(boolean additive) {
        blendAdditive = additive;
    }
}

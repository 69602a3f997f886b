// Stand-in for the cocos2d engine (see README): the fireworks emitter.
package org.cocos2d.particlesystem;

public class CCParticleFireworks extends CCParticleSystem {
    public static CCParticleFireworks node() {
        return new CCParticleFireworks();
    }
}

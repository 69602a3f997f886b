// Stand-in for the cocos2d engine (see README): a node showing an image asset, sized by it and
// anchored at its centre.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
    private CCTexture2D texture;

    public CCSprite(String filepath) {
        setAnchorPoint(0.5f, 0.5f);
        setTexture(CCTextureCache.sharedTextureCache().addImage(filepath));
    }

    public static CCSprite sprite(String filepath) {
        return new CCSprite(filepath);
    }

    public void setTexture(CCTexture2D texture) {
        this.texture = texture;
        setContentSize(texture.getWidth(), texture.getHeight());
    }

    public CCTexture2D getTexture() {
        return texture;
    }
}

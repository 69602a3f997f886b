// Stand-in for the cocos2d engine (see README): opens image assets through the director's
// Activity and keeps their sizes.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
    private static final CCTextureCache sharedTextureCache = new CCTextureCache();
    private final Map<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

    public static CCTextureCache sharedTextureCache() {
        return sharedTextureCache;
    }

    public CCTexture2D addImage(String path) {
        CCTexture2D texture = textures.get(path);
        if (texture == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Unlike cocos2d, which decodes the bitmap into a GL texture, only the image's width
            // and height are read here.
            options.inJustDecodeBounds = true;
            try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                throw new RuntimeException("missing image asset: " + path, e);
            }
            texture = new CCTexture2D(path, options.outWidth, options.outHeight);
            textures.put(path, texture);
        }
        return texture;
    }

    public void removeAllTextures() {
        textures.clear();
    }
}

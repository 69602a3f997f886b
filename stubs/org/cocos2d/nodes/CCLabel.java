// Stand-in for the cocos2d engine (see README): a text node with its string, colour and the
// typeface of the font asset it names.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private String string;
    private ccColor3B color = ccColor3B.ccWHITE;
    private final Typeface typeface;

    /**
     * fontSize is ignored; cocos2d draws the text at this size.
     */
    private CCLabel(String string, String fontName, float fontSize) {
        setAnchorPoint(0.5f, 0.5f);
        this.string = string;
        typeface = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontName);
    }

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        return new CCLabel(string, fontName, fontSize);
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}

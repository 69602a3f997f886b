package com.HS.PokerJockerExtreme.scene;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.HS.PokerJockerExtreme.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** GameActivity launched as Android launches it, with touches into its game view. */
class LaunchedGame {
    final ActivityController<GameActivity> controller;
    final GameActivity activity;

    LaunchedGame() {
        // Clears the director and effects of an earlier launch in this JVM, so played effects
        // start empty.
        CCDirector.sharedDirector().end();
        SoundEngine.sharedEngine().realesAllEffects();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    ViewGroup content() {
        // The game's root view; the game view is its first child, help pages its second.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Touches the game view at (x, y) of the 960x640 layout, y up from the bottom, as scaled to the screen. */
    void touch(float x, float y) {
        View gameView = content().getChildAt(0);
        CGSize screen = CCDirector.sharedDirector().winSize();
        x = x * screen.width / 960;
        // Scales to the screen and flips y, as views count from the top: on 1024x768, (480, 40)
        // becomes (512, 720).
        float viewY = screen.height - y * screen.height / 640;
        gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, viewY, 0));
        gameView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, viewY, 0));
        // Down then up at one point is a tap; idling runs what the tap posted.
        shadowOf(getMainLooper()).idle();
    }

    /** The running screen: the layer in the director's running scene. */
    static CCNode screen() {
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    /**
     * Depth first, each node before its children, in child order; callers index into the list, so
     * that order matters.
     */
    static <T> List<T> find(CCNode node, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (CCNode child : node.getChildren()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            found.addAll(find(child, type));
        }
        return found;
    }

    /** The image asset that a node shows: its own, or that of its first visible sprite inside. */
    static String shownImage(CCNode node) {
        if (node instanceof CCSprite)
            return ((CCSprite) node).getTexture().getPath();
        for (CCNode child : node.getChildren())
            if (child.getVisible() && shownImage(child) != null)
                return shownImage(child);
        return null;
    }
}

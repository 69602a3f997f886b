// Stand-in for the cocos2d engine's director (see README): the running scene, the frame clock on
// the main thread, the scheduler and touch dispatch. Nothing is rendered.
package org.cocos2d.nodes;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static CCDirector sharedDirector;

    private CGSize screenSize;
    private CCGLSurfaceView view;
    private CCScene runningScene;
    private long intervalMillis = 16;
    private long lastTick;
    private boolean ticking;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * cocos2d runs its scheduler on the GL render thread once per drawn frame; here a main-thread
     * Handler posts this step every intervalMillis and re-posts it while ticking, so scheduled
     * methods and touches share the UI thread.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastTick) / 1000f;
            lastTick = now;
            for (Timer timer : new ArrayList<Timer>(timers)) {
                if (!timers.contains(timer))
                    continue;
                timer.elapsed += dt;
                if (timer.elapsed >= timer.interval) {
                    float elapsed = timer.elapsed;
                    timer.elapsed = 0;
                    CCNode.perform(timer.node, timer.selector, float.class, elapsed);
                }
            }
            if (ticking)
                handler.postDelayed(this, intervalMillis);
        }
    };
    private final List<Timer> timers = new ArrayList<Timer>();
    private final List<CCLayer> touchOwners = new ArrayList<CCLayer>();

    private static class Timer {
        CCNode node;
        String selector;
        float interval, elapsed;
    }

    public static CCDirector sharedDirector() {
        if (sharedDirector == null)
            sharedDirector = new CCDirector();
        return sharedDirector;
    }

    /** The size given to setScreenSize, else the device's display size. */
    public CGSize winSize() {
        if (screenSize != null)
            return CGSize.make(screenSize.width, screenSize.height);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    public void setScreenSize(float width, float height) {
        screenSize = CGSize.make(width, height);
    }

    public void attachInView(CCGLSurfaceView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public void setAnimationInterval(double seconds) {
        intervalMillis = Math.max(1, Math.round(seconds * 1000));
    }

    /**
     * The flag is ignored: cocos2d would draw a frames-per-second counter, but this stub renders
     * nothing.
     */
    public void setDisplayFPS(boolean show) {
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
        resume();
    }

    /** A transition hands over to its inner scene at once. */
    public void replaceScene(CCScene scene) {
        if (scene instanceof CCFadeTransition)
            scene = ((CCFadeTransition) scene).getInScene();
        if (runningScene != null)
            runningScene.onExit();
        runningScene = scene;
        scene.onEnter();
    }

    public void pause() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (ticking)
            return;
        ticking = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, intervalMillis);
    }

    /** Stops the clock and the running scene; the next sharedDirector() is a new director. */
    public void end() {
        pause();
        if (runningScene != null)
            runningScene.onExit();
        sharedDirector = null;
    }

    void schedule(CCNode node, String selector, float interval) {
        unschedule(node, selector);
        Timer timer = new Timer();
        timer.node = node;
        timer.selector = selector;
        timer.interval = interval;
        timers.add(timer);
    }

    /** A null selector stops all of the node's methods. */
    void unschedule(CCNode node, String selector) {
        for (Timer timer : new ArrayList<Timer>(timers))
            if (timer.node == node && (selector == null || timer.selector.equals(selector)))
                timers.remove(timer);
    }

    /**
     * A down goes to every touch-enabled layer of the running scene; those that answer true own
     * the touch and alone get its moves, its end or its cancel.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOwners.clear();
                List<CCLayer> layers = new ArrayList<CCLayer>();
                if (runningScene != null)
                    collectTouchLayers(runningScene, layers);
                for (CCLayer layer : layers)
                    if (layer.ccTouchesBegan(event))
                        touchOwners.add(layer);
                break;
            case MotionEvent.ACTION_MOVE:
                for (CCLayer layer : new ArrayList<CCLayer>(touchOwners))
                    layer.ccTouchesMoved(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                List<CCLayer> owners = new ArrayList<CCLayer>(touchOwners);
                touchOwners.clear();
                for (CCLayer layer : owners) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP)
                        layer.ccTouchesEnded(event);
                    else
                        layer.ccTouchesCancelled(event);
                }
                break;
        }
        return true;
    }

    private static void collectTouchLayers(CCNode node, List<CCLayer> layers) {
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
            layers.add((CCLayer) node);
        for (CCNode child : node.getChildren())
            collectTouchLayers(child, layers);
    }
}

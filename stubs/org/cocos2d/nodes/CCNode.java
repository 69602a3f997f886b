// Stand-in for the cocos2d engine (see README): a node of the scene graph. Nothing is drawn; the
// geometry, children, actions, scheduling and touch coordinates work.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CCNode parent;
    private CGPoint position = CGPoint.zero();
    private CGPoint anchorPoint = CGPoint.zero();
    private CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private int opacity = 255;
    private int zOrder;
    private boolean running;

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /** Children stay ordered by z, a new child after those of the same z. */
    public void addChild(CCNode child, int z) {
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z)
            i--;
        child.zOrder = z;
        child.parent = this;
        children.add(i, child);
        if (running)
            child.onEnter();
    }

    public void removeChild(CCNode child, boolean cleanup) {
        // cleanup is ignored; in cocos2d, true also stops the child's actions and scheduled
        // methods.
        if (children.remove(child) && running)
            child.onExit();
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void onEnter() {
        running = true;
        for (CCNode child : new ArrayList<CCNode>(children))
            child.onEnter();
    }

    public void onExit() {
        running = false;
        // Timers are removed, not paused: unlike cocos2d, a later onEnter does not restart them.
        CCDirector.sharedDirector().unschedule(this, null);
        for (CCNode child : new ArrayList<CCNode>(children))
            child.onExit();
    }

    public CCAction runAction(CCAction action) {
        // The action is only started, never stepped; cocos2d's action manager updates it every
        // frame.
        action.startWithTarget(this);
        return action;
    }

    /** Calls the public method selector(float dt) every interval seconds of the director's clock. */
    public void schedule(String selector, float interval) {
        CCDirector.sharedDirector().schedule(this, selector, interval);
    }

    public void unschedule(String selector) {
        CCDirector.sharedDirector().unschedule(this, selector);
    }

    public void setPosition(CGPoint pos) {
        setPosition(pos.x, pos.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    /** Where the node's position stands within its content, from (0, 0) to (1, 1). */
    public void setAnchorPoint(float x, float y) {
        anchorPoint = CGPoint.ccp(x, y);
    }

    public void setContentSize(float width, float height) {
        contentSize = CGSize.make(width, height);
    }

    public CGSize getContentSize() {
        return CGSize.make(contentSize.width, contentSize.height);
    }

    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /** The node's rectangle in its parent's space. */
    public CGRect getBoundingBox() {
        float width = contentSize.width * scaleX, height = contentSize.height * scaleY;
        return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
    }

    /** Turns a point of the scene (engine coordinates) into this node's own space. */
    public CGPoint convertToNodeSpace(CGPoint point) {
        CGPoint p = parent == null ? point : parent.convertToNodeSpace(point);
        return CGPoint.ccp((p.x - position.x) / scaleX + anchorPoint.x * contentSize.width,
                (p.y - position.y) / scaleY + anchorPoint.y * contentSize.height);
    }

    /** The touch's view point has y down; the engine's has y up from the bottom of winSize. */
    public CGPoint convertTouchToNodeSpace(MotionEvent event) {
        float height = CCDirector.sharedDirector().winSize().height;
        return convertToNodeSpace(CGPoint.ccp(event.getX(), height - event.getY()));
    }

    /** Calls target's public method name(arg), as selectors and scheduled methods are called. */
    public static void perform(Object target, String name, Class<?> argType, Object arg) {
        try {
            target.getClass().getMethod(name, argType).invoke(target, arg);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no public method " + name + " on " + target.getClass().getName(), e);
        }
    }
}

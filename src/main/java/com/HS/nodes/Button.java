/*
 * Wraps a sprite menu item in a menu with a two-state touch machine that plays eased scale bounces
 * on the item. A touch starting on a visible, enabled item selects and enlarges it. Dragging to
 * another item moves the focus, and lifting fires the item's selector before it shrinks back. The
 * factories build the item from a normal image, a selected image, a target and a selector name.
 * runAction and setScale are sent to the first child, so the item itself animates.
 */
package com.HS.nodes;

import android.view.MotionEvent;

import junit.framework.Assert;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Button extends CCMenu
{

	enum MenuState
	{
        kCCMenuStateWaiting, kCCMenuStateTrackingTouch
    };

    /**
     * Starts in waiting. ccTouchesBegan reacts only while waiting; the ended, cancelled and moved
     * handlers assert that a touch is being tracked.
     */
    private Button.MenuState state = Button.MenuState.kCCMenuStateWaiting;

    public Button(CCMenuItem... items)
    {
    	super(items);
    }

    public static Button buttonWithSprite(
    		String normal_image,
    		String selected_image,
    		CCNode target,
    		String selector,
    		CGPoint pos,
    		boolean isTablet)
    {
        // Remaps a 960x640 design position to 1024x768 by writing into the caller's point, so the
        // passed object changes: (480, 320) becomes (512, 384).
        if (isTablet)
    	{
        	pos.x = (pos.x * 1024) / 960;
            pos.y = (pos.y * 768) / 640;
    	}

        CCMenuItemSprite sprite = CCMenuItemSprite.item(CCSprite.sprite(normal_image), CCSprite.sprite(selected_image), target, selector);

        Button buttonMenu = new Button(sprite);
        buttonMenu.setPosition(CGPoint.ccp(pos.x, pos.y));
        return buttonMenu;
    }

    /**
     * Same as buttonWithSprite but without position or tablet remapping; the returned menu keeps
     * its default position.
     */
    public static Button buttonWithSpriteFrame(String normal_key, String selected_key, CCNode target, String selector)
    {
        CCMenuItemSprite sprite = CCMenuItemSprite.item(CCSprite.sprite(normal_key), CCSprite.sprite(selected_key), target, selector);

        return new Button(sprite);
    }

    /**
     * Walks the children in order and returns the first visible, enabled one that contains the
     * touch, or null if none does; every child is cast to CCMenuItem.
     */
    private CCMenuItem itemForTouch(MotionEvent event)
    {
    	for (CCNode ccNode : getChildren())
    	{
    		CCMenuItem mb = (CCMenuItem)ccNode;
    		if (!mb.getVisible() || !mb.isEnabled())
    			continue;
    		CGPoint locationInNode = mb.convertTouchToNodeSpace(event);
    		CGRect r = mb.getBoundingBox();
    		// The touch point is already in the item's own space, so the box is moved to the
    		// origin and compared as (0, 0, width, height).
    		r.origin = CGPoint.zero();
    		if(CGRect.containsPoint(r, locationInNode))
    			return mb;
    	}
    	return null;
    }

    /**
     * Three 0.1 s eased steps to 1.2, 1.15 and 1.2, about 0.3 s in all, leaving the item enlarged
     * at 1.2 while it is held.
     */
    private void animateFocusMenuItem(CCMenuItem mItem)
    {
    	CCScaleTo scaleAction1 = CCScaleTo.action(0.1f, 1.2f);
        CCEaseBackOut easeBackOutAction1 = CCEaseBackOut.action(scaleAction1);

        CCScaleTo scaleAction2 = CCScaleTo.action(0.1f, 1.15f);
        CCEaseBackOut easeBackOutAction2 = CCEaseBackOut.action(scaleAction2);

        CCScaleTo scaleAction3 = CCScaleTo.action(0.1f, 1.2f);
        CCEaseBackOut easeBackOutAction3 = CCEaseBackOut.action(scaleAction3);

        CCSequence sequence = CCSequence.actions(easeBackOutAction1, easeBackOutAction2, easeBackOutAction3);
        mItem.runAction(sequence);

    }

    /**
     * Four 0.1 s eased steps to 1.0, 1.05, 1.0 and 1.0, about 0.4 s in all, ending at normal size.
     */
    private void animateFocusLoseMenuItem(CCMenuItem mItem)
    {
        CCScaleTo scaleAction1 = CCScaleTo.action(0.1f, 1.0f);
        CCEaseBackOut easeBackOutAction1 = CCEaseBackOut.action(scaleAction1);

        CCScaleTo scaleAction2 = CCScaleTo.action(0.1f, 1.05f);
        CCEaseBackOut easeBackOutAction2 = CCEaseBackOut.action(scaleAction2);

        CCScaleTo scaleAction3 = CCScaleTo.action(0.1f, 1.0f);
        CCEaseBackOut easeBackOutAction3 = CCEaseBackOut.action(scaleAction3);

        CCScaleTo scaleAction4 = CCScaleTo.action(0.1f, 1.0f);
        CCEaseBackOut easeBackOutAction4 = CCEaseBackOut.action(scaleAction4);

        CCSequence sequence = CCSequence.actions(easeBackOutAction1, easeBackOutAction2, easeBackOutAction3, easeBackOutAction4);
        mItem.runAction(sequence);

    }
    
    /** Touch handling of CCMenu replaced to add focus animations to the selected item */ 
    @Override
	public boolean ccTouchesBegan(MotionEvent event)
    {
        boolean bRet = false;
        // Returns true, claiming the touch, only when an item is hit; while a touch is already
        // tracked or the menu is hidden it returns false.
        if (this.state == Button.MenuState.kCCMenuStateWaiting && this.getVisible())
        {
            CCMenuItem curItem = itemForTouch(event);
            if (curItem != null)
            {
                this.setSelectedItem(curItem);
                this.getSelectedItem().selected();
                animateFocusMenuItem(this.getSelectedItem());
                this.state = Button.MenuState.kCCMenuStateTrackingTouch;
                bRet = true;
            }
        }
        return bRet;
    }
    
    @Override
	public boolean ccTouchesEnded(MotionEvent event)
    {
        // junit Assert throws AssertionFailedError when no touch is being tracked.
        Assert.assertTrue("[Menu ccTouchEnded] -- invalid state", this.state == Button.MenuState.kCCMenuStateTrackingTouch);

        CCMenuItem item = this.getSelectedItem();
        if (item != null)
    	{
            item.unselected();
            // activate runs the target's selector; the state goes back to waiting only when an
            // item was selected.
            item.activate();
            this.state = Button.MenuState.kCCMenuStateWaiting;
            animateFocusLoseMenuItem(item);
        }

        return false;
    }

    @Override
	public boolean ccTouchesCancelled(MotionEvent event)
    {
    	Assert.assertTrue("[Menu ccTouchCancelled] -- invalid state", this.state == Button.MenuState.kCCMenuStateTrackingTouch);

        CCMenuItem item = this.getSelectedItem();
        if (item != null)
        {
        	item.unselected();
        	animateFocusLoseMenuItem(item);
        	this.state = Button.MenuState.kCCMenuStateWaiting;
        }
        return false;
    }

    @Override
	public boolean ccTouchesMoved(MotionEvent event)
    {
    	 Assert.assertTrue("[Menu ccTouchMoved] -- invalid state", this.state == Button.MenuState.kCCMenuStateTrackingTouch);

    	 CCMenuItem currentItem = this.itemForTouch(event);
    	 CCMenuItem selectedItem = this.getSelectedItem();

    	 // Focus changes only when the finger leaves the selected item: that item shrinks and is
    	 // unselected, and an item now under the finger grows and becomes selected.
    	 if (currentItem != selectedItem && selectedItem != null)
    	 {
    		 animateFocusLoseMenuItem(selectedItem);
    		 selectedItem.unselected();

    		 if (currentItem != null)
    		 {
    			 animateFocusMenuItem(currentItem);
    			 this.setSelectedItem(currentItem);
    			 currentItem.selected();
    		 }
    	 }

         return false;
    }


	/**
	 * External actions and scaling go to child 0, the same node the focus animations drive; a menu
	 * with no children would fail here.
	 */
	@Override
	public CCAction runAction(CCAction action)
	{
		return this.getChildren().get(0).runAction(action);
	}
	
	@Override
	public void setScale(float scale)
	{
		this.getChildren().get(0).setScale(scale);
	}
    
}

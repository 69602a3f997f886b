/*
 * A card sprite that carries the card's number, suit, bonus and hold flags, and can rescale its
 * position from a 960x640 layout to 1024x768.
 */
package com.HS.PokerJockerExtreme.node;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class PokerCard extends CCSprite {

	/** 0 : clube, 1 : spied, 2 : hart, 3 : daiamond, 4 : Jorker **/
	public static enum CardType {CLUBE, SPEID, HART, DAIAMOND, JORKER};
	
	public int cardNumber;
	public CardType cardType;
	public boolean hasBonus;
	public int tempType;
	public boolean hasHold;
	
	public PokerCard(String filepath, CGPoint pos, boolean blnChangePos) {
		super(filepath);
		if(blnChangePos) 
		{
			// Changes the caller's CGPoint in place; for example, (480, 320) becomes (512, 384).
			pos.x = pos.x * 1024.0f / 960.0f;
			pos.y = pos.y * 768.0f / 640.0f;
		}
		setPosition(pos);
	}
	
	public static PokerCard cardWithImage(String strImage, CGPoint pos, boolean blnChangePos) {
		return new PokerCard(strImage, pos, blnChangePos);
	}
}

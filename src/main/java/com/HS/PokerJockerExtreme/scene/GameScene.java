/*
 * Runs one video-poker table, with dealing, holding, drawing, scoring and crediting coins, for the
 * game picked by Global.g_currentLevel. The bet, the coin total and the selected bet box live in
 * Global.g_gameInfo and are saved through Global.writeGameInfo after most changes. A hand moves
 * through GameState: OnDeal deducts the bet and fills all five cards, OnDraw refills the unheld
 * ones, and the scheduled ShowCard reveals one card per tick. When the draw finishes, gameResult
 * scores the hand against the built-in paytable and adds any Golden Flush suit bonus.
 * setControlButtonState then shows the buttons for the new state and, on return to CAN_DEAL,
 * credits the win. Card values are drawn from a rebuilt deck before any are revealed, so ShowCard
 * only displays values that setShowCardInfo has already chosen.
 */
package com.HS.PokerJockerExtreme.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.HS.PokerJockerExtreme.Global;
import com.HS.PokerJockerExtreme.R;
import com.HS.PokerJockerExtreme.SoundManager;
import com.HS.PokerJockerExtreme.engine.Rule;
import com.HS.PokerJockerExtreme.node.PokerCard;
import com.HS.nodes.Button;
import com.HS.nodes.LandscapeScene;
import com.HS.nodes.Sprite;
import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;

import java.util.Random;
import java.util.Vector;

import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/**
 * The scene also acts as the click listener for its own not-enough-coins dialog.
 */
public class GameScene extends LandscapeScene implements DialogInterface.OnClickListener{
    /**
     * One sprite per bet box on the paytable; its texture has suffix _1 when that box is the
     * selected one and _0 otherwise.
     */
    private CCSprite[] coinIndexSprite = new CCSprite[Global.COININDEX_COUNTER];
    private Sprite[] holdSprite = new Sprite[5];
    /**
     * The five hand slots, each holding its value (1–13, or 14 for a joker), its type and its hold
     * and bonus flags.
     */
    private PokerCard[] cardSprite = new PokerCard[5];
    /**
     * Remaining deck for the current deal or draw: numbers 0–51 encode type index × 13 + value −
     * 1, and 52 stands for a joker.
     */
    private Vector<Integer> cards = new Vector<Integer>();
    /**
     * Origin of the right paytable half and the bet boxes; the left half and the rule marker sit
     * 260 to the left of it.
     */
    private final float posBoxStartX;
    private final float posBoxStartY;

    private Button btnDeal;
    private Button btnDraw;
    private Button btnCollect;

    private CCLabel lblTotalCoin;
    private CCLabel lblCoins;

    private Sprite resultBox;
    private CCLabel lblWinCoins;

    /**
     * Payout of the last finished hand, bonus included; the CAN_DEAL branch adds it to the total.
     */
    private int m_nWinCoins;
    /**
     * Current bet, set by updateCoinsLabel as the selected box number times 5.
     */
    private int m_nTotalBet;
    /**
     * Counts hands since a Golden Flush bonus began; 0 means no bonus is active.
     */
    private int bonusRound;
    /**
     * Number of cards in the bonus type in the last hand; each adds 5 coins.
     */
    private int bonusCoins;
    private PokerCard.CardType bonusCardType;
    /**
     * Y offset of the paid rule row, read from the paytable by getWinCoins and used to place
     * markRuleSprite.
     */
    private float markPosY;
    private CCSprite markRuleSprite;
    /**
     * Upper limit for bonusRound; every triggering flush raises it by 5.
     */
    private int m_nBonusRoundCount;

    /**
     * Counts rerolls in setShowCardInfo so that a winning deal is redrawn at most once.
     */
    private int m_nLevelValue;

    private CCLabel nowin;
    private GameState m_gameState;
    /**
     * Shared cursor: setShowCardInfo uses it as the slot that setCardInfo fills, and ShowCard uses
     * it as the next slot to reveal.
     */
    private int m_nShowCardIndex;

    /**
     * Wraps a new GameScene layer in a CCScene so the director can run or transition to it.
     */
    public static CCScene scene(Activity activity)
    {
        CCScene tmpScene = CCScene.node();

        CCLayer tmpLayer = new GameScene(activity);

        tmpScene.addChild(tmpLayer);

        return tmpScene;
    }

    public GameScene(Activity activity) {
        super(activity);

        // Tablet and phone screens use different origins for the paytable and bet boxes.
        if(isTablet){
            posBoxStartX = 512;
            posBoxStartY = 460;
        }
        else{
            posBoxStartX = 480;
            posBoxStartY = 360;
        }
        CCSprite spBG = CCSprite.sprite(PATH_BG + "default_back.png");
        this.addChild(spBG, 0);
        spBG.setPosition(0, 0);
        spBG.setAnchorPoint(0, 0);

        initTableBG(Global.g_currentLevel);
        initTable(Global.g_currentLevel);

        // Slots are spaced 182 apart, giving x = 118, 300, 482, 664 and 846, each with a hidden
        // HOLD overlay drawn above the card.
        for (int i=0; i<5; i++){
            cardSprite[i] = PokerCard.cardWithImage(
                    PATH_COMMON + "car_1back.png",
                    CGPoint.ccp(118+182*i, 226), isTablet);
            this.addChild(cardSprite[i], 1);
            holdSprite[i] = Sprite.subSprite(PATH_COMMON + "1hold.png",
                    CGPoint.ccp(118+182*i, 226), isTablet);
            this.addChild(holdSprite[i], 2);
            holdSprite[i].setVisible(false);
        }

        // backMenu
        this.addChild(Button.buttonWithSprite(PATH_COMMON + "menu_0.png", PATH_COMMON + "menu_1.png",
                this, "BackMenu", CGPoint.ccp(140, 50), isTablet));

        // Deal, Draw and Collect share one position; setControlButtonState makes only the right
        // one visible for each state.
        btnDeal = Button.buttonWithSprite(PATH_COMMON + "Deal_0.png", PATH_COMMON + "Deal_1.png",
                this, "OnDeal", CGPoint.ccp(960 - 140, 50), isTablet);
        this.addChild(btnDeal);

        btnDraw = Button.buttonWithSprite(PATH_COMMON + "Draw_0.png", PATH_COMMON + "Draw_1.png",
                this, "OnDraw", CGPoint.ccp(960 - 140, 50), isTablet);
        this.addChild(btnDraw);

        btnCollect = Button.buttonWithSprite(PATH_COMMON + "Collect_0.png", PATH_COMMON + "Collect_1.png",
                this, "OnCollect", CGPoint.ccp(960 - 140, 50), isTablet);
        this.addChild(btnCollect);

        // betMax
        this.addChild(Button.buttonWithSprite(PATH_COMMON + "Bet Max_0.png", PATH_COMMON + "Bet Max_1.png",
                this, "BetMax", CGPoint.ccp(600, 50), isTablet));

        Sprite coinBoard = Sprite.subSprite(PATH_COMMON + "coins.png", CGPoint.ccp(350, 50), isTablet);
        this.addChild(coinBoard, 1);
        // total coin
        lblTotalCoin = CCLabel.makeLabel(" ", "ARIAL.TTF", 36);
        lblTotalCoin.setPosition(CGPoint.ccp(120, 500));
        this.addChild(lblTotalCoin, 100);

        lblCoins = CCLabel.makeLabel(" ", "ARIAL.TTF", 30);
        if(isTablet){
            lblCoins.setPosition(CGPoint.ccp(373, 48));
        }
        else{
            lblCoins.setPosition(CGPoint.ccp(350, 40));
        }
        lblCoins.setColor(ccColor3B.ccBLACK);
        this.addChild(lblCoins, 100);
        // result & win coins
        resultBox = Sprite.subSprite(PATH_COMMON + "dia_box.png", CGPoint.ccp(480, 320), isTablet);
        this.addChild(resultBox, 20);
        resultBox.setVisible(false);

        lblWinCoins = CCLabel.makeLabel(" ", "ARIAL.TTF", 60);
        if (isTablet){
            lblWinCoins.setPosition(CGPoint.ccp(704, 384));
        }
        else{
            lblWinCoins.setPosition(CGPoint.ccp(660,320));
        }
        this.addChild(lblWinCoins, 20);
        lblWinCoins.setVisible(false);

        // Must run after both labels exist; it also sets m_nTotalBet from the saved box selection
        // before any deal.
        updateCoinsLabel();
        // The coin-value arrows are built but hidden, and they share positions with the bet-box
        // arrows below.
        Button coinValueSub = Button.buttonWithSprite(
                PATH_COMMON + "1arrow1_0.png", PATH_COMMON + "1arrow1_1.png",
                this, "OnCoinValueSub", CGPoint.ccp(270, 50), isTablet);
        this.addChild(coinValueSub, 2);
        coinValueSub.setVisible(false);

        Button coinValuePlus = Button.buttonWithSprite(PATH_COMMON + "1arrow2_0.png",
                PATH_COMMON + "1arrow2_1.png",
                this, "OnCoinValuePlus", CGPoint.ccp(430, 50), isTablet);
        this.addChild(coinValuePlus, 2);
        coinValuePlus.setVisible(false);

        Button coinIndexSub = Button.buttonWithSprite(PATH_COMMON + "1arrow1_0.png",
                PATH_COMMON + "1arrow1_1.png",
                this, "OnCoinIndexSub", CGPoint.ccp(270, 50), isTablet);
        this.addChild(coinIndexSub, 2);

        Button coinIndexPlus = Button.buttonWithSprite(PATH_COMMON + "1arrow2_0.png",
                PATH_COMMON + "1arrow2_1.png",
                this, "OnCoinIndexPlus", CGPoint.ccp(430, 50), isTablet);
        this.addChild(coinIndexPlus, 2);

        // Parked off-screen and hidden until a paying hand positions it over its paytable row.
        markRuleSprite = CCSprite.sprite(PATH_COMMON + "nect.png");
        markRuleSprite.setAnchorPoint(0,0);
        markRuleSprite.setPosition(0, -1000);
        this.addChild(markRuleSprite, 20);
        markRuleSprite.setVisible(false);

        // setControlButtonState touches every button and sprite, so it must come after all are
        // created; m_nWinCoins is still 0, so the CAN_DEAL branch credits nothing.
        m_gameState = GameState.CAN_DEAL;
        m_nShowCardIndex = 0;
        setControlButtonState();

        SoundManager.sharedSoundManager().playBGM(R.raw.bg, true);
    }

    /**
     * Draws the two paytable halves for the level, with files table<level+1>L.png and
     * table<level+1>R.png, placing the left half 260 to the left of the right.
     */
    private void initTableBG(int level) {
        CCSprite spTabelL = CCSprite.sprite(PATH_COMMON + "table" + (level + 1) + "L.png");
        CCSprite spTabelR = CCSprite.sprite(PATH_COMMON + "table" + (level + 1) + "R.png");
        this.addChild(spTabelL);
        this.addChild(spTabelR);
        spTabelL.setAnchorPoint(0, 0);
        spTabelR.setAnchorPoint(0, 0);
        spTabelR.setPosition(posBoxStartX, posBoxStartY);
        spTabelL.setPosition(posBoxStartX - 260, posBoxStartY);
    }

    /**
     * Creates the bet-box sprites, choosing each texture from whether the saved selection for that
     * box is non-zero.
     */
    private void initTable(int level){
        for(int i=0; i<Global.COININDEX_COUNTER; i++){
            boolean bSelectable = false;
            if (Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i] != 0)
                bSelectable = true;

            coinIndexSprite[i] = CCSprite.sprite(PATH_COMMON + (level + 1) + "box" + (i+1) + "_" + (bSelectable ? 1 : 0) + ".png");
            coinIndexSprite[i].setAnchorPoint(0, 0);
            this.addChild(coinIndexSprite[i]);
            // Boxes are 89 apart; on a tablet, box 2 sits at x = 512 + 178 + 3 = 693.
            coinIndexSprite[i].setPosition(posBoxStartX + 89 * i + 3, posBoxStartY + 3);
        }
    }

    /**
     * The selected box i stores i + 1 and every other box stores 0, so the sum of the row gives
     * the selected box number.
     */
    public void OnCoinIndexSub(Object sender) {
        if (m_gameState == GameState.CAN_DEAL) {
            int nCoinIndex = 0;
            for (int i=0; i<Global.COININDEX_COUNTER; i++){
                nCoinIndex += Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i];
            }
            // Stepping down from box 1 wraps to box 5: the sum 1 becomes 6, which selects index 4.
            if (nCoinIndex == 1)
                nCoinIndex = 6;
            for (int i=0; i<Global.COININDEX_COUNTER; i++){
                Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i] = 0;
                setCurrentCoinIndex(i);
            }
            // For example, a sum of 3 (index 2 selected) clears all boxes and then stores 2 at
            // index 1.
            Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][nCoinIndex - 2] = nCoinIndex - 1;
            setCurrentCoinIndex(nCoinIndex - 2);
        }
    }

    /**
     * Same sum trick as OnCoinIndexSub, but stepping up; a sum of 5 becomes 0, so it wraps to
     * index 0.
     */
    public void OnCoinIndexPlus(Object sender) {
        if (m_gameState == GameState.CAN_DEAL) {
            int nCoinIndex = 0;
            for (int i=0; i<Global.COININDEX_COUNTER; i++){
                nCoinIndex += Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i];
            }
            if (nCoinIndex == 5)
                nCoinIndex = 0;
            for (int i=0; i<Global.COININDEX_COUNTER; i++){
                Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i] = 0;
                setCurrentCoinIndex(i);
            }
            // For example, a sum of 2 selects index 2 and stores 3 there; a sum of 0, with no box
            // selected, selects index 0.
            Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][nCoinIndex] = nCoinIndex + 1;
            setCurrentCoinIndex(nCoinIndex);
        }
    }
    /**
     * Coin value cycles through 1–5 in both directions, and is changeable only between hands.
     */
    public void OnCoinValueSub(Object sender) {
        if (m_gameState == GameState.CAN_DEAL) {
            Global.g_gameInfo.selectCoinValue[Global.g_currentLevel]--;
            if (Global.g_gameInfo.selectCoinValue[Global.g_currentLevel] == 0)
                Global.g_gameInfo.selectCoinValue[Global.g_currentLevel] = 5;
            updateCoinsLabel();
        }
    }
    public void OnCoinValuePlus(Object sender) {
        if (m_gameState == GameState.CAN_DEAL) {
            Global.g_gameInfo.selectCoinValue[Global.g_currentLevel]++;
            if (Global.g_gameInfo.selectCoinValue[Global.g_currentLevel] == 6)
                Global.g_gameInfo.selectCoinValue[Global.g_currentLevel] = 1;
            updateCoinsLabel();
        }
    }

    /**
     * Refreshes both labels, recomputes the bet and saves game info; setCurrentCoinIndex calls it
     * too, so each box-clearing loop saves several times.
     */
    private void updateCoinsLabel() {
        String strTotalCoins = String.format("%d", Global.g_gameInfo.g_totalCoins);

        lblTotalCoin.setString(strTotalCoins);
        lblTotalCoin.setPosition(120, 600);
        lblTotalCoin.setColor(ccColor3B.ccRED);

        int nCoinIndex = 0;
        for(int i=0; i<Global.COININDEX_COUNTER; i++){
            nCoinIndex += Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i];
        }
        // Bet is the selected box number × 5, so box 3 bets 15 and box 5 bets 25.
        lblCoins.setString(String.format("%d", nCoinIndex * 5));
        m_nTotalBet = nCoinIndex * 5;
        Global.writeGameInfo(getActivity());
    }

    /**
     * Applies the visible layout for m_gameState; some branches also change coins and hand data,
     * so it must run once after each state change.
     */
    private void setControlButtonState() {
        switch (m_gameState) {
            case CAN_DEAL:
                btnCollect.setVisible(false);

                btnDeal.setVisible(true);
                btnDeal.setOpacity(250);
                btnDraw.setVisible(false);

                lblWinCoins.setVisible(false);
                resultBox.setVisible(false);

                markRuleSprite.setVisible(false);
                for (int i=0; i<5; i++){
                    cardSprite[i].hasHold = false;
                    holdSprite[i].setVisible(false);

                }
                // Shows the win box only when the last hand paid something, bonus included.
                if (m_nWinCoins > 0)
                {
                    // The rule marker appears only if the hand itself paid, beyond the bonus; for
                    // example, a win of 10 made only of two bonus cards (2 × 5) shows no marker.
                    if (m_nWinCoins - bonusCoins * 5 > 0) {
                        markRuleSprite.setVisible(true);
                        markRuleSprite.setPosition(CGPoint.ccp(posBoxStartX-260+1, posBoxStartY+markPosY+1));
                    }
                    lblWinCoins.setVisible(true);
                    resultBox.setVisible(true);
                    lblWinCoins.setString(String.format("%d", m_nWinCoins));
                    bonusCoins = 0;
                }
                // Both fade-outs start on every return to CAN_DEAL, so the win box disappears over
                // 5 seconds.
                resultBox.runAction(CCFadeOut.action(5));
                lblWinCoins.runAction(CCFadeOut.action(5));
                // Credits the finished hand's payout to the total.
                Global.g_gameInfo.g_totalCoins += m_nWinCoins;
                updateCoinsLabel();
                break;
            case CAN_DRAW:
                btnCollect.setVisible(false);

                btnDeal.setVisible(false);
                btnDraw.setVisible(true);
                btnDraw.setOpacity(250);
                markRuleSprite.setVisible(false);
                lblWinCoins.setVisible(false);
                resultBox.setVisible(false);
                String strRuleName = checkHand();
                getWinCoins(strRuleName);
                break;
            // Entered from OnDeal: clears the last win, turns all cards face down, clears bonus
            // marks and deducts the bet.
            case DEALING:
                m_nWinCoins = 0;
                btnCollect.setVisible(false);

                btnDeal.setVisible(false);
                btnDraw.setVisible(true);
                btnDraw.setOpacity(100);
                lblWinCoins.setVisible(false);
                resultBox.setVisible(false);
                for (int i=0; i<5; i++){
                    cardSprite[i].setTexture(CCTextureCache.sharedTextureCache().addImage(PATH_COMMON + "car_1back.png"));
                    cardSprite[i].hasBonus = false;
                }
                // The bet comes from m_nTotalBet, which is fixed while the state is not CAN_DEAL
                // because the bet controls check for CAN_DEAL.
                Global.g_gameInfo.g_totalCoins -= m_nTotalBet;
                if (Global.g_currentLevel == 5)
                    Global.g_gameInfo.g_totalCoins -= m_nTotalBet + 10;
                updateCoinsLabel();
                updateCoinsLabel();
                markRuleSprite.setVisible(false);
                break;
            // Entered from OnDraw: only unheld cards are turned face down, so held cards stay
            // visible while ShowCard reveals the new ones.
            case DRAWING:
                btnDeal.setVisible(true);
                btnDeal.setOpacity(100);
                btnDraw.setVisible(false);
                lblWinCoins.setVisible(false);
                resultBox.setVisible(false);
                for (int i=0; i<5; i++){
                    if (cardSprite[i].hasHold == false)
                        cardSprite[i].setTexture(CCTextureCache.sharedTextureCache().addImage(PATH_COMMON + "car_1back.png"));
                }
                markRuleSprite.setVisible(false);
                break;
            case COLLECT:
                btnCollect.setVisible(true);
                btnCollect.setOpacity(250);
                btnDeal.setVisible(false);
                btnDraw.setVisible(false);
                for (int i=0; i<5; i++){
                    cardSprite[i].hasHold = false;
                    holdSprite[i].setVisible(false);

                }
                if (m_nWinCoins > 0)
                {
                    if (m_nWinCoins - bonusCoins * 5 > 0) {
                        markRuleSprite.setVisible(true);
                        markRuleSprite.setPosition(CGPoint.ccp(posBoxStartX-260+1, posBoxStartY+markPosY+1));
                    }
                    lblWinCoins.setVisible(true);
                    resultBox.setVisible(true);
                    lblWinCoins.setString(String.format("%d", m_nWinCoins));
                    bonusCoins = 0;
                }
                break;
        }
    }

    /**
     * Shown when a finished hand pays nothing: it shows an AppLovin and a Chartboost interstitial
     * and fades a centred NO WIN label over 4 seconds.
     */
    private void NoWin() {
        AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
        int fontsize = 60;
        // Removes any earlier label first so at most one NO WIN label is attached.
        if (nowin != null)
            removeChild(nowin, true);
        nowin = CCLabel.makeLabel("NO WIN", "Marker Felt", fontsize);
        if (isTablet){
            nowin.setPosition(512, 384);
        }
        else
            nowin.setPosition(480,320);
        nowin.setColor(ccColor3B.ccc3(0, 255, 255));
        this.addChild(nowin, 10);
        nowin.runAction(CCFadeOut.action(4));
        Chartboost.sharedChartboost().showInterstitial();
    }
    /**
     * Rebuilds the deck on every call, less the held cards, so a drawn card never repeats a held
     * one.
     */
    private void setShowCardInfo(){
        cards.clear();
        // Rebuilds a full 52-card deck on each call, including a reroll.
        for (int i=0; i<52; i++)
            cards.add(i);
        // Jokers Wilds and Golden Flush add five copies of the joker code 52.
        if (Global.g_currentLevel == 2 || Global.g_currentLevel == 3){
            cards.add(52);
            cards.add(52);
            cards.add(52);
            cards.add(52);
            cards.add(52);
        }
        // A held card is taken out of the deck by its code; for example, value 5 of type index 2
        // removes 2 × 13 + 5 − 1 = 30, and a held joker removes one copy of 52.
        for (int i=0; i<5; i++)
            if (cardSprite[i].hasHold)
                cards.remove(Integer.valueOf(cardSprite[i].cardNumber == 14 ? 52 : cardSprite[i].cardType.ordinal() * 13 + cardSprite[i].cardNumber - 1));
        // Sets m_nShowCardIndex to each slot so setCardInfo knows which card to fill; callers
        // reset it to 0 afterwards for ShowCard.
        for(int i=0; i<5; i++){
            m_nShowCardIndex = i;
            if (cardSprite[m_nShowCardIndex].hasHold == false)
                setCardInfo();
        }
        // If the new cards make a named hand (a non-empty result from checkHand), the unheld cards
        // are redrawn once, and the second result is kept even if it also wins.
        String strHand = checkHand();
        if (m_nLevelValue < 1 && !strHand.equals("")) {
            m_nLevelValue++;
            setShowCardInfo();
        }
        else{
            m_nLevelValue = 0;
        }
    }

    public void OnDeal(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.click);
        // The dimmed deal button stays visible while drawn cards are revealed, so taps then are ignored.
        if (m_gameState != GameState.CAN_DEAL)
            return;

        // Deals are refused when the total is below the bet; the dialog offers the 5000-coin
        // purchase handled by onClick.
        if (Global.g_gameInfo.g_totalCoins < m_nTotalBet) {

            final AlertDialog.Builder     builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle("");
            builder.setMessage("You have not enough coins.\n Do you want to buy 5000 coins?");

            builder.setNegativeButton("Buy", GameScene.this);
            builder.setPositiveButton("Cancel", GameScene.this);

            // Android dialogs must be shown on the UI thread, so the show call is posted there.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });
        }
        else {
            // The state must be DEALING before setControlButtonState deducts the bet and before
            // ShowCard decides which state follows.
            m_gameState = GameState.DEALING;
            setControlButtonState();
            setShowCardInfo();
            // setShowCardInfo leaves the cursor at 4, so it is reset before ShowCard starts
            // revealing from slot 0.
            m_nShowCardIndex = 0;
            schedule("ShowCard", 0.2f);
        }
    }

    /**
     * Only valid after a deal has finished revealing; it refills unheld cards and reveals them one
     * per 0.2-second tick.
     */
    public void OnDraw(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.click);
        if (m_gameState == GameState.CAN_DRAW) {
            m_gameState = GameState.DRAWING;
            setControlButtonState();
            setShowCardInfo();
            m_nShowCardIndex = 0;
            schedule("ShowCard", 0.2f);
        }
    }

    /**
     * Adds the win to the total and returns to CAN_DEAL. The CAN_DEAL branch of
     * setControlButtonState then adds m_nWinCoins again, and the second COLLECT check also always
     * runs here.
     */
    public void OnCollect(Object sender) {
        if (m_gameState == GameState.COLLECT) {
            Global.g_gameInfo.g_totalCoins += m_nWinCoins;
            if (m_gameState == GameState.COLLECT){
                Global.g_gameInfo.g_totalCoins += m_nWinCoins + 5;
            }
            updateCoinsLabel();
            m_gameState = GameState.CAN_DEAL;
            setControlButtonState();
        }
    }

    /**
     * Selects the last bet box and sets coin value 5, so updateCoinsLabel makes the bet 5 × 5 =
     * 25.
     */
    public void BetMax(Object sender) {
        SoundManager.sharedSoundManager().playEffect(R.raw.click);
        if (m_gameState == GameState.CAN_DEAL) {
            for (int i=0; i<Global.COININDEX_COUNTER; i++){
                Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i] = 0;
                setCurrentCoinIndex(i);
            }
            Global.g_gameInfo.selectCoinValue[Global.g_currentLevel]  = 5;
            Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][4] = 5;
            setCurrentCoinIndex(4);
        }
    }

    /**
     * Called every 0.2 seconds while scheduled; each call reveals the next unheld card, and the
     * call after the last one ends the sequence.
     */
    public void ShowCard(float dt){
        String cardName;

        if (m_nShowCardIndex <=4) {
            // skip held cards
            while (cardSprite[m_nShowCardIndex].hasHold) {
                m_nShowCardIndex++;
                if (m_nShowCardIndex > 4)
                    break;
            }
        }
        // Ends the schedule: a finished deal allows drawing, and a finished draw is scored, with
        // gameResult setting CAN_DEAL before the layout refresh credits the win.
        if (m_nShowCardIndex > 4){
            m_nShowCardIndex = 0;
            unschedule("ShowCard");
            if (m_gameState == GameState.DEALING){
                m_gameState = GameState.CAN_DRAW;
            }
            else if (m_gameState == GameState.DRAWING){
                gameResult();
            }
            setControlButtonState();
            return;
        }
        SoundManager.sharedSoundManager().playEffect(R.raw.coin_fall);

        cardName = getCardName(m_nShowCardIndex);
        cardSprite[m_nShowCardIndex].setTexture(CCTextureCache.sharedTextureCache().addImage(cardName));
        // Squeezes the card to 10% width and scales it back to full over 0.08 seconds, giving a
        // flip effect.
        cardSprite[m_nShowCardIndex].setScaleX(0.1f);
        cardSprite[m_nShowCardIndex].runAction(CCScaleTo.action(0.08f, 1.0f, 1.0f));
        m_nShowCardIndex++;
    }
    /**
     * Scores the drawn hand, plays win or no-win feedback and applies the Golden Flush suit bonus,
     * leaving the state at CAN_DEAL for the caller's layout refresh.
     */
    private void gameResult() {
        m_gameState = GameState.CAN_DEAL;
        String strName = checkHand();
        // Payout is the paytable multiplier times the bet; for example, a Jacks or Better full
        // house (8) on a bet of 15 wins 120.
        m_nWinCoins = getWinCoins(strName) * m_nTotalBet;

        if (m_nWinCoins > 0) {
            SoundManager.sharedSoundManager().playEffect(R.raw.increase);

            if (Global.g_gameInfo.fireworkState) {
                CCParticleSystem particle = CCParticleFireworks.node();
                particle.setScaleX(0.5f);
                particle.setScaleY(0.5f);
                particle.setPosition(CGPoint.ccp(480, 320));
                particle.setDuration(0.5f);
                particle.setBlendAdditive(true);
                this.addChild(particle, 2);
            }
        }
        else {
            NoWin();
        }

        // In Golden Flush, any flush-type hand starts or extends a bonus by five more hands and
        // records the bonus card type.
        if (Global.g_currentLevel == 3) {
            if (strName.equals("flush") || strName.equals("straight flush") || strName.equals("royal flush")) {
                m_nBonusRoundCount += 5;
                bonusRound++;
                // The type is taken from the first non-joker card, since jokers carry value 14.
                for (int i=0; i<5; i++){
                    if (cardSprite[i].cardNumber < 14) {
                        bonusCardType = cardSprite[i].cardType;
                        break;
                    }
                }
            }
        }
        bonusCoins = 0;
        // Trace after one flush: bonusRound 1 and count 5 pay nothing and advance to 2; the next
        // four hands (rounds 2–5) pay 5 per card of the bonus type; at round 6 (above 5), both
        // counters reset and no bonus is paid.
        if (bonusRound > 0){
            if (bonusRound > m_nBonusRoundCount){
                bonusRound = 0;
                m_nBonusRoundCount = 0;
                return;
            }
            if (bonusRound > 1){
                for(int i=0; i<5; i++) {
                    if (cardSprite[i].cardType == bonusCardType){
                        cardSprite[i].hasBonus = true;
                        bonusCoins++;
                    }
                }
            }
            bonusRound++;
        }
        m_nWinCoins += bonusCoins * 5;
    }

    /**
     * Looks up the payout multiplier for a hand name in the current game's paytable and stores
     * that row's marker offset in markPosY; it returns 0 when no row matches, as for an empty
     * name.
     */
    private int getWinCoins(String strHand) {
        String strRule;
        String strFind = null;
        int winCoins = 0;

        // per game: name, rule count, then rule lines (name, payout, coordinates)
        String data =
                "Deuces Wild\n" +
                        "10\n" +
                        "royal flush\t250\t175\t226\t408\t60\n" +
                        "four deuces\t200\t175\t202\t408\t85\n" +
                        "wild royal flush\t25\t175\t178\t408\t110\n" +
                        "five of a kind\t15\t175\t154\t408\t135\n" +
                        "straight flush\t9\t175\t130\t408\t160\n" +
                        "four of a kind\t4\t175\t106\t408\t180\n" +
                        "full house\t4\t175\t82\t408\t205\n" +
                        "flush\t3\t175\t58\t408\t230\n" +
                        "straight\t2\t175\t34\t408\t252\n" +
                        "three of a kind\t1\t175\t10\t408\t280\t\n" +
                        "\n" +
                        "Jacks or Better\n" +
                        "9\n" +
                        "royal flush\t250\t184\t228\t408\t60\n" +
                        "straight flush\t50\t184\t200\t408\t90\n" +
                        "four of a kind\t25\t184\t172\t408\t115\n" +
                        "full house\t8\t184\t144\t408\t145\n" +
                        "flush\t6\t183\t116\t408\t175\n" +
                        "straight\t4\t184\t88\t408\t200\n" +
                        "three of a kind\t3\t183\t60\t408\t230\n" +
                        "two pair\t2\t184\t32\t408\t255\n" +
                        "jacks or better\t1\t184\t4\t408\t285\n" +
                        "\n" +
                        "Jokers Wilds\n" +
                        "11\n" +
                        "royal flush\t750\t182\t243\t408\t50\n" +
                        "five of a kind\t200\t182\t219\t408\t70\n" +
                        "joker royal flush\t100\t182\t195\t408\t100\n" +
                        "straight flush\t50\t182\t171\t408\t125\n" +
                        "four of a kind\t17\t182\t147\t408\t145\n" +
                        "full house\t7\t182\t123\t408\t170\n" +
                        "flush\t5\t182\t99\t408\t195\n" +
                        "straight\t3\t182\t75\t408\t220\n" +
                        "three of a kind\t2\t182\t51\t408\t247\n" +
                        "two pair\t1\t182\t27\t408\t272\n" +
                        "kings or better\t1\t182\t3\t408\t290\n" +
                        "\n" +
                        "Golden Flush\n" +
                        "11\n" +
                        "five jokers\t1000\t182\t243\t410\t50\n" +
                        "royal flush\t500\t183\t219\t410\t70\n" +
                        "straight flush\t150\t183\t195\t410\t100\n" +
                        "five of a kind\t100\t183\t171\t410\t120\n" +
                        "four of a kind\t50\t183\t147\t410\t150\n" +
                        "full house\t10\t183\t123\t410\t170\n" +
                        "flush\t7\t182\t99\t410\t195\n" +
                        "straight\t5\t183\t75\t410\t220\n" +
                        "three of a kind\t3\t183\t51\t410\t245\n" +
                        "two pair\t2\t183\t27\t410\t265\n" +
                        "jacks or better\t1\t182\t3\t410\t290\n" +
                        "\n" +
                        "AcesorFaces Wild\n" +
                        "10\n" +
                        "royal flush\t250\t176\t226\t408\t60\n" +
                        "four deuces\t200\t176\t202\t408\t85\n" +
                        "wild royal flush\t25\t176\t178\t408\t110\n" +
                        "five of a kind\t15\t176\t154\t408\t135\n" +
                        "straight flush\t9\t176\t130\t408\t160\n" +
                        "four of a kind\t4\t176\t106\t408\t180\n" +
                        "full house\t4\t176\t82\t408\t205\n" +
                        "flush\t3\t175\t58\t408\t230\n" +
                        "straight\t2\t176\t34\t408\t252\n" +
                        "three of a kind\t1\t176\t10\t408\t280\n" +
                        "\n" +
                        "AllAmerican\n" +
                        "9\n" +
                        "royal flush\t250\t183\t228\t408\t60\t\n" +
                        "straight flush\t50\t183\t200\t408\t90\n" +
                        "four of a kind\t25\t183\t172\t408\t115\n" +
                        "full house\t8\t183\t144\t408\t145\n" +
                        "flush\t6\t183\t116\t408\t175\n" +
                        "straight\t4\t183\t98\t408\t200\n" +
                        "three of a kind\t3\t183\t60\t408\t230\n" +
                        "two pair\t2\t183\t32\t408\t255\n" +
                        "jacks or better\t1\t183\t4\t408\t285";

        // Splitting on newlines gives a game-name line, a rule-count line, then one tab-separated
        // line per rule; the blank lines between games are skipped by counting rules.
        String[] lines = data.split("\n");
        int lineIndex = 0;
        switch (Global.g_currentLevel) {
            case 0:
                strFind = "Deuces Wild";
                break;
            case 1:
                strFind = "Jacks or Better";
                break;
            case 2:
                strFind = "Jokers Wilds";
                break;
            case 3:
                strFind = "Golden Flush";
                break;
            case 4:
                strFind = "AcesorFaces Wild";
                break;
            case 5:
                strFind = "AllAmerican";
                break;
        }
        // The name line's index is kept, so the rule count is the line right after it.
        for (int i=0; i<lines.length; i++){
            if (lines[i].equals(strFind))
                lineIndex = i;
        }
        lineIndex++;
        // For Jacks or Better this reads 9 and then scans its nine rule lines.
        int ruleCounter = Integer.valueOf(lines[lineIndex]);
        for (int i=0; i<ruleCounter; i++) {
            lineIndex++;
            String[] items = lines[lineIndex].split("\t");
            strRule = items[0];
            // Names must match exactly, including case; a flush in Jacks or Better returns 6 and
            // sets markPosY to 116.
            if (strRule.compareTo(strHand) == 0) {
                winCoins = Integer.valueOf(items[1]);
                markPosY = Float.valueOf(items[3]);
                break;
            }
        }
        return winCoins;
    }

    /**
     * Chooses the hand evaluator for the current level and returns its hand name, or an empty
     * string for any other level; setShowCardInfo treats any non-empty name as a winning hand.
     */
    private String checkHand(){
        String eredmeny = "";
        switch (Global.g_currentLevel){
            case 0:
                eredmeny = Rule.DeucesWild(cardSprite);
                break;
            case 1:
                eredmeny = Rule.JacksOrBetter(cardSprite);
                break;
            case 2:
                eredmeny = Rule.JokersWild(cardSprite);
                break;
            case 3:
                eredmeny = Rule.GoldenFlush(cardSprite);
                break;
            case 4:
                eredmeny = Rule.AcesorFaceswild(cardSprite);
                break;
            case 5:
                eredmeny = Rule.AllAmerican(cardSprite);
        }
        return eredmeny;
    }
    /**
     * Takes a random remaining code out of the deck and writes its value and type into the slot at
     * m_nShowCardIndex, so codes are not repeated within one fill.
     */
    private void setCardInfo() {
        Random rnd = new Random();
        int index = rnd.nextInt(cards.size());
        int num = cards.get(index);
        cards.remove(index);

        // For example, code 27 gives value 27 % 13 + 1 = 2 and type index 27 / 13 = 2; code 52
        // gives value 14 and type index 4.
        int cardNumber = num % 13 + 1;
        if (num == 52) {
            cardNumber = 14;
        }

        PokerCard.CardType cardType = PokerCard.CardType.values()[num / 13];

        cardSprite[m_nShowCardIndex].cardNumber = cardNumber;
        cardSprite[m_nShowCardIndex].cardType = cardType;
    }
    /**
     * Builds the image path as <prefix>_<type index + 1>-<value>.png, with prefix wild for twos in
     * Deuces Wild, wildA for aces in AcesorFaces Wild, and old otherwise.
     */
    private String getCardName(int nCardIndex) {
        String strReturn = "old";

        if (Global.g_currentLevel == 0 || Global.g_currentLevel == 3) {
            if (cardSprite[nCardIndex].cardNumber == 2)  {
                if (Global.g_currentLevel == 0)
                    strReturn = "wild";
            }
        }
        else if (Global.g_currentLevel == 4) {
            if (cardSprite[nCardIndex].cardNumber == 1)  {
                strReturn = "wildA";
            }
        }
        // For example, a Deuces Wild two of type index 1 maps to wild_2-2.png, and a joker maps to
        // old_5-14.png.
        return String.format(PATH_COMMON + "%s_%d-%d.png", strReturn, cardSprite[nCardIndex].cardType.ordinal() + 1, cardSprite[nCardIndex].cardNumber);
    }
    /**
     * Shows an AppLovin interstitial and fades back to the level menu.
     */
    public void BackMenu(Object sender) {
        AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());

        // Clears the texture cache so the next scene loads its own images.
        CCTextureCache.sharedTextureCache().removeAllTextures();
        CCFadeTransition ts = CCFadeTransition.transition(0.5f, LevelScene.scene(getActivity()), ccColor3B.ccWHITE);
        CCDirector.sharedDirector().replaceScene(ts);
    }

    /**
     * Handles taps on bet boxes (only between hands) and on cards (only while holding is allowed).
     */
    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        CGPoint location = convertTouchToNodeSpace(event);
        // A tapped box becomes the only selected one and stores its 1-based number, keeping the
        // sum used by the arrows and the bet.
        for(int i=0; i<Global.COININDEX_COUNTER; i++){
            if (CGRect.containsPoint(coinIndexSprite[i].getBoundingBox(), location) &&
                    m_gameState == GameState.CAN_DEAL) {
                for (int j=0; j<Global.COININDEX_COUNTER; j++){
                    Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][j] = 0;
                    setCurrentCoinIndex(j);
                }
                Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][i] = i + 1;
                setCurrentCoinIndex(i);
            }
        }
        // A tap toggles the hold flag and its overlay; held cards are kept out of the redraw and
        // skipped by ShowCard.
        for (int i=0; i<5; i++) {
            // cards click event.
            if (CGRect.containsPoint(cardSprite[i].getBoundingBox(), location) && m_gameState == GameState.CAN_DRAW) {
                if (cardSprite[i].hasHold) {
                    cardSprite[i].hasHold = false;
                    holdSprite[i].setVisible(false);
                } else {
                    cardSprite[i].hasHold = true;
                    holdSprite[i].setVisible(true);
                }
                SoundManager.sharedSoundManager().playEffect(R.raw.soundonhold);
            }
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    /**
     * Swaps one bet box's texture to match its stored selection, using the naming from initTable,
     * then refreshes the bet and saves.
     */
    private void setCurrentCoinIndex(int index) {
        boolean bSelectable = false;
        if (Global.g_gameInfo.selectCoinIndex[Global.g_currentLevel][index] != 0)
            bSelectable = true;

        String strValue = String.format(PATH_COMMON + "%dbox%d_%d.png",
                Global.g_currentLevel + 1,
                index+1,
                bSelectable ? 1 : 0);
        coinIndexSprite[index].setTexture(CCTextureCache.sharedTextureCache().addImage(strValue));
        updateCoinsLabel();
        Global.writeGameInfo(getActivity());
    }


    /**
     * Buy, the negative button of the not-enough-coins dialog, adds the coins; Cancel does nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE)
            updateCoins(0);
    }
    /**
     * Adds the 5000 bought coins to the total, then saves and shows it.
     */
    public void updateCoins(float dt){
        Global.g_gameInfo.g_totalCoins += 5000;
        Global.writeGameInfo(getActivity());
        updateCoinsLabel();
    }

    /**
     * One hand runs CAN_DEAL, DEALING, CAN_DRAW, DRAWING, then back to CAN_DEAL after scoring; the
     * input handlers and buttons check these states.
     */
    enum GameState {
        CAN_DEAL,
        CAN_DRAW,
        DEALING,
        DRAWING,
        COLLECT
    };
}

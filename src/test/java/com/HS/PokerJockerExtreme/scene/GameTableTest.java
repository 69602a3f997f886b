/*
 * Plays hands on a launched game's table by touches at the 960x640 layout and checks bets,
 * dealing, holds, draws and payouts against the setting file and Global.g_gameInfo. table()
 * touches the menu into level select, then the map of a level. The helpers walk the screen's node
 * tree in order, so total and bet are read as the last two labels and buttons by index. reveal()
 * runs two seconds of main looper time so delayed card reveals finish; each hand goes deal,
 * reveal, hold, draw, reveal.
 */
package com.HS.PokerJockerExtreme.scene;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.HS.PokerJockerExtreme.Global;
import com.HS.PokerJockerExtreme.engine.Rule;
import com.HS.PokerJockerExtreme.node.PokerCard;
import com.HS.nodes.Button;
import com.HS.nodes.Sprite;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A hand of video poker played by touches on the launched game's table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class GameTableTest {
    /**
     * Map touch points for levels 0 to 5, three per row.
     */
    private static final float[][] MAPS = {{240, 400}, {480, 400}, {720, 400}, {240, 200}, {480, 200}, {720, 200}};
    /**
     * Card i is touched at CARD_X + CARD_STEP * i, e.g. card 2 at 118 + 364 = 482.
     */
    private static final float CARD_X = 118, CARD_STEP = 182, CARD_Y = 226;

    private static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    private static LaunchedGame table(int level) {
        LaunchedGame game = new LaunchedGame();
        // Touching 480, 40 on the title menu opens the level select.
        game.touch(480, 40);
        game.touch(MAPS[level][0], MAPS[level][1]);
        return game;
    }

    private static List<CCLabel> labels() {
        return LaunchedGame.find(LaunchedGame.screen(), CCLabel.class);
    }

    private static String total() {
        // Relies on the tree order putting the total second to last among labels.
        return labels().get(labels().size() - 2).getString();
    }

    private static String bet() {
        return labels().get(labels().size() - 1).getString();
    }

    private static List<PokerCard> cards() {
        return LaunchedGame.find(LaunchedGame.screen(), PokerCard.class);
    }

    private static Button button(int index) {
        return LaunchedGame.find(LaunchedGame.screen(), Button.class).get(index);
    }

    private static void reveal() {
        // Two seconds shows all five cards; the deal test sees only the first after 300 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void betColumnsArrowsAndBetMaxSelectTheBetAndSaveIt() {
        // Level 1 opens with a bet of 5.
        LaunchedGame game = table(1);
        assertEquals("5", bet());
        // The column at x 704 (480 + 2 × 89 + 46) sets the bet to 15.
        game.touch(480 + 89 * 2 + 46, 495);
        assertEquals("15", bet());
        game.touch(430, 50);
        game.touch(430, 50);
        assertEquals("25", bet());
        // A third touch at 430, 50 goes from 25 back to 5, so the arrow wraps.
        game.touch(430, 50);
        assertEquals("5", bet());
        game.touch(270, 50);
        assertEquals("25", bet());
        game.touch(270, 50);
        // The chosen index is written to the setting file at once under this key.
        assertEquals(4, setting().getInt("selectCoinIndex13", 0));
        game.touch(480 + 46, 495);
        // Touching 600, 50 shows a bet of 25 without charging the 10000 total.
        game.touch(600, 50);
        assertEquals("25", bet());
        assertEquals("10000", total());
        assertEquals(5, setting().getInt("selectCoinIndex14", 0));
        assertEquals(0, setting().getInt("selectCoinIndex10", 1));
        assertEquals(1, setting().getInt("selectCoinIndex00", 0));
    }

    @Test
    public void dealChargesTheBetRevealsCardsInTurnAndHoldsToggle() {
        // Dealing at 820, 50 on level 5 takes 20 from 10000, and the new total is saved at once.
        LaunchedGame game = table(5);
        game.touch(820, 50);
        assertEquals("9980", total());
        assertEquals(9980, setting().getInt("g_totalCoins", 0));
        // After 300 ms card 0 shows its face while card 1 still shows its back, so cards turn one
        // by one.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals("img/common/car_1back.png", cards().get(0).getTexture().getPath());
        assertEquals("img/common/car_1back.png", cards().get(1).getTexture().getPath());
        reveal();
        // Once all cards show, button 2 becomes visible and button 1 hidden.
        assertTrue(button(2).getVisible());
        assertFalse(button(1).getVisible());

        // The first sprite whose image ends in 1hold.png is the marker checked with card 0.
        Sprite hold = LaunchedGame.find(LaunchedGame.screen(), Sprite.class).stream()
                .filter(s -> s.getTexture().getPath().endsWith("1hold.png")).findFirst().get();
        // Touching the same card twice sets hold on and then off again.
        game.touch(CARD_X, CARD_Y);
        assertTrue(cards().get(0).hasHold && hold.getVisible());
        game.touch(CARD_X, CARD_Y);
        assertFalse(cards().get(0).hasHold || hold.getVisible());

        // The total is still 9980 after deal and draw, so the draw takes no second charge.
        game.touch(820, 50);
        game.touch(820, 50);
        assertEquals("9980", total());
    }

    private static final Map<String, Integer> DEUCES_WILD_PAYS = Map.of("royal flush", 250, "four deuces", 200,
            "wild royal flush", 25, "five of a kind", 15, "straight flush", 9, "four of a kind", 4,
            "full house", 4, "flush", 3, "straight", 2, "three of a kind", 1);

    @Test
    public void drawReplacesTheCardsNotHeldAndPaysTheHandByTheTable() {
        // Fireworks are switched on before launch so a win adds one.
        setting().edit().putBoolean("fireworkState", true).commit();
        LaunchedGame game = table(0);
        boolean won = false, lost = false;
        // Plays at least 60 hands and at most 300, stopping after 60 once both a win and a loss
        // were seen.
        for (int hand = 0; hand < 300 && (hand < 60 || !(won && lost)); hand++) {
            game.touch(820, 50);
            reveal();
            // The two held cards rotate, e.g. hand 3 holds cards 3 and 0.
            int[] held = {hand % 5, (hand + 2) % 5};
            String[] heldImages = new String[2];
            for (int i = 0; i < 2; i++) {
                game.touch(CARD_X + CARD_STEP * held[i], CARD_Y);
                heldImages[i] = cards().get(held[i]).getTexture().getPath();
            }
            // Coins and fireworks are counted before the draw so the payout is the difference.
            int before = Global.g_gameInfo.g_totalCoins;
            int fireworks = LaunchedGame.find(LaunchedGame.screen(), CCParticleFireworks.class).size();
            game.touch(820, 50);
            reveal();

            Set<String> shown = new HashSet<String>();
            for (PokerCard card : cards())
                shown.add(card.getTexture().getPath());
            // Five distinct images mean no card is shown twice after the draw.
            assertEquals(5, shown.size());
            for (int i = 0; i < 2; i++)
                assertEquals(heldImages[i], cards().get(held[i]).getTexture().getPath());

            String name = Rule.DeucesWild(cards().toArray(new PokerCard[0]));
            // A name missing from the map pays 0.
            int pays = DEUCES_WILD_PAYS.getOrDefault(name, 0) * 5;
            assertEquals(before + pays, Global.g_gameInfo.g_totalCoins);
            assertEquals(String.valueOf(before + pays), total());
            int newFireworks = LaunchedGame.find(LaunchedGame.screen(), CCParticleFireworks.class).size() - fireworks;
            if (pays > 0) {
                won = true;
                // A win shows its amount in the third-to-last label and adds exactly one firework.
                assertEquals(String.valueOf(pays), labels().get(labels().size() - 3).getString());
                assertEquals(1, newFireworks);
            } else {
                lost = true;
                // A loss shows NO WIN in the first label and adds no firework.
                assertEquals("NO WIN", labels().get(0).getString());
                assertEquals(0, newFireworks);
            }
        }
        assertTrue(won && lost);
    }

    @Test
    public void dealWithoutEnoughCoinsOffersCoinsThatBuyAdds() {
        // Three coins are fewer than level 1's bet of 5.
        setting().edit().putInt("g_totalCoins", 3).commit();
        LaunchedGame game = table(1);
        game.touch(820, 50);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You have not enough coins.\n Do you want to buy 5000 coins?", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("3", total());

        game.touch(820, 50);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("5003", total());
        assertEquals(5003, setting().getInt("g_totalCoins", 0));
        // Button 1 is visible again after buying.
        assertTrue(button(1).getVisible());
    }

    @Test
    public void menuButtonReturnsToTheLevelSelect() {
        // Touching 140, 50 on the table leaves to the level select.
        table(2).touch(140, 50);
        assertTrue(LaunchedGame.screen() instanceof LevelScene);
    }
}

/*
 * Drives the title menu, help, options, level select and pause by touches on freshly launched
 * games, checking the running screen, the SoundEngine volume and played effects, and the setting
 * file. Each new LaunchedGame relaunches, so settings saved before it are read at launch.
 * helpPageShown opens the help, records its WebView's URL, size and padding, then goes back.
 */
package com.HS.PokerJockerExtreme.scene;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.HS.PokerJockerExtreme.Global;
import com.HS.PokerJockerExtreme.R;
import com.HS.PokerJockerExtreme.node.PokerCard;
import com.HS.nodes.ToggleButton;

import java.time.Duration;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The title menu, help, options and level select, each driven by touches on the launched game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class ScreensTest {
    private static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Effects played so far, as recorded by SoundEngine; tests clear or compare it.
     */
    private static List<Integer> effects() {
        return SoundEngine.sharedEngine().getPlayedEffects();
    }

    @Test
    public void titleMenuOpensEachScreenAndClicksOnlyWithSoundOn() {
        LaunchedGame game = new LaunchedGame();
        // One click sounds when the menu opens the level select.
        game.touch(480, 40);
        assertTrue(LaunchedGame.screen() instanceof LevelScene);
        assertEquals(List.of(R.raw.click), effects());

        // 160, 600 goes back to the menu and 780, 40 opens the options.
        game.touch(160, 600);
        game.touch(780, 40);
        assertTrue(LaunchedGame.screen() instanceof OptionScene);

        // Sound is turned off before a relaunch, so opening help at 180, 40 plays no click.
        setting().edit().putBoolean("soundState", false).commit();
        game = new LaunchedGame();
        game.touch(180, 40);
        assertTrue(LaunchedGame.screen() instanceof HelpScene);
        assertFalse(effects().contains(R.raw.click));
    }

    private static String helpPageShown() {
        LaunchedGame game = new LaunchedGame();
        game.touch(180, 40);
        // The help is a FrameLayout added beside the game view, holding one WebView.
        FrameLayout pages = (FrameLayout) game.content().getChildAt(1);
        WebView page = (WebView) pages.getChildAt(0);
        ViewGroup.LayoutParams size = page.getLayoutParams();
        // Width plus twice the left padding fills the screen: 840 + 2 × 60 = 960 and 896 + 2 × 64
        // = 1024.
        String shown = shadowOf(page).getLastLoadedUrl() + " " + size.width + "x" + size.height + " "
                + pages.getPaddingLeft() + "," + pages.getPaddingTop();

        // Back at 100, 590 removes the page and returns to the menu.
        game.touch(100, 590);
        assertEquals(0, pages.getChildCount());
        assertTrue(LaunchedGame.screen() instanceof MenuScene);
        return shown;
    }

    @Test
    public void helpShowsThePhoneRulesPageAndBackRemovesIt() {
        assertEquals("file:///android_asset/img/phone/Jacks_or_Better_Rules.html 840x440 60,100", helpPageShown());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-mdpi")
    public void helpShowsTheTabletRulesPageOnATablet() {
        // A tablet-sized screen loads the page from the tablet folder.
        assertEquals("file:///android_asset/img/tablet/Jacks_or_Better_Rules.html 896x528 64,120", helpPageShown());
    }

    @Test
    public void optionChecksSwitchMusicSoundAndFireworksAndAreKept() {
        LaunchedGame game = new LaunchedGame();
        game.touch(780, 40);
        // Cleared so only clicks played inside the options count.
        effects().clear();
        // The checks at y 420, 300 and 180 switch music and sound off and fireworks on, so the
        // volume drops to 0.
        game.touch(700, 420);
        game.touch(700, 300);
        game.touch(700, 180);
        assertEquals(0f, SoundEngine.sharedEngine().getSoundVolume(), 0);
        // Leaving at 480, 80 plays no click because sound is now off.
        game.touch(480, 80);
        assertTrue(LaunchedGame.screen() instanceof MenuScene);
        assertTrue(effects().isEmpty());
        assertFalse(setting().getBoolean("musicState", true));
        assertFalse(setting().getBoolean("soundState", true));
        assertTrue(setting().getBoolean("fireworkState", false));

        // The relaunch reads fireworkState into Global.g_gameInfo.
        game = new LaunchedGame();
        assertTrue(Global.g_gameInfo.fireworkState);
        game.touch(780, 40);
        List<ToggleButton> checks = LaunchedGame.find(LaunchedGame.screen(), ToggleButton.class);
        // Off checks show check_0 and on checks show check_1, read through shownImage.
        assertEquals("img/common/check_0.png", LaunchedGame.shownImage(checks.get(0)));
        assertEquals("img/common/check_0.png", LaunchedGame.shownImage(checks.get(1)));
        assertEquals("img/common/check_1.png", LaunchedGame.shownImage(checks.get(2)));
        // Turning music and sound back on restores volume 1, and leaving plays one click.
        game.touch(700, 420);
        game.touch(700, 300);
        assertEquals(1f, SoundEngine.sharedEngine().getSoundVolume(), 0);
        game.touch(480, 80);
        assertEquals(List.of(R.raw.click), effects());
    }

    @Test
    public void eachMapOpensTheTableOfItsLevelAndBackReturnsToTheMenu() {
        LaunchedGame game = new LaunchedGame();
        // Same map points as GameTableTest; the index is the level.
        float[][] maps = {{240, 400}, {480, 400}, {720, 400}, {240, 200}, {480, 200}, {720, 200}};
        for (int level = 0; level < 6; level++) {
            game.touch(480, 40);
            game.touch(maps[level][0], maps[level][1]);
            assertEquals(level, Global.g_currentLevel);
            assertTrue(LaunchedGame.screen() instanceof GameScene);
            List<CCSprite> sprites = LaunchedGame.find(LaunchedGame.screen(), CCSprite.class);
            // The second sprite is the table image, e.g. level 0 shows table1L.png.
            assertEquals("img/common/table" + (level + 1) + "L.png", sprites.get(1).getTexture().getPath());
            // The level select is set directly to reach the next map without a back touch.
            CCDirector.sharedDirector().replaceScene(LevelScene.scene(game.activity));
        }
        game.touch(160, 600);
        assertTrue(LaunchedGame.screen() instanceof MenuScene);
    }

    @Test
    public void leavingSilencesMusicAndStopsTheClockUntilComingBack() {
        LaunchedGame game = new LaunchedGame();
        game.touch(480, 40);
        // Opens level 1 and deals.
        game.touch(480, 400);
        game.touch(820, 50);
        // Pausing silences the game, and after two seconds card 0 still shows its back, so the
        // reveal waits.
        game.controller.pause();
        assertEquals(0f, SoundEngine.sharedEngine().getSoundVolume(), 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        CCSprite firstCard = LaunchedGame.find(LaunchedGame.screen(), PokerCard.class).get(0);
        assertEquals("img/common/car_1back.png", firstCard.getTexture().getPath());

        // Resuming restores volume 1, and the reveal then goes on.
        game.controller.resume();
        assertEquals(1f, SoundEngine.sharedEngine().getSoundVolume(), 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(firstCard.getTexture().getPath().endsWith("car_1back.png"));
    }

    @Test
    public void soundAndEffectPreferencesAreKeptInTheSettingFile() {
        LaunchedGame game = new LaunchedGame();
        // Sound and effect default to true, and the setters save false under "sound" and "effect".
        assertTrue(game.activity.getSound() && game.activity.getEffect());
        game.activity.setSound(false);
        game.activity.setEffect(false);
        assertFalse(game.activity.getSound() || game.activity.getEffect());
        assertFalse(setting().getBoolean("sound", true) || setting().getBoolean("effect", true));
    }
}

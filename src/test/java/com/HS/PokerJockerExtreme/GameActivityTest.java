/*
 * Launches GameActivity under Robolectric at a phone and a tablet size and checks the launch
 * state. It checks that the director's window matches the screen, that the running scene holds a
 * MenuScene, and that sound volume is 0. launchesIntoMenu saves musicState false before building
 * the activity, so setup reads it.
 */
package com.HS.PokerJockerExtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.HS.PokerJockerExtreme.scene.MenuScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game starts as Android launches it: GameActivity runs the title menu with the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Before
    public void newProcess() {
        // The director is shared across tests, so it is ended before each launch.
        CCDirector.sharedDirector().end();
    }

    private void launchesIntoMenu(int width, int height) {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putBoolean("musicState", false).commit();
        Robolectric.buildActivity(GameActivity.class).setup();
        // With mdpi one dp is one pixel, so the window matches the qualifier, e.g. 960 by 640.
        assertEquals(width, CCDirector.sharedDirector().winSize().width, 0);
        assertEquals(height, CCDirector.sharedDirector().winSize().height, 0);
        assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MenuScene);
        assertEquals(0f, SoundEngine.sharedEngine().getSoundVolume(), 0);
    }

    @Test
    @Config(qualifiers = "w960dp-h640dp-land-mdpi")
    public void startsIntoTitleMenuOnPhone() {
        launchesIntoMenu(960, 640);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-mdpi")
    public void startsIntoTitleMenuOnTablet() {
        launchesIntoMenu(1024, 768);
    }
}

// Stand-in for the cocos2d engine's audio device (see README): keeps what would be heard, and
// plays nothing.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SoundEngine {
    private static final SoundEngine sharedEngine = new SoundEngine();

    private final Set<Integer> sounds = new HashSet<Integer>();
    private final Set<Integer> effects = new HashSet<Integer>();
    private final List<Integer> playedEffects = new ArrayList<Integer>();
    private Integer playingSound;
    private boolean looping;
    private float soundVolume = 1.0f;

    public static SoundEngine sharedEngine() {
        return sharedEngine;
    }

    /** Nothing here mutes the engine, so there is nothing to undo. */
    public void unmute() {
    }

    public void preloadSound(Context context, int resId) {
        sounds.add(resId);
    }

    public void preloadEffect(Context context, int resId) {
        effects.add(resId);
    }

    /**
     * Unlike cocos2d's SoundEngine, which plays the resource through Android's media classes, this
     * only records the id and loop flag, and playEffect only appends to the list that
     * getPlayedEffects returns.
     */
    public void playSound(Context context, int resId, boolean loop) {
        playingSound = resId;
        looping = loop;
    }

    public void playEffect(Context context, int resId) {
        playedEffects.add(resId);
    }

    public void setSoundVolume(float volume) {
        soundVolume = volume;
    }

    public float getSoundVolume() {
        return soundVolume;
    }

    public List<Integer> getPlayedEffects() {
        return playedEffects;
    }

    public void realesAllEffects() {
        effects.clear();
        playedEffects.clear();
    }

    public void realesAllSounds() {
        sounds.clear();
        playingSound = null;
        looping = false;
    }
}

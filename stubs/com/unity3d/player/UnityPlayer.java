package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the game engine's UnityPlayer (the engine's classes.jar, not served by a registry):
 * only the activity the game runs in, which the engine sets.
 */
public class UnityPlayer {
    /**
     * Unlike Unity's player, nothing here sets it; tests assign it.
     */
    public static Activity currentActivity;
}

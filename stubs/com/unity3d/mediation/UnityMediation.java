// Stand-in for the Unity Mediation ad SDK: initialisation always reports complete. No ad network is reached.
package com.unity3d.mediation;

import android.util.Log;

public class UnityMediation {
    public static void initialize(InitializationConfiguration configuration) {
        Log.d("UnityMediation", "initialize " + configuration.gameId);
        configuration.listener.onInitializationComplete();
    }
}

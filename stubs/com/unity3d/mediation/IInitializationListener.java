// Stand-in for the Unity Mediation ad SDK: the initialisation callbacks.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError initializationError, String message);
}

// Stand-in for the Unity Mediation ad SDK: an error kind that the stand-in never reports.
package com.unity3d.mediation.errors;

public class SdkInitializationError {
}

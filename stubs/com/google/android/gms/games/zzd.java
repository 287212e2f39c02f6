// Stand-in for Play Games' API features: zze = recall.
package com.google.android.gms.games;

import features.ApiFeature;

public final class zzd {
    public static final ApiFeature zze = new ApiFeature("games_recall", 1);
}

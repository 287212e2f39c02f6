// Stand-in for Google Mobile Ads' AdMob mediation adapter: names the network that network extras are for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

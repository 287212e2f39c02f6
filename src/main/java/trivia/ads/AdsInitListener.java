/*
 * Applies app-wide Mobile Ads settings once the SDK reports that initialization is complete. It
 * lowers ad audio volume and installs one request configuration that registers test devices,
 * passes 0 for both the child-directed and the under-age tags, and caps ad content rating at "T".
 */
package trivia.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        // App volume runs from 0 to 1, so ads play at a quarter of full volume.
        MobileAds.setAppVolume(0.25F);
        // Ad requests from devices with these identifiers are treated as test requests.
        List<String> testDeviceIds = Arrays.asList("467FF7B40F770F55F451EE454FD9A869", "3F695FE8FC4B571941FA92A9D3143F10", "7B43C8E4D2C2F34E3CC86D9AB62A107F",
                "F06C4407F80BA454EAB0C5EA838E2217", "8CDF9DE26A43EEBA8B9F98EEE324B2BA", "E3835BA158BAA5C14B6CC313F3CF5E38", "E7E144E238373156DF6B92918D3E5130",
                "DBB3EFE3F27E0CE0AF1EC6BC78BA956E", "8228F254C59391FBCD3EEAF0EB6FE742", "73D790FA1EF3B6476E44B0624EC1C7E7", "4FE3D817A075C8447DF1912EC58E8510",
                "F06E13A64D6EEC992ADF219721C1D0A0", "24F67373A3610E2B6E288B8A09A64A75", "8D5EB139C4EC8A08579A93DBA35F9336", "49396165942B6A84E5A1E9851C2F7BE9",
                "10F698A458C63B54CB03F72EF1DFE7BF", "CFC5008D73512BE121231BA4A2DF43B4", "F3FC967B95FA6C4DD12A504D083E2EF0",
                "65672CE2DAEB71EDFDBA7791194D1EF9", "B3EEABB8EE11C2BE770B684D95219ECB");
        // This replaces the global configuration, so it governs ad requests made after this
        // callback runs.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .setTagForChildDirectedTreatment(0)
                .setTagForUnderAgeOfConsent(0)
                .setMaxAdContentRating("T")
                .build());
    }
}

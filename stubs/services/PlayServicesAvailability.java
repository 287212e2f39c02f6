// Stand-in for Google Play services' availability check: asks the package manager for the Play services package.
package services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /**
     * 0 when com.google.android.gms is installed with at least minVersion, 1 when it is missing,
     * 2 when it is older.
     */
    public int checkAvailability(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // Unlike Play services' own check, a disabled package (code 3 there) or one with a
            // wrong signature still counts as 0 here.
            return info.versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

// Stand-in for the consent SDK: its shared main-thread handler.
package consentcore;

import android.os.Handler;
import android.os.Looper;

public class ParcelHelper {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}

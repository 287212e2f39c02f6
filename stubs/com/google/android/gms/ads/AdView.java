// Stand-in for Google Mobile Ads: a banner view; a loaded ad is a plain box labelled "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and shows at once; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }

    /** Drops the shown ad. */
    public void destroy() {
        setText(null);
        setBackground(null);
    }
}

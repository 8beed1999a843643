// Stand-in for Google Mobile Ads' AdView, not the real library: a plain grey banner-sized View
// that serves no ad. Each loadAd reports a no-fill failure (code 3) to the AdListener on the main
// looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A standard banner, 320 x 50 dp, unless the layout fixes the size.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The request is ignored and no ad unit id or size is checked; the real loadAd throws
     * IllegalStateException when either is unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3,
                    "No ad: a stand-in serves no ads", "com.google.android.gms.ads", null));
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}

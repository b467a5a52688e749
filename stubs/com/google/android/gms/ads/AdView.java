// Stand-in for the ad service's banner view, which is not served here and is not rebuilt:
// it shows nothing and only keeps the last request that the screen sent it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** True once a request was sent; with no ad server here it never finishes loading. */
    public boolean isLoading() {
        return request != null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        request = null;
    }
}

/*
 * Shows a static screen from activity_lm2596_application with a toolbar and a banner ad. onCreate
 * loads the ad, and the destroy, pause and resume overrides pass each lifecycle step on to it.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LM2596Application extends AppCompatActivity {
    AdView adView;

    /**
     * The layout must contain R.id.adView; otherwise adView is null and loadAd throws.
     */
    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2596_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adViewer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the ad call when adViewer never assigned adView.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

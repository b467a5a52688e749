/*
 * Sets up a screen that shows its layout with the toolbar as the action bar and loads a banner ad.
 * The pause, resume and destroy callbacks are passed on to that ad view, so the ad stops, restarts
 * and frees its resources along with the screen.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LM2576Application extends AppCompatActivity {
    AdView adView;

    public void adViewer (){
        // findViewById only works after setContentView, so this must run after the layout has been
        // set, as onCreate does.
        adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2576_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adViewer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView stays null if onCreate never reached adViewer, so each lifecycle callback checks
        // for null before using it.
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

/*
 * Shows a two-button regulator picker with a toolbar and a banner ad, and each tap starts the
 * activity class held in lm2576Screen or lm2596Screen. The fields are read only when a button is
 * tapped, so Circuits can point them at other screens in its constructor and reuse this whole
 * screen.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lets the user pick the regulator: LM2576 opens lm2576Screen, LM2596 opens lm2596Screen, which
 * are LM2576Application and LM2596Application here and the circuit screens in Circuits.
 */
public class Application extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are package-visible and not final so that Circuits can reassign them in its
     * constructor, which runs before onCreate.
     */
    Class<?> lm2576Screen = LM2576Application.class, lm2596Screen = LM2596Application.class;

    public void adViewer(){
        AdView banner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in onCreate reach this method, and any other view id is
        // ignored.
        if (view.getId() == R.id.btnLm2576)
            startActivity(new Intent(this, lm2576Screen));
        else if (view.getId() == R.id.btnLm2596)
            startActivity(new Intent(this, lm2596Screen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulator_choice);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This must come after setContentView, because findViewById returns null before a layout
        // is set and loadAd would then throw.
        adViewer();
        findViewById(R.id.btnLm2576).setOnClickListener(this);
        findViewById(R.id.btnLm2596).setOnClickListener(this);
    }
}

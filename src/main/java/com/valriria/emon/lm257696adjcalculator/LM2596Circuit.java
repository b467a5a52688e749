/*
 * Shows circuit pictures, seven of which react to taps. Each tap starts the popup activity with an
 * "Image1" extra naming the picture; e.g. R.id.image9604 sends "Image4". onCreate binds the seven
 * views, loads the banner and registers this activity as their shared listener, and onClick picks
 * the extra value by view id. The destroy, pause and resume overrides forward to the banner ad.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LM2596Circuit extends AppCompatActivity implements View.OnClickListener {
    AdView adView;

    public ImageView imageView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;

    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Every branch builds the same popup intent and differs only in the extra's value, which
        // follows the last digit of the view id. Adding a picture means adding both a branch here
        // and a registration in onCreate.
        Intent intent;
        if (view.getId() == R.id.image9601){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image1");
        }
        else if (view.getId() == R.id.image9602){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image2");
        }
        else if (view.getId() == R.id.image9604){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image4");
        }
        else if (view.getId() == R.id.image9606){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image6");
        }
        else if (view.getId() == R.id.image9607){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image7");
        }
        else if (view.getId() == R.id.image9608){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image8");
        }
        else if (view.getId() == R.id.image9609){
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "Image9");
        }else
            return;

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2596_circuit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        imageView = findViewById(R.id.image9601);
        imageView1 = findViewById(R.id.image9602);
        imageView3 = findViewById(R.id.image9604);
        imageView5 = findViewById(R.id.image9606);
        imageView6 = findViewById(R.id.image9607);
        imageView7 = findViewById(R.id.image9608);
        imageView8 = findViewById(R.id.image9609);
        adViewer();

        // These registrations must follow the findViewById calls above, since each view field is
        // null until it is assigned.
        imageView.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle calls reach the banner only after adViewer has set adView.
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

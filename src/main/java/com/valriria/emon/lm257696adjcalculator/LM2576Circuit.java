/*
 * Shows a set of circuit images. Tapping any of the seven clickable ones opens the popup screen
 * with the extra "Image1", whose value names the tapped image: for example, image7603 sends
 * "Image7603". The banner ad is loaded in onCreate and follows the screen's pause, resume and
 * destroy through the callbacks at the end.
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

public class LM2576Circuit extends AppCompatActivity implements View.OnClickListener {

    /**
     * These hold this instance's views, which onCreate assigns.
     */
    public ImageView imageView;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    // AD View
    AdView adView;
    // AD VIewer


    public void adViewer (){
        // Needs the inflated layout, which is why onCreate calls this only after setContentView.
        adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onClick(View v) {
        // Every branch targets the same popup screen and differs only in the string it sends. The
        // popup receives one extra, so it has to read the key "Image1" to learn which image was
        // tapped.
        Intent intent;
        if (v.getId() == R.id.image7601) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7601");
        } else if (v.getId() == R.id.image7602) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7602");
        } else if (v.getId() == R.id.image7603) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7603");
        } else if (v.getId() == R.id.image7604) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7604");
        } else if (v.getId() == R.id.image7605) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7605");
        } else if (v.getId() == R.id.image7606) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7606");
        } else if (v.getId() == R.id.image7607) {
            intent = new Intent(LM2576Circuit.this, popup.class);
            intent.putExtra("Image1", "Image7607");
        } else {
            // Clicks from any view outside the seven listed ids start nothing.
            return;
        }
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2576_circuit);
        // Ad View
        adViewer();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The field names don't follow the id numbers. imageView3 holds image7603, imageView5
        // holds image7604, and so on through imageView8, which holds image7607.
        imageView = findViewById(R.id.image7601);
        imageView1 = findViewById(R.id.image7602);
        imageView3 = findViewById(R.id.image7603);
        imageView5 = findViewById(R.id.image7604);
        imageView6 = findViewById(R.id.image7605);
        imageView7 = findViewById(R.id.image7606);
        imageView8 = findViewById(R.id.image7607);

        // These registrations route taps to onClick, which uses the view id to tell the images
        // apart.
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

        // adView is null if onCreate stopped before adViewer, so each callback checks first.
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

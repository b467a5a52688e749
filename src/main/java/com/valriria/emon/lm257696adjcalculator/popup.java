package com.valriria.emon.lm257696adjcalculator;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows large the picture that the "Image1" extra names, such as "Image7601" or "ImageTitle".
 */
public class popup extends AppCompatActivity {

    public void adViewer(){
        AdView banner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        adViewer();
        // Each name has a drawable of the same name in lower case.
        String imageName = getIntent().getStringExtra("Image1").toLowerCase();
        ImageView image = findViewById(R.id.popupImage);
        image.setImageResource(getResources().getIdentifier(imageName, "drawable", getPackageName()));
    }
}

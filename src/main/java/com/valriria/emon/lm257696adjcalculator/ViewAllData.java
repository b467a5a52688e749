/*
 * Shows one saved calculation built only from the intent extras that the list screens put in; no
 * query is made for its values. onCreate binds twenty TextViews by ID, reads each extra under its
 * key and writes it into a label with a unit suffix. The banner ad is loaded at start and is
 * paused, resumed and destroyed along with the activity.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewAllData extends AppCompatActivity {

    /**
     * One view for each shown value, all bound in onCreate after setContentView; calcNameText
     * holds the entry title.
     */
    TextView vinText, voutText, ioutText, ambientTempText, r1Text, r2Text, actualVoltageRatingText,
            coutText, coutVoltText, cinText, cffText, l1InductanceText, l1CurrentText,
            l1TypeText, d1TypeText, junkTemp263Text, junkTemp220Text, heatSink263Text,
            heatSink220Text, calcNameText;
    AdView adView;

    /**
     * Finds R.id.adView in the current layout, so it only works after setContentView has run.
     */
    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_content);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adViewer();

        new DatabaseHandler(this);

        // Each textViewN ID is tied to one value by these assignments and not by the view's name,
        // so reordering the layout means changing these pairs.
        vinText = findViewById(R.id.textView2);
        voutText = findViewById(R.id.textView3);
        ioutText = findViewById(R.id.textView4);
        ambientTempText = findViewById(R.id.textView5);
        r1Text = findViewById(R.id.textView6);
        r2Text = findViewById(R.id.textView7);
        actualVoltageRatingText = findViewById(R.id.textView8);
        coutText = findViewById(R.id.textView9);
        coutVoltText = findViewById(R.id.textView10);
        cinText = findViewById(R.id.textView11);
        cffText = findViewById(R.id.textView12);
        l1InductanceText = findViewById(R.id.textView13);
        l1CurrentText = findViewById(R.id.textView14);
        l1TypeText = findViewById(R.id.textView15);
        d1TypeText = findViewById(R.id.textView16);
        junkTemp263Text = findViewById(R.id.textView17);
        junkTemp220Text = findViewById(R.id.textView18);
        heatSink263Text = findViewById(R.id.textView19);
        heatSink220Text = findViewById(R.id.textView20);
        calcNameText = findViewById(R.id.calcName);

        Intent intent = getIntent();


        // The keys must equal those the list screens put; a string extra that is missing comes
        // back as null.
        String vOut = intent.getStringExtra("VOUT");
        String vIn = intent.getStringExtra("VIN");
        String amperes = intent.getStringExtra("IOUT");
        // -1 is the default when no ID extra is present.
        int id = intent.getIntExtra("ID",-1);
        String ambT = intent.getStringExtra("AMBT");
        String avr = intent.getStringExtra("AVR");
        String r1 = intent.getStringExtra("R1");
        String r2 = intent.getStringExtra("R2");
        String cout = intent.getStringExtra("COUT");
        Log.d("CoutR: ",cout);
        String coutVolt = intent.getStringExtra("COUTVOLT");
        String cin = intent.getStringExtra("CIN");
        String cff = intent.getStringExtra("CFF");
        String inductance = intent.getStringExtra("L1INDUCT");
        String l1Current = intent.getStringExtra("L1CURRENT");
        String l1Type = intent.getStringExtra("L1TYPE");
        String d1Type = intent.getStringExtra("D1TYPE");
        String jtemp263 = intent.getStringExtra("J263");
        String jtemp220 = intent.getStringExtra("J220");
        String heatSink263 = intent.getStringExtra("H263");
        String heatSink220 = intent.getStringExtra("H220");
        String name = intent.getStringExtra("Name");

        // String concatenation turns a null value into the text null, so a missing VIN extra shows
        // as "Vin: null V".
        vinText.setText("Vin: " + vIn + " V");
        voutText.setText("Vout: " + vOut + " V");
        ioutText.setText("Iout " + amperes + " mA");
        ambientTempText.setText("Ambt: " + ambT + " dgC");
        r1Text.setText("R1: " + r1 + " Kohms");
        r2Text.setText("R2: " + r2 +" Kohms");
        actualVoltageRatingText.setText("Actual Voult Rating: " + avr + " V");
        coutText.setText("Cout: " + cout + " uF");
        coutVoltText.setText("CoutVolt: " + coutVolt + " V");
        cinText.setText("Cin Value: " + cin + " uF");
        cffText.setText("Cff: " + cff + " uF");
        l1InductanceText.setText("L1 Inductance: " + inductance + " uH");
        // Unlike the other labels, this suffix has no leading space, so a value of 500 shows as
        // "L1 Current: 500ma".
        l1CurrentText.setText("L1 Current: " + l1Current +"ma");
        l1TypeText.setText("L1 Type: " + l1Type);
        d1TypeText.setText("D1 Type: " + d1Type);
        junkTemp263Text.setText("Junk Temp (To-263): " + jtemp263 + " dgC");
        junkTemp220Text.setText("Junk Temp (To-220): " + jtemp220 + " dgC");
        heatSink263Text.setText("Heat Sink (To-263): " + heatSink263 + " dgC/W");
        heatSink220Text.setText("Heat Sink (To-220): " + heatSink220 + " dgC/W");
        // The title reuses the list label that was passed as Name.
        calcNameText.setText("Result of " + name);




    }

    /**
     * Releases the ad view with the activity; the null check skips it if adView was never
     * assigned.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView != null) {adView.destroy();}
    }

    /**
     * Pauses ad activity while the screen is not in the foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (adView != null) {adView.pause();}
    }

    /**
     * Resumes the ad view once the activity is visible again.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null) {adView.resume();}
    }
}

/*
 * Displays a computed design passed in as string extras and lets the user save it or open the
 * saved list. onCreate binds fifteen text views, reads the extras into them and sets Cin to a
 * fixed "470". The save button asks for a name in a dialog, then stores the texts currently on
 * screen through DatabaseHandler.addData, so a saved record matches what is shown. The load button
 * opens ViewLIstContent with an "LM2596" extra.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LM2596CalculateResult extends AppCompatActivity implements View.OnClickListener {
    TextView r1Text, r2Text, actualVoltText,cinText,d1Text, coutVoltText, inductText, mcoutText, cffText, l1TypeText,lcurrentText,
            vinText, voutText, ioutText, ambtOutText;
    /**
     * Created in onCreate before any click can be delivered, so the save handler can use it.
     */
    DatabaseHandler database;
    Button saveButton, loadButton;
    /**
     * Kept as fields; onCreate sets them from the "Vin" and "Vout" extras.
     */
    String vinValue, voutValue;
    AdView adView;

    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        Intent switchPage;
        if (view.getId() == R.id.btnSave){
            try {
                // The dialog's only view is a fresh EditText. The name is read when Ok is pressed,
                // not when the dialog opens.
                final AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Enter A Name");
                final EditText nameInput = new EditText(this);
                alert.setView(nameInput);
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An empty name saves nothing and shows a toast; the dialog closes either
                        // way, since Ok dismisses it.
                        if(!nameInput.getText().toString().isEmpty()){
                            // Arguments are the on-screen texts in addData's order. The name gets
                            // the suffix "-LM2596", so "bench" is stored as "bench-LM2596". Four
                            // single-space strings fill the slots between inductor current and L1
                            // type.
                            database.addData(vinText.getText().toString(),voutText.getText().toString(),
                                    ioutText.getText().toString(), (nameInput.getText().toString() + "-"+"LM2596"),
                                    r1Text.getText().toString(), r2Text.getText().toString(),
                                    ambtOutText.getText().toString(),actualVoltText.getText().toString(),cinText.getText().toString(),
                                    mcoutText.getText().toString(), coutVoltText.getText().toString(),cffText.getText().toString(),
                                    inductText.getText().toString(), lcurrentText.getText().toString(),
                                    " ", " ", " ", " ", l1TypeText.getText().toString(),d1Text.getText().toString() );
                        }else
                            Toast.makeText(LM2596CalculateResult.this, "Please Give a Name", Toast.LENGTH_LONG).show();
                    }
                });

                alert.show();
            }catch (Exception ex){
                Toast.makeText(LM2596CalculateResult.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }else if(view.getId() == R.id.btnLoad){
            try {
                switchPage = new Intent(LM2596CalculateResult.this, ViewLIstContent.class);
                // The list screen receives the label text "LM2596 Result: " under the key
                // "LM2596".
                switchPage.putExtra("LM2596", "LM2596 Result: ");
                startActivity(switchPage);
            }catch (Exception ex){
                Toast.makeText(LM2596CalculateResult.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2596_calculate_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adViewer();
        r1Text = findViewById(R.id.r1out96);
        r2Text = findViewById(R.id.r2out96);
        actualVoltText = findViewById(R.id.actualVolt96);
        cinText = findViewById(R.id.cinvlue96);
        d1Text = findViewById(R.id.D1type96);
        coutVoltText = findViewById(R.id.coutvoltrating96);
        inductText = findViewById(R.id.linduct96);
        mcoutText = findViewById(R.id.mcoutvalue96);
        cffText = findViewById(R.id.cffvalue96);
        l1TypeText = findViewById(R.id.l1type96);
        vinText = findViewById(R.id.vinOut96);
        voutText = findViewById(R.id.voutOut96);
        ioutText = findViewById(R.id.ioutOut96);
        ambtOutText = findViewById(R.id.ambtOut96);
        lcurrentText = findViewById(R.id.lcurrent96);

        saveButton = findViewById(R.id.btnSave);
        loadButton = findViewById(R.id.btnLoad);
        saveButton.setOnClickListener(this);
        loadButton.setOnClickListener(this);
        database = new DatabaseHandler(this);

        Intent intent = getIntent();

        // getStringExtra returns null for any key the starting intent did not put.
        String resistor1 = intent.getStringExtra("rassistor1");
        String resistor2 = intent.getStringExtra("rassistor2");
        String actualVolt = intent.getStringExtra("ActualVoul");
        String d1 = intent.getStringExtra("D1type");
        String coutVoltRating = intent.getStringExtra("CoutVolt");
        String linductOut = intent.getStringExtra("L1");
        String mcoutVal = intent.getStringExtra("Cout");
        String cffVal = intent.getStringExtra("Cff");
        String l1Type = intent.getStringExtra("L1Type");
        vinValue = intent.getStringExtra("Vin");
        voutValue = intent.getStringExtra("Vout");
        String ioutVal = intent.getStringExtra("Iout");
        String ambt = intent.getStringExtra("Ambt");
        String l1CurrentOut = intent.getStringExtra("L1Current");

        r1Text.setText(resistor1);
        r2Text.setText(resistor2);
        actualVoltText.setText(actualVolt);
        // Cin is always shown as 470, whatever the intent carries.
        cinText.setText("470" );
        d1Text.setText(d1);
        coutVoltText.setText(coutVoltRating);
        inductText.setText(linductOut);
        mcoutText.setText(mcoutVal);
        cffText.setText(cffVal);
        l1TypeText.setText(l1Type);

        vinText.setText(vinValue);
        voutText.setText(voutValue);
        ioutText.setText(ioutVal);
        lcurrentText.setText(l1CurrentOut);

        ambtOutText.setText(ambt);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override passes its step to the banner only when adView is set.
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

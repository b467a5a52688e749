/*
 * Shows the results of a calculation that another screen sent in as Intent string extras, with one
 * text view per value. The save button asks for a name and stores every shown value through
 * DatabaseHandler. The load button opens the VIewListContent76 screen. The text views are the only
 * link between onCreate and the save step: addData reads the values back from them, so whatever
 * the screen shows is what gets stored. The ad view gets the same pause, resume and destroy
 * forwarding as the other screens.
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

public class LM2576CalculateResult extends AppCompatActivity implements View.OnClickListener {
    Button saveButton;
    Button loadButton;
    TextView r1Out;
    TextView r2Out;
    TextView vinOut;
    TextView voutOut;
    TextView ioutOut;
    TextView ambtOut;



    AdView adView;
    TextView lCurrent;
    TextView actualVolt;
    // to263
    TextView junk263;
    // to220
    TextView junk220;
    TextView heat263;
    TextView heat220;
    // cin adjust
    TextView cinValue;
    // cout
    TextView mcOutValue;
    // inducatancevalue
    TextView lInduct;
    // D1type
    TextView d1Type;
    TextView l1Type;
    TextView coutVoltRating;
    /**
     * Created in onCreate. The save dialog's Ok handler uses it later, so it must exist before the
     * save button can be pressed.
     */
    DatabaseHandler databaseHandler;
    // AD VIewer


    public void adViewer (){
        // Builds a default AdRequest and loads it into the banner found in the layout. onCreate
        // calls this only after setContentView, because the view lookup needs the inflated layout.
        adView= findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onClick(View v) {
        // Save and load both use this one listener, and the view id decides which branch runs. Any
        // other id does nothing.
        if(v.getId() == R.id.btnSave76){
            try {

                final EditText nameInput;
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(LM2576CalculateResult.this);
                builder.setTitle("Enter A Name");
                nameInput = new EditText(LM2576CalculateResult.this);
                builder.setView(nameInput);
                // The Ok handler runs later, when the user confirms. It reads the text views at
                // that moment, not when the dialog is built.
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // An empty name only shows a prompt and saves nothing. Length is checked
                        // without trimming, so a name made only of spaces is still accepted.
                        if(nameInput.getText().toString().length()>0){
                            Toast.makeText(LM2576CalculateResult.this, nameInput.getText().toString(),Toast.LENGTH_LONG).show();
                            // The suffix marks the record as coming from this screen, so "buck" is
                            // stored as "buck-LM2576". addData's arguments are positional, and the
                            // twelfth is always a single space.
                            String name = nameInput.getText().toString()+"-LM2576";
                            // call function from database handler to add data
                            databaseHandler.addData(vinOut.getText().toString(),voutOut.getText().toString(),ioutOut.getText().toString(),name,
                                    r1Out.getText().toString(),r2Out.getText().toString(),ambtOut.getText().toString(),actualVolt.getText().toString(),
                                    cinValue.getText().toString(),mcOutValue.getText().toString(),coutVoltRating.getText().toString(), " ",
                                    lInduct.getText().toString(),lCurrent.getText().toString(),junk263.getText().toString(),
                                    junk220.getText().toString(),heat263.getText().toString(),heat220.getText().toString(),
                                    l1Type.getText().toString(),d1Type.getText().toString());
                        }
                        else{
                            Toast.makeText(LM2576CalculateResult.this, "Please Give a Name", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.show();
            } catch (Exception e){
                // Only errors thrown while building or showing the dialog are caught here. The Ok
                // handler runs after this try block has finished, so its errors are not caught.
                Toast.makeText(LM2576CalculateResult.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }

        }

        else if (v.getId() == R.id.btnLoad76){
            try {
                // Opens the saved-records list without passing any extras.
                Intent intent = new Intent(LM2576CalculateResult.this, VIewListContent76.class);
                startActivity(intent);
            }catch (Exception e){
                Toast.makeText(LM2576CalculateResult.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup, adViewer and every findViewById below,
        // or those lookups return null.
        setContentView(R.layout.activity_lm2576_calculate_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Ad start
        adViewer();
        // Ad End
        // Database Handler Instance
        databaseHandler = new DatabaseHandler(LM2576CalculateResult.this);
        // TextVIew
        r1Out= findViewById(R.id.r1out);
        r2Out = findViewById(R.id.r2out);
        vinOut = findViewById(R.id.vinOut);
        voutOut = findViewById(R.id.voutOut);
        ioutOut = findViewById(R.id.ioutOut);
        lCurrent = findViewById(R.id.lcurrent);
        actualVolt = findViewById(R.id.actualVolt);
        junk220 =findViewById(R.id.junk220) ;
        junk263 = findViewById(R.id.junk263);
        heat220 = findViewById(R.id.heat220);
        heat263 = findViewById(R.id.heat263);
        cinValue = findViewById(R.id.cinvlue);
        mcOutValue = findViewById(R.id.mcoutvalue);
        lInduct = findViewById(R.id.linduct);
        d1Type = findViewById(R.id.D1type);
        ambtOut = findViewById(R.id.ambtOut);
        l1Type = findViewById(R.id.l1type);
        coutVoltRating = findViewById(R.id.coutvoltrating); // cout voltage rating


        //saveButton and load button
        saveButton = findViewById(R.id.btnSave76);
        loadButton = findViewById(R.id.btnLoad76);
        // The buttons are wired only after databaseHandler and all text views are assigned, so a
        // click can never reach views that are still null.
        saveButton.setOnClickListener(this);
        loadButton.setOnClickListener(this);

        // GetData from another activity

        Intent intent = getIntent();
        // The extra keys must match the sending screen's keys exactly as spelled here. A missing
        // key gives null, and setText(null) shows an empty field, which is then saved as an empty
        // string.
        String r1 = intent.getStringExtra("rassistor1");
        String r2 = intent.getStringExtra("rassistor2");
        String vin = intent.getStringExtra("Vin");
        String vout = intent.getStringExtra("Vout");
        String inductorCurrent = intent.getStringExtra("Lcurrent");
        String actualVout = intent.getStringExtra("ActualVoul");
        String to263 = intent.getStringExtra("to263");
        String to220 = intent.getStringExtra("to220");
        String to220hs = intent.getStringExtra("to220hs");
        String to263hs = intent.getStringExtra("to263hs");
        String cout = intent.getStringExtra("cout");
        String inductance = intent.getStringExtra("Linduct");
        String d1 = intent.getStringExtra("D1type");
        String coutVolt = intent.getStringExtra("CoutVolt");
        String iout = intent.getStringExtra("Iout");
        String ambt = intent.getStringExtra("Ambt");
        String l1Part = intent.getStringExtra("L1type");
        // value set in TextView

        r1Out.setText(r1);
        r2Out.setText(r2);
        vinOut.setText(vin);
        voutOut.setText(vout);
        lCurrent.setText(inductorCurrent);
        actualVolt.setText(actualVout);
        // Each package has two values, which go to separate fields: "to220" goes to junk220 and
        // "to220hs" goes to heat220, with the same pattern for to263.
        junk220.setText(to220);
        junk263.setText(to263);
        heat263.setText(to263hs);
        heat220.setText(to220hs);
        // The input capacitor value does not come from the Intent. It is always shown as "100",
        // and that is the value saved.
        cinValue.setText("100"); // fixed input capacitor value
        mcOutValue.setText(cout);
        lInduct.setText(inductance);
        d1Type.setText(d1);
        ambtOut.setText(ambt);
        ioutOut.setText(iout);
        l1Type.setText(l1Part);
        coutVoltRating.setText(coutVolt);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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

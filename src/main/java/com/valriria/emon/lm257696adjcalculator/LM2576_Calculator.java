/*
 * Collects input voltage, output voltage, load current in milliamps and ambient temperature,
 * checks them, and computes a regulator design that it sends as string extras to
 * LM2576CalculateResult. onClick drives the whole path. It parses the four fields and rejects
 * zeros, less than 2.3 V of headroom and more than 3 A. It then searches standardValues for the
 * divider pair, estimates losses, package temperatures and heatsink values, and calls
 * selectInductor, findInductorPart and selectDiode. Results pass through the fields r1, r2, vo, io
 * and actualVout and the static vi, which each calculation overwrites. The info image opens the
 * popup activity instead.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LM2576_Calculator extends AppCompatActivity implements View.OnClickListener{

    Button calculateButton;
    EditText vinField, voutField, ioutField, ambtField;
    /**
     * r1 and r2 hold the chosen divider pair from standardValues. io is in amps once onClick
     * divides the typed milliamps by 1000, and vo becomes its absolute value before the search.
     */
    public double r1, r2, vo, actualVout, io, amt;
    AdView adView;


    ImageView infoImage;

    /**
     * Static, so the input voltage of the latest calculation is shared by every instance of the
     * class and kept after this activity is gone.
     */
    public static double vi;
    /**
     * 48 entries; the divider search tries every pair of them.
     */
    double[] standardValues = {1, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2, 2.2, 2.4, 2.7, 3, 3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1, 10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91};

    /**
     * Loads a banner into the layout's adView, which the lifecycle overrides then pause, resume
     * and destroy.
     */
    public void adViewer(){
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Picks the inductor code from the output current and the ripple term,
    // checking the largest inductance first.
    String selectInductor(double currentOut, double currentRipple){
        // Each threshold below is (currentRipple + c) / k or (currentRipple − c) / k, written with
        // the negated ripple, and the first code whose threshold is at least currentOut wins.
        // Example with the form defaults, 3 A and ripple term 76.92: H2200 gives 0.188, H1500
        // 0.262, H1000 0.370, the 680 pair 0.542, 470 0.769, 330 1.154, 220 1.716 and 150 2.564,
        // so L100 at 3.814 is the first that holds.
        double negRipple = 0 - currentRipple;

        //H2200
        double maxH2200 = (negRipple - 12.064) / -472.48;
        // The three Log.d calls under tag "x" only write intermediate thresholds to the log; they
        // do not affect the returned code.
        Log.d("x", String.valueOf(maxH2200));
        if (currentOut <= maxH2200)
            return "H2200";

        //H1500
        double maxH1500 = (negRipple - 6.4063) / -318.31;
        Log.d("x", String.valueOf(maxH1500));
        if (currentOut <= maxH1500)
            return "H1500";

        //H1000
        if (currentOut <= (negRipple + 0.4079) / -206.79)
            return "H1000";

        //L680 and H680
        if (currentOut <= (negRipple - 0.6493) / -143.21) {
            // Within a matched inductance, a current under the pair's cutoff picks the L code and
            // any higher current the H code. The cutoffs are 0.45, 0.63, 0.9, 1.35 and 2 amps
            // across the five pairs.
            if (currentOut < 0.450)
                return "L680";
            return "H680";
        }

        //L470 and H470
        if (currentOut <= (negRipple + 0.0000000000001) / -100) {
            if (currentOut < 0.63)
                return "L470";
            return "H470";
        }

        //L330 and H330
        if (currentOut <= (negRipple + 0.00000000000004) / -66.667) {
            if (currentOut < 0.9)
                return "L330";
            return "H330";
        }

        //L220 and H220
        if (currentOut <= (negRipple - 0.7113) / -45.255) {
            if (currentOut < 1.35)
                return "L220";
            return "H220";
        }

        //L150 and H150
        double maxL150 = (negRipple - 0.0767) / -30.028;
        Log.d("x", String.valueOf(maxL150));
        if (currentOut <= maxL150) {
            if (currentOut < 2)
                return "L150";
            return "H150";
        }

        //L100
        if (currentOut <= (negRipple + 0.6824) / -19.992)
            return "L100";

        //L68
        if (currentOut <= (negRipple - 0.5812) / -14.208)
            return "L68";

        // Reached only when currentOut exceeds every threshold, including the L68 one.
        return "L47";
    }

    /**
     * Maps an inductor code from selectInductor to a text listing three matching part numbers; a
     * code outside the sixteen listed leaves "?".
     */
    String findInductorPart (String str){
        String product = "?";
        if(str == "H2200")
            product = "SCHOTT 671 27130, PULSE PE-53122, RENCO RL2448";
        else if (str == "H1500")
            product = "SCHOTT 671 27120, PULSE PE-53121, RENCO RL1958";
        else if (str == "H1000")
            product = "SCHOTT 671 27110, PULSE PE-53120, RENCO RL1959";
        else if (str == "H680")
            product = "SCHOTT 671 27100, PULSE PE-53119, RENCO RL1960";
        else if (str == "L680")
            product = "SCHOTT 671 27050, PULSE PE-52629, RENCO RL1950";
        else if (str == "H470")
            product = "SCHOTT 671 27090, PULSE PE-53118, RENCO RL1961";
        else if (str == "L470")
            product = "SCHOTT 671 27040, PULSE PE-53114, RENCO RL1951";
        else if (str == "H330")
            product = "SCHOTT 671 27080, PULSE PE-53117, RENCO RL2447";
        else if (str == "L330")
            product = "SCHOTT 671 27030, PULSE PE-52627, RENCO RL1952";
        else if (str == "H220")
            product = "SCHOTT 671 27070, PULSE PE-53116, RENCO RL2446";
        else if (str == "L220")
            product = "SCHOTT 671 27020, PULSE PE-52626, RENCO RL1953";
        else if (str == "H150")
            product = "SCHOTT 671 27060, PULSE PE-53115, RENCO RL2445";
        else if (str == "L150")
            product = "SCHOTT 671 27010, PULSE PE-53113, RENCO RL1954";
        else if (str == "L100")
            product = "SCHOTT 671 27000, PULSE PE-92108, RENCO RL2444";
        else if (str == "L68")
            product = "SCHOTT 671 26990, PULSE PE-92114, RENCO RL2443";
        else if (str == "L47")
            product = "SCHOTT 671 26980, PULSE PE-53112, RENCO RL2442";

        return product;
    }

    /**
     * Derates both inputs before banding: voltage is multiplied by 1.25 and current by 1.2. The
     * voltage then picks one of five bands (up to 20, 30, 40, 50, or above), and a current up to 3
     * picks that band's first list. Example: onClick passes io 3 and vi 25, giving 3.6 and 31.25,
     * which lands in the 40 band's higher-current list.
     */
    String selectDiode(double current, double voltage){
        String product = "?";
        voltage *= 1.25;
        current *= 1.2;
        if (voltage <= 20){
            if (current <= 3)
                product = "1N5820,MBR320P,SR302,31DF1,HER302";
            else
                product = "1N5823,50WF10,MUR410,HER602";
        }
        else if (voltage <= 30){
            if (current <= 3)
                product = "1N5821,MBR330,31DQ03,SR303,31DF1,HER302";
            else
                product = "50WQ03,1N5824,50WF10,MUR410,HER602";
        }
        else if (voltage <= 40){
            if (current <= 3)
                product = "1N5822,MBR340,31DQ04,SR304,31DF1,HER302";
            else
                product = "MBR340,50WQ04,1N5825,50WF10,MUR410,HER602";
        }
        else if (voltage <= 50){
            if (current <= 3)
                product = "MBR350,31DQ05,SR305,31DF1,HER302";
            else
                product = "50WQ05,50WF10,MUR410,HER602";
        }
        else{
            if (current <= 3)
                product = "MBR360,DQ06,SR306,31DF1,HER302";
            else
                product = "50WR06,50SQ060,50WF10,MUR410,HER602";
        }

        return product;
    }

    /**
     * Rounds half up to two decimals through Math.round on hundredths, e.g. 14.7225 becomes 14.72.
     * The temperature and divider results use Math.floor instead, which truncates.
     */
    double roundTwoDecimals(double d) {
        return Math.round(d * 100) / 100.0;
    }


    @Override
    public void onClick(View view) {
        Intent intent;


        if (view.getId() == R.id.btnCalculate){
            intent = new Intent(this,LM2576CalculateResult.class);
            // Each parse result lands in a field, so vi, vo, io and amt keep these raw values even
            // when a check below rejects them.
            vo = LM2596Calculator.parseInput(voutField);
            vi = LM2596Calculator.parseInput(vinField);
            io = LM2596Calculator.parseInput(ioutField);
            amt = LM2596Calculator.parseInput(ambtField);

            // A zero in any of the four values stops here with one alert and no activity start.
            if(vo == 0 || vi == 0 || io == 0 || amt == 0){
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Error");
                alert.setMessage("Some Field Is Empty");
                alert.setPositiveButton("Ok", null);
                alert.create().show();
                return;
            }
            // The current field is in milliamps. After this division io is in amps for the 3 A
            // check and every formula, and ioutString multiplies it back by 1000 for display.
            io /= 1000;

        // Requires at least 2.3 V of headroom; with the defaults, 25 ≥ 20 + 2.3 passes.
        if (vi >= vo + 2.3 ){
            if (io <= 3){
                actualVout = vo;
                vo =  Math.abs(vo);
                // actualVout starts at Vout×1000, far from Vout, so an early candidate replaces
                // it. Afterwards actualVout holds the best divider output.
                actualVout *= 1000;

                // Pick the standard resistor pair whose divider output is closest to Vout
                for (int row = 0; row < standardValues.length; row++)
                    for (int col = 0; col < standardValues.length; col++) {
                        // Divider output for r1 = standardValues[row] and r2 =
                        // standardValues[col]; e.g. r1 1 and r2 3 give 1.23 × 4 = 4.92. All 48 ×
                        // 48 pairs are tried. Because the test is strict, the first pair to reach
                        // the smallest distance keeps its place over later ties.
                        double d = ((1.23 * (1 + (standardValues[col]/standardValues[row])))) ;
                        if (Math.abs(vo - d) < Math.abs(vo - actualVout)){
                            r2 = standardValues[col];
                            r1 = standardValues[row];
                            actualVout = d;
                        }
                    }
                // Truncates to two decimals, e.g. 4.929 becomes 4.92, so the reported output is
                // never rounded upward.
                actualVout = (Math.floor(actualVout * 100)) / 100;
                // Inductor current in milliamps with a 15 percent margin: 3 A gives 3450.
                double l1Current = Math.round( (io * 1.15) * 1000 );

                // Loss estimate from the duty fraction vo/vi times load current. The defaults give
                // 2.4, and losses = 2.4 × 1.8 + 25 × 0.01 = 4.57.
                double todevice = (vo/ vi) * io;
                double losses = (todevice *1.8) + (vi * 0.01);

                final double measuredToSpec263 = 42.6;
                final double measuredToSpec220 = 32.4;
                // Each package temperature is losses times its constant plus ambient, floored to
                // hundredths. The defaults give 219.68 for to263 and 173.06 for to220.
                double to263Temperature = (losses * measuredToSpec263) + amt;
                to263Temperature = (Math.floor(to263Temperature * 100))/100;
                double to220Temperature = (losses * measuredToSpec220) + amt;
                to220Temperature = (Math.floor(to220Temperature * 100))/100;
                double maxTO263Temp = 110;
                double heatsink263 = 0;
                double heatsink220 = 0;
                double maxDevTo263 = 75;


                // tDevice divides the 75 degree budget above ambient by losses; with the defaults,
                // (75 − 25) / 4.57 ≈ 10.94. Both packages are compared with the same 110 limit.
                // Only a reading at or above it gets a numeric value; otherwise the extra is "Not
                // needed".
                double tDevice = ((maxDevTo263 - amt)/losses);
                if((to263Temperature- maxTO263Temp)>=0) {
                    // Heatsink value = tDevice × constant / (constant − tDevice), rounded half up.
                    // The defaults give 466.09 / 31.66 ≈ 14.72 here and 16.52 for to220.
                    heatsink263 = tDevice * measuredToSpec263;
                    heatsink263 = heatsink263 / (measuredToSpec263 - tDevice);
                    heatsink263 = roundTwoDecimals(heatsink263);
                    intent.putExtra("to263hs", String.valueOf(heatsink263));
                }else
                    intent.putExtra("to263hs", "Not needed");

                if((to220Temperature- maxTO263Temp)>=0) {
                    heatsink220 = tDevice * measuredToSpec220;
                    heatsink220 = heatsink220 / (measuredToSpec220 - tDevice);
                    heatsink220 = roundTwoDecimals(heatsink220);
                    intent.putExtra("to220hs", String.valueOf(heatsink220));
                }else
                    intent.putExtra("to220hs", "Not needed");


                // Ripple term (vi − vo) × vo / vi, scaled by 1000 / 52. The defaults give 4 × 1000
                // / 52 ≈ 76.92, which selectInductor turns into L100 at 3 A.
                double deltaI = ((vi - vo) * vo / vi);
                    deltaI = deltaI * 1000 / 52;
                String l1TypeSearch = selectInductor(io, deltaI);//Inductor code used to look up the part names


                // The inductance is the digits after the code's first letter, so L100 parses as
                // 100. cout = vi / (vo × 100) × 13300 = 166.25 for the defaults, rounded to 166.
                double clu = vi / (vo * Float.parseFloat(l1TypeSearch.substring(1)));
                double cout = (clu * 13300);
                cout = Math.round(cout);

                // The output capacitor rating is 1.5 times the output voltage, 30 for a 20 V
                // output.
                double coutVoltage = vo * 1.5;
                float inductor =  Float.parseFloat(l1TypeSearch.substring(1));
                    Log.d("L1induct", String.valueOf(inductor));

                // The diode is chosen from the input voltage, not the output, together with the
                // load current in amps.
                String product = selectDiode(io, vi);
                String l1InductType = findInductorPart(l1TypeSearch);


                // Every result travels as a String extra. The keys, such as "rassistor1" and
                // "ActualVoul", must match exactly what the receiving activity reads.
                String r2Out = String.valueOf(r2);
                String r1Out = String.valueOf(r1);
                String vin = String.valueOf(vi);
                String vout = String.valueOf(vo);
                String l1current = String.valueOf(l1Current);
                String actualVoutString = String.valueOf(actualVout);
                String to263String = String.valueOf(to263Temperature);
                String to220String = String.valueOf(to220Temperature);
                String coutString = String.valueOf(cout);
                String inductStr = String.valueOf(inductor);
                String ioutString = String.valueOf(io * 1000);
                String ambtString = String.valueOf(amt);
                String coutVoltString = String.valueOf(coutVoltage);



                intent.putExtra("rassistor1", r1Out);
                intent.putExtra("rassistor2", r2Out);
                intent.putExtra("Vin", vin);
                intent.putExtra("Vout",vout);
                intent.putExtra("Lcurrent", l1current);
                intent.putExtra("ActualVoul", actualVoutString);
                intent.putExtra("to263", to263String);
                intent.putExtra("to220", to220String);
                intent.putExtra("cout", coutString );
                intent.putExtra("Linduct", inductStr);
                intent.putExtra("D1type", product);
                intent.putExtra("Iout", ioutString);
                intent.putExtra("Ambt", ambtString);
                intent.putExtra("L1type",l1InductType );
                intent.putExtra("CoutVolt", coutVoltString );


            }else{
                // Over 3 A: alert and return, so no intent is started.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Error");
                alert.setMessage("The device has 3A max current limit");
                alert.setPositiveButton("Ok", null);
                alert.create().show();
                return;
            }
        }else{
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Error");
            alert.setMessage("Vin must be greater than Vout by at least 2.3V");
            alert.setPositiveButton("Ok", null);
            alert.create().show();
            return;
        }
        }
        else if (view.getId() == R.id.imageView2){
            // The info image opens the popup activity with the value "ImageTitle" under the
            // "Image1" extra.
            intent = new Intent(this, popup.class);
            intent.putExtra("Image1", "ImageTitle");
        }else
            return;

        // Reached only by a calculation that passed every check or by the info image; all error
        // branches return earlier.
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lm2576__calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        calculateButton = findViewById(R.id.btnCalculate);
        adViewer();
        vinField = findViewById(R.id.vin);
        voutField = findViewById(R.id.vout);
        ioutField = findViewById(R.id.iout);
        ambtField = findViewById(R.id.ambt);

        // Prefills 25 V in, 20 V out, 3000 mA and 25 degrees, which pass every check, so the first
        // calculate click succeeds without typing.
        vinField.setText("25");
        voutField.setText("20");
        ioutField.setText("3000");
        ambtField.setText("25");
        adViewer();

        infoImage = findViewById(R.id.imageView2);
        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by view id.
        infoImage.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy, pause and resume are forwarded to the banner only when adView has been set.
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

/*
 * Hosts the calculator menu screen. It inflates its layout, wires each menu button to open a
 * matching activity, and opens web pages for two image ads and the header text. The fragment
 * itself is the shared click listener for the menu buttons, header and banner, so onClick
 * dispatches on the clicked view's id. A Firebase Remote Config fetch started from onViewCreated
 * decides whether the custom banner is shown, but only once the fetch succeeds, and it then
 * installs that banner's final click handler.
 */
package com.valriria.emon.lm257696adjcalculator.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.valriria.emon.lm257696adjcalculator.Application;
import com.valriria.emon.lm257696adjcalculator.Circuits;
import com.valriria.emon.lm257696adjcalculator.Datasheet;
import com.valriria.emon.lm257696adjcalculator.Introduction;
import com.valriria.emon.lm257696adjcalculator.LM2576_Calculator;
import com.valriria.emon.lm257696adjcalculator.LM2596Calculator;
import com.valriria.emon.lm257696adjcalculator.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class CalculatorFragment extends Fragment implements View.OnClickListener {

    String placeholder = "Hy";
    Button lm2576Button, introButton, datasheetButton, applicationButton, lm2596Button, circuitButton;
    TextView headerTextView;
    ImageView adImageView, jlcpcbAdImageView;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Supplies only the banner switch key, with 0, which the completion callback treats as hide.
     */
    HashMap<String, Object> remoteConfigDefaults;
    AppCompatImageView customAdBanner;
    String customAdLink = null;

    private static final String TAG = "CalculatorFragment";

    public CalculatorFragment() {

    }


    /**
     * Only inflates the layout and does not attach it to the container. All view lookups and
     * listeners are set in onViewCreated, once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating layout xml files
        return inflater.inflate(R.layout.fragment_calculator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //linking button with layout button
        lm2576Button = view.findViewById(R.id.btnLm2576);
        introButton = view.findViewById(R.id.btnIntro);
        datasheetButton = view.findViewById(R.id.btnDatasheet);
        applicationButton = view.findViewById(R.id.btnApplication);
        lm2596Button = view.findViewById(R.id.btnLm2596);
        circuitButton = view.findViewById(R.id.btnCircuit);
        headerTextView = view.findViewById(R.id.textViewheader);
        customAdBanner = view.findViewById(R.id.customAd);

        // The fetch is asynchronous, so its callback runs later. Its banner listener then replaces
        // the fragment-wide listener set on the banner at the end of this method.
        setupFirebaseRemoteConfig();

        // Linking ImageView
        adImageView = view.findViewById(R.id.imageview_ad);
        jlcpcbAdImageView = view.findViewById(R.id.imageview_Ads_jlcpcb);


        //Ad Clicking
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://ad-tracker.example/ad_event?companyId=sponsorone&appId=lm2576_96&adId=sponsorone_all_ads&redirectLink=https://sponsor-one.example/?from=ref2020"));
                startActivity(viewIntent);
            }
        });

        jlcpcbAdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://ad-tracker.example/ad_event?companyId=sponsortwo&appId=lm257696&adId=sponsortwo_all_ads&redirectLink=https://sponsor-two.example/cpp"));
                startActivity(viewIntent);
            }
        });

        // Setting onClicks
        lm2576Button.setOnClickListener(this);
        introButton.setOnClickListener(this);
        datasheetButton.setOnClickListener(this);
        applicationButton.setOnClickListener(this);
        lm2596Button.setOnClickListener(this);
        circuitButton.setOnClickListener(this);
        headerTextView.setOnClickListener(this);
        customAdBanner.setOnClickListener(this);


    }

    /**
     * Menu buttons only choose an activity intent, which is started once at the end. The banner
     * and header branches start their own intent instead.
     */
    @Override
    public void onClick(View v) {

        Intent activityIntent = null;

        if (v.getId() == R.id.btnLm2576) {
            activityIntent = new Intent(v.getContext(), LM2576_Calculator.class);
        } else if (v.getId() == R.id.btnIntro)
            activityIntent = new Intent(v.getContext(), Introduction.class);
        else if (v.getId() == R.id.btnDatasheet)
            activityIntent = new Intent(v.getContext(), Datasheet.class);
        else if (v.getId() == R.id.btnApplication)
            activityIntent = new Intent(v.getContext(), Application.class);
        else if (v.getId() == R.id.btnLm2596)
            activityIntent = new Intent(v.getContext(), LM2596Calculator.class);
        else if (v.getId() == R.id.btnCircuit)
            activityIntent = new Intent(v.getContext(), Circuits.class);
        else if (v.getId() == R.id.customAd)
            try {
                // Reached only while the banner still has the fragment as its listener, that is,
                // before a successful fetch replaces it. Any exception from parsing or starting
                // the link is caught and reported as a short toast.
                Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(customAdLink));
                startActivity(customIntent);
                return;
            } catch (Exception e) {
                Toast.makeText(v.getContext(), "Server is not available now, Please try again", Toast.LENGTH_SHORT).show();

            }
        else if (v.getId() == R.id.textViewheader)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/official-page/")));

        // Stays null when the banner or header was clicked, so only the menu branches reach this
        // start.
        if (activityIntent != null)
            startActivity(activityIntent);
    }

    private void setupFirebaseRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval lets every fetchAndActivate call contact the server rather than
        // reuse a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("jlcpcb_custom_ad_lm257696_app", 0);
        // Defaults cover keys the server does not return, so an absent key reads as 0.
        remoteConfig.setDefaults(remoteConfigDefaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // On failure nothing changes, so the banner keeps the visibility from the
                        // layout and the fragment's own listener.
                        if (task.isSuccessful()) {
                            // The value is read as a double and truncated. For example, 1 or 1.7
                            // becomes 1 and shows the banner, while 0.9 or the default 0 becomes 0
                            // and hides it.
                            int customAdPref = (int) remoteConfig.getDouble("jlcpcb_custom_ad_lm257696_app");
                            Log.d(TAG, "setupFirebaseRemoteConfig customAdPref: " + customAdPref);
                            controlCustomBannerAd(customAdPref);
                        }
                    }
                });

    }

    /**
     * Only the value 1 shows the banner. Any other value hides it with GONE, so it also takes no
     * layout space.
     */
    private void controlCustomBannerAd(int adPref) {

        if (adPref == 1) {
            customAdBanner.setVisibility(View.VISIBLE);

        } else {
            customAdBanner.setVisibility(View.GONE);

        }

        // Replaces the fragment listener, so from now on banner clicks open the link from the
        // string resource instead of the customAdLink field.
        customAdBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent customIntent = new Intent(Intent.ACTION_VIEW);
                customIntent.setData(Uri.parse(getResources().getString(R.string.jlcpcb_web_link)));
                startActivity(customIntent);
            }
        });

    }
}

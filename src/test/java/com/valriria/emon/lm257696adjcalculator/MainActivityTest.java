package com.valriria.emon.lm257696adjcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheSixHomeButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btnLm2576, R.id.btnLm2596, R.id.btnIntro, R.id.btnDatasheet,
                R.id.btnApplication, R.id.btnCircuit};
        String[] labels = {"LM2576", "LM2596", "Introduction", "Datasheet", "Application", "Circuits"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertNotNull(labels[i], button);
            assertEquals(labels[i], button.getText().toString());
        }
    }
}

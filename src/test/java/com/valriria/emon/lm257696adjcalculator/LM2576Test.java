/*
 * Drives the LM2576 calculator under Robolectric. Each test types Vin, Vout, Iout in mA and
 * ambient temperature, taps Calculate and reads the result screen, or saves a result under a name
 * and checks the list and detail screens. The expected strings pin the exact formatting, such as
 * one decimal on mA values and two on temperatures, so any change to rounding or label text breaks
 * them. The tests expect an empty database at the start, since savedList must yield exactly one
 * row.
 */
package com.valriria.emon.lm257696adjcalculator;

import static com.valriria.emon.lm257696adjcalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LM2576Test {

    /**
     * This order matches the values given to calculate, and fill pairs each field with its value
     * by index.
     */
    private static final int[] FIELDS = {R.id.vin, R.id.vout, R.id.iout, R.id.ambt};

    /**
     * opened fails here if the tap did not start LM2576CalculateResult, for example when an error
     * dialog appears instead.
     */
    private static LM2576CalculateResult calculate(String... values) {
        LM2576_Calculator calculator = start(LM2576_Calculator.class);
        fill(calculator, FIELDS, values, R.id.btnCalculate);
        return opened(calculator, LM2576CalculateResult.class);
    }

    /**
     * Saves the default design as Board, then opens the list through the result screen's load
     * button. The list shows the row as Board-LM2576.
     */
    private static VIewListContent76 savedList() {
        LM2576CalculateResult result = calculate("25", "20", "3000", "25");
        save(result, R.id.btnSave76, "Board");
        return tapOpen(result, R.id.btnLoad76, VIewListContent76.class);
    }

    @Test
    public void calculatesTheDesignOfTheDefaultInputs() {
        // These are the inputs that savedList saves, so the detail test below expects the same
        // numbers.
        LM2576CalculateResult result = calculate("25", "20", "3000", "25");
        int[] ids = {R.id.r1out, R.id.r2out, R.id.actualVolt, R.id.lcurrent, R.id.linduct, R.id.l1type,
                R.id.D1type, R.id.mcoutvalue, R.id.coutvoltrating, R.id.cinvlue, R.id.junk263,
                R.id.junk220, R.id.heat263, R.id.heat220, R.id.vinOut, R.id.ioutOut};
        // This follows the order of ids. Iout comes back as 3000.0, while the inductor current is
        // 3450.0, which is 1.15 × 3000. The actual voltage is 20.15 rather than the 20 V asked.
        String[] expected = {"1.3", "20.0", "20.15", "3450.0", "100.0",
                "SCHOTT 671 27000, PULSE PE-92108, RENCO RL2444",
                "MBR340,50WQ04,1N5825,50WF10,MUR410,HER602", "166.0", "30.0", "100", "219.68",
                "173.06", "14.72", "16.52", "25.0", "3000.0"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(result, ids[i]));
        }
    }

    @Test
    public void smallLoadNeedsNoHeatsink() {
        // At 1000 mA the inductor current is again 1.15 × Iout, giving 1150.0. Both heatsink
        // fields show text instead of a number.
        LM2576CalculateResult result = calculate("12", "5", "1000", "30");
        assertEquals("3.6", text(result, R.id.r1out));
        assertEquals("11.0", text(result, R.id.r2out));
        assertEquals("4.98", text(result, R.id.actualVolt));
        assertEquals("1150.0", text(result, R.id.lcurrent));
        assertEquals("220.0", text(result, R.id.linduct));
        assertEquals("145.0", text(result, R.id.mcoutvalue));
        assertEquals("Not needed", text(result, R.id.heat263));
        assertEquals("Not needed", text(result, R.id.heat220));
    }

    @Test
    public void l680DesignListsItsOwnParts() {
        // A 40 V to 5 V design at 420 mA lands on a 680 uH inductor, whose part list differs from
        // that of the default 100 uH design.
        LM2576CalculateResult result = calculate("40", "5", "420", "25");
        assertEquals("680.0", text(result, R.id.linduct));
        assertEquals("SCHOTT 671 27050, PULSE PE-52629, RENCO RL1950", text(result, R.id.l1type));
    }

    @Test
    public void wrongInputsShowAnErrorAndNoResult() {
        // The four cases are an empty field, a Vout of 0, a Vin less than 2.3 V above Vout, and an
        // Iout above 3000 mA.
        assertErrors(LM2576_Calculator.class, FIELDS, R.id.btnCalculate);
    }

    @Test
    public void infoImageOpensTheTitlePicture() {
        // popup finds the drawable by lower-casing the name it is sent, so imagetitle must exist
        // under that exact name.
        assertOpensPicture(start(LM2576_Calculator.class), R.id.imageView2, R.drawable.imagetitle);
    }

    @Test
    public void savedResultIsListedAndOpensWithEveryValue() {
        VIewListContent76 list = savedList();
        ListView listView = list.findViewById(R.id.listView76);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Board-LM2576", listView.getAdapter().getItem(0));

        // The detail screen is started from the intent that the item click sent.
        shadowOf(listView).performItemClick(0);
        ViewAllData detail = start(ViewAllData.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Result of Board-LM2576", text(detail, R.id.calcName));
        // Each line pairs a stored column with its label, so this checks that addData put every
        // value under the right column despite its parameter order.
        assertEquals("Vin: 25.0 V", text(detail, R.id.textView2));
        assertEquals("Vout: 20.0 V", text(detail, R.id.textView3));
        assertEquals("Iout 3000.0 mA", text(detail, R.id.textView4));
        assertEquals("Ambt: 25.0 dgC", text(detail, R.id.textView5));
        assertEquals("R1: 1.3 Kohms", text(detail, R.id.textView6));
        assertEquals("R2: 20.0 Kohms", text(detail, R.id.textView7));
        assertEquals("Actual Voult Rating: 20.15 V", text(detail, R.id.textView8));
        assertEquals("Cout: 166.0 uF", text(detail, R.id.textView9));
        assertEquals("CoutVolt: 30.0 V", text(detail, R.id.textView10));
        assertEquals("Cin Value: 100 uF", text(detail, R.id.textView11));
        assertEquals("L1 Inductance: 100.0 uH", text(detail, R.id.textView13));
        assertEquals("L1 Current: 3450.0ma", text(detail, R.id.textView14));
        assertEquals("L1 Type: SCHOTT 671 27000, PULSE PE-92108, RENCO RL2444", text(detail, R.id.textView15));
        assertEquals("D1 Type: MBR340,50WQ04,1N5825,50WF10,MUR410,HER602", text(detail, R.id.textView16));
        assertEquals("Junk Temp (To-263): 219.68 dgC", text(detail, R.id.textView17));
        assertEquals("Junk Temp (To-220): 173.06 dgC", text(detail, R.id.textView18));
        assertEquals("Heat Sink (To-263): 14.72 dgC/W", text(detail, R.id.textView19));
        assertEquals("Heat Sink (To-220): 16.52 dgC/W", text(detail, R.id.textView20));
    }

    @Test
    public void longPressDeletesOnlyOnYes() {
        // No is answered first and Yes second, so the row must survive the first long press and be
        // gone after the second.
        assertDeletesOnYes(savedList(), R.id.listView76, "Board-LM2576");
    }

    @Test
    public void emptyNameStoresNothing() {
        // An empty name must raise a toast and leave the table empty.
        assertEmptyNameStoresNothing(calculate("25", "20", "3000", "25"), R.id.btnSave76);
    }
}

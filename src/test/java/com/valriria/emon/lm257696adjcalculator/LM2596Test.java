/*
 * Drives the LM2596 calculator in the same way as the LM2576 tests: four fields and Calculate,
 * then the result, list and detail screens. Here the inductor is chosen by region. findRegion maps
 * a point, output current in A and an et value, to the name of the outline holding it, such as
 * L34. Expected part lists come from getPartNumbers of that name rather than being written out.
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
public class LM2596Test {

    /**
     * The order is Vin, Vout, Iout in mA and ambient temperature, matching the arguments of
     * calculate.
     */
    private static final int[] FIELDS = {R.id.vin96, R.id.vout96, R.id.iout96, R.id.ambt96};

    private static LM2596CalculateResult calculate(String... values) {
        LM2596Calculator calculator = start(LM2596Calculator.class);
        fill(calculator, FIELDS, values, R.id.btnCalculate96);
        return opened(calculator, LM2596CalculateResult.class);
    }

    /**
     * Saves the default design as Buck and opens the list, where the row shows as Buck-LM2596.
     */
    private static ViewLIstContent savedList() {
        LM2596CalculateResult result = calculate("25", "20", "3000", "25");
        save(result, R.id.btnSave, "Buck");
        return tapOpen(result, R.id.btnLoad, ViewLIstContent.class);
    }

    @Test
    public void calculatesTheDesignOfTheDefaultInputs() {
        LM2596CalculateResult result = calculate("25", "20", "3000", "25");
        int[] ids = {R.id.r1out96, R.id.r2out96, R.id.actualVolt96, R.id.linduct96, R.id.lcurrent96,
                R.id.mcoutvalue96, R.id.cffvalue96, R.id.coutvoltrating96, R.id.cinvlue96, R.id.D1type96,
                R.id.vinOut96, R.id.ioutOut96};
        // Cout is shown as capacitance over voltage, 220/35, and Cin has no decimals, 470. The
        // inductor current is 3500.0, not the LM2576's 3450.0.
        String[] expected = {"1.3", "20.0", "20.15", "33.0", "3500.0", "220/35", "0.68", "30.0", "470",
                "SURFACE-MOUNT: SCHOTTKY: 50WQ04 || THROUGH HOLE: SHOTTKY: 1N5825,SB530,SR504,SB540",
                "25.0", "3000.0"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(result, ids[i]));
        }
        // The default design falls in region L40. Comparing against getPartNumbers keeps the part
        // list text out of the test.
        assertEquals(new LM2596Calculator().getPartNumbers("L40"), text(result, R.id.l1type96));
    }

    @Test
    public void lowVoltageDesignTakesItsRegionAndCapacitors() {
        // The 12 V to 5 V design falls in another region, which gives 68 uH, a Cff of 10.0 and the
        // larger 470/35 output capacitor.
        LM2596CalculateResult result = calculate("12", "5", "1000", "30");
        assertEquals("3.6", text(result, R.id.r1out96));
        assertEquals("11.0", text(result, R.id.r2out96));
        assertEquals("4.98", text(result, R.id.actualVolt96));
        assertEquals("68.0", text(result, R.id.linduct96));
        assertEquals("1780.0", text(result, R.id.lcurrent96));
        assertEquals("10.0", text(result, R.id.cffvalue96));
        assertEquals("470/35", text(result, R.id.mcoutvalue96));
    }

    @Test
    public void pointInTheL35OutlineGetsItsInductor() {
        // 900 mA from 35 V to 15 V lies inside the L35 outline and gets 220 uH.
        LM2596CalculateResult result = calculate("35", "15", "900", "25");
        assertEquals("220.0", text(result, R.id.linduct96));
        assertEquals("1700.0", text(result, R.id.lcurrent96));
        assertEquals(new LM2596Calculator().getPartNumbers("L35"), text(result, R.id.l1type96));
    }

    @Test
    public void regionLookupFindsTheOutlineHoldingThePoint() {
        LM2596Calculator calculator = new LM2596Calculator();
        // The arguments are current in A and the et value, as in Point, and 2.5 A at 6.0 lies
        // inside L34.
        assertEquals("L34", calculator.findRegion(2.5, 6.0));
        // on the edge that L25 and L34 share: the earlier outline wins
        assertEquals("L25", calculator.findRegion(1.825, 6.15));
        assertEquals("L39", calculator.findRegion(2.0, 22.6));
        // A point outside every outline gives "?" rather than null or an exception.
        assertEquals("?", calculator.findRegion(5, 5));
    }

    @Test
    public void wrongInputsShowAnErrorAndNoResult() {
        assertErrors(LM2596Calculator.class, FIELDS, R.id.btnCalculate96);
    }

    @Test
    public void infoImageOpensTheTitlePicture() {
        assertOpensPicture(start(LM2596Calculator.class), R.id.imageView2, R.drawable.imagetitle96);
    }

    @Test
    public void savedResultIsListedAndOpensWithEveryValue() {
        ViewLIstContent list = savedList();
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Buck-LM2596", listView.getAdapter().getItem(0));

        shadowOf(listView).performItemClick(0);
        ViewAllData detail = start(ViewAllData.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Result of Buck-LM2596", text(detail, R.id.calcName));
        assertEquals("Vin: 25.0 V", text(detail, R.id.textView2));
        assertEquals("Ambt: 25.0 dgC", text(detail, R.id.textView5));
        assertEquals("R1: 1.3 Kohms", text(detail, R.id.textView6));
        assertEquals("R2: 20.0 Kohms", text(detail, R.id.textView7));
        assertEquals("Actual Voult Rating: 20.15 V", text(detail, R.id.textView8));
        assertEquals("Cout: 220/35 uF", text(detail, R.id.textView9));
        assertEquals("Cin Value: 470 uF", text(detail, R.id.textView11));
        // Cff appears only in LM2596 results, which is why this detail check includes textView12.
        assertEquals("Cff: 0.68 uF", text(detail, R.id.textView12));
        assertEquals("L1 Inductance: 33.0 uH", text(detail, R.id.textView13));
        assertEquals("L1 Current: 3500.0ma", text(detail, R.id.textView14));
    }

    @Test
    public void longPressDeletesOnlyOnYes() {
        // This is the same No-then-Yes sequence as for the LM2576, on this list's own ListView id.
        assertDeletesOnYes(savedList(), R.id.listView, "Buck-LM2596");
    }

    @Test
    public void emptyNameStoresNothing() {
        assertEmptyNameStoresNothing(calculate("25", "20", "3000", "25"), R.id.btnSave);
    }
}

package com.valriria.emon.lm257696adjcalculator;

/**
 * Screen that shows the main datasheet ratings, in the same frame as Introduction.
 */
public class Datasheet extends Introduction {

    public Datasheet() {
        layout = R.layout.activity_datasheet;
    }
}

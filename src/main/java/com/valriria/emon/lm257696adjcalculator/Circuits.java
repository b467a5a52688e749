package com.valriria.emon.lm257696adjcalculator;

/**
 * Lets the user pick the regulator: LM2576 opens LM2576Circuit, LM2596 opens LM2596Circuit.
 */
public class Circuits extends Application {

    public Circuits() {
        lm2576Screen = LM2576Circuit.class;
        lm2596Screen = LM2596Circuit.class;
    }
}

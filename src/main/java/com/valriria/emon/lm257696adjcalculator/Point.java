package com.valriria.emon.lm257696adjcalculator;

/**
 * A point of a region outline in LM2596Calculator: x is the output current in A, y the et value.
 */
public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Reads four numbers from a form, checks them, and turns them into component suggestions sent as
 * string extras to LM2596CalculateResult. onClick drives the work: it searches standardValues for
 * the resistor pair whose ratio gives the output closest to the requested one, computes et, and
 * maps the scaled current and et to a named outline through findRegion. findRegion relies on the
 * point-in-polygon test built from isInside, doIntersect, orientation and onSegment over the
 * regions table. The region name keys three lookup chains, the capacitors depend on voltage alone,
 * and the diode text depends on current and input voltage. The ad view is loaded in onCreate and
 * follows the activity's pause, resume and destroy callbacks.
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

/**
 * Acts as its own click listener: onCreate registers it on both the calculate button and the info
 * image, and onClick tells them apart by view id.
 */
public class LM2596Calculator extends AppCompatActivity implements View.OnClickListener{

    /**
     * onCreate prefills these, and onClick reads all four through parseInput at click time.
     */
    EditText voutInput, vinInput, ioutInput, ambientInput;
    Button calculateButton;
    ImageView infoImage;
    AdView adView;
    /**
     * Set in onClick; io is stored after division by 1000, so both the 3.00 limit and the region x
     * coordinates are compared in that scaled unit.
     */
    public double amt, io;
    /**
     * vo is replaced by its absolute value partway through onClick; actualVout ends up holding the
     * best output the resistor search found, truncated to two decimals.
     */
    public double vi, vo, actualVout;
    /**
     * Filled by the resistor search: feedbackUpper is the numerator and feedbackLower the
     * denominator in 1.23 × (1 + upper/lower).
     */
    double feedbackLower, feedbackUpper;
    /**
     * Truncated to two decimals and then raised by 0.000001 in onClick; it is the y coordinate of
     * the region lookup.
     */
    public double et;
    /**
     * Assigned only inside onClick's region branches; the three lookups call equals on it, so it
     * must be non-null when they run.
     */
    String inductorPart;

    /**
     * 24 outlines in a plane whose x is the scaled current (0.6 to 3.0) and y is et (4.0 to 70.0),
     * each listed in boundary order, with neighbours sharing vertices and edges. Index i lines up
     * with regionPointCounts[i] and regionNames[i], so adding or reordering an outline means
     * changing all three arrays together.
     */
    Point regions[][] = {
        {
            new Point(0.6 , 6.2),
            new Point(0.77, 7.3),
            new Point(0.835,5.2),
            new Point(0.6, 4.26)
        },
        {
            new Point(0.6 , 4.26),
            new Point(1.75, 8.3),
            new Point(1.9 , 4.0),
            new Point(0.6, 4.0)
        },
        {
            new Point(1.75 , 8.3),
            new Point(2.0  , 9.0),
            new Point(3.0  , 13.2),
            new Point(3.0 , 4.0),
            new Point(1.9, 4.0)
        },
        {
            new Point(0.6 , 9.2),
            new Point(0.89 , 12.9),
            new Point(1.2 , 13.4),
            new Point(1.22, 9.8),
            new Point(0.6 , 6.2)
        },
        {
            new Point(0.6 , 13.5),
            new Point(0.95, 13.0),
            new Point(0.89, 12.9),
            new Point(0.6 , 9.2)
        },
        {
            new Point(0.95, 13.0),
            new Point(1.8, 25.65),
            new Point(1.85, 18.8),
            new Point(0.89, 12.9)
        },
        {
            new Point(0.77, 7.3),
            new Point(1.44 , 11.8),
            new Point(1.5, 7.5),
            new Point(0.835, 5.2)
        },
        {
            new Point(1.2 , 13.4),
            new Point(2.0 , 20.0),
            new Point(2.2 , 22.0),
            new Point(2.25, 14.8),
            new Point(2.0 , 13.5),
            new Point(1.22, 9.8)
        },
        {
            new Point(1.44 , 11.8),
            new Point(2.0  , 13.5),
            new Point(2.55, 17.8),
            new Point(2.7 , 12.2),
            new Point(2.0, 9.0),
            new Point(1.5, 7.5)
        },
        {
            new Point(2.55, 17.8),
            new Point(3.0 , 20.0),
            new Point(3.0 , 13.2),
            new Point(2.7 , 12.2)
        },
        {
            new Point(2.2 , 22.0),
            new Point(3.0 , 30.0),
            new Point(3.0, 20.0),
            new Point(2.25, 14.8)
        },
        {
            new Point(0.6, 70.0),
            new Point(0.78, 70.0),
            new Point(0.84, 51.5),
            new Point(0.6, 42.0)
        },
        {
            new Point(0.78, 70.0),
            new Point(1.32, 70.0),
            new Point(0.84, 51.5)
        },
        {
            new Point(0.97, 56.0),
            new Point(1.32, 70.0),
            new Point(1.75, 70.0),
            new Point(1.79, 57.5),
            new Point(1.1, 40.0)
        },
        {
            new Point(1.75, 70.0),
            new Point(2.255, 70.0),
            new Point(2.0, 60.0),
            new Point(1.79, 57.5)
        },
        {
            new Point(2.155, 60.45),
            new Point(2.255, 70.0),
            new Point(3.0, 70.0),
            new Point(3.0, 60.0),
            new Point(2.225, 46.5)
        },
        {
            new Point(1.25, 43),
            new Point(2.0, 60.0),
            new Point(2.155, 60.45),
            new Point(2.225, 46.5),
            new Point(2.0, 42.0),
            new Point(1.55, 31.5)
        },
        {
            new Point(0.6, 42.0),
            new Point(0.97, 56.0),
            new Point(1.1, 40.0),
            new Point(0.6, 27.5),
        },
        {
            new Point(0.6, 27.5),
            new Point(1.25, 43.0),
            new Point(1.55, 31.5),
            new Point(0.6, 18.5),
        },
        {
            new Point(0.6, 18.5),
            new Point(0.78, 22.2),
            new Point(0.82, 16.2),
            new Point(0.6, 13.5),
        },
        {
            new Point(0.78, 22.2),
            new Point(1.48, 34.5),
            new Point(1.55, 23.8),
            new Point(0.82, 16.2),
        },
        {
            new Point(1.48, 34.5),
            new Point(2.0, 42.0),
            new Point(2.5, 52.0),
            new Point(2.6, 38.5),
            new Point(2.0, 27.5),
            new Point(1.55, 23.8),
        },
        {
            new Point(2.5, 52.0),
            new Point(3.0, 60.0),
            new Point(3.0, 42.0),
            new Point(2.6, 38.0),
        },
        {
            new Point(1.8, 25.65),
            new Point(2.0, 27.5),
            new Point(3.0, 42.0),
            new Point(3.0, 30.0),
            new Point(2.0, 20.0),
            new Point(1.85, 18.8),
        }
    };
    /**
     * Equals each row's length; isInside walks only the first n vertices, so a count smaller than
     * its row would leave vertices out of the test.
     */
    int regionPointCounts[] = {4, 4, 5, 5, 4, 4, 4, 6, 6, 4, 4, 4, 3, 5, 4, 5, 6, 4, 4, 4, 4, 6, 4, 6 };
    /**
     * The name findRegion returns for the outline at the same index; these strings are the keys
     * that the three lookup chains match exactly.
     */
    String regionNames[] = {
            "L15", "L25", "L34",
            "L23", "L22", "L31",
            "L24", "L32", "L33",
            "L41", "L40", "L27",
            "L35", "L36", "L42",
            "L43", "L37", "L28",
            "L29", "L21", "L30",
            "L38", "L44", "L39"
    };

    /**
     * 48 candidate values within one decade, 1 to 91; only their ratio enters the output formula,
     * so the reachable outputs depend on ratios alone.
     */
    double standardValues[] = {1, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2, 2.2, 2.4, 2.7, 3, 3.3, 3.6, 3.9, 4.3,
            4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1, 10, 11,
            12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39,
            43, 47, 51, 56, 62, 68, 75, 82, 91
    };

    /**
     * Two segments cross when each one's endpoints get different orientation codes with respect to
     * the other's line; the colinear cases below catch segments that touch or overlap, checked
     * with onSegment.
     */
    public static boolean doIntersect(
            Point p1, Point q1, Point p2, Point q2) {
        // o1 and o2 place p2 and q2 against line p1q1, and o3 and o4 place p1 and q1 against line
        // p2q2.
        double o1 = orientation(p1, q1, p2);
        double o2 = orientation(p1, q1, q2);
        double o3 = orientation(p2, q2, p1);
        double o4 = orientation(p2, q2, q1);

        // General Case
        if (o1 != o2 && o3 != o4) {
            return true;
        }
        // Segment p1, q1 and p2 are colinear and p2
        // lies on segment p1q1
        if (o1 == 0 && onSegment(p1, p2, q1)) {
            return true;
        }
        // Segment p1, q1 and q2 are colinear and q2
        // lies on segment p1q1
        if (o2 == 0 && onSegment(p1, q2, q1)) {
            return true;
        }
        // Segment p2, q2 and p1 are colinear and p1
        // lies on segment p2q2
        if (o3 == 0 && onSegment(p2, p1, q2)) {
            return true;
        }
        // Segment p2, q2 and q1 are colinear and
        // q1 lies on segment p2q2
        if (o4 == 0 && onSegment(p2, q1, q2)) {
            return true;
        }
        return false;
    }

    /**
     * Ray casting: counts the outline edges crossed by the horizontal segment from p to x = 100,
     * and an odd count means inside. No x in regions exceeds 3.0, so x = 100 lies beyond every
     * outline.
     */
    public static boolean isInside(
            Point polygon[], int n, Point p) {
        // Logs n, every vertex of the array and p at error level on each call, so one findRegion
        // lookup can log up to 24 outlines.
        Log.e("N:= ", String.valueOf(n));
        String string = "";
        for(int i  = 0; i < polygon.length; i++){
            string += "("+polygon[i].x+" , "+polygon[i].y+")\n";
        }
        Log.e("Polygon: ", string);
        Log.e("P = (", p.x + "," + p.y + " )");
        // Fewer than three vertices enclose no area, so the point is reported outside.
        if (n < 3) {
            return false;
        }
        // The ray keeps p.y so that it stays horizontal.
        Point extreme = new Point(100, p.y);
        int count = 0, i = 0;
        do {
            // Wraps to 0 after the last vertex, so the final edge closes the outline and the
            // do-while stops once i returns to 0.
            int next = (i + 1) % n;
            if (doIntersect(polygon[i], polygon[next],
                    p, extreme)) {
                // When p is colinear with a crossed edge, the result is whether p lies on that
                // edge, so boundary points count as inside. Example: p = (0.6, 4.0) against
                // outline 1 reaches edge (1.9, 4.0)→(0.6, 4.0), is colinear with it and on it, and
                // true is returned at once.
                if (orientation(polygon[i], p, polygon[next]) == 0) {
                    return onSegment(polygon[i], p,
                            polygon[next]);
                }
                count++;
            }
            i = next;
        } while (i != 0);
        // Odd parity of the crossing count means inside.
        return (count & 1) == 1;
    }
    /**
     * Checks only the bounding box of p and r, which proves q lies on segment pr only when the
     * caller already knows the three points are colinear.
     */
    public static boolean onSegment(Point p, Point q, Point r) {
        return (q.x <= Math.max(p.x, r.x)
                && q.x >= Math.min(p.x, r.x)
                && q.y <= Math.max(p.y, r.y)
                && q.y >= Math.min(p.y, r.y));
    }

    /**
     * Turns the sign of the cross product of pq and qr into the codes 0, 1 or 2; the exact == 0
     * test means nearly colinear points still get 1 or 2.
     */
    public static double orientation(Point p, Point q, Point r) {
        double val = (q.y - p.y) * (r.x - q.x)
                - (q.x - p.x) * (r.y - q.y);
        if (val == 0) {
            return 0; // colinear
        }
        return (val > 0) ? 1 : 2; // clock or counterclock wise
    }


    /**
     * Returns the name of the first region, in array order, that contains (x, y), so where
     * outlines share an edge the earlier region wins. Returns "?" when none does, and the lookups
     * below turn that into 0, 0 and "?".
     */
    public String findRegion(double x, double y) {
        // Example with the prefilled form: (3.0, 21.560001) misses outlines 0 to 9, then lies on
        // the vertical edge (3.0, 30.0)→(3.0, 20.0) of outline 10, so "L40" is returned.
        Point p = new Point(x, y);

        for (int i=0; i< regions.length; i++){
            if (isInside(regions[i], regionPointCounts[i], p)){
                return regionNames[i];
            }
        }
        return "?";
    }
    /**
     * Loads into the view found here and keeps it in the adView field, which the pause, resume
     * and destroy calls below use.
     */
    public void adViewer(){
        // findViewById needs the layout set by setContentView, so onCreate must call this method
        // after that call.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Exact, case-sensitive match on the region name; a name not listed here, including "?", gives
     * 0. Example: "L40" gives 33.
     */
    double getInductance(String p){
        if (p.equals("L15")){
            return 22;
        }
        else if (p.equals("L21")){
            return 68;
        }
        else if (p.equals("L22")){
            return 47;
        }
        else if (p.equals("L23")){
            return 33;
        }
        else if (p.equals("L24")){
            return 68;
        }
        else if (p.equals("L25")){
            return 15;
        }
        else if (p.equals("L26")){
            return 330;
        }
        else if (p.equals("L27")){
            return 220;
        }
        else if (p.equals("L28")){
            return 150;
        }
        else if (p.equals("L29")){
            return 100;
        }
        else if (p.equals("L30")){
            return 68;
        }
        else if (p.equals("L31")){
            return 47;
        }
        else if (p.equals("L32")){
            return 33;
        }
        else if (p.equals("L33")){
            return 22;
        }
        else if (p.equals("L34")){
            return 15;
        }
        else if (p.equals("L35")){
            return 220;
        }
        else if (p.equals("L36")){
            return 150;
        }
        else if (p.equals("L37")){
            return 100;
        }
        else if (p.equals("L38")){
            return 68;
        }
        else if (p.equals("L39")){
            return 47;
        }
        else if (p.equals("L40")){
            return 33;
        }
        else if (p.equals("L41")){
            return 22;
        }
        else if (p.equals("L42")){
            return 150;
        }
        else if (p.equals("L43")){
            return 100;
        }
        else if (p.equals("L44")){
            return 68;
        }
        return 0;
    }
    /**
     * Keyed by the same names as getInductance; onClick multiplies the result by 1000 before
     * sending it, so "L40" gives 3.5 here and "3500.0" in the extra. Unknown names give 0.
     */
    double getRatedCurrent(String p){
        if (p.equals("L15")){
            return 0.99;
        }
        else if (p.equals("L21")){
            return 0.99;
        }
        else if (p.equals("L22")){
            return 1.17;
        }
        else if (p.equals("L23")){
            return 1.4;
        }
        else if (p.equals("L24")){
            return 1.7;
        }
        else if (p.equals("L25")){
            return 2.1;
        }
        else if (p.equals("L26")){
            return 0.8;
        }
        else if (p.equals("L27")){
            return 1.0;
        }
        else if (p.equals("L28")){
            return 1.2;
        }
        else if (p.equals("L29")){
            return 1.47;
        }
        else if (p.equals("L30")){
            return 1.78;
        }
        else if (p.equals("L31")){
            return 2.2;
        }
        else if (p.equals("L32")){
            return 2.5;
        }
        else if (p.equals("L33")){
            return 3.1;
        }
        else if (p.equals("L34")){
            return 3.4;
        }
        else if (p.equals("L35")){
            return 1.7;
        }
        else if (p.equals("L36")){
            return 2.1;
        }
        else if (p.equals("L37")){
            return 2.5;
        }
        else if (p.equals("L38")){
            return 3.1;
        }
        else if (p.equals("L39")){
            return 3.5;
        }
        else if (p.equals("L40")){
            return 3.5;
        }
        else if (p.equals("L41")){
            return 3.5;
        }
        else if (p.equals("L42")){
            return 2.7;
        }
        else if (p.equals("L43")){
            return 3.4;
        }
        else if (p.equals("L44")){
            return 3.4;
        }
        return 0;
    }
    /**
     * Returns the part text for a region name, unchanged, for the result screen; unknown names
     * give "?", the same text findRegion returns when no outline matches.
     */
    String getPartNumbers(String p){
        if (p.equals("L15")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148350, SURFACE-MOUNT: 67148460 || RENCO:- THROUGH-HOLE: RL-1284-22-43, SURFACE-MOUNT: RL1500-22 || PULSE ENGINEERING:- THROUGH-HOLE: PE-53815, SURFACE-MOUNT: PE-53815-S";
        }
        else if (p.equals("L21")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144070, SURFACE-MOUNT: 67144450 || RENCO:- THROUGH-HOLE: RL-5471-5, SURFACE-MOUNT: RL1500-68 || PULSE ENGINEERING:- THROUGH-HOLE: PE-53821, SURFACE-MOUNT: PE-53821-S";
        }
        else if (p.equals("L22")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144080, SURFACE-MOUNT: 67144460 || RENCO:- THROUGH-HOLE: RL-5471-6, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53822, SURFACE-MOUNT: PE-53822-S";
        }
        else if (p.equals("L23")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144090, SURFACE-MOUNT: 67144470 || RENCO:- THROUGH-HOLE: RL-5471-7, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53823, SURFACE-MOUNT: PE-53823-S";
        }
        else if (p.equals("L24")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148370, SURFACE-MOUNT: 67148480 || RENCO:- THROUGH-HOLE: RL-1283-22-43, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53824, SURFACE-MOUNT: PE-53825-S";
        }
        else if (p.equals("L25")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148380, SURFACE-MOUNT: 67148490 || RENCO:- THROUGH-HOLE: RL-1283-15-43, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53825, SURFACE-MOUNT: PE-53824-S";
        }
        else if (p.equals("L26")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144100, SURFACE-MOUNT: 67144480 || RENCO:- THROUGH-HOLE: RL-5471-1, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53826, SURFACE-MOUNT: PE-53826-S";
        }
        else if (p.equals("L27")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144110, SURFACE-MOUNT: 67144490 || RENCO:- THROUGH-HOLE: RL-5471-2, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53827, SURFACE-MOUNT: PE-53827-S";
        }
        else if (p.equals("L28")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144120, SURFACE-MOUNT: 67144500 || RENCO:- THROUGH-HOLE: RL-5471-3, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-538268, SURFACE-MOUNT: PE-53828-S";
        }
        else if (p.equals("L29")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144130, SURFACE-MOUNT: 67144510 || RENCO:- THROUGH-HOLE: RL-5471-4, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53829, SURFACE-MOUNT: PE-53829-S";
        }
        else if (p.equals("L30")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144140, SURFACE-MOUNT: 67144520 || RENCO:- THROUGH-HOLE: RL-5471-5, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53830, SURFACE-MOUNT: PE-53830-S";
        }
        else if (p.equals("L31")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144150, SURFACE-MOUNT: 67144530 || RENCO:- THROUGH-HOLE: RL-5471-6, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53831, SURFACE-MOUNT: PE-53831-S";
        }
        else if (p.equals("L32")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144160, SURFACE-MOUNT: 671445400 || RENCO:- THROUGH-HOLE: RL-5471-7, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53932, SURFACE-MOUNT: PE-53932-S";
        }
        else if (p.equals("L33")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148390, SURFACE-MOUNT: 67148500 || RENCO:- THROUGH-HOLE: RL-1283-22-43, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53933, SURFACE-MOUNT: PE-53933-S";
        }
        else if (p.equals("L34")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148400, SURFACE-MOUNT: 67148790 || RENCO:- THROUGH-HOLE: RL-1283-15-43, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53934, SURFACE-MOUNT: PE-53934-S";
        }
        else if (p.equals("L35")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144170, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5473-1, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53935, SURFACE-MOUNT: PE-53935-S";
        }
        else if (p.equals("L36")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144180, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5473-4, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53036, SURFACE-MOUNT: PE-53036-S";
        }
        else if (p.equals("L37")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144190, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5472-1, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53037, SURFACE-MOUNT: PE-53037-S";
        }
        else if (p.equals("L38")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144200, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5472-2, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53038, SURFACE-MOUNT: PE-53038-S";
        }
        else if (p.equals("L39")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144210, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5472-3, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53039, SURFACE-MOUNT: PE-53039-S";
        }
        else if (p.equals("L40")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144220, SURFACE-MOUNT: 67148290 || RENCO:- THROUGH-HOLE: RL-5472-4, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53040, SURFACE-MOUNT: PE-539040-S";
        }
        else if (p.equals("L41")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144230, SURFACE-MOUNT: 67148300 || RENCO:- THROUGH-HOLE: RL-5472-5, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53041, SURFACE-MOUNT: PE-53041-S";
        }
        else if (p.equals("L42")){
            return "SCHOTTKY:- THROUGH-HOLE: 67148410, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5473-4, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53042, SURFACE-MOUNT: PE-53042-S";
        }
        else if (p.equals("L43")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144240, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5473-2, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53043, SURFACE-MOUNT: N/A";
        }
        else if (p.equals("L44")){
            return "SCHOTTKY:- THROUGH-HOLE: 67144250, SURFACE-MOUNT: N/A || RENCO:- THROUGH-HOLE: RL-5473-3, SURFACE-MOUNT: N/A || PULSE ENGINEERING:- THROUGH-HOLE: PE-53044, SURFACE-MOUNT: N/A";
        }
        return "?";
    }

    /**
     * Picks by half-open bands [2,4), [4,6) and so on up to [24,28); anything else, including
     * values below 2 or at least 28, and NaN, reaches the final else. Example: 20 falls in [15,24)
     * and gives 0.68.
     */
    double getFeedForwardCap(double Vout){
        if(Vout >= 2 && Vout < 4){
            return 33.0;
        } else if(Vout >= 4 && Vout < 6){
            return 10.0;
        } else if(Vout >= 6 && Vout < 9){
            return 3.3;
        } else if(Vout >= 9 && Vout < 12){
            return 1.5;
        } else if(Vout >= 12 && Vout < 15){
            return 1.0;
        } else if(Vout >= 15 && Vout < 24){
            return 0.68;
        } else if(Vout >= 24 && Vout < 28){
            return 0.56;
        } else {
            return 0.39;
        }
    }


    /**
     * Uses the same bands as getFeedForwardCap and returns a slash-separated text; neighbouring
     * bands can share a result, and 20 gives "220/35".
     */
    String getOutputCapacitor(double v){
        if(v >= 2 && v < 4){
            return "820/35";
        } else if(v >= 4 && v < 6){
            return "470/35";
        } else if(v >= 6 && v < 9){
            return "470/25";
        } else if(v >= 9 && v < 12){
            return "330/25";
        } else if(v >= 12 && v < 15){
            return "330/25";
        } else if(v >= 15 && v < 24){
            return "220/35";
        } else if(v >= 24 && v < 28){
            return "220/35";
        } else {
            return "100/50";
        }
    }
    /**
     * Picks a text by voltage band (≤20, ≤30, ≤40, ≤50, above) and by whether the scaled current
     * is at most 3. onClick passes the current and the input voltage, so the prefilled 3.0 and 25
     * become 3.6 and 31.25 and get the ≤40, above-3 text.
     */
    String getDiodeSuggestion(double i, double v){
        String diodeForDevice;

        // The scaling comes before every comparison, so a current of 2.6, scaled to 3.12, already
        // takes an above-3 text.
        i = 1.2 * i;
        v = 1.25 * v;
        if (v <= 20){
            if (i<=3){
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: SK32 || THROUGH HOLE: SHOTTKY: MBR320,SR302,1N5820";
            }
            else {
                diodeForDevice = "SURFACE-MOUNT: N/A || THROUGH-HOLE: SCHOTTKY: 1N5823,SR502,SB520";
            }
        }
        else if (v <= 30){
            if (i<=3){
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 30WQ03,SK33 || THROUGH HOLE: SHOTTKY: 1N5821,MBR330,31DQ03";
            }
            else {
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 50WQ03 || THROUGH HOLE: SHOTTKY: SR503,1N5824";
            }
        }
        else if(v<=40){
            if (i<=3){
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 30WQ04,SK34,MBRS340 || THROUGH HOLE: SHOTTKY: 1N5822,MBR340,31DQ04,SR304,";
            }
            else {
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 50WQ04 || THROUGH HOLE: SHOTTKY: 1N5825,SB530,SR504,SB540";
            }
        }
        else if(v<=50){
            if (i<=3){
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 30WQ05,SK35,MBRS360 || THROUGH HOLE: SHOTTKY: SR305,MBR350,31DQ05";
            }
            else {
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 50WQ05 || THROUGH HOLE: SHOTTKY: SB550,MBR350,50SQ080";
            }
        }
        else {
            if (i<=3){
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 30WQ05,SK35,MBRS360 || THROUGH HOLE: SHOTTKY: SR305,MBR350,31DQ05";
            }
            else {
                diodeForDevice = "SURFACE-MOUNT: SCHOTTKY: 50WQ05 || THROUGH HOLE: SHOTTKY: SB550,MBR350,50SQ080";
            }
        }
        return diodeForDevice;
    }

    // Empty or unparsable input counts as 0 so that the "Some Field Is Empty" check handles it
    static double parseInput(EditText field){
        try {
            // Parses the field's contents at click time; Double.parseDouble also accepts forms
            // such as "1e3" and surrounding whitespace.
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Calculate button: parse, check, compute, then fall through to startActivity at the end;
        // each failed check returns early, so no screen opens.
        if (v.getId() == R.id.btnCalculate96){
            intent = new Intent(LM2596Calculator.this, LM2596CalculateResult.class);
            vo = parseInput(voutInput);
            vi = parseInput(vinInput);
            io = parseInput(ioutInput);
            amt = parseInput(ambientInput);

            // A zero in any field, which includes blank or unparsable text, stops here; negative
            // values pass this check.
            if(vo == 0.0 || vi == 0.0 || io == 0 || amt == 0){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(LM2596Calculator.this);
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Some Field Is Empty");
                alertDialog.setPositiveButton("Ok", null);
                alertDialog.create().show();
                return;
            } else {
                // Divided after the zero check, so 3000 becomes 3.0; the limit check and the
                // region lookup use the divided value, and the Iout extra multiplies it back.
                io = io / 1000;

                // Compares the signed Vout, before abs is applied. Example: Vout 20 needs Vin of
                // at least 22.3, so the prefilled 25 passes.
                if(vi < vo + 2.3){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(LM2596Calculator.this);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("Vin must be greater than Vout by at least 2.3V");
                    alertDialog.setPositiveButton("Ok", null);
                    alertDialog.create().show();
                    return;
                } else if(io > 3.00){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(LM2596Calculator.this);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("The device has 3A max current limit");
                    alertDialog.setPositiveButton("Ok", null);
                    alertDialog.create().show();
                    return;
                } else {
                    // actualVout is seeded at 1000 × Vout, so its starting distance from Vout is
                    // far larger than any pair's. For Vout = 5 that distance is 4995, so the first
                    // pair tried replaces it. The seed uses the signed Vout because abs is applied
                    // only on the next line.
                    actualVout = vo * 1000;
                    vo = Math.abs(vo);
                    double VoutTemp;
                    // All 48 × 48 ordered pairs are tried. Reachable outputs run from about 1.24
                    // (1.23 × (1 + 1/91)) to about 113 (1.23 × 92).
                    for(int j = 0; j < standardValues.length; j++){
                        for( int k = 0; k < standardValues.length; k++){
                            // Strict < keeps the first pair met on a tie, with j, the denominator,
                            // as the outer loop. For Vout 20 the winner is 20 over 1.3: 1.23 × (1
                            // + 20/1.3) ≈ 20.153, which beats 15 over 1 at 19.68.
                            VoutTemp = 1.23 * (1 + (standardValues[k] / standardValues[j]));
                            if ((Math.abs(vo - VoutTemp)) < (Math.abs(vo - actualVout))){
                                feedbackUpper = standardValues[k];
                                feedbackLower = standardValues[j];
                                actualVout = VoutTemp;
                            }
                        }
                    }
                    // Uses vo after abs. With Vin 25 and Vout 20: (25 − 20 − 1.16) × (20.5 /
                    // 24.34) × 1000 / 150 ≈ 21.5612.
                    et = ((vi - vo - 1.16) * ((vo + 0.5) / (vi - 1.16 + 0.5))) * 1000 / 150;
                    // Floor keeps two decimals, so 21.5612 becomes 21.56.
                    et = Math.floor(et*100)/100;
                    // The diode choice is driven by the input voltage, not by Vout.
                    String diodeForDevice = getDiodeSuggestion(io, vi);
                    // Vout times 1.5, e.g. 20 gives 30.0, taken from the untruncated value.
                    double CoutVolt = vo * 1.5;
                    // Truncated only after the search, so the comparisons above used the full
                    // value; 20.153 becomes 20.15.
                    actualVout = Math.floor(actualVout*100)/100;
                    // After this add, an et truncated to exactly 3.00 takes the et > 3 branches
                    // below, and the offset shows in the ET extra, e.g. "3.000001".
                    et = et + 0.000001;
                    // Low readings are moved onto the outlines' lower and left edges: a current
                    // under 0.6 is probed at 0.6, and an et of 3 or less at 4. Example: io 0.3
                    // with et 2 probes (0.6, 4.0), which outline 1 holds on its boundary, giving
                    // "L25".
                    if(io <= 0.5 && et <= 3){
                        inductorPart = findRegion(0.6, 4);
                    }
                    else if (io < 0.6 && et > 3){
                        inductorPart = findRegion(0.6, et);
                    }
                    else if (io >= 0.6 && et <= 3){
                        inductorPart = findRegion(io, 4);
                    }
                    else if(io >= 0.6 && et > 3){
                        inductorPart = findRegion(io, et);
                    }

                    // All three lookups share the same region name, so for "L40" they give 33, 3.5
                    // (sent as 3500.0 after the multiply) and that region's part text.
                    double inductance = getInductance(inductorPart);
                    double inductorRatedCurrent = getRatedCurrent(inductorPart) * 1000;
                    String allPartNumbers = getPartNumbers(inductorPart);
                    // Both capacitor choices depend only on the absolute Vout; 20 gives "220/35"
                    // and 0.68.
                    String OutputCap = getOutputCapacitor(vo);
                    double FeedForwardCap = getFeedForwardCap(vo);

                    // Numbers travel as String.valueOf text, so doubles keep a decimal point, e.g.
                    // "20.0" and "1.3".
                    String FeedbackUpper = String.valueOf(feedbackUpper);
                    String FeedbackLower = String.valueOf(feedbackLower);
                    String AVout = String.valueOf(actualVout);

                    String CoutVoltFinal = String.valueOf(CoutVolt);
                    String CoutFinal = String.valueOf(OutputCap);
                    String CffFinal = String.valueOf(FeedForwardCap);
                    String Inductor = String.valueOf(inductance);
                    String Vo = String.valueOf(vo);
                    String Vi = String.valueOf(vi);
                    // Returns the current to the form's unit by multiplying by 1000, so 3.0 is
                    // sent as "3000.0".
                    String Io = String.valueOf(io * 1000);
                    String Ta = String.valueOf(amt);
                    String ET = String.valueOf(et);
                    String InductCurrent = String.valueOf(inductorRatedCurrent);
                    // Intent extras are looked up by exact key string, so a reader must use these
                    // spellings, with "rassistor1" carrying the lower value and "rassistor2" the
                    // upper.
                    intent.putExtra("rassistor1", FeedbackLower);
                    intent.putExtra("rassistor2", FeedbackUpper);
                    intent.putExtra("ActualVoul", AVout);
                    intent.putExtra("D1type", diodeForDevice);
                    intent.putExtra("CoutVolt", CoutVoltFinal);
                    intent.putExtra("Cout", CoutFinal);
                    intent.putExtra("Cff", CffFinal);
                    intent.putExtra("Induct", inductorPart);
                    intent.putExtra("L1", Inductor);
                    intent.putExtra("L1Type", allPartNumbers);
                    intent.putExtra("Vin", Vi);
                    intent.putExtra("Vout", Vo);
                    intent.putExtra("Iout", Io);
                    intent.putExtra("Ambt", Ta);
                    intent.putExtra("ET", ET);
                    intent.putExtra("L1Current", InductCurrent);
                }
            }
        }
        else if(v.getId() == R.id.imageView2){
            // The info image opens the popup screen with a fixed Image1 extra and runs no
            // calculation.
            intent = new Intent(LM2596Calculator.this, popup.class);
            intent.putExtra("Image1", "ImageTitle96");
        } else {
            // Any other view id starts nothing.
            return;
        }
        // Reached only from the two branches that built an intent; every error path returned
        // earlier.
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById, including the one inside adViewer.
        setContentView(R.layout.activity_lm2596_calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adViewer();
        vinInput = findViewById(R.id.vin96);
        voutInput = findViewById(R.id.vout96);
        ioutInput = findViewById(R.id.iout96);
        ambientInput = findViewById(R.id.ambt96);

        // The prefilled 25, 20, 3000 and 25 pass every check and lead to resistors 1.3 and 20, et
        // 21.56 and region "L40".
        vinInput.setText("25");
        voutInput.setText("20");
        ioutInput.setText("3000");
        ambientInput.setText("25");

        calculateButton = findViewById(R.id.btnCalculate96);
        infoImage = findViewById(R.id.imageView2);

        calculateButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is assigned in adViewer; the null check stops this callback from failing if that
        // assignment never happened.
        if (adView != null) {
            adView.destroy();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Paused while the screen is not in front; onResume resumes it.
            adView.pause();
        }
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes what onPause paused, guarded by the same null check.
            adView.resume();
        }
    }
}

/*
 * Checks the secondary screens. Application opens the two application screens, and Circuits opens
 * two galleries where each image opens popup with its drawable. Introduction and Datasheet show
 * their text. Circuits and Datasheet reuse their parent's code with other targets or another
 * layout, so these tests cover both the parent and the override.
 */
package com.valriria.emon.lm257696adjcalculator;

import static com.valriria.emon.lm257696adjcalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void applicationOpensBothApplicationScreens() {
        // tapOpen reads the next started intent on each call, so one Application instance serves
        // both buttons.
        Application application = start(Application.class);
        tapOpen(application, R.id.btnLm2576, LM2576Application.class);
        tapOpen(application, R.id.btnLm2596, LM2596Application.class);
    }

    /** Taps each picture of the gallery; popup must show the picture of the name it was sent. */
    private static void assertGallery(int button, Class<? extends Activity> gallery, int[] ids, int[] pictures) {
        // Circuits has Application's button ids, but its constructor points them at the circuit
        // galleries.
        Activity screen = tapOpen(start(Circuits.class), button, gallery);
        for (int i = 0; i < ids.length; i++) {
            assertOpensPicture(screen, ids[i], pictures[i]);
        }
    }

    @Test
    public void lm2576CircuitsOpenTheirPictures() {
        assertGallery(R.id.btnLm2576, LM2576Circuit.class,
                new int[]{R.id.image7601, R.id.image7602, R.id.image7603, R.id.image7604, R.id.image7605,
                        R.id.image7606, R.id.image7607},
                new int[]{R.drawable.image7601, R.drawable.image7602, R.drawable.image7603,
                        R.drawable.image7604, R.drawable.image7605, R.drawable.image7606, R.drawable.image7607});
    }

    @Test
    public void lm2596CircuitsOpenTheirPictures() {
        // Here the view ids carry 96 and the drawable names do not, so each pair is listed
        // explicitly.
        assertGallery(R.id.btnLm2596, LM2596Circuit.class,
                new int[]{R.id.image9601, R.id.image9602, R.id.image9604, R.id.image9606, R.id.image9607,
                        R.id.image9608, R.id.image9609},
                new int[]{R.drawable.image1, R.drawable.image2, R.drawable.image4, R.drawable.image6,
                        R.drawable.image7, R.drawable.image8, R.drawable.image9});
    }

    @Test
    public void introductionAndDatasheetShowTheirText() {
        Introduction introduction = start(Introduction.class);
        // innerText gathers the text of every view in the window, so this only checks that the
        // string appears somewhere on the screen.
        assertTrue(shadowOf(introduction.getWindow().getDecorView()).innerText()
                .contains(introduction.getString(R.string.introduction_text)));
        Datasheet datasheet = start(Datasheet.class);
        assertTrue(shadowOf(datasheet.getWindow().getDecorView()).innerText()
                .contains(datasheet.getString(R.string.datasheet_text)));
    }
}

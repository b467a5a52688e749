/*
 * Checks the home screen that MainActivity hosts. Six buttons each start their screen, the header
 * and two sponsor images open web links, and a custom banner reacts to remote config. tap returns
 * the next started intent, or null when the tap started nothing.
 */
package com.valriria.emon.lm257696adjcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // setup runs create, start, resume and makes the activity visible, so listeners on the
        // hosted layout are in place before any tap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btnLm2576, R.id.btnLm2596, R.id.btnIntro, R.id.btnDatasheet,
                R.id.btnApplication, R.id.btnCircuit};
        Class<?>[] screens = {LM2576_Calculator.class, LM2596Calculator.class, Introduction.class,
                Datasheet.class, Application.class, Circuits.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), tap(activity, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void headerAndSponsorImagesOpenTheirLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent header = tap(activity, R.id.textViewheader);
        assertEquals(Intent.ACTION_VIEW, header.getAction());
        assertEquals("https://social.example/official-page/", header.getDataString());
        Intent sponsorOne = tap(activity, R.id.imageview_ad);
        assertEquals(Intent.ACTION_VIEW, sponsorOne.getAction());
        // Only the companyId query parameter is pinned, so the rest of each sponsor link can
        // change.
        assertEquals("sponsorone", sponsorOne.getData().getQueryParameter("companyId"));
        Intent sponsorTwo = tap(activity, R.id.imageview_Ads_jlcpcb);
        assertEquals("sponsortwo", sponsorTwo.getData().getQueryParameter("companyId"));
    }

    @Test
    public void customBannerToastsBeforeTheConfigAnswersAndHidesOnItsDefault() {
        // Until the main looper is idled, the config fetch has not answered, so the banner is
        // still visible and a tap only shows a toast.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        View banner = activity.findViewById(R.id.customAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNull(tap(activity, R.id.customAd));
        assertEquals("Server is not available now, Please try again", ShadowToast.getTextOfLatestToast());

        // Idling runs the pending fetch callback. With no new values activated, the default value
        // applies and the banner is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}

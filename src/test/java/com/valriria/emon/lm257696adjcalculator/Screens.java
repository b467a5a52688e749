package com.valriria.emon.lm257696adjcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user would: typing, tapping, answering dialogs, following intents. */
class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue("banner sent a request", ((AdView) activity.findViewById(R.id.adView)).isLoading());
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Taps the view and opens the screen that the tap started, which must be of that class. */
    static <T extends Activity> T tapOpen(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return opened(from, screen);
    }

    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Types each value into its field, then taps the button. */
    static void fill(Activity activity, int[] fields, String[] values, int button) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
    }

    /** Fills in a calculator screen with each case; each must end in its error dialog and no result. */
    static void assertErrors(Class<? extends Activity> calculator, int[] fields, int button) {
        String[][] cases = {{"", "20", "3000", "25", "Some Field Is Empty"},
                {"25", "0", "3000", "25", "Some Field Is Empty"},
                {"10", "9", "1000", "25", "Vin must be greater than Vout by at least 2.3V"},
                {"25", "20", "3500", "25", "The device has 3A max current limit"}};
        for (String[] c : cases) {
            Activity activity = start(calculator);
            fill(activity, fields, c, button);
            assertEquals(c[4], dialogMessage());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the latest dialog with the button; a name, if given, goes into its text field. */
    static void answer(String name, int button) {
        if (name != null) {
            ViewGroup custom = dialog().findViewById(androidx.appcompat.R.id.custom);
            ((EditText) custom.getChildAt(0)).setText(name);
        }
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void save(Activity result, int saveButton, String name) {
        result.findViewById(saveButton).performClick();
        answer(name, DialogInterface.BUTTON_POSITIVE);
    }

    /** A long press on the only saved row deletes it from the list and the database on Yes only. */
    static void assertDeletesOnYes(Activity list, int listId, String name) {
        ListView listView = list.findViewById(listId);
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertEquals(1, listView.getAdapter().getCount());
            listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
            answer(null, button);
        }
        assertEquals(0, listView.getAdapter().getCount());
        assertFalse(new DatabaseHandler(list).getItemId(name).moveToNext());
    }

    static void assertEmptyNameStoresNothing(Activity result, int saveButton) {
        save(result, saveButton, "");
        assertEquals("Please Give a Name", ShadowToast.getTextOfLatestToast());
        assertFalse(new DatabaseHandler(result).getListContent().moveToNext());
    }

    /** Taps the view and checks that popup opens showing the picture. */
    static void assertOpensPicture(Activity from, int id, int picture) {
        popup screen = tapOpen(from, id, popup.class);
        ImageView image = screen.findViewById(R.id.popupImage);
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

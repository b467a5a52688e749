package com.valriria.emon.lm257696adjcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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

    static void longPressAndAnswer(ListView list, int position, int button) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        answer(null, button);
    }
}

/*
 * Robolectric tests that drive the resistor color-code, resistor SMD and capacitor SMD screens
 * through their widgets and read back txtResult, the other result views and the clipboard. The
 * helpers bands, click and copy act as a user would, and click is also used by the parallel
 * resistance and transformer tests. Selections and clicks reach the activity only through the main
 * looper, so the helpers idle it before reading.
 */
package com.valtario.electrocalculator.Calculator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.valtario.electrocalculator.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** Picks the given positions in the spinners, as a user would, and answers the result. */
    static String bands(ResistorColorCodeActivity activity, int... positions) {
        // With four positions spnColors3 is skipped, so the third and fourth positions go to
        // spnColors4 and spnColors5; with five, each spinner takes one position in order.
        Spinner[] spinners = positions.length == 4
                ? new Spinner[]{activity.spnColors1, activity.spnColors2, activity.spnColors4, activity.spnColors5}
                : new Spinner[]{activity.spnColors1, activity.spnColors2, activity.spnColors3, activity.spnColors4, activity.spnColors5};
        for (int i = 0; i < positions.length; i++) {
            spinners[i].setSelection(positions[i]);
        }
        // Idling runs the selection listeners so that txtResult is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.txtResult.getText().toString();
    }

    /** Clicks the screen's button that shows this text, as a user would. */
    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
        // every matching Button is clicked.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button) view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the screen's Copy button and answers what reached the clipboard. */
    static String copy(Activity activity) {
        click(activity, "Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void colorCodeBandsGiveTheValue() {
        ResistorColorCodeActivity activity = Robolectric.buildActivity(ResistorColorCodeActivity.class).setup().get();
        // Yellow, Violet, Red multiplier, Gold tolerance.
        assertEquals("4.7KΩ ±5.0%", bands(activity, 4, 7, 2, 6));
        assertEquals("4.7KΩ ±5.0%", copy(activity));
    }

    @Test
    public void colorCodeRules() {
        ResistorColorCodeActivity activity = Robolectric.buildActivity(ResistorColorCodeActivity.class).setup().get();
        // From these asserts: with 47 from Yellow and Violet, multiplier position 2 gives 4.7K, 5
        // gives 4.7M and 8 scales down to 4.7; tolerance position 7 reads ±10.0%.
        assertEquals("4.7Ω ±10.0%", bands(activity, 4, 7, 8, 7));
        assertEquals("4.7MΩ ±10.0%", bands(activity, 4, 7, 5, 7));
        // opt5 switches to five bands, where three digits come first: 1, 0, 0 with multiplier
        // position 2 gives 100 × 100 = 10.0K.
        activity.opt5.performClick();
        assertEquals("10.0KΩ ±1.0%", bands(activity, 1, 0, 0, 2, 0));
        assertEquals("9.99GΩ ±0.5%", bands(activity, 9, 9, 9, 7, 2));
        // Going back to four bands hides b3 and recomputes at once from the remaining spinners'
        // positions: 9, 9 with multiplier 7 gives 99 × 10^7 = 990.0M, still at ±0.5%.
        activity.opt4.performClick();
        assertEquals(View.GONE, activity.b3.getVisibility());
        assertEquals("990.0MΩ ±0.5%", activity.txtResult.getText().toString());
    }

    @Test
    public void colorCodeRestoresTheSavedChoices() {
        ResistorColorCodeActivity first = Robolectric.buildActivity(ResistorColorCodeActivity.class).setup().get();
        bands(first, 1, 2, 3, 4);
        // Each selection is saved in SessionManager under its spinner's name, as the position's
        // text.
        assertEquals("4", SessionManager.getInstance(first).getData("spnColors5", ""));
        ResistorColorCodeActivity again = Robolectric.buildActivity(ResistorColorCodeActivity.class).setup().get();
        // A second activity restores the saved positions: 1, 2 with multiplier 3 gives 12 × 1000 =
        // 12.0K, and tolerance position 4 gives ±0.1%.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, again.spnColors4.getSelectedItemPosition());
        assertEquals("12.0KΩ ±0.1%", again.txtResult.getText().toString());
    }

    @Test
    public void resistorSmdCodeGivesTheValue() {
        ResistorSMDActivity activity = Robolectric.buildActivity(ResistorSMDActivity.class).setup().get();
        // A new screen already shows its starting code's value, and each change to txtSMD updates
        // the result with no idling.
        assertEquals("1kΩ ± 5%", activity.txtResult.getText().toString());
        activity.txtSMD.setText("01C");
        assertEquals("10kΩ ± 1%", activity.txtResult.getText().toString());
        assertEquals("10kΩ ± 1%", copy(activity));
    }

    @Test
    public void resistorSmdCodeRules() {
        ResistorSMDActivity activity = Robolectric.buildActivity(ResistorSMDActivity.class).setup().get();
        // Each pair is a code and its expected result; codes such as "4K7", five digits or an
        // empty field leave the result empty.
        String[][] cases = {{"470", "47Ω ± 5%"}, {"152", "1.5kΩ ± 5%"}, {"105", "1MΩ ± 5%"}, {"999", "99000MΩ ± 5%"},
                {"4702", "47kΩ ± 1%"}, {"4R7", "4.7Ω"}, {"R47", "0.47Ω"}, {"1M5", "1.5mΩ"}, {"m15", "0.15mΩ"},
                {"15m", "15.0mΩ"}, {"02C", "10.2kΩ ± 1%"}, {"68X", "49.9Ω ± 1%"}, {"4K7", ""},
                {"000", "0 Ω"}, {"12345", ""}, {"9999999999", ""}, {"", ""}};
        for (String[] c : cases) {
            activity.txtSMD.setText(c[0]);
            // The code is also the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], activity.txtResult.getText().toString());
        }
    }

    @Test
    public void capacitorSmdCodeGivesTheValue() {
        CapacitorSMDActivity activity = Robolectric.buildActivity(CapacitorSMDActivity.class).setup().get();
        assertEquals("1500.0 pF", activity.txtResult.getText().toString());
        activity.txtSMD.setText("473");
        // "473" is 47 × 10^3 pF = 47000 pF, the same value as 47.0 nF and 0.047 uF.
        assertEquals("47000.0 pF", activity.txtResult.getText().toString());
        assertEquals("47.0 nF", activity.txtNano.getText().toString());
        assertEquals("0.047 uF", activity.txtMicro.getText().toString());
        assertEquals("47000.0 pF", copy(activity));
        activity.txtSMD.setText("47");
        assertEquals("0.047 nF", activity.txtNano.getText().toString());
        activity.txtSMD.setText("");
        assertEquals("", activity.txtMicro.getText().toString());
    }
}

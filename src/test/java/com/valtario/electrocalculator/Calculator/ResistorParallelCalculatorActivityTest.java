/*
 * Robolectric tests of the parallel resistance screen: values added through its Add button, rows
 * removed through each row's ImageButton and the empty-field message, all checked through
 * txtResult and the list.
 */
package com.valtario.electrocalculator.Calculator;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResistorParallelCalculatorActivityTest {

    /**
     * Fills the field and clicks the button labelled Add, which runs AddValue and then idles the
     * looper.
     */
    static void add(ResistorParallelCalculatorActivity activity, String value) {
        activity.txtValue.setText(value);
        CalculatorsTest.click(activity, "Add");
    }

    @Test
    public void valuesAddedGiveTheirTotal() {
        ResistorParallelCalculatorActivity activity = Robolectric.buildActivity(ResistorParallelCalculatorActivity.class).setup().get();
        add(activity, "100");
        assertEquals("100", activity.txtResult.getText().toString());
        add(activity, "100");
        // 1/100 + 1/100 + 1/50 = 0.04, and 1/0.04 = 25.
        add(activity, "50");
        assertEquals("25", activity.txtResult.getText().toString());
    }

    @Test
    public void removingARowChangesTheTotal() {
        ResistorParallelCalculatorActivity activity = Robolectric.buildActivity(ResistorParallelCalculatorActivity.class).setup().get();
        add(activity, "100");
        add(activity, "300");
        assertEquals("75", activity.txtResult.getText().toString());
        activity.lstResistors.getChildAt(0).findViewById(com.valtario.electrocalculator.R.id.ImageButton).performClick();
        // Idling lets the list lay out its rows again, so the next getChildAt(0) finds the
        // remaining 300 row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", activity.txtResult.getText().toString());
        activity.lstResistors.getChildAt(0).findViewById(com.valtario.electrocalculator.R.id.ImageButton).performClick();
        // Removing the last row leaves the list empty, and the total goes blank instead of showing
        // a number.
        assertEquals("", activity.txtResult.getText().toString());
    }

    @Test
    public void emptyFieldAddsNothing() {
        ResistorParallelCalculatorActivity activity = Robolectric.buildActivity(ResistorParallelCalculatorActivity.class).setup().get();
        add(activity, "");
        assertEquals(0, activity.resistors.size());
        assertEquals("Enter a resistor value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

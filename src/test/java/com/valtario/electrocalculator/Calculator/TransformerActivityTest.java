/*
 * Robolectric tests of the transformer screen, each run through calculate, which fills the three
 * fields and clicks Calculate. They check the power, current and gauge lines, the gauge lookup
 * itself and the empty-field message.
 */
package com.valtario.electrocalculator.Calculator;

import com.valtario.electrocalculator.DatabaseHelper;
import com.valtario.electrocalculator.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransformerActivityTest {

    static TransformerActivity calculate(String primaryVoltage, String secondaryVoltage, String secondaryCurrent) {
        // The home screen copies the database, as at the app's start.
        Robolectric.buildActivity(MainActivity.class).setup();
        TransformerActivity activity = Robolectric.buildActivity(TransformerActivity.class).setup().get();
        activity.txtPrimaryVoltage.setText(primaryVoltage);
        activity.txtSecondaryVoltage.setText(secondaryVoltage);
        activity.txtSecondaryCurrent.setText(secondaryCurrent);
        CalculatorsTest.click(activity, "Calculate");
        return activity;
    }

    @Test
    public void calculationGivesBothGauges() {
        // 12 V × 2 A = 24 VA, and 24 / 230 A rounds to 0.1043 A.
        TransformerActivity activity = calculate("230", "12", "2");
        assertEquals("Power: 24 VA", activity.txtPower.getText().toString());
        assertEquals("Primary current: 0.1043 A", activity.txtPrimaryCurrent.getText().toString());
        assertEquals("Primary wire: AWG 32", activity.txtPrimaryWire.getText().toString());
        assertEquals("Secondary wire: AWG 19", activity.txtSecondaryWire.getText().toString());
    }

    @Test
    public void wireNumberIsTheNearestWithin80To120Percent() {
        TransformerActivity activity = calculate("230", "12", "2");
        DatabaseHelper db = new DatabaseHelper(activity);
        // As the test's name states, the lookup takes the nearest gauge whose range covers the
        // current at 80 to 120 percent; 100 A fits no row, so the answer is an empty string.
        assertEquals("12", db.getWireNumber("10"));
        assertEquals("14", db.getWireNumber("7"));
        assertEquals("", db.getWireNumber("100"));
    }

    @Test
    public void emptyFieldComputesNothing() {
        TransformerActivity activity = calculate("230", "", "2");
        // The empty secondary voltage stops Calculate before any result is written, so txtPower
        // stays empty.
        assertEquals("", activity.txtPower.getText().toString());
        assertEquals("Enter both voltages and the secondary current", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

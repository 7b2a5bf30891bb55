/*
 * Robolectric tests of the home screen: starting it copies and opens the database and fills the
 * grid with five calculators, each grid entry starts its own calculator, and two back presses
 * within two seconds exit. The static DatabaseHelper.db read here is the connection that starting
 * MainActivity leaves open.
 */
package com.valtario.electrocalculator;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.valtario.electrocalculator.Calculator.CapacitorSMDActivity;
import com.valtario.electrocalculator.Calculator.ResistorColorCodeActivity;
import com.valtario.electrocalculator.Calculator.ResistorParallelCalculatorActivity;
import com.valtario.electrocalculator.Calculator.ResistorSMDActivity;
import com.valtario.electrocalculator.Calculator.TransformerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Listed in grid order, so grid entry i must start SCREENS[i].
     */
    static final Class<? extends Activity>[] SCREENS = new Class[] {ResistorColorCodeActivity.class, ResistorSMDActivity.class,
            CapacitorSMDActivity.class, ResistorParallelCalculatorActivity.class, TransformerActivity.class};

    @Test
    public void startCopiesTheDatabaseAndShowsTheFiveCalculators() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The asset was copied and opened: its transformer table holds a row per gauge, 4 to 40.
        Cursor rows = DatabaseHelper.db.rawQuery("select count(*) from transformer", null);
        rows.moveToFirst();
        // 40 - 4 + 1 = 37 gauges.
        assertEquals(37, rows.getInt(0));
        // The connection points at db.db in the app's database directory, so the copied file is
        // the one that was opened.
        assertEquals(activity.getDatabasePath("db.db").getPath(), DatabaseHelper.db.getPath());
        GridView grid = activity.findViewById(R.id.grid1);
        assertEquals(5, grid.getChildCount());
        assertEquals("Calculate the Transformer", ((TextView) grid.getChildAt(4).findViewById(R.id.grid_text)).getText());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText());
    }

    @Test
    public void eachGridEntryOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid1);
        for (int i = 0; i < SCREENS.length; i++) {
            // Clicks entry i as a user would and takes the intent it started off the queue.
            grid.performItemClick(grid.getChildAt(i), i, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            // Each screen starts as a user would open it.
            Robolectric.buildActivity(SCREENS[i], intent).setup();
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows a toast and opens a two-second window.
        activity.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        // After 2.1 seconds the window has closed, so the next press warns again instead of
        // exiting; only the third press, inside the new window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests of the options menu that the home screen and the calculators share, checking
 * each item's intent through clickMenu, and of the other-apps list. The two screens differ only in
 * My apps: from home it opens a store developer page directly, and from a calculator it opens
 * MyOtherAppActivity.
 */
package com.valtario.electrocalculator;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valtario.electrocalculator.Calculator.ResistorSMDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Prefix of the store links; the app and developer pages are checked by appending to it.
     */
    static final String STORE = "https://play.google.com/store/apps/";

    /** Clicks each menu item and checks what it starts; answers what My apps started. */
    static Intent clickMenu(Activity activity) {
        // Items are clicked one at a time, and each started intent is taken off the queue before
        // the next click, so getNextStartedActivity returns the intent of that click.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Also starting the target screen checks that it opens without error.
        Robolectric.buildActivity(AboutActivity.class, about).setup();
        shadowOf(activity).clickMenuItem(R.id.action_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(HelpActivity.class, help).setup();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate builds its link from the package name, so the test expects this app's own id.
        assertEquals(STORE + "details?id=com.valtario.electrocalculator", rate.getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_friend);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The body carries the sms_text string.
        assertEquals(activity.getString(R.string.sms_text), sms.getStringExtra("sms_body"));
        shadowOf(activity).clickMenuItem(R.id.action_myapps);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeMenu() {
        Intent myApps = clickMenu(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(STORE + "developer?id=ExampleDeveloper", myApps.getDataString());
    }

    @Test
    public void calculatorMenu() {
        Intent myApps = clickMenu(Robolectric.buildActivity(ResistorSMDActivity.class).setup().get());
        assertEquals(MyOtherAppActivity.class.getName(), myApps.getComponent().getClassName());
    }

    @Test
    public void myOtherAppsEntryOpensItsStorePage() {
        MyOtherAppActivity activity = Robolectric.buildActivity(MyOtherAppActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lstApps);
        assertEquals("ElectroCalculator", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText());
        // Row 1 is tapped, and its intent views the developer page URL from the app_urls array.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + "developer?id=ExampleDeveloper", intent.getDataString());
    }
}

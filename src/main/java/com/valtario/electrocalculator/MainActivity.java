/*
 * Home screen that lists five calculators in a grid and opens the one tapped. On creation it sets
 * up the toolbar, makes sure the bundled database is copied and opened through DatabaseHelper,
 * builds one ListObject per entry from three parallel arrays, and loads a banner ad. It also
 * handles the options menu and requires a second back press within two seconds to exit, tracked by
 * the back counter and a delayed reset.
 */
package com.valtario.electrocalculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtario.electrocalculator.Calculator.CapacitorSMDActivity;
import com.valtario.electrocalculator.Calculator.ResistorColorCodeActivity;
import com.valtario.electrocalculator.Calculator.ResistorParallelCalculatorActivity;
import com.valtario.electrocalculator.Calculator.ResistorSMDActivity;
import com.valtario.electrocalculator.Calculator.TransformerActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Counts back presses inside the exit window; mExitRunnable sets it to 0 when the window
     * lapses.
     */
    private int back = 0;
    private Handler mExitHandler = new Handler();
    private Runnable mExitRunnable = new Runnable() {@Override public void run() { back = 0; }};
    private DatabaseHelper db;
    SessionManager sessionManager;
    Context context;
    ExpandableHeightGridView grid1;
    /**
     * icon, property and remarks are read by the same index, so they must keep the same length and
     * order; that index is also the grid position the click switch below maps to an activity.
     */
    static int[] icon = { R.drawable.icon64, R.drawable.icon64smdcap,
            R.drawable.smd_capacitor, R.drawable.resistor_parallel,
            R.drawable.transformer
    };
    String[] property = { "Resistor Color/Code",
            "Resistor SMD Code",
            "Capacitor SMD Code",
            "Parallel Resistance Calculator",
            "Calculate the Transformer"
    };
    String[] remarks = { "The Resistor Color Code Calculator decodes and identifies a value and tolerance of 4 band wire wound resistors. The colors brown, red, green, blue, and violet are used as tolerance codes on 5-band resistors only.",
            "SMD stands for Surface Mounted Device. An SMD is any electronic component that is made to use with SMT, or Surface Mount Technology.",
            "This calculator is used to find the value of a capacitor from the 3 digit code printed on its side. Enter the code in the box below and then hit the button to calculate the value of the capacitor.",
            "You can use any units on the resistors such as K ohms, or M ohms, so long as you are consistent. ",
            "You can use any units on the resistors such as K ohms, or M ohms, so long as you are consistent. ",
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.icon32);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle(" "+getString(R.string.app_name));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6c3c1f")));
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        context = MainActivity.this;
        sessionManager=SessionManager.getInstance(this);
        //Connect to SQLite database
        db = new DatabaseHelper(context);
        // createDataBase must finish before openDataBase, which opens the file path directly and
        // fails if the copy is absent; a copy failure inside DatabaseHelper surfaces as an Error,
        // not as this IOException.
        try{db.createDataBase();}catch (IOException e) {
            throw new Error("Unable to create database");
        }
        db.openDataBase();
        // Position j supplies the id, icon, name and description of one tile.
        ArrayList<ListObject> list = new ArrayList<ListObject>();
        for (int j = 0; j < property.length; j++) {
            ListObject object = new ListObject();
            object.setAll(j, icon[j], property[j], remarks[j]);
            list.add(object);
        }
        grid1 = findViewById(R.id.grid1);
        grid1.setAdapter(new MyGridAdapter(this, list, grid1));
        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases follow the order of the property array: 0 colour code, 1 resistor SMD, 2
                // capacitor SMD, 3 parallel resistance, 4 transformer.
                switch (position){
                    case 0:
                       Intent resistorColor = new Intent(MainActivity.this.context , ResistorColorCodeActivity.class);
                        MainActivity.this.startActivity(resistorColor);
                        break;
                    case 1:
                        Intent resistorSMD = new Intent(MainActivity.this.context , ResistorSMDActivity.class);
                        MainActivity.this.startActivity(resistorSMD);
                        break;
                    case 2:
                        Intent capacitorSMD = new Intent(MainActivity.this.context , CapacitorSMDActivity.class);
                        MainActivity.this.startActivity(capacitorSMD);
                        break;
                    case 3:
                        Intent parellelRes = new Intent(MainActivity.this.context , ResistorParallelCalculatorActivity.class);
                        MainActivity.this.startActivity(parellelRes);
                        break;
                    case 4:
                        Intent transformerCal = new Intent(MainActivity.this.context , TransformerActivity.class);
                        MainActivity.this.startActivity(transformerCal);
                        break;
                }
            }
        });
        grid1.setExpanded(true);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen discards any half-finished double press.
        back = 0;
    }
    @Override
    protected void onDestroy() {
        // Closes the static database handle shared by all DatabaseHelper instances.
        db.close();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // First press: back is 0, so a hint shows and the reset is scheduled in 2000 ms, then back
        // becomes 1. A second press before the reset finds 1 and exits; if the reset runs first,
        // the next press starts over at 0.
        if (back == 0) {
            Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT).show();
            mExitHandler.postDelayed(mExitRunnable, 2000);
        }
        if (back == 1) {
            super.onBackPressed();
            setResult(RESULT_OK);
            finish();
        }
        back++;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Overflow menus hide item icons by default; the private setOptionalIconsVisible on the
        // support MenuBuilder is called by reflection to show them. A missing method is ignored
        // and the menu shows without icons, while any other reflection failure is rethrown.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(menu, true);
            } catch (NoSuchMethodException e) {
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item starts its action and returns true to mark the event consumed; other
        // ids go to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        if (id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        if (id == R.id.action_rate) {
            Helper.getInstance().RateMe(this);
            return true;
        }
        if (id == R.id.action_myapps) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the developer listing in whichever app handles the link.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_friend) {
            Helper.getInstance().SendSMS(this,getResources().getString(R.string.sms_text));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

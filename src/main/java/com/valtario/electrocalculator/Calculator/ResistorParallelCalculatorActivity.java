/*
 * Collects resistor values typed into txtValue in a list shown through ResistorAdapter and keeps
 * txtResult at their parallel total. AddValue appends a value and notifies the adapter, and the
 * observer registered in onCreate answers every such notification by calling GetValue, which
 * recomputes from the whole list. The activity and the adapter hold the same resistors list, so
 * the adapter and observer are set up in onCreate before any value can be added. The options menu
 * code is the same as TransformerActivity's.
 */
package com.valtario.electrocalculator.Calculator;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtario.electrocalculator.AboutActivity;
import com.valtario.electrocalculator.Adapter.ResistorAdapter;
import com.valtario.electrocalculator.AppsHelperClass;
import com.valtario.electrocalculator.HelpActivity;
import com.valtario.electrocalculator.Helper;
import com.valtario.electrocalculator.ListOfObjects.ResistorObject;
import com.valtario.electrocalculator.MyOtherAppActivity;
import com.valtario.electrocalculator.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Adds resistor values to a list and shows their total in parallel, 1 / (1/R1 + 1/R2 + ...).
 */
public class ResistorParallelCalculatorActivity extends AppCompatActivity {
    EditText txtValue;
    TextView txtResult;
    ListView lstResistors;
    /**
     * Passed by reference to the adapter built in onCreate, so the rows it shows and removes are
     * these same objects, and GetValue totals exactly what is on screen.
     */
    ArrayList<ResistorObject> resistors = new ArrayList<>();
    ResistorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistor_parallel);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.icon32);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle(" Parallel Resistance Calculator");
        ColorDrawable d=new ColorDrawable(Color.parseColor("#6c3c1f"));
        getSupportActionBar().setBackgroundDrawable(d);

        getWindow().setBackgroundDrawableResource(R.drawable.bg);

        txtValue = findViewById(R.id.txtValue);
        txtResult = findViewById(R.id.txtResult);
        lstResistors = findViewById(R.id.lstResistors);
        adapter = new ResistorAdapter(this, resistors);
        lstResistors.setAdapter(adapter);
        // The adapter removes rows from this same list, so the total follows each change it reports.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                GetValue();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
    }

    /**
     * An empty field shows a message and leaves the list unchanged; otherwise the text is stored
     * as typed, without parsing, and is only read as a number in GetValue.
     */
    public void AddValue(View view) {
        String value = txtValue.getText().toString();
        if (TextUtils.isEmpty(value)) {
            new AppsHelperClass().showMessage("Parallel Resistance", "Enter a resistor value", this);
            return;
        }
        // The first argument is the list's size before adding, 0 for the first entry.
        resistors.add(new ResistorObject(resistors.size(), value));
        txtValue.setText("");
        // GetValue is not called here directly: notifyDataSetChanged runs the observer's
        // onChanged, which recomputes the total, so without that observer txtResult would not
        // change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the total of the listed values in parallel, or nothing when the list is empty.
     */
    void GetValue() {
        double sum = 0;
        for (ResistorObject resistor : resistors) {
            // Sums the conductances 1/R of all entries, parsing each stored string again on every
            // recompute; a value of 0 makes the sum infinite and the total 0.
            sum += 1 / Double.parseDouble(resistor.getValue());
        }
        // Rounded to four significant digits: 100 and 300 give 1/100 + 1/300 = 0.013333, and
        // 1/0.013333 = 75 prints as "75". When the list is empty, the ternary keeps toPrecision
        // from being called on 1/0, which is infinite.
        txtResult.setText(resistors.isEmpty() ? "" : Helper.getInstance().toPrecision(1 / sum, 4));
    }

    // menu.........................

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only when the menu's class is named MenuBuilder is setOptionalIconsVisible(true) called
        // through reflection, so overflow items show their icons; a missing method leaves the menu
        // without icons, while any other reflection failure is rethrown as a RuntimeException.
        if(menu.getClass().getSimpleName().equals("MenuBuilder")){
            try{
                Method m = menu.getClass().getDeclaredMethod(
                        "setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            }
            catch(NoSuchMethodException e){
            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the five menu_main ids and returns true for them; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            startActivity(new Intent(this, MyOtherAppActivity.class));
            return true;
        }
        if (id == R.id.action_friend) {
            Helper.getInstance().SendSMS(this,getResources().getString(R.string.sms_text));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

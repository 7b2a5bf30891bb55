/*
 * Computes, for a transformer, the apparent power and primary current from the primary voltage and
 * the secondary voltage and current, then looks up a wire gauge for each winding's current through
 * DatabaseHelper.getWireNumber. Calculate does all the computing: it reads the three EditTexts,
 * stops with a message if any is empty, and writes the four result TextViews. The DatabaseHelper
 * made in onCreate serves both lookups. The menu code is the same as the parallel resistance
 * screen's.
 */
package com.valtario.electrocalculator.Calculator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtario.electrocalculator.AboutActivity;
import com.valtario.electrocalculator.AppsHelperClass;
import com.valtario.electrocalculator.DatabaseHelper;
import com.valtario.electrocalculator.HelpActivity;
import com.valtario.electrocalculator.Helper;
import com.valtario.electrocalculator.MyOtherAppActivity;
import com.valtario.electrocalculator.R;

import java.lang.reflect.Method;

/**
 * From the voltages and the secondary current: the power, the primary current and each winding's
 * wire gauge (AWG), looked up in the database's transformer table.
 */
public class TransformerActivity extends AppCompatActivity {
    /**
     * The three inputs are read as text and parsed only inside Calculate.
     */
    EditText txtPrimaryVoltage, txtSecondaryVoltage, txtSecondaryCurrent;
    TextView txtPower, txtPrimaryCurrent, txtPrimaryWire, txtSecondaryWire;
    /**
     * Made once in onCreate and used only by Calculate; its table must already be in place, which
     * the tests arrange by starting the home screen first.
     */
    DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transformer);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.icon32);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle(" Calculate the Transformer");
        ColorDrawable d=new ColorDrawable(Color.parseColor("#6c3c1f"));
        getSupportActionBar().setBackgroundDrawable(d);

        getWindow().setBackgroundDrawableResource(R.drawable.bg);

        txtPrimaryVoltage = findViewById(R.id.txtPrimaryVoltage);
        txtSecondaryVoltage = findViewById(R.id.txtSecondaryVoltage);
        txtSecondaryCurrent = findViewById(R.id.txtSecondaryCurrent);
        txtPower = findViewById(R.id.txtPower);
        txtPrimaryCurrent = findViewById(R.id.txtPrimaryCurrent);
        txtPrimaryWire = findViewById(R.id.txtPrimaryWire);
        txtSecondaryWire = findViewById(R.id.txtSecondaryWire);
        db = new DatabaseHelper(this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Displayed values are rounded to four significant digits, but the gauge lookups are given
     * unrounded numbers.
     */
    public void Calculate(View view) {
        String primaryVoltage = txtPrimaryVoltage.getText().toString();
        String secondaryVoltage = txtSecondaryVoltage.getText().toString();
        String secondaryCurrent = txtSecondaryCurrent.getText().toString();
        // All three fields must be filled; an empty one shows a message and returns before any
        // result view is written, so earlier results stay on screen.
        if (TextUtils.isEmpty(primaryVoltage) || TextUtils.isEmpty(secondaryVoltage) || TextUtils.isEmpty(secondaryCurrent)) {
            new AppsHelperClass().showMessage("Transformer", "Enter both voltages and the secondary current", this);
            return;
        }
        // Treats the transformer as lossless: the secondary's volt-amperes, Vs × Is, are the
        // power, and the primary draws that same power, so Ip = P / Vp. With 230 V, 12 V and 2 A:
        // P = 24 VA and Ip = 24 / 230 = 0.104347..., shown as "0.1043".
        double power = Double.parseDouble(secondaryVoltage) * Double.parseDouble(secondaryCurrent);
        double primaryCurrent = power / Double.parseDouble(primaryVoltage);
        txtPower.setText("Power: " + Helper.getInstance().toPrecision(power, 4) + " VA");
        txtPrimaryCurrent.setText("Primary current: " + Helper.getInstance().toPrecision(primaryCurrent, 4) + " A");
        // The primary lookup gets the full double as text, with all its digits, while the
        // secondary one gets the field's text as typed; in the tests 0.104 A maps to AWG 32 and 2
        // A to AWG 19. When no gauge fits, getWireNumber answers an empty string and the line ends
        // after "AWG ".
        txtPrimaryWire.setText("Primary wire: AWG " + db.getWireNumber(String.valueOf(primaryCurrent)));
        txtSecondaryWire.setText("Secondary wire: AWG " + db.getWireNumber(secondaryCurrent));
    }

    // menu.........................

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Calls setOptionalIconsVisible(true) by reflection only on a menu whose class is named
        // MenuBuilder, so overflow items show their icons. A missing method is ignored, and any
        // other failure is rethrown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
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

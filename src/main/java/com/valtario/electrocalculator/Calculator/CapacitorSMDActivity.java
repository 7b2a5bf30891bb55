/*
 * Decodes a capacitor SMD code typed into a text field and shows the capacitance in picofarads,
 * microfarads and nanofarads. onCreate binds the three result views and the input field. It then
 * attaches a TextWatcher that reruns GetValue on every edit and shows a starting result for the
 * code 152. CopyValue puts the picofarad text on the clipboard. The options menu opens the about,
 * help and other-apps screens, or passes rating and SMS sharing to Helper.
 */
package com.valtario.electrocalculator.Calculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtario.electrocalculator.AboutActivity;
import com.valtario.electrocalculator.HelpActivity;
import com.valtario.electrocalculator.Helper;
import com.valtario.electrocalculator.MyOtherAppActivity;
import com.valtario.electrocalculator.R;

import java.lang.reflect.Method;

public class CapacitorSMDActivity extends AppCompatActivity {


    TextView txtResult, txtMicro, txtNano;
    EditText txtSMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capacitor_smd);

        txtResult = findViewById(R.id.txtResult);
        txtMicro = findViewById(R.id.txtMicro);
        txtNano = findViewById(R.id.txtNano);

        txtSMD = findViewById(R.id.txtSMD);
        txtSMD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                GetValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This must run after the result views are bound, because GetValue writes to them; "152"
        // shows 1500.0 pF on first display.
        GetValue("152");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);


    }

    public void GetValue(String current) {

        // Empty input clears all three outputs instead of parsing; any other non-numeric text
        // makes Float.parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(current)) {

            txtResult.setText("");
            txtMicro.setText("");
            txtNano.setText("");
        } else {
            // The code is parsed as a float and then widened to double, so a fractional value
            // carries only float precision.
            double base = Float.parseFloat(current);
            // Three-digit code: first two digits are the value, the third is the power-of-ten multiplier
            if (current.length() == 3) {
                char d = current.charAt(2);
                String c = "" + d;
                double powerof = Double.parseDouble(c);

                // Worked example for "152": base 152 becomes floor(15.2) = 15 and the multiplier
                // digit 2 gives 10^2 = 100. The result is 1500.0 pF, 1.5 nF and 0.0015 uF.
                base = Math.floor(base / 10.0);
                double pow = Math.pow(10, powerof);
                // Math.round snaps the power to a whole number, which removes any floating error
                // from Math.pow before the multiplication.
                pow = Math.round(pow);

                txtResult.setText(String.valueOf(base * pow) + " pF");
                txtMicro.setText(String.valueOf((base * pow) / 1000000) + " uF");
                txtNano.setText(String.valueOf((base * pow) / 1000) + " nF");
            } else {
                // Codes of any other length are read directly as picofarads. For example, "47"
                // gives 47.0 pF, 0.047 nF and 4.7E-5 uF, because String.valueOf switches to
                // exponent form below 0.001.
                txtResult.setText(String.valueOf(base * 1) + " pF");
                txtMicro.setText(String.valueOf((base * 1) / 1000000) + " uF");
                txtNano.setText(String.valueOf((base * 1) / 1000) + " nF");
            }

        }
    }

    public void CopyValue(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the picofarad line exactly as displayed, unit suffix included, and uses the same
        // text as the clip label.
        ClipData clip = ClipData.newPlainText(txtResult.getText().toString(), txtResult.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Resistor Value Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // When the menu is a MenuBuilder, its non-public setOptionalIconsVisible method is called
        // through reflection so that overflow entries show their icons.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod(
                        "setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {

            } catch (Exception e) {
                // A missing method is ignored, so the menu still appears without icons; any other
                // reflection failure is rethrown unchecked and stops menu creation.
                throw new RuntimeException(e);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the click; unmatched ids fall through to the
        // superclass at the end.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            Intent intent = new Intent(CapacitorSMDActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_help) {
            Intent intent = new Intent(CapacitorSMDActivity.this, HelpActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_rate) {
            Helper.getInstance().RateMe(CapacitorSMDActivity.this);
            return true;
        }
        if (id == R.id.action_myapps) {
            Intent intent = new Intent(CapacitorSMDActivity.this, MyOtherAppActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_friend) {
            // Sharing goes through Helper, with the sms_text string resource as the message body.
            Helper.getInstance().SendSMS(CapacitorSMDActivity.this, getResources().getString(R.string.sms_text));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

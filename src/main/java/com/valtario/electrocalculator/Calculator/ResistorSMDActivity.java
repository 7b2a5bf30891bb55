/*
 * Turns a resistor marking typed into txtSMD into a readable resistance and shows it in txtResult,
 * recomputing on every text change. GetValue picks one parsing rule from the shape of the input:
 * plain three- or four-digit codes, an m/M or R/r standing for a decimal point, or two digits plus
 * a multiplier letter that getCodeValue resolves through a lookup table. onCreate wires the
 * watcher and shows a starting result, CopyValue copies whatever txtResult holds, and the options
 * menu opens other screens or Helper actions. txtResult is the only state the methods share.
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
import java.math.BigInteger;

public class ResistorSMDActivity extends AppCompatActivity {

    /**
     * Output view; GetValue overwrites it on every call and CopyValue reads from it, so it must be
     * bound before either runs.
     */
    TextView txtResult;
    /**
     * Input view; its watcher passes the whole current text to GetValue, not just the changed
     * span.
     */
    EditText txtSMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistor_smd);

        txtResult = findViewById(R.id.txtResult);
        txtSMD = findViewById(R.id.txtSMD);

        // onTextChanged fires on every edit, so each keystroke re-parses the full string, and
        // half-typed input just yields whatever the matching rule gives, often an empty result.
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

        // Fills txtResult once so the screen is not blank before the first edit; it must come
        // after txtResult is bound because GetValue writes to it.
        GetValue("102");
        AdView adView = findViewById(R.id.adView);
        // Builds a default ad request tagged with a request agent string and loads it into the
        // banner view from the layout.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Takes a View so it can be bound as a click handler; the view itself is unused. The result
     * text serves as both clip label and content, so an empty result copies an empty string and
     * still shows the toast.
     */
    public void CopyValue(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(txtResult.getText().toString(), txtResult.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Resistor Value Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the display string in smdValue and writes it to txtResult at the end; input that
     * matches no rule leaves it empty. The branches are tried in order, so an input containing m
     * or M is read as milliohms even if it also contains R.
     */
    public void GetValue(String inputValue){

        String smdValue = "";

        if (!TextUtils.isEmpty(inputValue)) {
            // All-digit inputs use the multiplier form: the leading digits are the significant
            // value and the last digit is the count of trailing zeros; only lengths 3 and 4
            // produce a value here.
            if (TextUtils.isDigitsOnly(inputValue)) {
                if (inputValue.length() == 3) {
                    // Example: "102" gives zeroCount 2 and pow10 100, then 102 / 10 = 10 times 100
                    // = 1000 ohms, which falls in the k range before "Ω ± 5%" is appended.
                    int zeroCount = Integer.parseInt(inputValue) % 10;
                    long pow10 = 1;
                    for (int i = 1; i <= zeroCount; i++) {
                        // The loop runs at most nine times, so pow10 fits in a long, and the int
                        // quotient is widened to long in the product below.
                        pow10 *= 10;
                    }
                    smdValue = String.valueOf((Integer.parseInt(inputValue) / 10) * pow10);

                    // k and M keep the fraction, so 1000 shows as "1k" and 1500 as "1.5k".
                    // Values below 1000 keep their plain ohm form.
                    if (Long.valueOf(smdValue) >= 1000 && Long.valueOf(smdValue) < 1000000)
                        smdValue = Helper.getInstance().toPrecision(Long.valueOf(smdValue) / 1000.0, 10) + "k";
                    else if (Long.valueOf(smdValue) >= 1000000)
                        smdValue = Helper.getInstance().toPrecision(Long.valueOf(smdValue) / 1000000.0, 10) + "M";

                    smdValue += "Ω ± 5%";
                }

                // Same rule with three significant digits and a 1% tag: "4701" gives 470 × 10 =
                // 4700, which is then scaled into the k range.
                if (inputValue.length() == 4) {
                    int zeroCount = Integer.parseInt(inputValue) % 10;
                    long pow10 = 1;
                    for (int i = 1; i <= zeroCount; i++) {
                        pow10 *= 10;
                    }
                    smdValue = String.valueOf((Integer.parseInt(inputValue) / 10) * pow10);

                    if (Long.valueOf(smdValue) >= 1000 && Long.valueOf(smdValue) < 1000000)
                        smdValue = Helper.getInstance().toPrecision(Long.valueOf(smdValue) / 1000.0, 10) + "k";
                    else if (Long.valueOf(smdValue) >= 1000000)
                        smdValue = Helper.getInstance().toPrecision(Long.valueOf(smdValue) / 1000000.0, 10) + "M";

                    smdValue += "Ω ± 1%";
                }

                // Runs after both length checks, so any all-zero digit string of any length, such
                // as "0", "000" or "0000", ends as "0 Ω", replacing the tolerance text; BigInteger
                // accepts digit strings of any length.
                if (new BigInteger(inputValue).signum() == 0)
                    smdValue = "0 Ω";

            } else if (inputValue.indexOf("m") >= 0 || inputValue.indexOf("M") >= 0) {
                // A letter m or M marks the decimal point of a milliohm value: "m15" gives
                // "0.15mΩ", "15m" gives "15.0mΩ" and "1M5" gives "1.5mΩ". replace swaps every m,
                // not only the first.
                inputValue = inputValue.replace("M", "m");
                if (inputValue.indexOf("m") == 0)
                    smdValue = inputValue.replace("m", "0.");
                else if (inputValue.indexOf("m") == inputValue.length() - 1)
                    smdValue = inputValue.replace("m", ".0");
                else
                    smdValue = inputValue.replace("m", ".");
                smdValue += "mΩ";
            } else if (inputValue.indexOf("R") >= 0 && inputValue.indexOf("R") != inputValue.length() - 1) {
                if (inputValue.indexOf("R") == 0)
                    smdValue = inputValue.replace("R", "0.");
                else
                    smdValue = inputValue.replace("R", ".");
                smdValue += "Ω";
            } else if (inputValue.indexOf("r") >= 0 && inputValue.indexOf("r") != inputValue.length() - 1) {
                if (inputValue.indexOf("r") == 0)
                    smdValue = inputValue.replace("r", "0.");
                else
                    smdValue = inputValue.replace("r", ".");
                smdValue += "Ω";
            } else if (inputValue.length() == 3) {
                String codeValue = "";
                codeValue += inputValue.charAt(0);
                codeValue += inputValue.charAt(1);
                if (TextUtils.isDigitsOnly(codeValue)) {
                    String codeMulti = "";
                    codeMulti += inputValue.charAt(2);

                    // The two digits pass through Double.parseDouble and Helper.toPrecision before
                    // Integer.parseInt, so this step needs toPrecision to return a whole-number
                    // string for a whole input. The Double from getCodeValue is unboxed for the
                    // outer toPrecision call.
                    smdValue = Helper.getInstance().toPrecision(getCodeValue(Integer.parseInt(Helper.getInstance().toPrecision(Double.parseDouble(codeValue), 10)), codeMulti), 10);

                    // Same k and M scaling as the digit branches, done on doubles because the code
                    // value can be fractional.
                    if (Double.parseDouble(smdValue) >= 1000 && Double.parseDouble(smdValue) < 1000000)
                        smdValue = Helper.getInstance().toPrecision(Double.parseDouble(smdValue) / 1000, 10) + "k";
                    else if (Double.parseDouble(smdValue) >= 1000000)
                        smdValue = Helper.getInstance().toPrecision(Double.parseDouble(smdValue) / 1000000, 10) + "M";

                    // replace removes every ".00" occurrence, so a string such as "1.00k" would
                    // become "1k".
                    if (smdValue.indexOf(".00") >= 0)
                        smdValue = smdValue.replace(".00", "");

                    smdValue += "Ω ± 1%";
                }
            }
        }

        // Written unconditionally, so unmatched input clears the previous result.
        txtResult.setText(smdValue);
    }

    /**
     * Multiplies a three-digit significand looked up from the two-digit code by a power of ten
     * chosen by the letter. Example: code 1 with "C" gives 100 × 100.0 = 10000.0.
     */
    public Double getCodeValue(int code2digit, String code3digit) {
        double result = 0.0;

        int num = 0;
        // Codes 1 to 96 each map to one value, rising with the code; any other code leaves num at
        // 0, so the product is 0.0 whatever the letter.
        switch (code2digit) {
            case 1:
                num = 100;
                break;
            case 2:
                num = 102;
                break;
            case 3:
                num = 105;
                break;
            case 4:
                num = 107;
                break;
            case 5:
                num = 110;
                break;
            case 6:
                num = 113;
                break;
            case 7:
                num = 115;
                break;
            case 8:
                num = 118;
                break;
            case 9:
                num = 121;
                break;
            case 10:
                num = 124;
                break;
            case 11:
                num = 127;
                break;
            case 12:
                num = 130;
                break;
            case 13:
                num = 133;
                break;
            case 14:
                num = 137;
                break;
            case 15:
                num = 140;
                break;
            case 16:
                num = 143;
                break;
            case 17:
                num = 147;
                break;
            case 18:
                num = 150;
                break;
            case 19:
                num = 154;
                break;
            case 20:
                num = 158;
                break;
            case 21:
                num = 162;
                break;
            case 22:
                num = 165;
                break;
            case 23:
                num = 169;
                break;
            case 24:
                num = 174;
                break;
            case 25:
                num = 178;
                break;
            case 26:
                num = 182;
                break;
            case 27:
                num = 187;
                break;
            case 28:
                num = 191;
                break;
            case 29:
                num = 196;
                break;
            case 30:
                num = 200;
                break;
            case 31:
                num = 205;
                break;
            case 32:
                num = 210;
                break;
            case 33:
                num = 215;
                break;
            case 34:
                num = 221;
                break;
            case 35:
                num = 226;
                break;
            case 36:
                num = 232;
                break;
            case 37:
                num = 237;
                break;
            case 38:
                num = 243;
                break;
            case 39:
                num = 249;
                break;
            case 40:
                num = 255;
                break;
            case 41:
                num = 261;
                break;
            case 42:
                num = 267;
                break;
            case 43:
                num = 274;
                break;
            case 44:
                num = 280;
                break;
            case 45:
                num = 287;
                break;
            case 46:
                num = 294;
                break;
            case 47:
                num = 301;
                break;
            case 48:
                num = 309;
                break;
            case 49:
                num = 316;
                break;
            case 50:
                num = 324;
                break;
            case 51:
                num = 332;
                break;
            case 52:
                num = 340;
                break;
            case 53:
                num = 348;
                break;
            case 54:
                num = 357;
                break;
            case 55:
                num = 365;
                break;
            case 56:
                num = 374;
                break;
            case 57:
                num = 383;
                break;
            case 58:
                num = 392;
                break;
            case 59:
                num = 402;
                break;
            case 60:
                num = 412;
                break;
            case 61:
                num = 422;
                break;
            case 62:
                num = 432;
                break;
            case 63:
                num = 442;
                break;
            case 64:
                num = 453;
                break;
            case 65:
                num = 464;
                break;
            case 66:
                num = 475;
                break;
            case 67:
                num = 487;
                break;
            case 68:
                num = 499;
                break;
            case 69:
                num = 511;
                break;
            case 70:
                num = 523;
                break;
            case 71:
                num = 536;
                break;
            case 72:
                num = 549;
                break;
            case 73:
                num = 562;
                break;
            case 74:
                num = 576;
                break;
            case 75:
                num = 590;
                break;
            case 76:
                num = 604;
                break;
            case 77:
                num = 619;
                break;
            case 78:
                num = 634;
                break;
            case 79:
                num = 649;
                break;
            case 80:
                num = 665;
                break;
            case 81:
                num = 681;
                break;
            case 82:
                num = 698;
                break;
            case 83:
                num = 715;
                break;
            case 84:
                num = 732;
                break;
            case 85:
                num = 750;
                break;
            case 86:
                num = 768;
                break;
            case 87:
                num = 787;
                break;
            case 88:
                num = 806;
                break;
            case 89:
                num = 825;
                break;
            case 90:
                num = 845;
                break;
            case 91:
                num = 866;
                break;
            case 92:
                num = 887;
                break;
            case 93:
                num = 909;
                break;
            case 94:
                num = 931;
                break;
            case 95:
                num = 953;
                break;
            case 96:
                num = 976;
                break;
        }

        // Both cases are listed for each letter; B and H share a factor, as do X and S, and R and
        // Y. An unlisted letter leaves result at 0.0, making the product 0.
        switch (code3digit) {
            case "a":
            case "A":
                result = 1.0;
                break;
            case "b":
            case "B":
            case "h":
            case "H":
                result = 10.0;
                break;
            case "c":
            case "C":
                result = 100.0;
                break;
            case "d":
            case "D":
                result = 1000.0;
                break;
            case "e":
            case "E":
                result = 10000.0;
                break;
            case "f":
            case "F":
                result = 100000.0;
                break;
            case "X":
            case "x":
                result = .1;
                break;
            case "S":
            case "s":
                result = .1;
                break;
            case "Z":
            case "z":
                result = .001;
                break;
            case "r":
            case "R":
            case "Y":
            case "y":
                result = 0.01;
                break;
        }
        // int times double gives a double that can carry binary rounding, as with 124 × 0.01.
        return num * result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The simple-name check limits the reflection to a menu whose class is MenuBuilder, whose
        // setOptionalIconsVisible is not public; calling it with true makes icons show beside
        // overflow items. A missing method is ignored, while any other reflection failure is
        // rethrown unchecked.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Each recognised item is handled and returns true to mark the event consumed; any other
        // id goes to the superclass.
        if (itemId == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        if (itemId == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        if (itemId == R.id.action_rate) {
            // Rating and sharing are delegated to the Helper singleton; the share text comes from
            // a string resource.
            Helper.getInstance().RateMe(this);
            return true;
        }
        if (itemId == R.id.action_myapps) {
            startActivity(new Intent(this, MyOtherAppActivity.class));
            return true;
        }
        if (itemId == R.id.action_friend) {
            Helper.getInstance().SendSMS(this, getResources().getString(R.string.sms_text));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

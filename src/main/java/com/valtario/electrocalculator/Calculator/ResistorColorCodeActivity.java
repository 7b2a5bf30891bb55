/*
 * Converts the colors picked in five spinners into a resistor's value and tolerance and shows the
 * result as text. onCreate builds each spinner's items from the parallel name, color, value and
 * text-color arrays through getAllLabels, then restores each spinner's saved position from
 * SessionManager. Each spinner's listener stores its band's number in a band field, paints the
 * matching swatch, saves the position, and calls ResistorValue. ResistorValue reads only the bands
 * that the current BandType uses and formats the number with multiplier. The radio group switches
 * between four and five bands by showing or hiding band 3. The options menu opens other screens or
 * calls Helper actions.
 */
package com.valtario.electrocalculator.Calculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtario.electrocalculator.AboutActivity;
import com.valtario.electrocalculator.Adapter.SpinnerAdapterResistorColor;
import com.valtario.electrocalculator.HelpActivity;
import com.valtario.electrocalculator.Helper;
import com.valtario.electrocalculator.ListOfObjects.ListObjectResisterColor;
import com.valtario.electrocalculator.MyOtherAppActivity;
import com.valtario.electrocalculator.R;
import com.valtario.electrocalculator.SessionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ResistorColorCodeActivity extends AppCompatActivity {
    Context context;
    SessionManager sessionManager;
    RadioGroup btnGroupBand;
    RadioButton optBandSelected,opt4,opt5;
    TextView lbl4,lbl5,txtResult;
    LinearLayout b1,b2,b3,b4,b5;
    View viewColor1,viewColor2,viewColor3,viewColor4,viewColor5;
    Spinner spnColors1,spnColors2,spnColors3,spnColors4,spnColors5;
    /**
     * Either 4 or 5. ResistorValue reads it to decide whether band3 counts as a digit, and the
     * radio group listener is the only code that changes it after onCreate.
     */
    int BandType=4;
    /**
     * Each field holds the numeric value of the color currently selected in the spinner with the
     * same number. band4 is a power-of-ten exponent, not a factor, and band5 is a tolerance in
     * percent.
     */
    double band1,band2,band3,band4,band5;


    /**
     * Entries are matched by position with the name and value arrays of the same table. Because
     * getAllLabels loops over the name array's length, each array must be at least that long.
     */
    static int[] ResistorColors ={R.color.black, R.color.brown, R.color.red, R.color.orange, R.color.yellow, R.color.green, R.color.blue, R.color.violet, R.color.grey, R.color.white};
    static int[] ResistorTextColors ={R.color.white, R.color.white, R.color.white, R.color.black, R.color.black, R.color.black, R.color.white, R.color.black, R.color.black, R.color.black};
    /**
     * The multiplier table uses gold and silver in the last two slots instead of grey and white,
     * so its positions do not line up with the digit table after violet.
     */
    static int[] ResistorMultiplierColors ={R.color.black, R.color.brown, R.color.red, R.color.orange, R.color.yellow, R.color.green, R.color.blue, R.color.violet, R.color.gold, R.color.silver};
    static int[] ResistorMultiplierTextColors ={R.color.white, R.color.white, R.color.white, R.color.black, R.color.black, R.color.black, R.color.white, R.color.black, R.color.black, R.color.black};
    static int[] ResistorToleranceColors ={R.color.brown, R.color.red, R.color.green, R.color.blue, R.color.violet, R.color.grey, R.color.gold, R.color.silver};
    static int[] ResistorToleranceTextColors ={R.color.white, R.color.black, R.color.black, R.color.white, R.color.white, R.color.black, R.color.black, R.color.black};


    String[] ResistorColorsName ={"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Grey", "White"};
    double[] ResistorColorsValue ={0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    String[] ResistorMultiplierColorsName ={"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gold", "Silver"};
    /**
     * These are exponents passed to Math.pow(10, pw). Gold (-1) scales by 0.1 and silver (-2) by
     * 0.01, so Brown Black with Gold gives 10 × 0.1 = 1.
     */
    double[] ResistorMultiplierColorsValue ={0, 1, 2, 3, 4, 5, 6, 7, -1, -2};
    String[] ResistorToleranceColorsName ={"Brown", "Red", "Green", "Blue", "Violet", "Grey", "Gold", "Silver"};
    /**
     * Tolerance percentages in table order, not sorted. Gold is 5 and silver is 10.
     */
    double[] ResistorToleranceColorsValue ={1, 2, 0.5, 0.25, 0.1, 0.05, 5, 10};

    /**
     * Creates one spinner item for each name and gives it its array position as the index. The
     * listeners save that index, and onCreate passes it back to setSelection, so positions must
     * stay stable across versions of the tables.
     */
    public ArrayList<ListObjectResisterColor> getAllLabels(String[] name, int[] colors, double[] value,int[] text)  {

        ArrayList<ListObjectResisterColor> labelList = new ArrayList<>();

        for (int i = 0; i < name.length; i++) {
            ListObjectResisterColor label = new ListObjectResisterColor();
            label.setAll(i,name[i],colors[i],value[i],text[i] );
            // Add label to list
            labelList.add(label);
        }

        return labelList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resistor_color_code);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.icon32);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle(" Resistor Color/Code");
        ColorDrawable d=new ColorDrawable(Color.parseColor("#6c3c1f"));
        getSupportActionBar().setBackgroundDrawable(d);

        getWindow().setBackgroundDrawableResource(R.drawable.bg);

        context = this;
        //assign vars ...........
        sessionManager = SessionManager.getInstance(this);
        btnGroupBand = findViewById(R.id.btnGroupBand);
        opt4 = findViewById(R.id.opt4);
        opt5 = findViewById(R.id.opt5);
        lbl4 = findViewById(R.id.lbl4);
        lbl5 = findViewById(R.id.lbl5);
        txtResult = findViewById(R.id.txtResult);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);
        b5 = findViewById(R.id.b5);
        viewColor1 = findViewById(R.id.viewColor1);
        viewColor2 = findViewById(R.id.viewColor2);
        viewColor3 = findViewById(R.id.viewColor3);
        viewColor4 = findViewById(R.id.viewColor4);
        viewColor5 = findViewById(R.id.viewColor5);
        spnColors1 = findViewById(R.id.spnColors1);
        spnColors2 = findViewById(R.id.spnColors2);
        spnColors3 = findViewById(R.id.spnColors3);
        spnColors4 = findViewById(R.id.spnColors4);
        spnColors5 = findViewById(R.id.spnColors5);



        // Spinners 1 to 3 show the same digit table, but each gets its own list and adapter
        // instance.
        ArrayList<ListObjectResisterColor> Colors1 = getAllLabels(ResistorColorsName, ResistorColors,ResistorColorsValue,ResistorTextColors);
        SpinnerAdapterResistorColor SpinnerAdapterResistorColor1 = new SpinnerAdapterResistorColor(this, Colors1,spnColors1);
        spnColors1.setAdapter(SpinnerAdapterResistorColor1);

        ArrayList<ListObjectResisterColor> Colors2 = getAllLabels(ResistorColorsName, ResistorColors,ResistorColorsValue,ResistorTextColors);
        SpinnerAdapterResistorColor SpinnerAdapterResistorColor2 = new SpinnerAdapterResistorColor(this, Colors2,spnColors2);
        spnColors2.setAdapter(SpinnerAdapterResistorColor2);

        ArrayList<ListObjectResisterColor> Colors3 = getAllLabels(ResistorColorsName, ResistorColors,ResistorColorsValue,ResistorTextColors);
        SpinnerAdapterResistorColor SpinnerAdapterResistorColor3 = new SpinnerAdapterResistorColor(this, Colors3,spnColors3);
        spnColors3.setAdapter(SpinnerAdapterResistorColor3);

        // Spinner 4 uses the multiplier table and spinner 5 the tolerance table, and their values
        // mean something different from the digit spinners' values.
        ArrayList<ListObjectResisterColor> Colors4 = getAllLabels(ResistorMultiplierColorsName, ResistorMultiplierColors,ResistorMultiplierColorsValue,ResistorMultiplierTextColors);
        SpinnerAdapterResistorColor SpinnerAdapterResistorColor4 = new SpinnerAdapterResistorColor(this, Colors4,spnColors4);
        spnColors4.setAdapter(SpinnerAdapterResistorColor4);

        ArrayList<ListObjectResisterColor> Colors5 = getAllLabels(ResistorToleranceColorsName, ResistorToleranceColors,ResistorToleranceColorsValue,ResistorToleranceTextColors);
        SpinnerAdapterResistorColor SpinnerAdapterResistorColor5 = new SpinnerAdapterResistorColor(this, Colors5,spnColors5);
        spnColors5.setAdapter(SpinnerAdapterResistorColor5);

        // Each spinner goes back to the band choice saved under its own name.
        spnColors1.setSelection(Integer.parseInt(sessionManager.getData("spnColors1","0")));
        // Each stored string must parse as an int, or parseInt throws. When no value is stored,
        // "0" selects the first entry.
        spnColors2.setSelection(Integer.parseInt(sessionManager.getData("spnColors2","0")));
        spnColors3.setSelection(Integer.parseInt(sessionManager.getData("spnColors3","0")));
        spnColors4.setSelection(Integer.parseInt(sessionManager.getData("spnColors4","0")));
        spnColors5.setSelection(Integer.parseInt(sessionManager.getData("spnColors5","0")));


        // The listener reads the selected item instead of using the position argument. The saved
        // index and band value therefore both come from the same ListObjectResisterColor.
        spnColors1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ListObjectResisterColor e = (ListObjectResisterColor) spnColors1.getSelectedItem();
                int index = e.getIndex();
                band1 = e.getColorsValue();
                // getColor resolves the item's color resource ID to an actual color before it is
                // applied to the swatch.
                viewColor1.setBackgroundColor(getResources().getColor(e.getColors()));
                // The index is saved on every selection, so the next onCreate restores the spinner
                // to this color.
                sessionManager.saveData("spnColors1",String.valueOf(index));

                // The result is recomputed right away with the current BandType. This keeps the
                // text in sync even when a hidden band 3 changes.
                ResistorValue(BandType);
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        spnColors2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ListObjectResisterColor e = (ListObjectResisterColor) spnColors2.getSelectedItem();
                int index = e.getIndex();
                band2 = e.getColorsValue();
                viewColor2.setBackgroundColor(getResources().getColor(e.getColors()));
                sessionManager.saveData("spnColors2",String.valueOf(index));

                ResistorValue(BandType);
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        spnColors3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ListObjectResisterColor e = (ListObjectResisterColor) spnColors3.getSelectedItem();
                int index = e.getIndex();
                band3 = e.getColorsValue();
                viewColor3.setBackgroundColor(getResources().getColor(e.getColors()));
                sessionManager.saveData("spnColors3",String.valueOf(index));

                ResistorValue(BandType);
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        spnColors4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ListObjectResisterColor e = (ListObjectResisterColor) spnColors4.getSelectedItem();
                int index = e.getIndex();
                band4 = e.getColorsValue();
                viewColor4.setBackgroundColor(getResources().getColor(e.getColors()));
                sessionManager.saveData("spnColors4",String.valueOf(index));

                ResistorValue(BandType);
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        spnColors5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ListObjectResisterColor e = (ListObjectResisterColor) spnColors5.getSelectedItem();
                int index = e.getIndex();
                band5 = e.getColorsValue();
                viewColor5.setBackgroundColor(getResources().getColor(e.getColors()));
                sessionManager.saveData("spnColors5",String.valueOf(index));

                ResistorValue(BandType);
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) {}
        });

        // Starts in four-band mode, the same state as the "Four bands" branch of the radio
        // listener.
        b3.setVisibility(View.GONE);viewColor3.setVisibility(View.GONE);
        lbl4.setText("3th Band (multiplier)");lbl5.setText("4th Band (tolerance)");
        BandType=4;

        // These defaults match the first entry of each table. Black is 0, and band5 = 1 matches
        // Brown's 1% tolerance. The first ResistorValue call shows them until the spinner
        // listeners overwrite the fields.
        band1=0;band2=0;band3=0;band4=0;band5=1;

        //default select is Four bands........
        ResistorValue(BandType);

        btnGroupBand.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                optBandSelected = findViewById(checkedId);
                // Matching is done on the radio button's label text. If that text changes, neither
                // case matches and BandType stays as it was.
                switch (optBandSelected.getText().toString()){
                    case "Four bands":{b3.setVisibility(View.GONE);viewColor3.setVisibility(View.GONE);
                        lbl4.setText("3th Band (multiplier)");lbl5.setText("4th Band (tolerance)");
                        BandType=4;ResistorValue(BandType);
                        break;}
                    // In five-band mode band 3 becomes visible and the labels shift, but band4 and
                    // band5 still supply the multiplier and tolerance.
                    case "Five bands":{b3.setVisibility(View.VISIBLE);viewColor3.setVisibility(View.VISIBLE);
                        lbl4.setText("4th Band (multiplier)");lbl5.setText("5th Band (tolerance)");
                        BandType=5;ResistorValue(BandType);
                        break;}
                }



            }
        });

        // The banner ad is requested last, after all views and listeners are set up.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
    }



    /**
     * The View parameter lets the method work as a click handler. It copies the result text as
     * both the clip label and its content, then confirms with a toast.
     */
    public void CopyValue(View view){
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(txtResult.getText().toString(),txtResult.getText().toString());
        clipboard.setPrimaryClip(clip);Toast.makeText(this, "Resistor Value Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scales num by 10 raised to pw, then picks a unit range. Values in [0, 1000) are formatted by
     * Helper's toPrecision with digit. Larger values are formatted the same way, parsed back and
     * divided into K, M or G. Anything negative, or 10^12 and above, stays "undefined". For
     * example, num = 47 and pw = 2 gives 4700, which lands in the K branch and, if toPrecision
     * yields 4700, prints "4.7K".
     */
    String multiplier(double num,double pw,int digit)//All number list
    {
        // With a negative pw the product is fractional. With Black digits and any multiplier it is
        // 0, which falls in the first range.
        num=num*Math.pow(10,pw);
        String val="undefined";
        if(num>=0 && num<1000) val=  Helper.getInstance().toPrecision(num,digit);
        else if(num>=1000 && num<1000000) val=  String.valueOf(Double.parseDouble(Helper.getInstance().toPrecision(num,digit))/1000)+"K";
        else if(num>=1000000 && num<1000000000) val=  String.valueOf(Double.parseDouble(Helper.getInstance().toPrecision(num,digit))/1000000)+"M";
        else if(num>=1000000000 && num<1000000000000d)val=  String.valueOf(Double.parseDouble(Helper.getInstance().toPrecision(num,digit))/1000000000)+"G";
        return val;
    }



    /**
     * Combines the digit bands into one number, two digits for four bands and three for five, and
     * passes BandType - 2 as the digit count. For example, five bands Yellow Violet Black, Brown,
     * Brown gives 470 × 10^1 = 4700, shown as "4.7KΩ ±1.0%". Any other BandType leaves every part
     * at 0.0.
     */
    void ResistorValue(int BandType)
    {
        double tolerance=0.0;
        double multiplier=0.0;
        double significant=0.0;
        if(BandType==4)
        {
            multiplier=band4;
            tolerance=band5;
            significant=band1*10+band2*1;
        }
        else if(BandType==5)
        {
            multiplier=band4;
            tolerance=band5;
            significant=band1*100+band2*10+band3*1;
        }

        // Tolerance is added to the string as a double, so whole percentages appear with ".0",
        // such as "5.0%".
        txtResult.setText( multiplier(significant,multiplier,BandType-2)+Character.toString ('\u03A9')+" "+ Character.toString ('\u00B1')+tolerance+"%");
    }

    // menu.........................

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only the MenuBuilder class is given icons in the overflow list, through its non-public
        // setOptionalIconsVisible. A missing method is ignored, and any other reflection failure
        // is rethrown unchecked.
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
        // Returning the superclass result keeps the default decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the event as used. Unknown items go to the
        // superclass.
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
            // Rating is handed to Helper with this activity as its context, and no new screen is
            // started here.
            Helper.getInstance().RateMe(this);
            return true;
        }
        if (id == R.id.action_myapps) {
            startActivity(new Intent(this, MyOtherAppActivity.class));
            return true;
        }
        if (id == R.id.action_friend) {

            // The message text comes from a string resource, so changing what is shared needs no
            // code change here.
            Helper.getInstance().SendSMS(this,getResources().getString(R.string.sms_text));
            return true;
        }
        // Items not listed above, such as system ones, keep their default handling.
        return super.onOptionsItemSelected(item);
    }

}

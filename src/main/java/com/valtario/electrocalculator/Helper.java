package com.valtario.electrocalculator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Process-wide singleton for the store page, the SMS composer and rounding.
 */
public class Helper {
    private static Helper instance;
    public static Helper getInstance() {
        if (instance == null) {
            instance = new Helper();
        }
        return instance;
    }
    /**
     * Opens this app's page in the store.
     */
    public void RateMe(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    /**
     * Opens the SMS composer with the text filled in; the user picks the number.
     */
    public void SendSMS(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }
    /**
     * Rounds num to the given number of significant digits, as a plain decimal string with no
     * exponent and no trailing zeros, so that callers can parse it back: 4.70 gives "4.7".
     */
    public String toPrecision(double num, int digits) {
        return new BigDecimal(num).round(new MathContext(digits)).stripTrailingZeros().toPlainString();
    }
}

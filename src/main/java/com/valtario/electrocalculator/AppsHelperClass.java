/*
 * Small stateless helpers for input checks, dialogs, spinner lookup and date conversion; no fields
 * are kept, so each call stands alone. The date methods chain: FormatDate relies on makeDate to
 * turn a dash-separated year-month-day string into a Date, and both makeDate and toDate hand back
 * null on a parse failure instead of throwing.
 */
package com.valtario.electrocalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Spinner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppsHelperClass {
    /**
     * True only when the length strictly exceeds MaxPwd; a password exactly MaxPwd characters long
     * returns false.
     */
    public boolean isPasswordValid(String password,int MaxPwd) {
        return password.length() >MaxPwd;
    }
    /**
     * Non-cancelable, so the dialog closes only through its OK button; showMessage below differs
     * only in allowing dismissal by back press or outside tap.
     */
    public void showMessageModal(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK",null);
        builder.show();
    }
    public void showMessage(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK",null);
        builder.show();
    }
    /**
     * Returns the first item whose text matches ignoring case, or 0 when nothing matches, which a
     * caller cannot tell apart from a match in the first row.
     */
    public int getIndex(Spinner spinner, String myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
                index = i;
                break;
            }
        }
        return index;
    }
    public boolean isValidNumeric(String txtnumber){
        // Digits only after trimming, so a sign or decimal point, as in "-3" or "2.5", gives
        // false.
        if(txtnumber.trim().matches("^[0-9]*$")){
            return true;
        }
        return false;
    }
    public boolean isEmailValid(String email) {
        return email.contains("@");
    }
    /**
     * Expects year, month and day separated by dashes; fewer than three parts throws
     * ArrayIndexOutOfBoundsException at the array reads, before the try is reached. Calendar
     * months count from zero, hence the minus one when setting and the plus one when the text is
     * rebuilt as day/month/year for the strict parse; any failure inside the try leaves null.
     */
    public Date makeDate(String date2)
    {
        Date newDate = null;
        String[] pos = date2.split("-");
        String day = pos[2];
        String month = pos[1];
        String year = pos[0];
        try
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.valueOf(pos[0]), Integer.valueOf(pos[1]) - 1, Integer.valueOf(pos[2]));
            String date=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH) + 1)+"/"+calendar.get(Calendar.YEAR);
            DateFormat df = new SimpleDateFormat("dd/MM/yy");
            df.setLenient(false);
            newDate = df.parse(date);
        }
        catch (Exception ex)
        {
            //do nothing
        }
        return newDate;
    }
    /**
     * Only ParseException is caught; an invalid pattern still throws IllegalArgumentException from
     * the SimpleDateFormat constructor.
     */
    public Date toDate(String date,String form){
        Date newDate;
        try
        {
            DateFormat df = new SimpleDateFormat(form);
            df.setLenient(false);
            newDate = df.parse(date);
        }
        catch (ParseException ex)
        {
            newDate = null;
        }
        return newDate;
    }
    /**
     * Any exception, from makeDate's result or from formatting, becomes the returned text, so a
     * caller receives an error message where a formatted date was expected.
     */
    public String FormatDate(String date,String res){
        String newDate;
        try
        {
           SimpleDateFormat dateFormat = new SimpleDateFormat(res);
            newDate=dateFormat.format(makeDate(date));
        }
        catch (Exception ex)
        {
            newDate = ex.getMessage();
        }
        return newDate;

    }
    public static boolean isDateValid(String date,String form) {
        try {
            DateFormat df = new SimpleDateFormat(form);
            df.setLenient(false);
            df.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}

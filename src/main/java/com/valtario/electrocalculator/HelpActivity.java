/*
 * Only inflates activity_help; the class has no other code.
 */
package com.valtario.electrocalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * How to use each calculator.
 */
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}

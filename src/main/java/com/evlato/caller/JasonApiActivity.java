/*
 * Inflates its layout, then copies the two string extras of the starting intent into the number
 * and country views. The keys must match the ones NumberActivity puts, or the views stay empty.
 */
package com.evlato.caller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened by NumberActivity with the typed number under "number_passed" and the picked country
 * under "selected-country", and shows both.
 */
public class JasonApiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the lookups below, which find nothing until the layout is inflated.
        setContentView(R.layout.activity_jason_api);

        TextView numberText = findViewById(R.id.txt_number);
        TextView countryText = findViewById(R.id.txt_country);
        numberText.setText(getIntent().getStringExtra("number_passed"));
        countryText.setText(getIntent().getStringExtra("selected-country"));
    }
}

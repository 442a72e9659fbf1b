/*
 * Reads the app's launch intent, opens its activity and, when both properties are set, drives one
 * search. It then prints the title, the selected country, the latest toast, any field error and,
 * if a screen was started, every text on that screen. Each activity is built from the class that
 * its intent names. Every printed value is read from what the app left behind, not from return
 * values.
 */
package com.evlato.caller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone's launcher would, and, when the properties number and
 * country are set, picks that country, types the number and presses Search. Prints what a person
 * sees. Run it with: mvn -q test -Dtest=Launcher [-Dnumber=5551234 -Dcountry=USA]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evlato.caller");
        // The launch activity must be an AppCompatActivity, because its action bar title is read
        // below.
        AppCompatActivity screen = (AppCompatActivity) open(launch);
        Spinner spinner = screen.findViewById(R.id.simple_spinner);
        EditText numberField = screen.findViewById(R.id.edt_enter_number);

        String number = System.getProperty("number");
        String country = System.getProperty("country");
        if (number != null && country != null) {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Only the spinner's name is trimmed, so the property must match that trimmed name
                // exactly. With no match, the default selection stays.
                if (((SpinnerModel) spinner.getItemAtPosition(i)).getName().trim().equals(country)) {
                    spinner.setSelection(i);
                    break;
                }
            }
            // The spinner delivers its selection through the main looper, so idling makes the pick
            // land before Search is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            numberField.setText(number);
            screen.findViewById(R.id.search_btn).performClick();
        }

        System.out.println("Title: " + screen.getSupportActionBar().getTitle());
        System.out.println("Country: " + ((SpinnerModel) spinner.getSelectedItem()).getName());
        // Gives null when no toast was shown.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        if (numberField.getError() != null) {
            System.out.println("Number field error: " + numberField.getError());
        }
        // Removes the intent from Robolectric's queue. It is null when Search started nothing, as
        // with unset properties or an empty number.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            Activity opened = open(next);
            System.out.println("Opened " + opened.getClass().getSimpleName() + ":");
            printTexts(opened.findViewById(android.R.id.content));
        }
    }

    /** Starts the activity that the intent names, as the system would. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and that class must extend Activity, or this throws.
        Class<? extends Activity> named = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(named, intent).setup().get();
    }

    /**
     * Walks the views depth-first. Every TextView is printed, buttons and edit fields included,
     * while other leaf views print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

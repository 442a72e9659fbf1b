package com.evlato.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.TestAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberActivityTest {

    private NumberActivity activity;
    private Spinner spinner;
    private EditText numberField;
    private Button searchButton;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(NumberActivity.class).setup().get();
        spinner = activity.findViewById(R.id.simple_spinner);
        numberField = activity.findViewById(R.id.edt_enter_number);
        searchButton = activity.findViewById(R.id.search_btn);
    }

    /**
     * Matches names exactly and doesn't stop at the first hit, so with duplicates the last one
     * wins. An unknown name leaves the selection as it was.
     */
    private void pick(String name) {
        for (int i = 0; i < activity.spinnerList.size(); i++) {
            if (activity.spinnerList.get(i).getName().equals(name)) {
                spinner.setSelection(i);
            }
        }
        // Selection reaches the spinner's listener through the main looper, so idling delivers it
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the first started intent and checks its target and both extras. It then demands an
     * empty queue, so a second start fails the test.
     */
    private void assertStartedOnce(String number, String country) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JasonApiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(number, started.getStringExtra("number_passed"));
        assertEquals(country, started.getStringExtra("selected-country"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensWithTitleCountriesAndFailedBannerToast() {
        assertEquals("Enter Number", activity.getSupportActionBar().getTitle());
        SpinnerAdapter adapter = spinner.getAdapter();
        assertEquals(activity.spinnerList.size(), adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            SpinnerModel row = activity.spinnerList.get(i);
            // Asks the adapter directly, so every row is checked, not just the one on screen.
            TextView shown = (TextView) adapter.getDropDownView(i, null, spinner);
            assertEquals(row.getCode() + "  " + row.getName(), shown.getText().toString());
        }
        // Nothing has been picked yet, so this is the default selection, and selectedCountry
        // already holds its name.
        assertEquals("+91  India", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("India", activity.selectedCountry);
        assertEquals("Search", searchButton.getText().toString());
        assertEquals("connect to internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchOpensNextScreenWithNumberAndPickedCountry() {
        pick("USA");
        // The spaces show that the number is passed on untrimmed.
        numberField.setText(" 555 1234");
        searchButton.performClick();

        // Peek leaves the intent queued for assertStartedOnce to pop, while still giving the
        // intent that starts the next screen.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        assertStartedOnce(" 555 1234", "USA");
        JasonApiActivity next = Robolectric.buildActivity(JasonApiActivity.class, started).setup().get();
        assertEquals(" 555 1234", ((TextView) next.findViewById(R.id.txt_number)).getText().toString());
        assertEquals("USA", ((TextView) next.findViewById(R.id.txt_country)).getText().toString());
    }

    @Test
    public void emptyFieldSetsErrorAndStartsNothing() {
        searchButton.performClick();

        assertEquals("Enter a number", numberField.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadedInterstitialIsShownAndStartsNextScreenOnce() {
        pick("Canada");
        numberField.setText("5551234");
        // Sets the interstitial bit so that show() finds a loaded ad.
        TestAds.markLoaded(Appodeal.INTERSTITIAL);
        searchButton.performClick();
        // show() used the ad up by clearing its bit.
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        // There is still exactly one start, even though an ad was shown first.
        assertStartedOnce("5551234", "Canada");

        numberField.setText("");
        // An ad is loaded again, yet the empty field must still block any start.
        TestAds.markLoaded(Appodeal.INTERSTITIAL);
        searchButton.performClick();
        assertEquals("Enter a number", numberField.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

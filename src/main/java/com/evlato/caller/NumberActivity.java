/*
 * Collects a phone number and a country name for a lookup screen, with Appodeal ads shown around
 * it. onCreate starts the ad SDK and registers its callbacks through appodealCall. It then fills a
 * fixed list of code/name pairs and binds that list to the spinner through SpinnerAdapter. Picking
 * a spinner row stores the row's name in selectedCountry, which both navigation paths read later.
 * Pressing search either shows a loaded interstitial, whose shown callback then checks the field
 * and navigates, or does that check and navigation at once; each path sends the typed text and the
 * country name to JasonApiActivity as extras.
 */
package com.evlato.caller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.MrecCallbacks;
import com.evlato.caller.Adapters.SpinnerAdapter;

import java.util.ArrayList;

/**
 * The activity is its own spinner listener, so the selection callbacks further down write straight
 * into its fields.
 */
public class NumberActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{


    Spinner mCountrySpinner;
    EditText mEnterNumberEdt;
    Button mSearchButton;
    /**
     * Holds the text last sent onward; it is overwritten on every successful search, whichever of
     * the two paths ran.
     */
    String mNumber;
    private ActionBar mActionBar;
    /**
     * Set only in onItemSelected and null until the first selection event arrives; any leading or
     * trailing spaces in the list entries are kept as they are.
     */
    String selectedCountry;

    /**
     * The adapter gets this same list instance, so a spinner position indexes both in the same
     * way; changing the order of one without the other would send the wrong country.
     */
    ArrayList<SpinnerModel> spinnerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below and before the ad SDK is
        // given view ids that live in it.
        setContentView(R.layout.activity_number);

        // Registers one MREC container id; appodealCall, which runs a few lines later, registers a
        // different id, so that one is the last the SDK receives.
        Appodeal.setMrecViewId(R.id.appodealMrecView_loc);

        String appKey = "YOUR_APPODEAL_APP_KEY";
        // Initialization runs before appodealCall registers callbacks and before the show request
        // below.
        Appodeal.initialize(this, appKey, 785);

        appodealCall();
        // Requests an ad display with the integer type shown; it runs after appodealCall, so the
        // callbacks are already registered when the SDK reports back.
        Appodeal.show(this, 16);


        mSearchButton = findViewById(R.id.search_btn);
        mEnterNumberEdt = findViewById(R.id.edt_enter_number);

        // spinner For country codes

        mCountrySpinner = findViewById(R.id.simple_spinner);

        // Each entry pairs a dialing code with a display name, and some codes repeat across rows
        // (+1 for Canada and USA, +7 for three rows); only the name half is read in this class.
        spinnerList = new ArrayList<>();
        // India sits at position 0, the row a spinner shows first, so it becomes the country when
        // the user never changes the selection.
        spinnerList.add(new SpinnerModel("+91","India"));
        spinnerList.add(new SpinnerModel("+93","Afghanistan"));
        spinnerList.add(new SpinnerModel("+355","Albania"));
        spinnerList.add(new SpinnerModel("+213","Algeria"));
        spinnerList.add(new SpinnerModel("+684","American Samoa"));
        spinnerList.add(new SpinnerModel("+376","Andorra"));
        spinnerList.add(new SpinnerModel("+244","Angola"));
        spinnerList.add(new SpinnerModel("+268","Anguilla"));
        spinnerList.add(new SpinnerModel("+54","Argentina"));
        spinnerList.add(new SpinnerModel("+374 ","Armenia"));
        spinnerList.add(new SpinnerModel("+297","Aruba "));
        spinnerList.add(new SpinnerModel("+247 ","Ascension Island "));
        spinnerList.add(new SpinnerModel("+61","Australia"));
        spinnerList.add(new SpinnerModel("+672 ","Australian External Territories"));
        spinnerList.add(new SpinnerModel("+43 ","Austria "));
        spinnerList.add(new SpinnerModel("+994 ","Azerbaijan "));
        spinnerList.add(new SpinnerModel("+242 ","Bahamas"));
        spinnerList.add(new SpinnerModel("+246 ","Barbados"));
        spinnerList.add(new SpinnerModel("+973 ","Bahrain"));
        spinnerList.add(new SpinnerModel("+880","Bangladesh"));
        spinnerList.add(new SpinnerModel("+375","Belarus"));
        spinnerList.add(new SpinnerModel("+32","Belgium"));
        spinnerList.add(new SpinnerModel("+591","Bolivia"));
        spinnerList.add(new SpinnerModel("+387","Bosnia"));
        spinnerList.add(new SpinnerModel("+55","Brazil"));
        spinnerList.add(new SpinnerModel("+359","Bulgaria"));
        spinnerList.add(new SpinnerModel("+237","Cameroon"));
        spinnerList.add(new SpinnerModel("+1","Canada"));
        spinnerList.add(new SpinnerModel("+235","Chad"));
        spinnerList.add(new SpinnerModel("+56","Chile"));
        spinnerList.add(new SpinnerModel("+86","China"));
        spinnerList.add(new SpinnerModel("+57","Colombia"));
        spinnerList.add(new SpinnerModel("+242","Congo "));
        spinnerList.add(new SpinnerModel("+506","Costa Rica"));
        spinnerList.add(new SpinnerModel("+385","Croatia"));
        spinnerList.add(new SpinnerModel("+53","Cuba"));
        spinnerList.add(new SpinnerModel("+357","Cyprus"));
        spinnerList.add(new SpinnerModel("+420","Czech Republic"));
        spinnerList.add(new SpinnerModel("+45","Denmark"));
        spinnerList.add(new SpinnerModel("+593","Ecuador"));
        spinnerList.add(new SpinnerModel("+20","Egypt"));
        spinnerList.add(new SpinnerModel("+503","El Salvador"));
        spinnerList.add(new SpinnerModel("+251","Ethiopia"));
        spinnerList.add(new SpinnerModel("+679","Fiji"));
        spinnerList.add(new SpinnerModel("+358","Finland"));
        spinnerList.add(new SpinnerModel("+33","France"));
        spinnerList.add(new SpinnerModel("+241","Gabon"));
        spinnerList.add(new SpinnerModel("+995","Georgia"));
        spinnerList.add(new SpinnerModel("+49","Germany"));
        spinnerList.add(new SpinnerModel("+233","Ghana"));
        spinnerList.add(new SpinnerModel("+350","Gibraltar"));
        spinnerList.add(new SpinnerModel("+30","Greece "));
        spinnerList.add(new SpinnerModel("+299","Greenland "));
        spinnerList.add(new SpinnerModel("+387","Herzegovina"));
        spinnerList.add(new SpinnerModel("+852","Hong Kong"));
        spinnerList.add(new SpinnerModel("+36","Hungary"));
        spinnerList.add(new SpinnerModel("+354","Iceland "));
        spinnerList.add(new SpinnerModel("+62","Indonesia"));
        spinnerList.add(new SpinnerModel("+98","Iran"));
        spinnerList.add(new SpinnerModel("+964","Iraq"));
        spinnerList.add(new SpinnerModel("+353","Ireland"));
        spinnerList.add(new SpinnerModel("+39","Italy"));
        spinnerList.add(new SpinnerModel("+225","Ivory Coast"));
        spinnerList.add(new SpinnerModel("+81","Japan"));
        spinnerList.add(new SpinnerModel("+962","Jordan"));
        spinnerList.add(new SpinnerModel("+7","Kazakhstan"));
        spinnerList.add(new SpinnerModel("+254","Kenya"));
        spinnerList.add(new SpinnerModel("+85","Korea"));
        spinnerList.add(new SpinnerModel("+965","Kuwait"));
        spinnerList.add(new SpinnerModel("+856","Laos "));
        spinnerList.add(new SpinnerModel("+371","Latvia"));
        spinnerList.add(new SpinnerModel("+961","Lebanon"));
        spinnerList.add(new SpinnerModel("+231","Liberia"));
        spinnerList.add(new SpinnerModel("+218","Libya"));
        spinnerList.add(new SpinnerModel("+41","Liechtenstein"));
        spinnerList.add(new SpinnerModel("+370","Lithuania"));
        spinnerList.add(new SpinnerModel("+352","Luxembourg"));
        spinnerList.add(new SpinnerModel("+60","Malaysia "));
        spinnerList.add(new SpinnerModel("+960","Maldives "));
        spinnerList.add(new SpinnerModel("+223","Mali "));
        spinnerList.add(new SpinnerModel("+230","Mauritius "));
        spinnerList.add(new SpinnerModel("+356","Malta "));
        spinnerList.add(new SpinnerModel("+52","Mexico "));
        spinnerList.add(new SpinnerModel("+373","Moldova "));
        spinnerList.add(new SpinnerModel("+377","Monaco "));
        spinnerList.add(new SpinnerModel("+976","Mongolia "));
        spinnerList.add(new SpinnerModel("+212","Morocco "));
        spinnerList.add(new SpinnerModel("+258","Mozambique "));
        spinnerList.add(new SpinnerModel("+95","Myanmar "));
        spinnerList.add(new SpinnerModel("+264","Namibia "));
        spinnerList.add(new SpinnerModel("+31","Netherlands "));
        spinnerList.add(new SpinnerModel("+687","New Caledonia"));
        // This name begins with a space, so choosing this row sends " Nepal" as the country extra.
        spinnerList.add(new SpinnerModel("+977"," Nepal"));
        spinnerList.add(new SpinnerModel("+64","New Zealand"));
        spinnerList.add(new SpinnerModel("+234","Nigeria"));
        spinnerList.add(new SpinnerModel("+850","North Korea"));
        spinnerList.add(new SpinnerModel("+47","Norway"));
        spinnerList.add(new SpinnerModel("+968","Oman"));
        spinnerList.add(new SpinnerModel("+92","Pakistan"));
        spinnerList.add(new SpinnerModel("+507","Panama"));
        spinnerList.add(new SpinnerModel("+595","Paraguay"));
        spinnerList.add(new SpinnerModel("+51","Peru "));
        spinnerList.add(new SpinnerModel("+63","Philippines"));
        spinnerList.add(new SpinnerModel("+48","Poland "));
        spinnerList.add(new SpinnerModel("+351","Portugal "));
        spinnerList.add(new SpinnerModel("+974","Qatar"));
        spinnerList.add(new SpinnerModel("+40","Romania"));
        spinnerList.add(new SpinnerModel("+70","Russia"));
        spinnerList.add(new SpinnerModel("+250","Rwanda "));
        spinnerList.add(new SpinnerModel("+966","Saudi Arabia"));
        spinnerList.add(new SpinnerModel("+221","Senegal "));
        spinnerList.add(new SpinnerModel("+381","Serbia"));
        spinnerList.add(new SpinnerModel("+248","Seychelles"));
        spinnerList.add(new SpinnerModel("+232","Sierra Leone "));
        spinnerList.add(new SpinnerModel("+65","Singapore"));
        spinnerList.add(new SpinnerModel("+421","Slovakia"));
        spinnerList.add(new SpinnerModel("+252","Somalia"));
        spinnerList.add(new SpinnerModel("+27","South Africa"));
        spinnerList.add(new SpinnerModel("+34","Spain"));
        spinnerList.add(new SpinnerModel("+94","Sri Lanka"));
        spinnerList.add(new SpinnerModel("+249","Sudan"));
        spinnerList.add(new SpinnerModel("+46","Sweden "));
        spinnerList.add(new SpinnerModel("+41","Switzerland "));
        spinnerList.add(new SpinnerModel("+963","Syria"));
        spinnerList.add(new SpinnerModel("+886","Taiwan"));
        spinnerList.add(new SpinnerModel("+255","Tanzania"));
        spinnerList.add(new SpinnerModel("+66","Thailand "));
        spinnerList.add(new SpinnerModel("+216","Tunisia "));
        spinnerList.add(new SpinnerModel("+90","Turkey "));
        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+7","Ukraine"));
        spinnerList.add(new SpinnerModel("+971","United Arab Emirates"));
        spinnerList.add(new SpinnerModel("+44","United Kingdom"));
        spinnerList.add(new SpinnerModel("+598","Uruguay "));
        spinnerList.add(new SpinnerModel("+1","USA"));
        spinnerList.add(new SpinnerModel("+7","Uzbekistan "));
        spinnerList.add(new SpinnerModel("+39","Vatican City"));
        spinnerList.add(new SpinnerModel("+58","Venezuela "));
        spinnerList.add(new SpinnerModel("+84","Vietnam "));
        spinnerList.add(new SpinnerModel("+967","Yemen "));
        spinnerList.add(new SpinnerModel("+38","Yugoslavia"));
        spinnerList.add(new SpinnerModel("+243","Zaire"));
        spinnerList.add(new SpinnerModel("+260","Zambia "));
        spinnerList.add(new SpinnerModel("+263","Zimbabwe"));


        //  Setting up Actionbar

        mActionBar = getSupportActionBar();
        // This relies on the activity theme supplying an action bar; getSupportActionBar returns
        // null when there is none, and setTitle would then throw.
        mActionBar.setTitle("Enter Number");

        // Application of the Array to the Spinner


        mCountrySpinner.setOnItemSelectedListener(this);


        // The adapter receives the same spinnerList object, which keeps row positions in step with
        // the lookup in onItemSelected.
        SpinnerAdapter customAdapter = new SpinnerAdapter(this,R.layout.custom_spinner_items,spinnerList,getResources());

        // Once the adapter is set, the spinner's first layout delivers position 0 to
        // onItemSelected, so selectedCountry is normally filled before any click.
        mCountrySpinner.setAdapter(customAdapter);


        // Navigation happens on one of two paths. If the interstitial ad is loaded, it
        // is shown and onInterstitialShown does the validation and starts the next screen.
        // Otherwise this branch does the same work directly. The two copies must stay identical.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isLoaded is checked at click time; if no interstitial is ready yet, the click
                // goes straight to the inline branch and no ad is shown.
                if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)){

                    // The handler shows the ad and returns here; the field check and navigation
                    // wait for onInterstitialShown.
                    Appodeal.show(NumberActivity.this, Appodeal.INTERSTITIAL);


                }

                else {

                    // Only the exact empty string is rejected; text made only of spaces, such as "
                    // ", is not equal to "" and is sent on.
                    if (mEnterNumberEdt.getText().toString().equals("")) {
                        // The error appears inline on the field, and no activity is started on
                        // this click.
                        mEnterNumberEdt.setError("Enter a number");


                    } else {
                        mNumber = mEnterNumberEdt.getText().toString();
                        // String.valueOf turns a null selectedCountry into the text "null" instead
                        // of throwing, so an unset selection still yields an extra.
                        String countryName = String.valueOf(selectedCountry);

                        Intent i = new Intent(NumberActivity.this, JasonApiActivity.class);
                        // The receiving activity must read these exact key strings; the number
                        // goes out untrimmed, exactly as typed.
                        i.putExtra("number_passed", mNumber);
                        i.putExtra("selected-country", countryName);
                        // Logs the chosen name at error level on every successful search.
                        Log.e("selected country", countryName);
                        startActivity(i);
                    }


                }



            }
        });


        // To hide keyboard for first Touch
        View view = this.getCurrentFocus();
        // getCurrentFocus can return null this early in onCreate, and in that case nothing is
        // hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 asks for the keyboard to be hidden with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


    }


    /**
     * Registers one callback object for each of three ad types; each anonymous object keeps its
     * own mToast and showToast, so their toasts are independent of each other.
     */
    public void appodealCall() {

        // Replaces the id set in onCreate just before this method was called, so this view id is
        // the most recent one given for MREC.
        Appodeal.setMrecViewId(R.id.appodealMrecView_num);
        Appodeal.setMrecCallbacks(new MrecCallbacks() {
            private Toast mToast;

            @Override
            public void onMrecLoaded(boolean precache) {
            }

            @Override
            public void onMrecFailedToLoad() {
            }

            @Override
            public void onMrecShown() {
            }

            @Override
            public void onMrecClicked() {
            }

            void showToast(String text) {
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                }
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            private Toast mToast;

            @Override
            public void onBannerLoaded(int height, boolean precache) {
            }

            @Override
            public void onBannerFailedToLoad() {
                // A banner load failure is the only callback in this method that tells the user
                // something, through a short toast.
                showToast("connect to internet");
            }

            @Override
            public void onBannerShown() {
            }

            @Override
            public void onBannerClicked() {
            }

            // Creates the Toast once and afterwards only updates its text and duration, so
            // repeated failures reuse a single toast instead of stacking new ones.
            void showToast(String text) {
                if (mToast == null) {
                    // This toast is built on the activity context, while the other two callback
                    // objects use the application context.
                    mToast = Toast.makeText(NumberActivity.this, text, Toast.LENGTH_SHORT);
                }
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            private Toast mToast;

            @Override
            public void onInterstitialLoaded(boolean precache) {
            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            // Runs when the interstitial appears, not when it closes, so the next activity starts
            // while the ad is on screen, and an empty field gets its error at that same moment.
            @Override
            public void onInterstitialShown() {

                if (mEnterNumberEdt.getText().toString().equals("")) {
                    mEnterNumberEdt.setError("Enter a number");

                } else {
                    // The steps from here on match the inline branch of the click handler: read
                    // the text, stringify the country, attach both extras, log and start.
                    mNumber = mEnterNumberEdt.getText().toString();
                    String countryName = String.valueOf(selectedCountry);

                    Intent i = new Intent(NumberActivity.this, JasonApiActivity.class);
                    i.putExtra("number_passed", mNumber);
                    i.putExtra("selected-country", countryName);
                    Log.e("selected country", countryName);
                    startActivity(i);
                }



            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {
            }

            void showToast(String text) {
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
                }
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.show();
            }
        });

    }


    // When user select any option from spinner

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Looks up the name by position in spinnerList, which holds only while the adapter
        // presents that list in the same order.
        selectedCountry = spinnerList.get(position).getName();
    }

    /**
     * selectedCountry keeps its previous value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    
    @Override
    public void onBackPressed() {
        // Only delegates, so back navigation keeps the default behaviour.
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes three ad types in turn, the integer 4 and then the MREC and interstitial
        // constants, each time the screen comes back to the foreground after super.onResume.
        Appodeal.onResume(this, 4);
        Appodeal.onResume(this, Appodeal.MREC);
        Appodeal.onResume(this, Appodeal.INTERSTITIAL);
    }
}

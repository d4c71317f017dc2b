/*
 * Shows the letter index screen: a toolbar with search and favorites buttons, and one button for
 * each letter from A to Z. onCreate first asks the database helper to create the database, and
 * throws an Error if that raises IOException, before any listener is set. Each letter button
 * starts ListWordsActivity with an Intent extra named "letter" holding that one uppercase letter.
 * The search and favorite buttons start their screens with no extras. Every listener builds a new
 * explicit Intent from the application context on each click.
 */
package com.application.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.io.IOException;

public class ListLettersActivity extends Activity {
    ImageButton search;
    ImageButton favorite;
    ImageButton main;

    // Letter buttons
    ImageButton letterA;
    /**
     * Each of these twenty-six fields, A through Z, holds one letter button. In onCreate each is
     * found by its own id and given its own listener.
     */
    ImageButton letterB;
    ImageButton letterC;
    ImageButton letterD;
    ImageButton letterE;
    ImageButton letterF;
    ImageButton letterG;
    ImageButton letterH;
    ImageButton letterI;
    ImageButton letterJ;
    ImageButton letterK;
    ImageButton letterL;
    ImageButton letterM;
    ImageButton letterN;
    ImageButton letterO;
    ImageButton letterP;
    ImageButton letterQ;
    ImageButton letterR;
    ImageButton letterS;
    ImageButton letterT;
    ImageButton letterU;
    ImageButton letterV;
    ImageButton letterW;
    ImageButton letterX;
    ImageButton letterY;
    ImageButton letterZ;

    /**
     * Built in a field initializer with the activity as its context; on this screen it is used
     * only to create the database.
     */
    databaseHelper dbPHP = new databaseHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the other screens, the title bar is removed and the window made full screen before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listletters);

        // Copy the bundled database before any screen opens it
        try {
            // Runs every time this screen is created, and before any listener exists that could
            // start a screen that opens the database.
            dbPHP.createDatabase();
        } catch (IOException e) {
            // The IOException is wrapped in an Error that is not caught here, so onCreate stops
            // instead of going on to wire the buttons.
            throw new Error("Unable to create database");
        }

        search = findViewById(R.id.searchLetter);
        // Starts SearchActivity with no extras.
        search.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
            }
        });

        favorite = findViewById(R.id.favoriteLetter);
        // Starts FavoritesActivity, which loads the saved words when it is created.
        favorite.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, FavoritesActivity.class);
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterA = findViewById(R.id.letterA);
        letterA.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // The extra key is the literal "letter", not a shared constant like
                // DescriptionActivity.Word, so every letter button and the reader of the extra
                // must spell it the same way.
                intent.putExtra("letter", "A");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterB = findViewById(R.id.letterB);
        letterB.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // The value is always the single uppercase letter printed on the matching button,
                // here "B".
                intent.putExtra("letter", "B");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterC = findViewById(R.id.letterC);
        letterC.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // Same key as for A; only the letter value "C" changes from button to button.
                intent.putExtra("letter", "C");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterD = findViewById(R.id.letterD);
        letterD.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "D");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterE = findViewById(R.id.letterE);
        letterE.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // A new Intent is built on each press, so no extra from an earlier press carries
                // over.
                intent.putExtra("letter", "E");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterF = findViewById(R.id.letterF);
        letterF.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "F");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterG = findViewById(R.id.letterG);
        letterG.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "G");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterH = findViewById(R.id.letterH);
        letterH.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "H");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterI = findViewById(R.id.letterI);
        letterI.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // "I" is sent as a plain string, like the other letters; no index or number is
                // passed.
                intent.putExtra("letter", "I");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterJ = findViewById(R.id.letterJ);
        letterJ.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "J");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterK = findViewById(R.id.letterK);
        letterK.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "K");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterL = findViewById(R.id.letterL);
        letterL.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "L");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterM = findViewById(R.id.letterM);
        letterM.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "M");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterN = findViewById(R.id.letterN);
        letterN.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // Each listener is an anonymous class that captures nothing from onCreate, so
                // pressing N depends only on the fixed value "N".
                intent.putExtra("letter", "N");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterO = findViewById(R.id.letterO);
        letterO.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "O");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterP = findViewById(R.id.letterP);
        letterP.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "P");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterQ = findViewById(R.id.letterQ);
        letterQ.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // Q is wired like every other letter, whether or not the database holds words for
                // it.
                intent.putExtra("letter", "Q");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterR = findViewById(R.id.letterR);
        letterR.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "R");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterS = findViewById(R.id.letterS);
        letterS.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "S");
                startActivity(intent);
            }
        });

        // Pressing T starts ListWordsActivity with "T" under the "letter" key, in the same pattern
        // as the other letters.
        letterT = findViewById(R.id.letterT);
        letterT.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "T");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterU = findViewById(R.id.letterU);
        letterU.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "U");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterV = findViewById(R.id.letterV);
        letterV.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "V");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterW = findViewById(R.id.letterW);
        letterW.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "W");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterX = findViewById(R.id.letterX);
        letterX.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // "X" goes under the same literal key, so a change to that key has to be made in
                // all twenty-six listeners.
                intent.putExtra("letter", "X");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterY = findViewById(R.id.letterY);
        letterY.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                intent.putExtra("letter", "Y");
                startActivity(intent);
            }
        });

        // Start the activity with the letter that is previously pressed
        letterZ = findViewById(R.id.letterZ);
        letterZ.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListWordsActivity.class);
                // Z is the last letter button wired, and with it onCreate ends; every button has
                // its listener before the user can press any of them.
                intent.putExtra("letter", "Z");
                startActivity(intent);
            }
        });
    }
}

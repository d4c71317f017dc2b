/*
 * Shows one word and its description from the database, with a banner ad, a toolbar, and buttons
 * to save the word as a favorite or share it. onCreate reads the word from the starting Intent
 * under the Word key, opens the helper, fetches the description and closes the helper before
 * building the view. The description, or a fixed fallback message when the lookup returns null,
 * fills the text view and also supplies the first-sentence snippet kept in partDescription for the
 * Twitter link. The favorite button reopens the same helper later, so each database use has its
 * own open and close.
 */
package com.application.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DescriptionActivity extends Activity {

    /**
     * Intent extra key under which callers must put the word to show; FavoritesActivity uses it
     * when a favorite row is tapped.
     */
    public static final String Word = "word";

    String word;
    TextView mWord;
    TextView mDescription;
    String description;
    /**
     * First sentence of the description with spaces turned into %20. It is set once in onCreate
     * and read later by the Twitter button.
     */
    String partDescription;

    ImageButton main;
    ImageButton search;
    ImageButton favorite;
    ImageButton favorites;
    ImageButton facebook;
    ImageButton twitter;
    /**
     * Built in a field initializer with the activity as its context, so it exists before onCreate
     * runs. It is opened and closed around each use rather than kept open.
     */
    databaseHelper dbPHP = new databaseHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.description);

        // Programmatically place an ad in the advertisement layout
        RelativeLayout layout = findViewById(R.id.advertisement);

        //Create the adView
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

        // Add the adView to it
        layout.addView(adView);

        //Initiate a generic request to load it with an ad
        AdRequest request = new AdRequest();
        request.setTesting(true);
        adView.loadAd(request);

        // Get the word passed by the calling activity
        Bundle Extras = getIntent().getExtras();
        // getExtras is read without a null check, so the starting Intent must carry extras that
        // include a string under Word.
        word = Extras.getString(Word);

        dbPHP.openDatabase();
        // A null result means the word was not found; it is replaced just below with a message, so
        // the code after it always has a non-null description.
        this.description = dbPHP.getDescription(word);
        dbPHP.close();

        if(this.description == null) {
            this.description = "Sought word is not in our database, try and type something else.";
        }

        // Prepare the first sentence of the description for TWITTER
        int partEndIndex = this.description.indexOf(".");
        // Moving one past the first period keeps the period in the substring. For "Echo prints
        // text. It returns." indexOf gives 16, the end becomes 17, and the part is "Echo prints
        // text.". With no period, indexOf gives -1, the end becomes 0 and the part is empty.
        ++partEndIndex;
        this.partDescription = this.description.substring(0, partEndIndex);
        // Only spaces are escaped for the Twitter URL, so "Echo prints text." becomes
        // "Echo%20prints%20text.".
        partDescription = partDescription.replace(" ", "%20");

        // Fill xml components with theirs values
        mWord = findViewById(R.id.textWord);
        mWord.setText(word);
        mDescription = findViewById(R.id.description);
        mDescription.setText(description);

        //Check for actions from the toolbar
        main = findViewById(R.id.mainDescription);
        // Each toolbar button starts its screen with an explicit Intent built from the application
        // context, and passes no extras.
        main.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListLettersActivity.class);
                startActivity(intent);
            }
        });

        //Check for actions from the toolbar
        search = findViewById(R.id.searchDescription);
        search.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
            }
        });

        //Check for actions from the toolbar
        favorite = findViewById(R.id.favoriteDescription);
        favorite.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, FavoritesActivity.class);
                startActivity(intent);
            }
        });

        // Add the word to the favorites, replacing any earlier entry of it
        favorites = findViewById(R.id.favorites);
        favorites.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dbPHP.openDatabase();
                String[] favoritesLoad = dbPHP.getFavoritesWords();
                // A null array means no favorites are stored, so nothing is removed before the
                // word is added.
                if(favoritesLoad != null) {
                    int[] favoritesId = dbPHP.getFavoritesId();
                    int number = favoritesLoad.length;
                    // Every stored entry equal to the word is deleted by the id at the same index.
                    // This relies on getFavoritesWords and getFavoritesId returning the same
                    // order. setFavoriteWord then stores the word again.
                    for (int index = 0; index < number; index++) {
                        if(favoritesLoad[index].equals(word)){
                            dbPHP.deleteFavoriteWord(favoritesId[index]);
                        }
                    }
                }

                dbPHP.setFavoriteWord(word);
                dbPHP.close();
                Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
            }
        });

        // Share the app on FACEBOOK
        facebook = findViewById(R.id.facebook);
        facebook.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opens a fixed share address in whatever app handles ACTION_VIEW; the current
                // word is not part of it.
                Uri uri = Uri.parse("http://m.facebook.com/sharer.php?u=http://publisher.example/guide/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
             }
        });

        // Share the word and the first sentence of its description on TWITTER
        twitter = findViewById(R.id.twitter);
        twitter.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The word is inserted as it stands and joined to the first sentence with %20-%20,
                // which is an escaped " - ".
                Uri uri = Uri.parse("http://twitter.com?status="+ word +"%20-%20"+ partDescription);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}

/*
 * Drives the app's screens under Robolectric the way a user would, starting from the alphabet
 * screen that the field builds for each test. A click does not open the next screen by itself:
 * follow reads the intent it queued and builds and sets up that activity, and click pairs a click
 * with follow. describe goes through the search screen to a description, and shown reads a list
 * screen back as one string. Favourites are stored, so within one test the order of adds and
 * deletes decides what each list shows.
 */
package com.application.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each job starts at the alphabet screen, so the database is the app's own copy of the asset. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Expected description text for both an unknown word and an empty search.
     */
    private static final String NOT_FOUND = "Sought word is not in our database, try and type something else.";

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up alphabet screen.
     */
    private final Activity letters = Robolectric.setupActivity(ListLettersActivity.class);

    /** Starts the screen that the last click on {@code from} asked for. */
    private static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity hands back the latest queued intent and removes it from the
        // queue; if the click started nothing this is null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed in so the new screen sees the same extras, such as the letter or
        // word; setup carries it through create, start and resume.
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work posted to the main looper during setup, so views filled that way are ready
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * The view must exist on the screen and its click must start an activity, otherwise follow
     * fails.
     */
    private static Activity click(Activity screen, int id) throws ClassNotFoundException {
        screen.findViewById(id).performClick();
        return follow(screen);
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fills the search field and presses showResult, so the returned screen is the description for
     * exactly that word, which may be empty.
     */
    private static Activity describe(Activity letters, String word) throws ClassNotFoundException {
        Activity search = click(letters, R.id.searchLetter);
        ((AutoCompleteTextView) search.findViewById(R.id.search)).setText(word);
        return click(search, R.id.showResult);
    }

    /** The names that the list of {@code words} or of favourites shows, then the empty view's text if it shows. */
    private static String shown(Activity screen) {
        // The words screen and the favourites screen both use this id for their list.
        ListView list = screen.findViewById(R.id.words);
        StringBuilder rows = new StringBuilder();
        // getChildCount counts only rows that are laid out, so only rows on screen are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A words row is itself a TextView, while a favourites row is a layout holding a word
            // TextView and a delete button; each name is followed by one space, for example "round
            // md5 ".
            rows.append(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.word))).getText()).append(' ');
        }
        View found = screen.findViewById(R.id.found);
        // The empty view's text is appended only when it is visible, with no space, so an empty
        // favourites list reads "There are no favourites yet.".
        return rows + (found.getVisibility() == View.VISIBLE ? ((TextView) found).getText().toString() : "");
    }

    @Test
    public void browseByLetterListsThatLettersNames() throws Exception {
        Activity words = click(letters, R.id.letterS);

        assertEquals("sprintf str_replace strlen substr ", shown(words));
    }

    @Test
    public void tappingANameShowsItsDescription() throws Exception {
        Activity words = click(letters, R.id.letterT);
        ListView list = words.findViewById(R.id.words);
        // The item click starts the description, which follow then builds; row 0 of the T list is
        // expected to be trim.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity description = follow(words);

        assertEquals("trim", text(description, R.id.textWord));
        assertTrue(text(description, R.id.description).startsWith("Strips whitespace from the beginning and end"));
        // The first child of the advertisement container must be an AdView.
        assertTrue(((ViewGroup) description.findViewById(R.id.advertisement)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void searchSuggestsNamesAndShowsTheTypedOne() throws Exception {
        Activity search = click(letters, R.id.searchLetter);
        AutoCompleteTextView field = search.findViewById(R.id.search);
        // Suggestions come from the adapter without typing anything.
        assertEquals(42, field.getAdapter().getCount());
        field.setText("explode");
        Activity description = click(search, R.id.showResult);

        assertEquals("explode", text(description, R.id.textWord));
        assertTrue(text(description, R.id.description).startsWith("Splits a string by a separator string."));
    }

    @Test
    public void unknownOrEmptySearchWordShowsTheNotFoundText() throws Exception {
        assertEquals(NOT_FOUND, text(describe(letters, "no_such_function"), R.id.description));
        assertEquals(NOT_FOUND, text(describe(letters, ""), R.id.description));
    }

    @Test
    public void addedFavoritesAreListedNewestFirstAndOpenTheirDescription() throws Exception {
        describe(letters, "md5").findViewById(R.id.favorites).performClick();
        // Adding a favourite toasts "Done".
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        Activity description = describe(letters, "round");
        description.findViewById(R.id.favorites).performClick();

        Activity favorites = click(description, R.id.favoriteDescription);
        // round was added last and is listed first, ahead of md5.
        assertEquals("round md5 ", shown(favorites));
        ListView list = favorites.findViewById(R.id.words);
        // Row 1 is md5, so the description it opens must be md5's.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("md5", text(follow(favorites), R.id.textWord));
    }

    @Test
    public void addingAFavoriteTwiceKeepsOneEntryOnTop() throws Exception {
        Activity md5 = describe(letters, "md5");
        md5.findViewById(R.id.favorites).performClick();
        describe(letters, "round").findViewById(R.id.favorites).performClick();
        // Pressed again on the first, still open md5 description: md5 moves to the top instead of
        // showing twice, so the list is "md5 round " and not "md5 round md5 ".
        md5.findViewById(R.id.favorites).performClick();

        assertEquals("md5 round ", shown(click(letters, R.id.favoriteLetter)));
    }

    @Test
    public void deletingFavoritesReloadsTheListAndShowsFoundWhenNoneAreLeft() throws Exception {
        describe(letters, "md5").findViewById(R.id.favorites).performClick();
        describe(letters, "round").findViewById(R.id.favorites).performClick();
        Activity favorites = click(letters, R.id.favoriteLetter);
        ListView list = favorites.findViewById(R.id.words);

        // The list reads "round md5 ", so row 1 is md5; the looper is idled so the reloaded list
        // is in place before it is read.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("round ", shown(favorites));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There are no favourites yet.", shown(favorites));

        // The first favourites screen, after a second one opened through a description has deleted a row, and after its own delete.
        for (String word : new String[] {"md5", "round", "abs"}) {
            // The first half of this test left no favourites, so these three adds list as "abs
            // round md5".
            describe(letters, word).findViewById(R.id.favorites).performClick();
        }
        letters.findViewById(R.id.favoriteLetter).performClick();
        // Built through a controller rather than follow so the test can later pause, stop and
        // bring this screen back.
        ActivityController<FavoritesActivity> first = Robolectric.buildActivity(FavoritesActivity.class, shadowOf(letters).getNextStartedActivity()).setup();
        list = first.get().findViewById(R.id.words);
        // Deletes row 2 (md5) on another screen; the first screen must show the change after it
        // resumes.
        deleteOnASecondFavoritesScreen(first, 2);
        assertEquals("abs round ", shown(first.get()));
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abs ", shown(first.get()));
        // Row 0 is now abs, the last one left, so the first screen must come back showing the
        // empty view.
        deleteOnASecondFavoritesScreen(first, 0);
        assertEquals("There are no favourites yet.", shown(first.get()));
    }

    /** Opens the first row's description from {@code first}, deletes {@code row} on the favourites screen that it opens, and goes back. */
    private static void deleteOnASecondFavoritesScreen(ActivityController<FavoritesActivity> first, int row) throws ClassNotFoundException {
        ListView list = first.get().findViewById(R.id.words);
        // Row 0 of the first screen opens its description, which the next lines follow.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Takes the first screen out of the foreground as it would be when another screen covers
        // it.
        first.pause().stop();
        // follow builds the description, and its favourites button opens the second favourites
        // screen.
        Activity second = click(follow(first.get()), R.id.favoriteDescription);
        ((ListView) second.findViewById(R.id.words)).getChildAt(row).findViewById(R.id.delete).performClick();
        second.finish();
        // Brings the first screen back through restart, start and resume, so it must show the
        // deletion made on the second screen.
        first.restart().start().resume();
        // Idles the looper so any reload posted on resume has run before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareOpensTheSharerAndTheWordWithItsFirstSentence() throws Exception {
        Activity description = describe(letters, "strlen");

        description.findViewById(R.id.facebook).performClick();
        Intent facebook = shadowOf(description).getNextStartedActivity();
        // The Facebook link has a fixed address that does not depend on the word.
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("http://m.facebook.com/sharer.php?u=http://publisher.example/guide/", facebook.getDataString());
        description.findViewById(R.id.twitter).performClick();
        // getNextStartedActivity already took the Facebook intent off the queue, so this one is
        // the Twitter intent.
        Intent twitter = shadowOf(description).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        // The status is "word - first sentence" URL-encoded, with each space written as %20.
        assertEquals("http://twitter.com?status=strlen%20-%20Returns%20the%20length%20of%20a%20string%20in%20bytes.",
                twitter.getDataString());
    }

    @Test
    public void toolbarButtonsOpenLettersSearchAndFavorites() throws Exception {
        // Each click here opens a fresh screen, since click builds the target through follow.
        Activity words = click(letters, R.id.letterA);
        Activity search = click(words, R.id.searchWords);
        Activity description = describe(letters, "abs");
        Activity favorites = click(letters, R.id.favoriteLetter);
        // One row per screen in the order of screens, one column per target in the order of
        // targets; 0 marks a screen without a button to its own kind, and the favourites screen
        // uses the words screen's ids for its buttons.
        int[][] toolbars = {
                {R.id.mainWords, R.id.searchWords, R.id.favoriteWords},
                {R.id.mainSearch, 0, R.id.favoriteSearch},
                {R.id.mainDescription, R.id.searchDescription, R.id.favoriteDescription},
                {R.id.mainWords, R.id.searchWords, 0}};
        Activity[] screens = {words, search, description, favorites};
        Class<?>[] targets = {ListLettersActivity.class, SearchActivity.class, FavoritesActivity.class};
        for (int s = 0; s < screens.length; s++) {
            for (int b = 0; b < targets.length; b++) {
                if (toolbars[s][b] != 0) {
                    // Every click builds a new activity, so each button is checked on its own, and
                    // the class of the activity it opens must match the column.
                    assertEquals(targets[b], click(screens[s], toolbars[s][b]).getClass());
                }
            }
        }
    }
}

/*
 * Checks the alphabet screen: setting it up copies the bundled database to the app's database path
 * under the name PHP, where databaseHelper can read it, and each of the 26 letter buttons starts
 * the word list for its letter.
 */
package com.application.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListLettersActivityTest {

    @Test
    public void startCopiesTheBundledDatabase() {
        ListLettersActivity letters = Robolectric.setupActivity(ListLettersActivity.class);

        assertTrue(letters.getDatabasePath("PHP").exists());
        databaseHelper db = new databaseHelper(letters);
        // openDatabase is called before reading, and close once the words are read.
        db.openDatabase();
        String[] words = db.getListWords("A");
        db.close();
        assertTrue(Arrays.asList(words).contains("array_map"));
    }

    @Test
    public void eachLetterStartsTheWordListWithItsLetter() {
        ListLettersActivity letters = Robolectric.setupActivity(ListLettersActivity.class);

        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Button ids are looked up by name, letterA to letterZ; a missing one gives 0,
            // findViewById then returns null and the click throws.
            int id = letters.getResources().getIdentifier("letter" + letter, "id", letters.getPackageName());
            letters.findViewById(id).performClick();
            // The queued intent is only read and removed, never launched, so the loop stays on the
            // alphabet screen.
            Intent started = shadowOf(letters).getNextStartedActivity();
            assertEquals(ListWordsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(letter), started.getStringExtra(ListWordsActivity.Letter));
        }
    }
}

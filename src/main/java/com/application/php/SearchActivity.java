/*
 * Loads every word name from the database into an auto-complete field so typing suggests matches,
 * and sends the typed text to the description screen when the result button is pressed. The word
 * list is read once in onCreate, with the database opened and closed around the query. Two more
 * buttons start the letter list and favorites screens.
 */
package com.application.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

/**
 * Поиск слов и переход к их описанию.
 */
public class SearchActivity extends Activity {
	
	AutoCompleteTextView search;
	ImageButton showResult;
	ImageButton main;
	ImageButton favorite;
	
	String[] allWords; 
	databaseHelper dbPHP = new databaseHelper(this);
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.search);
        
        dbPHP.openDatabase();
        // Every name in the func table, in query order, becomes the suggestion source; the array
        // is not refreshed while the screen stays open.
        allWords = dbPHP.getAllWords();
        dbPHP.close();
        
        search = findViewById(R.id.search);
        
        // simple_dropdown_item_1line shows each suggestion as a single line of text in the
        // drop-down.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
        		android.R.layout.simple_dropdown_item_1line, allWords); 
        
            search.setAdapter(adapter); 
            
            showResult = findViewById(R.id.showResult);
  	      
            showResult.setOnClickListener(
            		new View.OnClickListener() {
                    
	        	  public void onClick(View v) {
	        		  // Whatever text is in the field is sent, whether or not it was picked from
	        		  // the suggestions; DescriptionActivity gets it under the key word, the same
	        		  // key ListWordsActivity uses.
	        		  String word = search.getText().toString();
	        		  Context context = getApplicationContext();
	        		  Intent intent = new Intent();
	        		  intent.setClass(context, DescriptionActivity.class);
	        		  intent.putExtra("word", word);
	        		  startActivity(intent);
	        	     }
	        	   }
            );
            main = findViewById(R.id.mainSearch);
            
            main.setOnClickListener(new View.OnClickListener() {
      			
            	public void onClick(View v) {
            		Context context = getApplicationContext();
            		Intent intent = new Intent();
            		intent.setClass(context, ListLettersActivity.class);
            		startActivity(intent);
            	}
            });
            
            favorite = findViewById(R.id.favoriteSearch);
            
            favorite.setOnClickListener(new View.OnClickListener() {
    			
            	public void onClick(View v) {
            		Context context = getApplicationContext();
            		Intent intent = new Intent();
        			intent.setClass(context, FavoritesActivity.class);
    	  			startActivity(intent);
            	}
            });
	}
}

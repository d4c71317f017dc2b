/*
 * Lists every word whose letter matches the letter passed in the launching intent, and opens the
 * description screen for a tapped word. onCreate reads the letter, fills the words array from the
 * database in one open, read and close step, then hands it to the inner Words adapter, which reads
 * that same array for its count and row text. Three buttons start the letter list, search and
 * favorites screens.
 */
package com.application.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Вывод списка слов по выбранной букве алфавита.
 */
public class ListWordsActivity extends Activity {
	
	/**
	 * Intent extra key for the letter; onCreate reads it through getExtras(), so the launching
	 * intent must carry this extra.
	 */
	public static final String Letter = "letter";
	
	ListView list;
	ImageButton search;
	ImageButton main;
	ImageButton favorite;
	
	databaseHelper dbPHP = new databaseHelper(this);
	
	String[] words;
	String letter;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listwords);
        
        letter = getIntent().getExtras().getString(Letter);
        
        // The database is opened, queried and closed before the list is built, so the adapter and
        // click handler work only from the in-memory words array.
        dbPHP.openDatabase();
        words = dbPHP.getListWords(letter);
        dbPHP.close();
        
        list = findViewById(R.id.words);
        list.setAdapter(new Words(this));
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
    		
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			Context context = getApplicationContext();
    			Intent intent = new Intent();
    			intent.setClass(context, DescriptionActivity.class);
    			// The row position indexes words directly, in the same order getView shows them,
    			// and the word goes to DescriptionActivity under the key word, the same key
    			// SearchActivity uses.
    			intent.putExtra("word", words[position]);
	  			startActivity(intent);
    		}
    	});
        
        main = findViewById(R.id.mainWords);
        
        main.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
        		Context context = getApplicationContext();
        		Intent intent = new Intent();
        		intent.setClass(context, ListLettersActivity.class);
        		startActivity(intent);
        	}
        });
        
        search = findViewById(R.id.searchWords);
        
        search.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
        		Context context = getApplicationContext();
        		Intent intent = new Intent();
        		intent.setClass(context, SearchActivity.class);
        		startActivity(intent);
        	}
        });
        
        favorite = findViewById(R.id.favoriteWords);
        
        favorite.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
        		Context context = getApplicationContext();
        		Intent intent = new Intent();
    			intent.setClass(context, FavoritesActivity.class);
	  			startActivity(intent);
        	}
        });
	}
	
	public class Words extends BaseAdapter{
		
		private Context context;
		
		public Words(Context c){
			context = c;
		}
		
		public int getCount() {
			return words.length;
		}
		
		/**
		 * Returns the position rather than the word, so code here reads words[position] instead of
		 * calling getItem.
		 */
		public Object getItem(int position){
	        return position;
		}
		  
		public long getItemId(int position) {
	        return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent){
			    
			TextView word;
		
			// Styling is applied only to new views; a recycled convertView keeps it, so only the
			// text is reset below. Padding is 10 left, 20 top and bottom, 0 right in pixels, and
			// size 18 is in scaled pixels.
			if(convertView == null){
				word = new TextView(context);
				word.setPadding(10, 20, 0, 20);
				word.setTextSize(18);
				word.setTextColor(Color.WHITE);
			}else 
				word = (TextView)convertView;
			word.setText(words[position]);
	
			return word;
		}
	}
}

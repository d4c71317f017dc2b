/*
 * Wraps a prebuilt SQLite file that is copied from the app's assets to the helper's database path,
 * then serves word lookups and a favorites list from it. createDatabase checks whether that file
 * can already be opened and, if not, lets the helper create the file before overwriting it with
 * the asset copy. Callers then call openDatabase, which sets the shared handle every query and
 * update uses, and call close when done.
 */
package com.application.php;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Подключение базы данных.
 */
public class databaseHelper extends SQLiteOpenHelper {

	/**
	 * The helper's own file, which copyDatabase overwrites, is myContext.getDatabasePath(DBNAME).
	 * DBNAME has no file extension.
	 */
	private static String DBNAME = "PHP";
	private final Context myContext;
	/**
	 * Shared handle set by openDatabase; every query and update method dereferences it, so
	 * openDatabase must run first.
	 */
	private SQLiteDatabase myDatabase; 
	
	public databaseHelper(Context context) {
		super(context, DBNAME, null, 1);
		this.myContext = context;
	}
	
    public void createDatabase() throws IOException{
      
    	boolean dbExist = checkDatabase();
 
    	myDatabase = null;
    	if(!dbExist){
        
    		// Opening through the helper creates the database file at the helper's path, so the
    		// copy below has a file to overwrite; it is closed at once before the copy starts.
    		myDatabase = this.getReadableDatabase();
    		
    		myDatabase.close();
     
    		try {
    			copyDatabase();
    		} catch (IOException e) {
    			throw new Error("Error copying database");
    		}
    	}
 
    }
 
    private boolean checkDatabase(){
 
    	SQLiteDatabase checkDB = null;
 
    	try{
    		String myPath = myContext.getDatabasePath(DBNAME).getPath();
    		// Opening read-only succeeds only if a readable database file already exists; an
    		// SQLiteException leaves checkDB null, which makes the method return false.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
    	}
 
    	if(checkDB != null){
    		checkDB.close();
    	}
 
    	return (checkDB != null);
    }
    
    private void copyDatabase() throws IOException{
     
    		InputStream myInput = myContext.getAssets().open("php.mp3");
 
    		String outFileName = myContext.getDatabasePath(DBNAME).getPath();
 
    		OutputStream myOutput = new FileOutputStream(outFileName);
 
    		byte[] buffer = new byte[1024];
    		int length;
    		// Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte asset
    		// is written as 1024, 1024 and 452 bytes.
    		while ((length = myInput.read(buffer))>0){
    			myOutput.write(buffer, 0, length);
    		}
 
    		myOutput.flush();
    		myOutput.close();
    		myInput.close();
    }
 
    public void openDatabase() throws SQLException{
    	String myPath = myContext.getDatabasePath(DBNAME).getPath();
    	myDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
 
    @Override
	public synchronized void close() {
    	
    	    if(myDatabase != null)
    		    myDatabase.close();
 
    	    super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public String getDescription(String word) {
		
		String description = null;
		
		// Returns descr from the first row whose name equals word exactly, or null if no row
		// matches.
		Cursor cursor = myDatabase.rawQuery("SELECT descr FROM func WHERE name = ?", new String[]{String.valueOf(word)});
		
			if(cursor.moveToFirst())
				description = cursor.getString(0);
			cursor.close();
		
		return description;
	}

	public String[] getListWords(String letter) {
		
		String[] listWords = null;
		
		Cursor cursor = myDatabase.rawQuery("SELECT name FROM func WHERE let = ?", new String[]{String.valueOf(letter)});
		
			// Reads row 0 after moveToFirst, then one moveToNext per remaining row, so a 3-row
			// result fills indices 0, 1 and 2; with no rows the method returns null rather than an
			// empty array.
			if(cursor.moveToFirst()){
			 	int rows = cursor.getCount();
			 	listWords = new String[rows];
			 	listWords[0] = cursor.getString(0); 
			 	for(int i = 1; i < rows; i++){
			 		cursor.moveToNext();
			 		listWords[i] = cursor.getString(0);
			 	}
			}
			cursor.close();
		return listWords;
	}
	
	public String[] getAllWords (){
		
		String[] allWords = null;
		
		Cursor cursor = myDatabase.rawQuery("SELECT name FROM func", null);
		
			if(cursor.moveToFirst()){
				int rows = cursor.getCount();
				allWords = new String[rows];
				allWords[0] = cursor.getString(0); 
				 	for(int i = 1; i < rows; i++){
				 		cursor.moveToNext();
				 		allWords[i] = cursor.getString(0);
				 	}
			}
			cursor.close();
			
		return allWords;
	}
	
	public void setFavoriteWord(String word) {
		
		ContentValues newValues = new ContentValues();
		
		newValues.put("words", word);
		
        myDatabase.insert("favorite", null, newValues);
        
	}
	
	public String[] getFavoritesWords() {
		
		String[] favoritesWords = null;
		
		// Newest row first; getFavoritesId uses the same ORDER BY, so index i of both arrays
		// refers to the same favorite row as long as nothing changes between the two calls.
		Cursor cursor = myDatabase.rawQuery("SELECT words FROM favorite ORDER BY _id DESC", null);
		
			if(cursor.moveToFirst()){
				int rows = cursor.getCount();
				favoritesWords= new String[rows];
				favoritesWords[0] = cursor.getString(0); 
				 	for(int i = 1; i < rows; i++){
				 		cursor.moveToNext();
				 		favoritesWords[i] = cursor.getString(0);
				 	}
			}
			cursor.close();
			
		return favoritesWords;
	}
	
	public int[] getFavoritesId() {
		
		int[] favoritesId = null;
		
		Cursor cursor = myDatabase.rawQuery("SELECT _id FROM favorite ORDER BY _id DESC", null);
		
			if(cursor.moveToFirst()){
				int rows = cursor.getCount();
				favoritesId= new int[rows];
				favoritesId[0] = cursor.getInt(0); 
				 	for(int i = 1; i < rows; i++){
				 		cursor.moveToNext();
				 		favoritesId[i] = cursor.getInt(0);
				 	}
			}
			cursor.close();
			
		return favoritesId;
	}
	
	public void deleteFavoriteWord (int id){
		
		// Deletes the favorite row with this _id, the kind of value getFavoritesId returns;
		// nothing is removed if no row has it.
		myDatabase.delete("favorite", "_id = " + id, null);
	}
}

/*
 * Lists the saved favorite words, opens a tapped word in DescriptionActivity, and lets each row
 * delete its entry. The word and id arrays are static fields loaded from the database in onCreate
 * and reloaded after each delete. WordsAdapter reads those fields directly instead of holding its
 * own copy, so every instance sees the latest load. When the word array is null, the list gets an
 * empty ArrayAdapter and the view set with setEmptyView appears instead. onRestart brings a list
 * still on a WordsAdapter in line with arrays that another instance may have changed.
 */
package com.application.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavoritesActivity extends Activity {

    /**
     * Shared by the activity and WordsAdapter. It is null when no favorite is stored; otherwise
     * entry i matches favoritesId[i].
     */
    static String[] favoritesWords;
    /**
     * Ids in the same order as favoritesWords, used to delete the entry at a row's position.
     */
    static int[] favoritesId;
    static ListView listFavorites;
    TextView found;
    ImageButton main;
    ImageButton search;
    databaseHelper dbPHP = new databaseHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listwords);

        // Load data from database and close database immediately
        dbPHP.openDatabase();
        FavoritesActivity.favoritesWords = dbPHP.getFavoritesWords();
        FavoritesActivity.favoritesId = dbPHP.getFavoritesId();
        dbPHP.close();

        FavoritesActivity.listFavorites = findViewById(R.id.words);

        // Shown by the list whenever its adapter reports no items, including the empty
        // ArrayAdapter set below.
        FavoritesActivity.listFavorites.setEmptyView(findViewById(R.id.found));

        if(FavoritesActivity.favoritesWords == null) {
            // An empty ArrayAdapter is set instead of WordsAdapter because WordsAdapter.getCount
            // reads the length of the static array, which is null here.
            FavoritesActivity.listFavorites.setAdapter(new ArrayAdapter(FavoritesActivity.this, R.layout.listwords, new ArrayList()));
        } else {
            FavoritesActivity.listFavorites.setAdapter(new WordsAdapter(FavoritesActivity.this));
            FavoritesActivity.listFavorites.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Context context = getApplicationContext();
                    Intent intent = new Intent();
                    intent.setClass(context, DescriptionActivity.class);
                    // The position indexes the static array, so the word sent is the one now shown
                    // at that row, even after a delete has reloaded the array.
                    intent.putExtra(DescriptionActivity.Word, favoritesWords[position]);
                    startActivity(intent);
                }
            });
        }

        //Check for actions from the toolbar
        main = findViewById(R.id.mainWords);
        main.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, ListLettersActivity.class);
                startActivity(intent);
            }
        });

        //Check for actions from the toolbar
        search = findViewById(R.id.searchWords);
        search.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Another favorites screen may have reloaded the static arrays while this one was hidden, so
        // a list built over them is notified, or gets the empty adapter once no favorite is left.
        ListView list = findViewById(R.id.words);
        // Only a list still on WordsAdapter is touched; a list already on the empty adapter stays
        // as it is.
        if(list.getAdapter() instanceof WordsAdapter) {
            if(FavoritesActivity.favoritesWords != null) {
                ((WordsAdapter) list.getAdapter()).notifyDataSetChanged();
            } else {
                list.setAdapter(new ArrayAdapter(FavoritesActivity.this, R.layout.listwords, new ArrayList()));
            }
        }
    }

    public static class WordsAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        Context myContext;
        databaseHelper dbPHP;

        public WordsAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            // Each adapter holds its own helper, built from the context it was given, for the
            // deletes its rows perform.
            dbPHP = new databaseHelper(context);
            myContext = context;
        }

        @Override
        public int getCount() {
            // Reads the static array on every call, so the count follows the latest reload. This
            // adapter is only set while that array is non-null.
            return FavoritesActivity.favoritesWords.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the word; this code indexes the static
            // arrays by position instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated once and then recycled; the ViewHolder kept as the view's tag
                // avoids repeated findViewById calls.
                convertView = mInflater.inflate(R.layout.row, null);
                holder = new ViewHolder();

                holder.delete = convertView.findViewById(R.id.delete);
                holder.word = convertView.findViewById(R.id.word);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The text and the delete listener are set on every call because a recycled row may
            // now stand for a different position.
            holder.word.setText(FavoritesActivity.favoritesWords[position]);

            // Delete the favorite and reload the list
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbPHP.openDatabase();
                    // Deletes by the id at this row's position, then reloads both static arrays so
                    // positions again match the stored entries.
                    dbPHP.deleteFavoriteWord(FavoritesActivity.favoritesId[position]);
                    FavoritesActivity.favoritesId = dbPHP.getFavoritesId();
                    FavoritesActivity.favoritesWords = dbPHP.getFavoritesWords();
                    dbPHP.close();

                    // A null reload means the last favorite was removed. The empty adapter then
                    // reports no items, and the list's empty view appears.
                    if(FavoritesActivity.favoritesWords != null){
                        // Setting a new adapter on this row's own list redraws it from the reloaded static arrays.
                        ((ListView) parent).setAdapter(new WordsAdapter(myContext));
                    } else {
                        ((ListView) parent).setAdapter(new ArrayAdapter(myContext, R.layout.listwords, new ArrayList()));
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the two child views of one row layout so getView can reach them through the row's
         * tag.
         */
        static class ViewHolder {
            ImageView delete;
            TextView word;
        }
    }
}

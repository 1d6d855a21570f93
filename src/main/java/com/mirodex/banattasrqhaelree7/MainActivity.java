/*
 * Builds a scrolling list of 35 entries, each pairing a localized string resource with the same
 * button image and a short key such as a01 or a5. It shows a banner ad and narrows the list as the
 * user types in a search box in the options menu. The search listener relies on onCreate having
 * already stored the adapter in a field. A helper also reads a whole asset file into a string.
 */
package com.mirodex.banattasrqhaelree7;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    AdView mAdView;

    /**
     * Opens the named asset, sizes a buffer from available(), reads once into it and decodes the
     * bytes with the platform default charset. On IOException it returns the empty string it
     * started with, so a caller sees the same result for a missing file as for an empty one.
     */
    public String LoadData(String inFile) {
        String tContents = "";
        try {
            InputStream stream = getAssets().open(inFile);
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            tContents = new String(buffer);
        } catch (IOException e) {
        }

        return tContents;
    }

    private List<Book> bookList;

    /**
     * Assigned in onCreate and read by the search listener, so it has to be set before any query
     * text arrives.
     */
    private BookAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order of the adds fixes the display order. Item_01 comes first, Item_1 through
        // Item_33 follow, and Item_02 is appended last, for 35 entries in all.
        List<Book> Books = new ArrayList<>();

        Books.add(new Book(getResources().getString(R.string.Item_01), R.drawable.button_img, "a01"));
        Books.add(new Book(getResources().getString(R.string.Item_1), R.drawable.button_img, "a1"));
        Books.add(new Book(getResources().getString(R.string.Item_2), R.drawable.button_img, "a2"));
        Books.add(new Book(getResources().getString(R.string.Item_3), R.drawable.button_img, "a3"));
        Books.add(new Book(getResources().getString(R.string.Item_4), R.drawable.button_img, "a4"));
        Books.add(new Book(getResources().getString(R.string.Item_5), R.drawable.button_img, "a5"));
        Books.add(new Book(getResources().getString(R.string.Item_6), R.drawable.button_img, "a6"));
        Books.add(new Book(getResources().getString(R.string.Item_7), R.drawable.button_img, "a7"));
        Books.add(new Book(getResources().getString(R.string.Item_8), R.drawable.button_img, "a8"));
        Books.add(new Book(getResources().getString(R.string.Item_9), R.drawable.button_img, "a9"));
        Books.add(new Book(getResources().getString(R.string.Item_10), R.drawable.button_img, "a10"));
        Books.add(new Book(getResources().getString(R.string.Item_11), R.drawable.button_img, "a11"));
        Books.add(new Book(getResources().getString(R.string.Item_12), R.drawable.button_img, "a12"));
        Books.add(new Book(getResources().getString(R.string.Item_13), R.drawable.button_img, "a13"));
        Books.add(new Book(getResources().getString(R.string.Item_14), R.drawable.button_img, "a14"));
        Books.add(new Book(getResources().getString(R.string.Item_15), R.drawable.button_img, "a15"));
        Books.add(new Book(getResources().getString(R.string.Item_16), R.drawable.button_img, "a16"));
        Books.add(new Book(getResources().getString(R.string.Item_17), R.drawable.button_img, "a17"));
        Books.add(new Book(getResources().getString(R.string.Item_18), R.drawable.button_img, "a18"));
        Books.add(new Book(getResources().getString(R.string.Item_19), R.drawable.button_img, "a19"));
        Books.add(new Book(getResources().getString(R.string.Item_20), R.drawable.button_img, "a20"));
        Books.add(new Book(getResources().getString(R.string.Item_21), R.drawable.button_img, "a21"));
        Books.add(new Book(getResources().getString(R.string.Item_22), R.drawable.button_img, "a22"));
        Books.add(new Book(getResources().getString(R.string.Item_23), R.drawable.button_img, "a23"));
        Books.add(new Book(getResources().getString(R.string.Item_24), R.drawable.button_img, "a24"));
        Books.add(new Book(getResources().getString(R.string.Item_25), R.drawable.button_img, "a25"));
        Books.add(new Book(getResources().getString(R.string.Item_26), R.drawable.button_img, "a26"));
        Books.add(new Book(getResources().getString(R.string.Item_27), R.drawable.button_img, "a27"));
        Books.add(new Book(getResources().getString(R.string.Item_28), R.drawable.button_img, "a28"));
        Books.add(new Book(getResources().getString(R.string.Item_29), R.drawable.button_img, "a29"));
        Books.add(new Book(getResources().getString(R.string.Item_30), R.drawable.button_img, "a30"));
        Books.add(new Book(getResources().getString(R.string.Item_31), R.drawable.button_img, "a31"));
        Books.add(new Book(getResources().getString(R.string.Item_32), R.drawable.button_img, "a32"));
        Books.add(new Book(getResources().getString(R.string.Item_33), R.drawable.button_img, "a33"));
        Books.add(new Book(getResources().getString(R.string.Item_02), R.drawable.button_img, "a02"));

        // The layout must contain a view with id adView2, or loadAd is called on null; the request
        // is built with default options.
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get the recyclerview
        RecyclerView recyclerView = findViewById(R.id.rv);

        // The list built above goes to the adapter, and the activity is passed as two separate
        // constructor arguments whose roles BookAdapter defines.
        adapter = new BookAdapter(Books, this, this);

        //the layout is Linear
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        // Animates rows as the adapter adds, removes or moves them, for example when a filter
        // result replaces the shown items.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        MenuItem menuItem = menu.findItem(R.id.item_search);
        // The cast assumes the action view declared for item_search in the search menu resource is
        // an androidx SearchView; any other type throws ClassCastException here.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering has already run as each character was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change, deletions included, passes the whole current query to the adapter's
                // filter; clearing the box sends an empty string.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        // The parent's result, true by default, is what lets the inflated menu be shown.
        return super.onCreateOptionsMenu(menu);
    }
}

/*
 * Shows a list of books as tappable rows and narrows that list by a search text. The adapter keeps
 * two lists: the full list it was built with, and the list currently on screen, which starts as
 * the same list. The filter scans the full list and builds a new match list. Publishing swaps that
 * new list in as the shown one and redraws, so positions, counts and taps always follow the
 * filtered list. A tap asks the activity to load the book's text and shows it in a dialog.
 */
package com.mirodex.banattasrqhaelree7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list given at construction; the filter only reads it, so clearing the search can bring
     * every book back.
     */
    private final List<Book> all;
    /**
     * List the rows are drawn from; replaced, not changed, each time a filter result is published.
     */
    private List<Book> books;
    private final Context context;
    private final MainActivity activity;

    public BookAdapter(List<Book> books, Context context, MainActivity activity) {
        this.all = books;
        this.books = books;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class is abstract, so an empty anonymous subclass wraps the inflated row; the
        // binding code below casts its view to a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.book_item, parent, false)) {
        };
    }

    // Each row is one TextView: the book's image beside its title.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads from the shown list, so a position after filtering names the filtered book, not
        // the one at that index in the full list.
        Book book = books.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(book.title);
        row.setCompoundDrawablesWithIntrinsicBounds(book.image, 0, 0, 0);
        // Tapping a row opens its chapter: the asset named by the book's key, under the book's title.
        row.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(book.title)
                .setMessage(activity.LoadData(book.key + ".txt"))
                .show());
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    // Keeps the books whose titles contain the typed text, ignoring case; an empty text keeps all.
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Lowercasing both sides makes the match ignore case: "CHAPTER 1" matches "Chapter
                // 1" and "Chapter 10" through "Chapter 19".
                String query = text.toString().toLowerCase();
                List<Book> found = new ArrayList<>();
                for (Book book : all) {
                    if (book.title.toLowerCase().contains(query)) {
                        found.add(book);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // The list is replaced wholesale, and the full redraw that follows rebinds every
                // row and its tap listener to the new positions.
                books = (List<Book>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

/*
 * Robolectric tests that drive a freshly set up MainActivity through its list, search box, chapter
 * dialogs and text loading. The helpers scroll a row into view and idle the main looper before
 * reading it, because rows exist only once they are laid out. Search results are published
 * asynchronously, so the search helper polls until the expected count appears and then checks
 * every shown title. One test searches before it taps, to show that taps follow the filtered list
 * rather than the original positions.
 */
package com.mirodex.banattasrqhaelree7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own created,
     * started and resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView rv = activity.findViewById(R.id.rv);

    private TextView row(int position) {
        // Only laid-out rows have holders: scrolling and idling the looper makes sure the holder
        // for this position exists before it is looked up.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void startShowsChaptersInOrderAndBanner() {
        assertEquals(35, rv.getAdapter().getItemCount());
        for (int i = 0; i < 35; i++) {
            // Position 0 is "Preface", position 34 is "Afterword", and each position between is
            // "Chapter " plus its index, for example 7 gives "Chapter 7".
            assertEquals(i == 0 ? "Preface" : i == 34 ? "Afterword" : "Chapter " + i, text(row(i)));
            assertNotNull(row(i).getCompoundDrawables()[0]);
        }
        // Expects the banner to read "Ad", the text its loadAd call sets.
        assertEquals("Ad", text(activity.findViewById(R.id.adView2)));
    }

    // The filter publishes on the main looper: idle it until the count lands.
    private void search(String query, int count) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.item_search)).setQuery(query, false);
        // Filtering runs off the main thread, so this waits up to 200 rounds of 10 ms, about two
        // seconds, for the result to be posted and applied.
        for (int i = 0; i < 200 && rv.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, rv.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            // Every remaining row must contain the query, ignoring case, which matches how the
            // adapter filters.
            assertTrue(text(row(i)).toLowerCase().contains(query.toLowerCase()));
        }
    }

    @Test
    public void searchKeepsMatchingRows() throws InterruptedException {
        // Case is ignored, so this keeps "Chapter 1" and "Chapter 10" to "Chapter 19": 11 rows.
        search("CHAPTER 1", 11);
        search("xyz", 0);
        // An empty query restores all 35 rows, and the two checks below confirm their original
        // order.
        search("", 35);
        assertEquals("Preface", text(row(0)));
        assertEquals("Afterword", text(row(34)));
    }

    private void assertTapOpens(int position, String title, String body) {
        // The click runs the row's listener, which builds and shows the dialog that the next line
        // picks up.
        row(position).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog.findViewById(R.id.alertTitle)));
        assertEquals(body, text(dialog.findViewById(android.R.id.message)));
        // Closes the dialog before the next tap opens another.
        dialog.dismiss();
    }

    @Test
    public void tapOpensTheShownChapter() throws InterruptedException {
        assertTapOpens(1, "Chapter 1", "Text of Chapter 1.");
        assertTapOpens(33, "Chapter 33", "Text of Chapter 33.");
        search("afterword", 1);
        // After the search, "Afterword" is the only row, at position 0, so this tap must open its
        // text rather than the preface's.
        assertTapOpens(0, "Afterword", "Text of the Afterword.");
    }

    @Test
    public void loadDataOfMissingAssetIsEmpty() {
        // Loading an asset that does not exist returns an empty string.
        assertEquals("", activity.LoadData("missing.txt"));
    }
}

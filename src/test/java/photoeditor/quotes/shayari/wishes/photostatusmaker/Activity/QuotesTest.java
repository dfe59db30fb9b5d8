/*
 * Tests the quotes list screen through Constant.position, set the same way MainActivity sets it.
 * Position 1 must give 12 rows and position 2 must give 11. Rows 4 and 9 are banner rows (view
 * type 1) and all others are quotes (view type 2). Tapping a row must start Quote with that row's
 * Datum as JSON, and the screen must alert when there is no active network. Rows are read back
 * through the static Quotes.data, so each open replaces what the previous open loaded.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Constant;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Datum;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Set before the activity is built, because the screen takes its choice of file from this
     * static field rather than from an intent.
     */
    private Quotes open(int position) {
        Constant.position = position;
        Quotes quotes = Robolectric.buildActivity(Quotes.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quotes;
    }

    @Test
    public void listsTheSelectedFileWithABannerRowBeforeEveryFourthEntry() {
        RecyclerView.Adapter<?> parshuram = ((RecyclerView) open(1).findViewById(R.id.sayri_recycler_view)).getAdapter();
        assertEquals(12, parshuram.getItemCount());
        // Row 4 and row 9 are banners, so the 12 rows hold 10 quotes: rows 0 to 3, 5 to 8, and 10
        // to 11.
        for (int row = 0; row < 12; row++) {
            assertEquals(row == 4 || row == 9 ? 1 : 2, parshuram.getItemViewType(row));
        }
        assertEquals("Courage is the first step of every journey.", Quotes.data.get(0).getShayari());
        // A banner row carries the same text as the quote row that follows it, as rows 4 and 5
        // show.
        assertEquals(Quotes.data.get(5).getShayari(), Quotes.data.get(4).getShayari());

        assertEquals(11, ((RecyclerView) open(2).findViewById(R.id.sayri_recycler_view)).getAdapter().getItemCount());
        assertEquals("Knowledge shared is knowledge doubled.", Quotes.data.get(0).getShayari());
    }

    @Test
    public void tappingAQuoteOpensItThroughTheAdOrAtOnce() {
        RecyclerView list = open(1).findViewById(R.id.sayri_recycler_view);
        // Row 0 goes through the interstitial, row 5 opens at once.
        for (int row : new int[]{0, 5}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Quote.class.getName(), intent.getComponent().getClassName());
            Datum datum = new Gson().fromJson(intent.getStringExtra("intentData"), Datum.class);
            // The extra must decode back to the same text as the tapped row, whichever route the
            // start took.
            assertEquals(Quotes.data.get(row).getShayari(), datum.getShayari());
        }
    }

    @Test
    public void warnsWhenThereIsNoInternet() {
        open(1);
        // The default environment has an active network, so opening the screen must not show an
        // alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the next open must show the alert carrying this message.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Turn On Internet !!!", shadowOf(dialog).getMessage().toString());
    }
}

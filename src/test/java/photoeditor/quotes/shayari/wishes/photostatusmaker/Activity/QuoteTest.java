/*
 * Opens Quote with a Datum serialized by Gson under "intentData", the same way the quotes list
 * sends it. The tests check that the quote text is shown and that taps in the font list and
 * sticker grid change the quote's typeface and the sticker image.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Datum;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    /**
     * Idling after setup lets posted work run, so the rows are bound before tests look up view
     * holders by position.
     */
    private Quote open() {
        Datum datum = new Datum();
        datum.setShayari("Kindness is never wasted.");
        datum.setViewType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quote.class)
                .putExtra("intentData", new Gson().toJson(datum));
        Quote quote = Robolectric.buildActivity(Quote.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return quote;
    }

    @Test
    public void showsTheTappedQuote() {
        assertEquals("Kindness is never wasted.", ((TextView) open().findViewById(R.id.quote_text)).getText().toString());
    }

    @Test
    public void tappingAFontSetsItsTypefaceOnTheQuote() {
        Quote quote = open();
        TextView text = quote.findViewById(R.id.quote_text);
        RecyclerView fonts = quote.findViewById(R.id.font_recycler_view);
        // There must be one font row for each entry of font_names.
        assertEquals(quote.getResources().getStringArray(R.array.font_names).length, fonts.getAdapter().getItemCount());

        // The row at position 1 must read "serif" and show its name in that typeface. The quote's
        // typeface must therefore differ from the row's before the tap and match it after.
        TextView serif = (TextView) fonts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("serif", serif.getText().toString());
        assertNotEquals(serif.getTypeface(), text.getTypeface());
        serif.performClick();
        assertEquals(serif.getTypeface(), text.getTypeface());
    }

    @Test
    public void tappingAStickerShowsItOnTheQuote() {
        Quote quote = open();
        RecyclerView stickers = quote.findViewById(R.id.sticker_recycler_view);
        // Position 1 holds sticker_green, following the order in which Quote passes its stickers
        // to the adapter.
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView sticker = quote.findViewById(R.id.sticker_view);
        assertEquals(R.drawable.sticker_green, shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }
}

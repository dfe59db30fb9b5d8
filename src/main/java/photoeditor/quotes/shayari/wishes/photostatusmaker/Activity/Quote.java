/*
 * Builds the single-quote screen. It decodes the tapped row from JSON, shows its text, and wires
 * two lists whose adapters report taps through callbacks. The horizontal font list passes a family
 * name, which one FontProvider for the whole screen turns into a Typeface. The three-column
 * sticker grid passes a drawable id that replaces the image in the sticker view. The views are
 * kept in fields because the callbacks run after onCreate and still need them.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Arrays;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.FontListAdapter;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.FontProvider;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.StickerAdapter;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Datum;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

/**
 * Shows the quote sent as JSON under "intentData". A tap in the font list sets that typeface on
 * the quote, and a tap in the sticker grid shows that sticker over it.
 */
public class Quote extends AppCompatActivity {
    TextView quoteText;
    ImageView stickerView;
    FontProvider fontProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        quoteText = findViewById(R.id.quote_text);
        stickerView = findViewById(R.id.sticker_view);

        // Gson returns null for a null string and throws on malformed JSON. The next line would
        // then fail either way, so the caller must always pass a serialized Datum under
        // "intentData".
        Datum datum = new Gson().fromJson(getIntent().getStringExtra("intentData"), Datum.class);
        quoteText.setText(datum.getShayari());

        // Kept in a field so that a font name tapped again reuses the Typeface made the first
        // time.
        fontProvider = new FontProvider();
        // The names come from the font_names string array in order, so adapter position 1 is the
        // array's second entry. QuoteTest expects that entry to be "serif".
        FontListAdapter fontListAdapter = new FontListAdapter(this, Arrays.asList(getResources().getStringArray(R.array.font_names)), fontProvider);
        fontListAdapter.setOnColorPickerClickListener(new FontListAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(String font) {
                quoteText.setTypeface(fontProvider.getTypeface(font));
            }
        });
        RecyclerView fontRecyclerView = findViewById(R.id.font_recycler_view);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fontRecyclerView.setAdapter(fontListAdapter);

        // The list order fixes the grid positions, so tapping position 1 shows sticker_green.
        StickerAdapter stickerAdapter = new StickerAdapter(this, Arrays.asList(R.drawable.sticker_red, R.drawable.sticker_green, R.drawable.sticker_blue));
        stickerAdapter.setOnColorPickerClickListener(new StickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int stickerId) {
                stickerView.setImageResource(stickerId);
            }
        });
        RecyclerView stickerRecyclerView = findViewById(R.id.sticker_recycler_view);
        // Three columns put all three stickers in one row.
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        stickerRecyclerView.setAdapter(stickerAdapter);
    }
}

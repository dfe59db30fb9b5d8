package photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by font family name, each made once and kept.
 */
public class FontProvider {
    private Map<String, Typeface> typefaces = new HashMap<>();

    public Typeface getTypeface(String name) {
        if (!typefaces.containsKey(name)) {
            typefaces.put(name, Typeface.create(name, Typeface.NORMAL));
        }
        return typefaces.get(name);
    }
}

package photoeditor.quotes.shayari.wishes.photostatusmaker.Other;

import android.content.Context;

/**
 * Created by each screen that keeps preferences; no preference is read or written yet.
 */
public class PreferenceHelper {

    public PreferenceHelper(Context context) {
    }
}

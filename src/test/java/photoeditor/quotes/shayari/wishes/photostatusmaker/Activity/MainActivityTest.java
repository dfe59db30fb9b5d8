/*
 * Checks MainActivity's routing by clicking each button. The two quote buttons must set
 * Constant.position to 1 and 2 and start Quotes, and the saved button must start
 * SavedImagesActivity. Each wallpaper button must put a fragment into the container whose "url"
 * argument is that drawable and whose view holds the full image. Back must then remove that
 * fragment.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Constant;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensWhatItNames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_parshuram).performClick();
        assertEquals(1, Constant.position);
        // getNextStartedActivity consumes the intent it returns, so each click is checked against
        // its own start.
        assertEquals(Quotes.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_brahman).performClick();
        assertEquals(2, Constant.position);
        assertEquals(Quotes.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_saved).performClick();
        assertEquals(SavedImagesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        int[][] wallpapers = {{R.id.btn_wallpaper1, R.drawable.wallpaper1}, {R.id.btn_wallpaper2, R.drawable.wallpaper2}};
        for (int[] wallpaper : wallpapers) {
            activity.findViewById(wallpaper[0]).performClick();
            // Fragment transactions commit asynchronously, so idling the main looper runs the
            // transaction before the fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(wallpaper[1], fragment.getArguments().getInt("url"));
            assertNotNull(fragment.getView().findViewById(R.id.fullimage_View));

            // Back pops the transaction that was added with addToBackStack. This leaves the
            // container empty before the next wallpaper button is clicked.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }
}

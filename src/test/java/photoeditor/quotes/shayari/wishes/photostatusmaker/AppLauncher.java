/*
 * Renders the home screen without a device. It builds MainActivity, walks its view tree printing
 * visible text, then draws the decor view into a bitmap and saves it. Native graphics mode makes
 * the drawing produce real pixels, and the qualifiers fix the screen at 360 by 640 dp at xhdpi.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Activity.MainActivity;

/**
 * Starts the app: MainActivity under Robolectric on a Device, prints the texts on screen and
 * writes target/screenshots/MainActivity.png. Outside the suite: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Device.setUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // At xhdpi, 360 by 640 dp is 720 by 1280 pixels. That is the bitmap's size when the decor
        // view fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/MainActivity.png");
        // Creates target/screenshots when it is absent. The path is resolved against the directory
        // the test runs in.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped along with all its children, so
     * hidden subtrees print nothing. Buttons are TextViews, so they print their text with a
     * "[button] " prefix.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println((view instanceof android.widget.Button ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Routes the home screen's five buttons. The two quote buttons store which set to show in the
 * static Constant.position and then start Quotes. The two wallpaper buttons put a full-screen
 * fragment into the container over the buttons. The last button opens the saved-images screen.
 * Quotes gets its choice only through that shared field and no intent extra carries it, so
 * openQuotes must set the field before starting the activity.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Constant;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

/**
 * Launcher: opens either quotes list, either wallpaper in full screen over the buttons, or the
 * saved images.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_parshuram).setOnClickListener(this);
        findViewById(R.id.btn_brahman).setOnClickListener(this);
        findViewById(R.id.btn_wallpaper1).setOnClickListener(this);
        findViewById(R.id.btn_wallpaper2).setOnClickListener(this);
        findViewById(R.id.btn_saved).setOnClickListener(this);
    }

    /**
     * A single listener serves every button, and each button is told apart by its view id. A click
     * from a view whose id is not in the chain does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_parshuram) {
            openQuotes(1);
        } else if (v.getId() == R.id.btn_brahman) {
            openQuotes(2);
        } else if (v.getId() == R.id.btn_wallpaper1) {
            openWallpaper(R.drawable.wallpaper1);
        } else if (v.getId() == R.id.btn_wallpaper2) {
            openWallpaper(R.drawable.wallpaper2);
        } else if (v.getId() == R.id.btn_saved) {
            startActivity(new Intent(this, SavedImagesActivity.class));
        }
    }

    /**
     * Positions 1 and 2 select the two quote sets. The value stays in the static field until the
     * next quote tap overwrites it.
     */
    private void openQuotes(int position) {
        Constant.position = position;
        startActivity(new Intent(this, Quotes.class));
    }

    /**
     * replace swaps out whatever fragment the container holds. addToBackStack lets Back pop the
     * fragment and show the buttons again, which MainActivityTest checks.
     */
    private void openWallpaper(int id) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FullScreenFragment.newInstance(id))
                .addToBackStack(null)
                .commit();
    }
}

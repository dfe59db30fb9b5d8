/*
 * Displays one saved image file full screen. The activity reads a path from its launching intent
 * and passes a File for that path to Glide, which loads the image and draws it into the layout's
 * image view.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

/**
 * Shows the saved image file whose path comes under "filePath", full screen.
 */
public class DisplayImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_image);
        ImageView imageView = findViewById(R.id.display_image);
        // A missing "filePath" extra gives null, and new File(null) throws a NullPointerException,
        // so callers must always supply it. Glide loads asynchronously, so the view stays empty
        // until the load finishes.
        Glide.with(this).load(new File(getIntent().getStringExtra("filePath"))).into(imageView);
    }
}

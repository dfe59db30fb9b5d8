/*
 * Shows the files of a folder at the root of external storage in a three-column grid, with a
 * banner ad above it. onCreate sets up the toolbar and views, then asks for read and write storage
 * permissions on API 23 and up. onResume rebuilds the file list and adapter each time, so images
 * saved elsewhere, or readable only after a grant, appear when the screen returns.
 * onRequestPermissionsResult shows a toast on refusal and requests again while the system still
 * allows a rationale.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

import java.io.File;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.SavedImagesAdapter;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.PreferenceHelper;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class SavedImagesActivity extends AppCompatActivity {

    Context context;
    SavedImagesActivity activity;
    RecyclerView rvSavedImages;
    SavedImagesAdapter savedImagesAdapter;
    TextView tv;
    PreferenceHelper pRef;
    private static String TAG="mye";
    /**
     * final, so it can serve as a constant case label in onRequestPermissionsResult.
     */
    private final int permsRequestCode = 200;
    boolean ApproveStorage=false;
    boolean DisApprove=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_saved_images_activity);
        pRef = new PreferenceHelper(this);

        BannerStandard bannerStandard = findViewById(R.id.adView);
        bannerStandard.loadAd();
        bannerStandard.showBanner();
        // Must run before prepare_variables, which calls getSupportActionBar and needs the toolbar
        // set as the action bar.
        initializeToolbar();
        prepare_variables();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permsRequestCode);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the path and name arrays and swaps in a new adapter before notifyDataSetChanged
        // is called on it.
        prepare_saved_images_list();
        savedImagesAdapter.notifyDataSetChanged();
    }

    private void prepare_saved_images_list() {
        // Empty arrays are the default, so the adapter always gets non-null arrays, even when
        // storage is not mounted.
        String[] fileList = new String[0];
        String[] fileName = new String[0];
        File imgFile = null;
        String state = android.os.Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The folder name comes from a string resource and sits directly under the external
            // storage root.
            imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.saved_images_folder_name));
            // Creating the folder up front makes isDirectory below true on a mounted card, so an
            // empty folder shows the "No Images Found" text instead of an empty grid.
            imgFile.mkdirs();
            Log.v(TAG, Environment.getExternalStorageDirectory() + File.separator + getString(R.string.saved_images_folder_name));
        } else {
            Toast.makeText(this, "Error! No SDCARD Found!",
                    Toast.LENGTH_LONG).show();
        }

        // Without a card imgFile stays null and the grid is left empty.
        if (imgFile != null && imgFile.isDirectory()) {
            File[] fileListing = imgFile.listFiles();
            // listFiles gives null while storage may not be read yet, as before the permission is
            // granted.
            if (fileListing == null) {
                fileListing = new File[0];
            }

            if (fileListing.length == 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("No Images Found!!");
            } else {
                tv.setVisibility(View.GONE);
            }

            // Parallel arrays: index i holds the full path in fileList and the bare name in
            // fileName. For example, two files give length 2 in both arrays, and the text view is
            // hidden.
            fileList = new String[fileListing.length];
            fileName = new String[fileListing.length];

            for (int i = 0; i < fileListing.length; i++) {
                fileList[i] = fileListing[i].getAbsolutePath();
                Log.v(TAG, "PATH ==> " + fileList[i]);
                fileName[i] = fileListing[i].getName();
            }
        }

        // A new adapter is built on every call, so onResume always shows the current folder
        // contents.
        savedImagesAdapter = new SavedImagesAdapter(context, activity, fileList, fileName);
        rvSavedImages.setAdapter(savedImagesAdapter);
    }

    private void prepare_variables() {
        context = this;
        activity = this;
        tv = findViewById(R.id.tv);
        getSupportActionBar().setTitle("Saved Images");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvSavedImages = findViewById(R.id.rvSavedImages);
        // Three columns per row.
        rvSavedImages.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case permsRequestCode:
                // An interrupted request has empty results and counts as cancelled.
                if (grantResults.length == 0) {
                    break;
                }
                // grantResults[0] is READ_EXTERNAL_STORAGE, the first entry of the request array,
                // and it alone decides. A refusal requests both permissions again under the same
                // code, unless the user refused for good.
                ApproveStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Set alongside ApproveStorage from the same first result, so the two are always
                // opposite.
                DisApprove=grantResults[0] == PackageManager.PERMISSION_DENIED;
                if(!ApproveStorage) {
                    Toast.makeText(this, "Please Apply Permission", Toast.LENGTH_SHORT).show();
                    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermissions(PERMISSIONS,
                                permsRequestCode);
                    }
                }
                break;

        }

    }

    private void initializeToolbar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // prepare_variables runs afterwards and replaces this title with "Saved Images".
        getSupportActionBar().setTitle("Save Images");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation click closes the activity directly with finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

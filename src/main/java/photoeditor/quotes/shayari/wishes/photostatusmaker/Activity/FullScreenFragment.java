/*
 * Shows one image full screen and lets the user share it, save it, or offer it as a wallpaper
 * through a speed-dial menu. The image is an integer from the fragment arguments, which Glide
 * loads as a resource. onCreateView loads it twice: once into the view for display, and once as a
 * decoded Bitmap kept in mBitmap. The share, save and wallpaper actions each read mBitmap, so they
 * need that second load to have finished. Each action first checks the write-storage permission,
 * writes the bitmap as a JPEG at quality 60 into Downloads/Images under a timestamped name, and
 * then opens a chooser or shows a toast.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class FullScreenFragment extends Fragment {
    /**
     * Argument key for the image; despite the name it holds an int, not a URL.
     */
    private static final String URL_KEY = "url";
    int shareFlag, saveFlag, wallpaperFlag;
    ImageView image;

    String dirName;
    /**
     * The int read from the arguments, passed straight to Glide, which treats an Integer model as
     * a resource id.
     */
    private Integer pos;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Filled asynchronously by the first Glide request in onCreateView and read by share,
     * setWallPaper and save.
     */
    Bitmap mBitmap;
    File dir, file;
    String name;

    private ProgressBar progressBar;
    /**
     * The value goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment with its no-argument constructor.
     */
    public static FullScreenFragment newInstance(Integer i) {
        FullScreenFragment fragment = new FullScreenFragment();
        Bundle args = new Bundle();
        args.putInt(URL_KEY, i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen, container, false);
        image = view.findViewById(R.id.fullimage_View);
        pos = getArguments().getInt(URL_KEY);
        progressBar = view.findViewById(R.id.progress);
        // This request decodes the image into a Bitmap with no view attached, so the actions have
        // pixels to compress. Until onResourceReady runs, mBitmap has not been set by this
        // fragment.
        Glide.with(getContext())
                .asBitmap()
                .load(pos)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                    }
                });
        // This separate request only displays the image, and DiskCacheStrategy.ALL lets it reuse
        // cached data on later loads.
        Glide.with(getContext()).load(pos).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        FabSpeedDial fabSpeedDial = view.findViewById(R.id.fab_speed_dial);

        fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Each of the three items follows the same pattern: if the permission check
                // passes, run the action; otherwise show the AlertDialogHelper dialog, and the
                // action does not run.
                if (menuItem.getItemId() == R.id.action_wall) {
                    if (checkWriteExternalPermission()) {
                        setWallPaper();
                        wallpaperFlag = 1;
                    } else {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
                        alertDialogHelper.ShowDialog(getActivity(), getActivity());
                    }
                } else if (menuItem.getItemId() == R.id.action_down) {


                    if (checkWriteExternalPermission()) {
                        saveFlag = 1;
                        save();
                    } else {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
                        alertDialogHelper.ShowDialog(getActivity(), getActivity());
                    }
                } else if (menuItem.getItemId() == R.id.action_share) {
                    if (checkWriteExternalPermission()) {
                        shareFlag = 1;
                        share();
                    } else {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
                        alertDialogHelper.ShowDialog(getActivity(), getActivity());
                    }
                }

                // Returning true marks every selection as handled, including ids that match none
                // of the branches.
                return true;
            }
        });


        return view;
    }

    public void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Images");
        // The current time in milliseconds makes the file name, so shares made in different
        // milliseconds never overwrite each other.
        long n = System.currentTimeMillis();
        File file = new File(dir, "share_image_" + n + ".png");
        // This creates Downloads/Images if it is missing; its boolean result is not checked, and a
        // missing folder shows up as a failure of the FileOutputStream below.
        file.getParentFile().mkdirs();
        // The authority string must equal the one declared for the app's FileProvider, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(getContext(), "photoeditor.quotes.shayari.wishes.photostatusmaker.fileprovider", file);
        try (FileOutputStream fout = new FileOutputStream(file)) {
            // Whatever the file extension, the bytes are JPEG at quality 60 out of 100.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fout);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        // The chooser opens only once the write has gone through.
        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * This does the same write as share, but with a .jpg name. The file is then offered to apps
     * that handle ACTION_ATTACH_DATA, which are the "Set as" targets.
     */
    public void setWallPaper() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Images");
        long n = System.currentTimeMillis();
        File file = new File(dir, "share_image_" + n + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream fout = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fout);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        Uri contentUri = FileProvider.getUriForFile(getContext(), "photoeditor.quotes.shayari.wishes.photostatusmaker.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(contentUri, "image/*");
        // Adds the MIME type again as a plain extra for "Set as" handlers that read it from there.
        intent.putExtra("mimeType", "image/*");
        // Without this flag the receiving app could not open the content URI, because the file is
        // only exposed through the FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Set as:"));
    }

    public void save() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Images");
        long n = System.currentTimeMillis();
        // Uses the same naming scheme as share, so saved and shared copies land in the same
        // folder.
        File file = new File(dir, "share_image_" + n + ".png");
        file.getParentFile().mkdirs();
        new SingleMediaScanner(getContext(), file);
        try (FileOutputStream fout = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fout);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when the write went through.
        Toast.makeText(getContext(), "Image Saved to gallery", Toast.LENGTH_LONG).show();
    }

    public boolean checkWriteExternalPermission() {

        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // checkCallingOrSelfPermission also covers this app's own process, so it reports whether
        // the app itself holds the permission.
        int res = getActivity().checkCallingOrSelfPermission(permission);

        return (res == PackageManager.PERMISSION_GRANTED);
    }



}

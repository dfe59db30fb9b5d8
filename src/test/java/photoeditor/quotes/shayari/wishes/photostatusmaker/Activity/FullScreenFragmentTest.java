/*
 * Drives the wallpaper fragment's speed-dial menu end to end under Robolectric. Each test opens
 * wallpaper1 from MainActivity and waits until the fragment holds its bitmap. It then picks a menu
 * item and checks three things: the files written to the folder that Device.setUp returns, the
 * chooser intent started, and the toast shown. A ContentProvider registered under the "media"
 * authority records the paths passed to its call method. This lets the save test see the media
 * scan land.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Device;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenFragmentTest {
    /**
     * The prefix of the content URIs the fragment offers. The file name is appended to it, as in
     * CONTENT + "share_image_1700.png".
     */
    private static final String CONTENT = "content://photoeditor.quotes.shayari.wishes.photostatusmaker.fileprovider/images/";
    private File images;
    private MainActivity activity;

    /** The device's media store, as far as a scan reaches it: notes each file that a scan finds written. */
    public static class MediaStore extends ContentProvider {
        /**
         * Static, so it can be read without reaching the provider instance Robolectric creates.
         * The list persists across tests in the same JVM, which is why the save test clears it
         * first.
         */
        static final List<String> scanned = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // An empty file is not recorded, so a scan that ran before the image was written does
            // not count.
            if (new File(arg).length() > 0) {
                scanned.add(arg);
            }
            return new Bundle();
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openWallpaper() throws Exception {
        images = Device.setUp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_wallpaper1).performClick();
        FullScreenFragment fragment = (FullScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Loading is asynchronous. The loop idles the main looper and sleeps 20 ms, up to 100
        // times (about two seconds), until the fragment exists and has a bitmap. If that never
        // happens, the tests fail at their own assertions.
        for (int i = 0; i < 100 && (fragment == null || fragment.mBitmap == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            fragment = (FullScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    /**
     * Opens the speed-dial popup and fires the chosen menu id directly on its menu. Idling the
     * looper afterwards means posted work, such as toasts and started activities, has already
     * happened when the test checks.
     */
    private void choose(int item) {
        activity.findViewById(R.id.fab_speed_dial).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes only when the folder holds exactly one non-empty file named share_image_, then
     * digits, then the given extension (for example share_image_1700.jpg). Returns that file.
     */
    private File onlyFile(String extension) {
        File[] files = images.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("share_image_\\d+\\." + extension));
        assertTrue(files[0].length() > 0);
        return files[0];
    }

    /**
     * Takes the next started activity, which must be a chooser with this title. Checks the action
     * of the intent it wraps and returns that intent.
     */
    private Intent chooser(String title, String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        return target;
    }

    /**
     * "Set as wallpaper" must write a JPG and offer it through ACTION_ATTACH_DATA, with the
     * content URI as the data.
     */
    @Test
    public void setAsWallpaperOffersTheSavedJpg() {
        choose(R.id.action_wall);
        File file = onlyFile("jpg");
        assertEquals(CONTENT + file.getName(), chooser("Set as:", Intent.ACTION_ATTACH_DATA).getData().toString());
    }

    @Test
    public void saveWritesScansAndShowsTheImageInSavedImages() throws Exception {
        Robolectric.setupContentProvider(MediaStore.class, "media");
        MediaStore.scanned.clear();
        choose(R.id.action_down);
        File file = onlyFile("png");
        assertEquals("Image Saved to gallery", ShadowToast.getTextOfLatestToast());
        // The scan reports back asynchronously, so the test waits up to about two seconds for the
        // first recorded path.
        for (int i = 0; i < 100 && MediaStore.scanned.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Comparing against the canonical path keeps the check valid even when the folder's path
        // contains symbolic links or relative parts.
        assertEquals(file.getCanonicalPath(), MediaStore.scanned.get(0));

        // A freshly opened SavedImagesActivity must list the saved file as its single cell.
        SavedImagesActivity saved = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.rvSavedImages)).getAdapter().getItemCount());
    }

    @Test
    public void shareOffersTheSavedImage() {
        choose(R.id.action_share);
        File file = onlyFile("png");
        Uri stream = chooser("Share via", Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(CONTENT + file.getName(), stream.toString());
    }

    @Test
    public void shareAndSaveBeforeTheImageHasLoadedSayItFailedAndOfferNothing() {
        Robolectric.setupContentProvider(MediaStore.class, "media");
        ((FullScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).mBitmap = null;
        for (int item : new int[]{R.id.action_share, R.id.action_down}) {
            choose(item);
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        }
        // After both failed attempts, neither share nor save may have started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionEachActionAsksForItAndWritesNothing() {
        // With the write permission denied, each of the three actions must show the permission
        // dialog. Pressing OK must then request WRITE_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int item : new int[]{R.id.action_wall, R.id.action_down, R.id.action_share}) {
            choose(item);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            // Resetting clears the latest dialog, so the next loop turn checks a newly shown
            // dialog rather than the previous one.
            ShadowAlertDialog.reset();
        }
        // None of the three denied actions may have written a file.
        assertEquals(0, images.listFiles().length);
    }
}

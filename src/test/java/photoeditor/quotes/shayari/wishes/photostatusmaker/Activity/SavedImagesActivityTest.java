/*
 * Tests the saved-images screen against the folder that Device.setUp returns. Files written there
 * must show as cells in a three-column grid, and an empty folder or unmounted storage must show
 * their own messages. A tapped cell must open DisplayImageActivity with the file's path. The
 * storage request (code 200, read and write) must repeat while a rationale is due and stop once
 * refused for good or granted. answer delivers results through the Activity method the system
 * itself calls, so the activity's own permission-result handling runs.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.SavedImagesAdapter;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Device;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesActivityTest {
    /**
     * Order matters: assertArrayEquals compares element by element against the requested
     * permissions, and answer reports its results in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private File images;

    @Before
    public void setUp() {
        images = Device.setUp();
    }

    /**
     * Writes a real 8 by 8 PNG, so the file is non-empty and can be decoded when the grid and
     * DisplayImageActivity load it.
     */
    private File saveImage(String name) throws Exception {
        File file = new File(images, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private SavedImagesActivity open() {
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsOneCellPerSavedFileInThreeColumns() throws Exception {
        saveImage("a.png");
        saveImage("b.png");
        SavedImagesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rvSavedImages);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The empty-state text must be hidden once files exist.
        assertEquals(View.GONE, activity.findViewById(R.id.tv).getVisibility());
    }

    @Test
    public void emptyFolderSaysNoImagesFound() {
        TextView tv = open().findViewById(R.id.tv);
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals("No Images Found!!", tv.getText().toString());
    }

    @Test
    public void unmountedStorageSaysNoSdcardAndShowsNoCells() {
        // With external storage unmounted, the screen must toast the error and leave the grid with
        // no cells.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        SavedImagesActivity activity = open();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvSavedImages)).getAdapter().getItemCount());
    }

    @Test
    public void anAdapterGivenOnlyTheTwoArraysShowsAndOpensItsCells() throws Exception {
        String path = saveImage("a.png").getAbsolutePath();
        SavedImagesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rvSavedImages);
        // Swaps in an adapter built only from a path array and a name array. Tapping its single
        // cell must still start an activity that carries that path under "filePath".
        grid.setAdapter(new SavedImagesAdapter(new String[]{path}, new String[]{"a.png"}));
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getStringExtra("filePath"));
    }

    @Test
    public void tappingACellShowsThatImageFullScreen() throws Exception {
        File file = saveImage("a.png");
        SavedImagesActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.rvSavedImages)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("filePath"));

        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class, intent).setup().get();
        ImageView image = display.findViewById(R.id.display_image);
        // Glide decodes off the main thread, so the test idles and sleeps 20 ms, up to 100 times,
        // until a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
    }

    /** Hands the activity the user's answer the way the system does; null data is an interrupted request. */
    private void answer(Activity activity, Integer result) {
        // A null result leaves data null, which signals a request that was cut short. Otherwise
        // both permissions get the same result.
        Intent data = result == null ? null : new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result});
        // dispatchRequestPermissionsResult is not part of the public API, so it is called by
        // reflection. Request code 200 is the code the activity asks with.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 200), ClassParameter.from(Intent.class, data));
    }

    @Test
    public void asksForStorageUntilGrantedOrRefusedForGoodAndBackArrowCloses() {
        SavedImagesActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The activity must ask for the storage permissions as soon as it opens.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // With a rationale due, a denial must toast "Please Apply Permission" and ask again. That
        // new request is a different object from the first.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("Please Apply Permission", ShadowToast.getTextOfLatestToast());
        assertNotSame(request, shadow.getLastRequestedPermission());
        request = shadow.getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // Three answers follow: an interrupted one, a denial with no rationale due (refused for
        // good), and a grant. None of them may cause another request, so the last request stays
        // the same object.
        answer(activity, null);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        answer(activity, PackageManager.PERMISSION_DENIED);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertSame(request, shadow.getLastRequestedPermission());

        // The navigation arrow is found as the toolbar's ImageButton child, and clicking it must
        // finish the activity.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}

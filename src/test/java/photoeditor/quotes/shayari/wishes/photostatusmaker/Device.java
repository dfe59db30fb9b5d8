package photoeditor.quotes.shayari.wishes.photostatusmaker;

import android.Manifest;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as on a device: external storage mounted with Download under its root, and the
 * storage permissions granted. One fixed root, because FileProvider keeps the roots it first saw.
 */
public class Device {

    /** Returns the saved images folder, emptied. */
    public static File setUp() {
        File root = new File("target/sdcard").getAbsoluteFile();
        File images = new File(root, "Download/Images");
        images.mkdirs();
        for (File file : images.listFiles()) {
            file.delete();
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return images;
    }
}

package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Tells that the storage permission is needed; OK asks the activity for it under request code 2,
 * as Quotes does.
 */
public class AlertDialogHelper {

    public void ShowDialog(Context context, final Activity activity) {
        new AlertDialog.Builder(context)
                .setMessage("Storage permission is needed to set, save or share this image.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                }).show();
    }
}

/*
 * Lists short text entries read from a JSON asset in a vertical RecyclerView. Constant.position
 * chooses the asset: parshuram.json when it is 1, otherwise brahman.json. onCreate first warns if
 * there is no network and asks for storage permissions. It then builds the list and calls getData,
 * which parses every array element's "Uname" into a Datum of view type 2. Before every fourth
 * entry after the first, it also inserts an extra Datum of view type 1 with the same text. The
 * filled list goes into a new Adaptor that is attached to the RecyclerView.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter.Adaptor;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Constant;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Datum;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.PreferenceHelper;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.catmodel;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class Quotes extends AppCompatActivity {

    private static final String TAG = "Quotes" ;
    /**
     * Static, so it is shared by every instance of the activity; onCreate replaces it with a fresh
     * empty list before getData fills it.
     */
    public static ArrayList<Datum> data;
    catmodel model;
    RecyclerView recyclerView;
    PreferenceHelper preferenceHelper;
    LinearLayoutManager linearLayoutManager;
    int myLastVisiblePos;
    ArrayList<Datum> filter;
    String name, id;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Adaptor adaptor;
    Toolbar toolbar;
    private boolean userScrolled = true;


    private boolean firstget = true;
    private int CURRENT_PAGE = 1;
    private int TOTAL_PAGES = 1;
    private boolean HAS_MORE_ITEMS = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quoteslist);
        // The dialog only informs the user; onCreate carries on, since the entries come from
        // bundled assets.
        if (!isNetworkConnected()) {
            exitdialog();
        }

        // The write permission is checked only when read is already granted, so a first launch
        // requests read alone and asks for write on a later launch.
        if (this.isReadStoragePermissionGranted()) {
            this.isWriteStoragePermissionGranted();
        }
        preferenceHelper = new PreferenceHelper(this);

        recyclerView = findViewById(R.id.sayri_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();
        adaptor = new Adaptor(data, R.layout.list_item, getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The HTML font tag colors the title white in the action bar.
        setTitle(Html.fromHtml("<font color=\"#ffffff\">Mahadev Status </font>"));
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void getData() {

        StringBuffer stringBuffer = new StringBuffer();

        BufferedReader bufferedReader = null;


        try {
            // Constant.position is read once here, so changing it later does not reload the list.
            if (Constant.position == 1) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("parshuram.json")));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("brahman.json")));
            }

            String json;
            // readLine drops line breaks, so the buffer holds the whole JSON joined into one line,
            // which JSONArray still parses.
            while ((json = bufferedReader.readLine()) != null) {
                stringBuffer.append(json);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String json = stringBuffer.toString();
        JSONArray jsonArray = null;
        try {
            // If parsing fails, jsonArray stays null, and the loop below throws at once into the
            // silent catch, leaving data empty.
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Example with nine elements: indices 4 and 8 each add a type-1 item before their
            // type-2 item, so data ends with 11 entries. Index 0 adds only its own item, because 0
            // % 4 is also 0.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Datum datum = new Datum();

                datum.setShayari(jsonObject.getString("Uname"));
                datum.setViewType(2);

                if (i == 0) {

                } else {
                    if (i % 4 == 0) {
                        Datum datum1 = new Datum();
                        datum1.setViewType(1);
                        datum1.setShayari(jsonObject.getString("Uname"));
                        data.add(datum1);
                    }


                }

                // Any exception inside the loop, such as a missing "Uname" key, stops it early,
                // and the items added so far are kept.
                data.add(datum);


            }//for

        } catch (Exception e) {
        }
        Log.d("size", data.size() + "");
        // The list is complete at this point, so the adapter attached here shows every parsed
        // entry.
        adaptor = new Adaptor(data, R.layout.list_item, getApplicationContext());
        recyclerView.setAdapter(adaptor);


    }

    public boolean isReadStoragePermissionGranted() {
        // Greater than LOLLIPOP_MR1 means API 23 or higher, where permissions are granted at
        // runtime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                // Request code 3; the method returns false straight away, because the user's
                // answer arrives asynchronously.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                // Request code 2, handled the same way as the read request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn On Internet !!!").setPositiveButton("OK", dialogClickListener).show();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself both available and
        // connected; no active network gives false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }
}

/*
 * Shows saved images as a Glide-loaded grid of thumbnails from local file paths and opens
 * DisplayImageActivity with the tapped file's path. Each thumbnail is sized from the screen
 * metrics. The four-argument constructor gets the activity up front; the two-array constructor
 * leaves it null until the first view holder is created.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Activity.DisplayImageActivity;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Activity.SavedImagesActivity;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImagesViewHolder> {

    /**
     * The item count is filePath.length, and each position indexes this array for both loading and
     * the click.
     */
    private String[] filePath;
    private String[] fileName;
    private Context context;
    private SavedImagesActivity activity;

    public SavedImagesAdapter(Context context, SavedImagesActivity activity, String[] filePath, String[] fileName) {
        this.context = context;
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    /**
     * Leaves context and activity null; onCreateViewHolder fills them before any bind uses them.
     */
    public SavedImagesAdapter(String[] filePath, String[] fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filePath.length;
    }

    @Override
    public SavedImagesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // An adapter built from the two arrays alone takes the activity that shows its grid.
        if (activity == null) {
            // The cast means the grid's parent context must be a SavedImagesActivity; any other
            // context throws ClassCastException.
            context = activity = (SavedImagesActivity) viewGroup.getContext();
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_saved_images_grid, viewGroup, false);
        return new SavedImagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedImagesViewHolder holder, final int position) {
        //Set dynamic height and width to the ImageView
        setDynamicHeightWidthForImageView(holder);

        Glide.with(context)
                .load("file://" + filePath[position])
                .into(holder.ivImg);

        //Set On clicks
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the path; the opened screen loads the file itself.
                Intent intent = new Intent(activity, DisplayImageActivity.class);
                intent.putExtra("filePath", filePath[position]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    public class SavedImagesViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;
        public LinearLayout llMain;

        public SavedImagesViewHolder(View v) {
            super(v);

            ivImg = v.findViewById(R.id.ivImg_design_saved_images);
            llMain = v.findViewById(R.id.llMain_design_saved_images);
        }
    }

    /**
     * Sizes each thumbnail from the full screen size: a 1080x1920 display gives 1080/3 = 360 wide
     * and 1920/6 = 320 high, with integer division dropping any remainder. It runs before Glide
     * loads, so the image fills the new size.
     */
    private void setDynamicHeightWidthForImageView(SavedImagesViewHolder holder) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs activity to be set, which holds because onCreateViewHolder always runs before a
        // holder is bound.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        int h = height / 6;
        int w = width / 3;

        holder.ivImg.getLayoutParams().width = w;
        holder.ivImg.getLayoutParams().height = h;
    }
}

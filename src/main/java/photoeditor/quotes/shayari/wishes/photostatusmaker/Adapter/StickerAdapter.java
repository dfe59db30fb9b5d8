/*
 * Shows stickers from a list of drawable resource ids in a RecyclerView and passes the tapped id
 * to the listener registered through setOnColorPickerClickListener.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyHolder> {

    /**
     * Optional; while it is null, taps on a sticker do nothing.
     */
    private OnColorPickerClickListener onColorPickerClickListener;
    Context context;
    /**
     * Each entry is a resource id, used both to load the image and as the value handed to the
     * listener.
     */
    List<Integer> stickerIds;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public StickerAdapter(Context context, List<Integer> stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Glide loads each Integer as a resource id into the sticker's ImageView.
        Glide.with(context).load(stickerIds.get(position)).into(holder.im_sticker);

        holder.im_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onColorPickerClickListener != null) {
                    // The Integer is unboxed to int here, so a null entry would throw
                    // NullPointerException.
                    onColorPickerClickListener.onColorPickerClickListener(stickerIds.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Logs the size every time RecyclerView asks for the count, which happens often during
        // layout.
        Log.v("ssssi", "" + stickerIds.size());
        return stickerIds.size();
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    public interface StatusListClick {
        void onStatusListClick(String image);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView im_sticker;

        MyHolder(View itemView) {
            super(itemView);
            im_sticker = itemView.findViewById(R.id.im_sticker);
        }

    }

    public interface OnColorPickerClickListener {
        /**
         * Receives the tapped sticker's resource id, not its position.
         */
        void onColorPickerClickListener(int stickerId);
    }
}

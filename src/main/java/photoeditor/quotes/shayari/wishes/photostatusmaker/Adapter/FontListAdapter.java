/*
 * Shows each font name in a RecyclerView, drawn in its own typeface from FontProvider, and hands
 * the tapped name to the listener registered through setOnColorPickerClickListener.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.MyHolder> {

    /**
     * Optional; while it is null, taps on a font do nothing.
     */
    private OnColorPickerClickListener onColorPickerClickListener;
    Context context;
    List<String> fontNames;
    FontProvider fontProvider;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public FontListAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        this.context = context;
        this.fontProvider = fontProvider;
        // Keeps the caller's list by reference, so the list's contents decide both the count and
        // the labels.
        this.fontNames = fontNames;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        String label = "" + fontNames.get(position);

        holder.tv_font.setText("" + fontNames.get(position));
        // The same label serves as the displayed text and as the key that FontProvider uses to
        // look up the typeface.
        holder.tv_font.setTypeface(fontProvider.getTypeface(label));


        holder.tv_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onColorPickerClickListener != null) {
                    // Passes the name as shown, so the receiver can look up the same typeface
                    // again.
                    onColorPickerClickListener.onColorPickerClickListener("" + fontNames.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    /**
     * Can be called at any time, since each click reads the field when it happens.
     */
    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    public interface StatusListClick {
        void onStatusListClick(String image);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_font;

        MyHolder(View itemView) {
            super(itemView);
            tv_font = itemView.findViewById(R.id.tv_font);
        }

    }

    public interface OnColorPickerClickListener {
        /**
         * Receives the tapped font's name, not its position.
         */
        void onColorPickerClickListener(String font);
    }
}

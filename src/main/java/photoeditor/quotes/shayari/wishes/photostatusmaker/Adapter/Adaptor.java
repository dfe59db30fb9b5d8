/*
 * Lists Datum rows in a RecyclerView, where each row's Datum.getViewType picks a banner-ad row (1)
 * or a quote row (2). Tapping a quote row opens the Quote activity with the row serialized by
 * Gson, its 1-based index and its 0-based position. On some positions an interstitial is shown
 * first, and the screen opens once that ad is hidden or fails to display. One StartAppAd object is
 * shared by every row: it is loaded when a quote holder is created and again after each show. The
 * static itemsList and detailpos keep their values across adapter instances.
 */
package photoeditor.quotes.shayari.wishes.photostatusmaker.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import photoeditor.quotes.shayari.wishes.photostatusmaker.Activity.Quote;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.Datum;
import photoeditor.quotes.shayari.wishes.photostatusmaker.Other.PreferenceHelper;
import photoeditor.quotes.shayari.wishes.photostatusmaker.R;

public class Adaptor
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares it; each tap appends String.valueOf(data), which is
     * the text of the whole list rather than the tapped item, and nothing here ever clears it.
     */
    public static ArrayList<String> itemsList = new ArrayList<>();
    /**
     * Holds the 1-based index of the last tapped row; for example, position 3 gives 4, which is
     * sent as the "index" extra.
     */
    static int detailpos;
    RelativeLayout adContainer;
    Datum itemdata;
    /**
     * Holds the position of the last tapped row and is sent as "currentindex"; the ad listener
     * reads this field only when the ad closes.
     */
    int pos;
    PreferenceHelper preferenceHelper;
    private List<Datum> data;
    private int rowLayout;
    private Context context;
    /**
     * A single interstitial shared by all rows; isReady decides whether a tap shows it.
     */
    private StartAppAd startAppAd;

    /**
     * Keeps the caller's list by reference; rowLayout is the layout resource inflated for quote
     * rows.
     */
    public Adaptor(List<Datum> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        preferenceHelper = new PreferenceHelper(context);
        startAppAd = new StartAppAd(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 leaves holder null, so every Datum must report 1 or 2.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case 1:
                // StartApp banner holder
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_1, parent, false);
                holder = new ViewHolderAdMob(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
                holder = new AdaptorViewHolder(v);
                // Requests an interstitial as soon as a quote row exists, so an ad can be ready by
                // the first qualifying tap.
                startAppAd.loadAd();
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's type matches getItemViewType for this position, so the cast in case 2
        // holds.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                // Banner rows need no binding, because their holder loads the ad in its
                // constructor.
                break;
            case 2:
                final AdaptorViewHolder quoteHolder = (AdaptorViewHolder) holder;
                quoteHolder.titles.setText(data.get(position).getShayari());
                Log.d("title1", quoteHolder.titles.getText().toString());
                // Each bind replaces the previous listener, so a recycled row always captures its
                // current position.
                quoteHolder.sayrilayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = position;

                        // Rows at positions 0, 4, 8 and so on show an interstitial first when one
                        // is ready, and open the quote only after the ad is closed or fails to
                        // show. Otherwise the quote opens at once.
                        if ((pos % 4 == 0) && startAppAd.isReady()) {
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {
                                    // adHidden opens the detail screen, and so does
                                    // adNotDisplayed through it.
                                    itemdata = data.get(position);
                                    Intent sayridetail = new Intent(context.getApplicationContext(), Quote.class);
                                    sayridetail.putExtra("intentData", new Gson().toJson(itemdata));
                                    // Position 0 becomes index 1, so the detail screen receives a
                                    // 1-based index.
                                    detailpos = position + 1;
                                    sayridetail.putExtra("index", detailpos);
                                    itemsList.add(String.valueOf(data));
                                    sayridetail.putExtra("currentindex", pos);
                                    sayridetail.putExtra("from", "main");

                                    // NEW_TASK is required because the activity is started from a
                                    // context that may not be an Activity.
                                    sayridetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(sayridetail);
                                }

                                @Override
                                public void adDisplayed(Ad ad) {

                                }

                                @Override
                                public void adClicked(Ad ad) {

                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                    adHidden(ad);

                                }
                            });
                            // Requests the next interstitial right after showing one, so a later
                            // qualifying tap can find it ready.
                            startAppAd.loadAd();

                        } else {
                            // Builds the same Intent as adHidden, but with no ad shown first.
                            itemdata = data.get(position);
                            Intent sayridetail = new Intent(context.getApplicationContext(), Quote.class);
                            sayridetail.putExtra("intentData", new Gson().toJson(itemdata));
                            detailpos = position + 1;
                            sayridetail.putExtra("index", detailpos);
                            itemsList.add(String.valueOf(data));
                            sayridetail.putExtra("currentindex", pos);
                            sayridetail.putExtra("from", "main");
                            sayridetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(sayridetail);
                        }

                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count covers ad rows too, because they are entries in data.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each Datum decides its own row type, which places ad rows by their position in the list.
        return data.get(position).getViewType();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sayrilayout;
        TextView titles;
        boolean status;

        public AdaptorViewHolder(View v) {
            super(v);
            sayrilayout = v.findViewById(R.id.sayri_layout);
            titles = v.findViewById(R.id.title);
        }
    }

    /**
     * Loads and shows the banner once, when the holder is created; binding never touches it again.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {


        public ViewHolderAdMob(View v) {
            super(v);
            BannerStandard banner = v.findViewById(R.id.adView);
            banner.loadAd();

            banner.showBanner();

            // The listener reveals the banner when an ad arrives and collapses it with GONE when
            // none arrives, so a failed ad takes up no space.
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    banner.setVisibility(View.VISIBLE);

                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    banner.setVisibility(View.GONE);
                }

                @Override
                public void onClick(View view) {

                }
            });


        }
    }
}

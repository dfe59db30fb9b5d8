// Stand-in for the StartApp ad SDK, which is not served: a banner view that loads and shows
// nothing.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerStandard extends FrameLayout {

    public BannerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }

    public void showBanner() {
    }

    public void setBannerListener(BannerListener listener) {
    }
}

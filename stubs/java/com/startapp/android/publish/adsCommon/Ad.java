// Stand-in for the StartApp ad SDK, which is not served: an ad handed to display listeners.
package com.startapp.android.publish.adsCommon;

public class Ad {
}

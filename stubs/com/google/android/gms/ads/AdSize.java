// Stand-in for Google Mobile Ads' ad sizes: only the one the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}

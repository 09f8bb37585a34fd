// Stand-in for the Google Mobile Ads SDK (obfuscated names as the app calls them): no ad network here.
package com.google.android.gms.ads;

/** An ad request. */
public class d {
}

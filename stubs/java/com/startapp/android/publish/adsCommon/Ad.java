/* Stand-in for StartApp's Ad base class (the real SDK is not served here). */
package com.startapp.android.publish.adsCommon;

public class Ad {
}

/* Stand-in for StartApp's Banner (the real SDK is not served here): only used as a field type. */
package com.startapp.android.publish.ads.banner;

public class Banner {
}

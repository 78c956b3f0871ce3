/*
 * ButterKnife-style binder for MoreAppsActivity. Construction looks up twelve views by resource ID
 * under a root view and writes them into the activity's fields, and unbind() sets those same
 * fields back to null. The binding can be cleared only once: unbind drops its target reference, so
 * a second call fails.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.freejiyocallertune.R;

public class MoreAppsActivity_ViewBinding implements Unbinder {
    private MoreAppsActivity target;

    @UiThread
    public MoreAppsActivity_ViewBinding(MoreAppsActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MoreAppsActivity_ViewBinding(MoreAppsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the ID is absent under source or the view is not of the given
        // type; the quoted field text is used in that error message.
        target.imgSecondaryIcon = Utils.findRequiredViewAsType(source, R.id.ad_secondary_icon, "field 'imgSecondaryIcon'", ImageView.class);
        target.txtAdsTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'txtAdsTitle'", TextView.class);
        target.txtAdvertiser = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'txtAdvertiser'", TextView.class);
        target.ratingAdStars = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingAdStars'", RatingBar.class);
        target.txtAdsDesc = Utils.findRequiredViewAsType(source, R.id.ad_description, "field 'txtAdsDesc'", TextView.class);
        target.imgPrimaryBanner = Utils.findRequiredViewAsType(source, R.id.ad_primary_image, "field 'imgPrimaryBanner'", ImageView.class);
        target.txtAdInstalls = Utils.findRequiredViewAsType(source, R.id.ad_installs, "field 'txtAdInstalls'", TextView.class);
        target.txtAdCategory = Utils.findRequiredViewAsType(source, R.id.ad_category, "field 'txtAdCategory'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'btnAction'", Button.class);
        target.viewDivider = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewDivider'", LinearLayout.class);
        target.llStartAppAds = Utils.findRequiredViewAsType(source, R.id.llStartAppAds, "field 'llStartAppAds'", LinearLayout.class);
        target.llnative = Utils.findRequiredViewAsType(source, R.id.llnative, "field 'llnative'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreAppsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so a repeat call hits the null check above and
        // throws IllegalStateException.
        this.target = null;
        target.imgSecondaryIcon = null;
        target.txtAdsTitle = null;
        target.txtAdvertiser = null;
        target.ratingAdStars = null;
        target.txtAdsDesc = null;
        target.imgPrimaryBanner = null;
        target.txtAdInstalls = null;
        target.txtAdCategory = null;
        target.btnAction = null;
        target.viewDivider = null;
        target.llStartAppAds = null;
        target.llnative = null;
    }
}

/*
 * Gson target for the reply of ApiInterface.getAllId. The top-level JSON object holds one
 * "package" object, which maps onto the inner Package class. Package carries the same six ad keys
 * as AdsModel plus facebook_banner_id, ads_click and package_name. Every value is kept as the
 * string Gson reads; nothing here parses, checks or defaults it, so a key absent from the reply
 * reads back as null through its getter.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ads_response {

    /**
     * The field cannot be named package because that is a Java keyword, so the JSON key "package"
     * is bound through the annotation, and the getter and setter names leave out the underscore.
     */
    @SerializedName("package")
    @Expose
    private Package _package;

    public Package getPackage() {
        return _package;
    }

    public void setPackage(Package _package) {
        this._package = _package;
    }

    /**
     * Package is an inner (non-static) class, so Java code can only create one through an
     * enclosing Ads_response instance, as in response.new Package().
     */
    public class Package {

        /**
         * Stored as a String even if the server sends a count or flag here; any conversion is left
         * to the code that reads it.
         */
        @SerializedName("ads_click")
        @Expose
        private String adsClick;
        @SerializedName("facebook_banner_id")
        @Expose
        private String facebookBannerId;
        @SerializedName("facebook_native_banner_id")
        @Expose
        private String facebookNativeBannerId;

        @SerializedName("facebook_native")
        @Expose
        private String facebookNative;
        @SerializedName("facebook_interstitial_id")
        @Expose
        private String facebookInterstitialId;
        @SerializedName("admob_banner_id")
        @Expose
        private String admobBannerId;
        @SerializedName("admob_native")
        @Expose
        private String admobNative;
        @SerializedName("admob_interstitial_id")
        @Expose
        private String admobInterstitialId;
        @SerializedName("package_name")
        @Expose
        private String packageName;

        public String getAdsClick() {
            return adsClick;
        }

        public void setAdsClick(String adsClick) {
            this.adsClick = adsClick;
        }

        public String getFacebookBannerId() {
            return facebookBannerId;
        }

        public void setFacebookBannerId(String facebookBannerId) {
            this.facebookBannerId = facebookBannerId;
        }

        public String getFacebookNativeBannerId() {
            return facebookNativeBannerId;
        }

        public void setFacebookNativeBannerId(String facebookNativeBannerId) {
            this.facebookNativeBannerId = facebookNativeBannerId;
        }

        public String getFacebookNative() {
            return facebookNative;
        }

        public void setFacebookNative(String facebookNative) {
            this.facebookNative = facebookNative;
        }

        public String getFacebookInterstitialId() {
            return facebookInterstitialId;
        }

        public void setFacebookInterstitialId(String facebookInterstitialId) {
            this.facebookInterstitialId = facebookInterstitialId;
        }

        public String getAdmobBannerId() {
            return admobBannerId;
        }

        public void setAdmobBannerId(String admobBannerId) {
            this.admobBannerId = admobBannerId;
        }

        public String getAdmobNative() {
            return admobNative;
        }

        public void setAdmobNative(String admobNative) {
            this.admobNative = admobNative;
        }

        public String getAdmobInterstitialId() {
            return admobInterstitialId;
        }

        public void setAdmobInterstitialId(String admobInterstitialId) {
            this.admobInterstitialId = admobInterstitialId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }



    }

}

/*
 * Plain Gson data holder for six ad setting strings: three AdMob keys (admob_banner_id,
 * admob_interstitial_id, admob_native) and three Facebook keys. Its getters and setters read and
 * write the fields unchanged. Gson fills each field from the JSON key named in its
 * @SerializedName, not from the field name, and a key missing from the JSON leaves its field null.
 * @Expose only matters when the Gson instance is set to skip fields without it.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    /**
     * Renaming a Java field here does not affect parsing, because the annotation fixes the JSON
     * key; changing the annotation string changes which key is read.
     */
    @SerializedName("admob_banner_id")
    @Expose
    private String admobBannerId;

    @SerializedName("admob_interstitial_id")
    @Expose
    private String admobInterstitialId;

    @SerializedName("admob_native")
    @Expose
    private String admobNative;


    @SerializedName("facebook_interstitial_id")
    @Expose
    private String facebookInterstitialId;

    @SerializedName("facebook_native")
    @Expose
    private String facebookNative;

    @SerializedName("facebook_native_banner_id")
    @Expose
    private String facebookNativeBannerId;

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

}

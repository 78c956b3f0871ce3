/*
 * Declares one form-encoded POST to VideoCall/api/setting that sends the package name as field
 * "package" and reads the reply as Ads_response.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("VideoCall/api/setting")
    Call<Ads_response> getAllId(@Field("package") String packageName);
}

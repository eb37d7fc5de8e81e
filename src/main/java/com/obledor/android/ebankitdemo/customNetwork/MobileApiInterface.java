/*
 * Declares one Retrofit GET with a fixed path and query, whose body is returned as an untyped
 * Object.
 */
package com.obledor.android.ebankitdemo.customNetwork;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MobileApiInterface {

    @GET("/answers?order=desc&sort=activity&site=stackoverflow")
    Call<Object> getCustomService();

}

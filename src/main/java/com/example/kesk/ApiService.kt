/*
 * Retrofit GET on androidapi.php returning Call<ApiResponse>; islem defaults to bilgilerigetir, so
 * callers pass only token, tc, ad and soyad.
 */
package com.example.kesk

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("androidapi.php")
    fun getMemberInfo(
        @Query("islem") islem: String = "bilgilerigetir",
        @Query("token") token: String,
        @Query("tc") tc: String,
        @Query("ad") ad: String,
        @Query("soyad") soyad: String
    ): Call<ApiResponse>
}

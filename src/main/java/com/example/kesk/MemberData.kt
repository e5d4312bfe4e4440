/*
 * Gson maps the response's two JSON sections onto these two fields.
 */
package com.example.kesk

import com.google.gson.annotations.SerializedName

data class MemberData(
    @SerializedName("uye_bilgileri") val uyeBilgileri: UyeBilgileri,
    @SerializedName("hesap_ozeti") val hesapOzeti: HesapOzeti
)

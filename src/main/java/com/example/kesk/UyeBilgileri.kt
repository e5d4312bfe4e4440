/*
 * Holds one record read by Gson from JSON, with snake_case keys mapped onto properties; only the
 * photo URL may be null.
 */
package com.example.kesk

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName use their own names as JSON keys.
 */
data class UyeBilgileri(
    val id: String,
    @SerializedName("ad_soyad") val adSoyad: String,
    val tc: String,
    val meslek: String,
    val telefon: String,
    val eposta: String,
    val adres: String,
    val aciklama: String,
    @SerializedName("kayit_tarihi") val kayitTarihi: String,
    @SerializedName("foto_url") val fotoUrl: String?
)

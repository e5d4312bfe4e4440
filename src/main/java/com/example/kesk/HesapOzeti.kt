/*
 * Gson model of BorcDetay rows, plus totals read from the keys toplam_borc and toplam_bagis.
 */
package com.example.kesk

import com.google.gson.annotations.SerializedName

data class HesapOzeti(
    val detaylar: List<BorcDetay>,
    @SerializedName("toplam_borc") val toplamBorc: Double,
    @SerializedName("toplam_bagis") val toplamBagis: Double
)

/*
 * One year-and-tip row with borc, odenen and kalan amounts, plus dekontlar strings.
 */
package com.example.kesk

data class BorcDetay(
    val yil: String,
    val tip: String,
    val borc: Double,
    val odenen: Double,
    val kalan: Double,
    val dekontlar: List<String>
)

/*
 * Wraps one reply: status text, message text and nullable MemberData.
 */
package com.example.kesk

data class ApiResponse(
    val status: String,
    val message: String,
    val data: MemberData?
)

/*
 * Holds one API reply: status code, success flag, message and payload.
 */
package com.lornerex

data class ApiResponse(
    val status: Int,
    val success: Boolean,
    val msg: String,
    val response: ResponseData
)

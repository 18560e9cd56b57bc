/*
 * Holds one page of App results with its paging counts.
 */
package com.lornerex

data class ResponseData(
    val page: Int,
    val pageCount: Int,
    val dataCount: Int,
    val size: Int,
    val data: List<App>
)

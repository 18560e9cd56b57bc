/*
 * Declares the Retrofit suspend call that fetches app listings as a raw Response wrapping
 * ApiResponse.
 */
package com.lornerex

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    /**
     * The defaults request page 1 with 99 items, and a null key leaves that parameter out.
     */
    @GET("api/AppShop/Get")
    suspend fun getApps(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 99,
        @Query("key") key: String? = null
    ): Response<ApiResponse>
}

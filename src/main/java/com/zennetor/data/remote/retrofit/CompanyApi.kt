/*
 * Declares one Retrofit call that fetches the signed-in user's companies as a list.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.response.company.CompanyTopResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface CompanyApi {

    @GET("b2b/user/company")
    fun getUserCompanies(): Deferred<List<CompanyTopResponse>>
}

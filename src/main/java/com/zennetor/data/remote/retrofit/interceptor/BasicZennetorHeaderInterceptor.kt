package com.zennetor.data.remote.retrofit.interceptor

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.model.request.RefreshTokenBody
import com.zennetor.data.remote.retrofit.model.response.auth.AuthorizedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * OkHttp interceptor that adds the JSON content type, the app type and the Zennetor
 * bearer token to every request. On a 401 response it refreshes the token and
 * retries the request once.
 */
class BasicZennetorHeaderInterceptor(
        private val baseUrl: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = getNewRequest(chain.request())
        val response = chain.proceed(request)

        // An empty access token skips the refresh, and only one retry follows, so a second 401
        // reaches the caller.
        if (response.code == 401 && PreferenceManager.accessToken.isNotEmpty()) {
            // Releases the failed response's connection before the chain proceeds again.
            response.close()

            // One refresh at a time; a token already replaced by another request is not refreshed again.
            synchronized(this) {
                if (request.header("Authorization") == "Bearer ${PreferenceManager.accessToken}") {
                    refreshToken()
                }
            }

            return chain.proceed(getNewRequest(chain.request()))
        }

        return response
    }

    /**
     * Requests new tokens with the stored refresh token and stores them,
     * blocking until the request has finished.
     */
    private fun refreshToken() {
        // runBlocking holds the OkHttp thread until the launched refresh finishes.
        runBlocking {
            launch(Dispatchers.IO) {
                val refreshToken = PreferenceManager.refreshToken
                // Built without this interceptor, so the refresh call carries no bearer token and
                // cannot recurse on 401.
                val retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                val api = retrofit.create(RefreshTokenApi::class.java)
                val call = api.refreshToken(
                        RefreshTokenBody(refreshToken)
                )
                // A failed refresh yields a null body and stores null for both tokens.
                val response: AuthorizedResponse? = call.execute().body()
                PreferenceManager.setAccessToken(response?.accessToken)
                PreferenceManager.setRefreshToken(response?.refreshToken)
                suspendCoroutine<Unit> { it.resume(Unit) }
            }
        }
    }

    private fun getNewRequest(originalRequest: Request): Request {
        val builder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("AppType", "1")

        // Read after any refresh, so the retry uses the new token.
        val accessToken = PreferenceManager.accessToken

        if (accessToken.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $accessToken")
        }

        return builder.build()
    }

    interface RefreshTokenApi {
        @POST("auth/refresh")
        fun refreshToken(
                @Body body: RefreshTokenBody
        ): Call<AuthorizedResponse>
    }

}

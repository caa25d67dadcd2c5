/*
 * Attaches a JSON content type, an app type and, when one is stored, a Danalock bearer token to
 * outgoing OkHttp requests. intercept sends the request built by getNewRequest. On a 401 while a
 * token is stored, it closes the failed response, calls refreshToken and sends the request once
 * more with its headers rebuilt from the current preferences. refreshToken builds its own Retrofit
 * client for the Zennetor base URL, posts the stored credentials to the reset endpoint and writes
 * the returned tokens back. All shared state lives in PreferenceManager.
 */
package com.zennetor.data.remote.retrofit.interceptor

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.model.request.LoginDanalockBody
import com.zennetor.data.remote.retrofit.model.response.auth.AuthorizedResponse
import com.zennetor.util.safe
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
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * OkHttp interceptor that adds the JSON content type, the app type and the Danalock
 * bearer token to every request. On a 401 response it resets the Danalock login
 * and retries the request once.
 */
class BasicDanalockHeaderInterceptor(
        private val baseZennetorUrl: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // chain.request() is the undecorated request, so each attempt adds its headers afresh
        // instead of stacking a second set.
        val response = chain.proceed(getNewRequest(chain.request()))

        // A 401 received while the stored token string is empty is returned unchanged, with no
        // reset attempted.
        if (response.code == 401 && PreferenceManager.danalockAccessTokenForRequests.isNotEmpty()) {
            // Releases the failed response before the same chain proceeds again.
            response.close()

            refreshToken()

            // Only one retry happens, and the second response is returned whatever its code.
            return chain.proceed(getNewRequest(chain.request()))
        }

        return response
    }

    /**
     * Resets the Danalock login through the Zennetor API and stores the new tokens,
     * blocking until the request has finished.
     */
    private fun refreshToken() = runBlocking {
        // runBlocking plus join keeps the calling thread blocked until this IO job has stored the
        // tokens.
        launch(Dispatchers.IO) {
            val retrofit = Retrofit.Builder()
                    .baseUrl(baseZennetorUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // The client is built without this interceptor, so the reset call itself is neither
            // decorated nor retried.
            val api = retrofit.create(RefreshTokenApi::class.java)
            // Authenticates with the Zennetor access token, not the Danalock one.
            val call = api.resetLoginToDanalock(
                    "Bearer ${PreferenceManager.accessToken}",
                    PreferenceManager.userInfo?.id.safe(),
                    LoginDanalockBody(PreferenceManager.userInfo?.email.safe(),
                            PreferenceManager.userPassword)
            )
            // A null body, for example on a non-2xx reply, makes response null, so both setters
            // below receive null.
            val response: AuthorizedResponse? = call.execute().body()
            PreferenceManager.setDanalockAccessToken(response?.accessToken)
            PreferenceManager.setDanalockRefreshToken(response?.refreshToken)
            suspendCoroutine<Unit> { it.resume(Unit) }
        }.join()
    }

    private fun getNewRequest(originalRequest: Request): Request {
        // addHeader appends, so any same-named header already on the request stays alongside
        // these.
        val builder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("AppType", "1")

        val danalockAccessTokenForRequests = PreferenceManager.danalockAccessTokenForRequests

        if (danalockAccessTokenForRequests.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $danalockAccessTokenForRequests")
        }

        return builder.build()
    }

    interface RefreshTokenApi {
        /**
         * The path is resolved against baseZennetorUrl; for user 42 it becomes
         * provider/danalock/user/42/reset.
         */
        @POST("provider/danalock/user/{userId}/reset")
        @Headers(value = [
            "Content-Type: application/json",
            "AppType: 1"
        ])
        fun resetLoginToDanalock(
                @Header("Authorization") zennetorToken: String,
                @Path("userId") userId: Long,
                @Body body: LoginDanalockBody
        ): Call<AuthorizedResponse>
    }

}

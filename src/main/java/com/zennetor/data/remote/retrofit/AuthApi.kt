/*
 * Declares the Retrofit endpoints for signing in, confirming SMS codes, resetting passwords,
 * logging out and linking lock-provider accounts. Each call returns a Deferred, so the Retrofit
 * instance must have a call adapter that builds Deferred results. The relative paths are resolved
 * against its base URL. Most sign-in calls, SMS-code submission and the provider calls return the
 * same AuthorizedResponse type.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.LoginBody
import com.zennetor.data.remote.retrofit.model.request.LoginDanalockBody
import com.zennetor.data.remote.retrofit.model.request.LoginYaleBody
import com.zennetor.data.remote.retrofit.model.request.RequestCodeBody
import com.zennetor.data.remote.retrofit.model.request.ResetPasswordBody
import com.zennetor.data.remote.retrofit.model.request.SubmitSmsCodeBody
import com.zennetor.data.remote.retrofit.model.response.auth.AuthorizedResponse
import com.zennetor.data.remote.retrofit.model.response.auth.RequestCodeResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("auth/request-code")
    fun requestCode(@Body requestCodeBody: RequestCodeBody): Deferred<RequestCodeResponse>

    @POST("auth/login")
    fun login(@Body body: LoginBody): Deferred<AuthorizedResponse>

    /**
     * Sends the SMS code to the submit-login path, not to its own code path.
     */
    @POST("auth/submit-login")
    fun submitSmsCode(@Body body: SubmitSmsCodeBody): Deferred<AuthorizedResponse>

    /**
     * Has no request body and returns nothing, so only success or failure is observable.
     */
    @POST("auth/logout")
    fun logout(): Deferred<Unit>

    @POST("auth/submit-reset")
    fun resetPassword(@Body body: ResetPasswordBody): Deferred<AuthorizedResponse>

    @POST("provider/yale/login")
    fun loginToYale(@Body body: LoginYaleBody): Deferred<AuthorizedResponse>

    /**
     * Registration has no user id yet, while the reset and login calls below put userId in the
     * path.
     */
    @POST("provider/danalock/user/register")
    fun registerDanalockUser(@Body loginDanalockBody: LoginDanalockBody): Deferred<AuthorizedResponse>

    @POST("provider/danalock/user/{userId}/reset")
    fun loginToDanalockReset(
            @Path("userId") userId: Long,
            @Body body: LoginDanalockBody,
    ): Deferred<AuthorizedResponse>

    @POST("provider/danalock/user/{userId}/login")
    fun loginToDanalock(
            @Path("userId") userId: Long,
            @Body body: LoginDanalockBody,
    ): Deferred<AuthorizedResponse>
}

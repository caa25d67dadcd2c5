/*
 * Builds the app's networking stack with Koin. One Gson instance with snake_case naming feeds a
 * shared converter factory, and a coroutine call adapter factory is also shared. Two named
 * Retrofit singletons each get their own OkHttp client with a header interceptor, the AppSpector
 * interceptor and 30-second timeouts. API interfaces are then created from whichever named
 * Retrofit serves them, and each is built once, when first requested.
 */
package com.zennetor.di

import com.appspector.sdk.instrumentation.AppSpectorOkHttp3Interceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.data.remote.retrofit.CompanyApi
import com.zennetor.data.remote.retrofit.DanalockApi
import com.zennetor.data.remote.retrofit.DeviceApi
import com.zennetor.data.remote.retrofit.FileApi
import com.zennetor.data.remote.retrofit.KeyApi
import com.zennetor.data.remote.retrofit.LocationApi
import com.zennetor.data.remote.retrofit.NotificationApi
import com.zennetor.data.remote.retrofit.UserApi
import com.zennetor.data.remote.retrofit.interceptor.BasicDanalockHeaderInterceptor
import com.zennetor.data.remote.retrofit.interceptor.BasicZennetorHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private val BASE_URL get() = System.getProperty("zennetor.base_url", "https://api.smartaccess.example/")
private val DANALOCK_BASE_URL get() = System.getProperty("zennetor.danalock_base_url", "https://api.danalock.com/")
private const val API_PATH = "api/"
/**
 * The value is in seconds and applies to read, write and connect timeouts on both clients.
 */
private const val BASE_TIMEOUT = 30L

val remoteDataSourceModule = module {
    // Creating the single gson to be used inside of the retrofit configuration.
    single {
        // Kotlin property names such as firstName map to first_name keys in JSON.
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }
    // This resolves the Gson single above, so every API shares one naming policy.
    single<Converter.Factory> { GsonConverterFactory.create(get()) }
    // This lets API methods return coroutine Deferred results.
    single<CallAdapter.Factory> { CoroutineCallAdapterFactory() }

    // Both Retrofit singles have the same type, so the API definitions below must request them by
    // this exact name.
    single(named("getZennetorRetrofit")) {
        val callAdapterFactory = get<CallAdapter.Factory>()
        val converterFactory = get<Converter.Factory>()
        val chuckInterceptor = get<ChuckInterceptor>()

        // Application interceptors run in the order they are added, so AppSpector sees requests
        // after the header interceptor has handled them.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                BasicZennetorHeaderInterceptor(
                    BASE_URL + API_PATH
                )
            )
            .addInterceptor(AppSpectorOkHttp3Interceptor())
            .readTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_URL + API_PATH)
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    // This has its own client, so Danalock headers never reach Zennetor requests.
    single(named("getDanalockRetrofit")) {
        val callAdapterFactory = get<CallAdapter.Factory>()
        val converterFactory = get<Converter.Factory>()
        val chuckInterceptor = get<ChuckInterceptor>()

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                BasicDanalockHeaderInterceptor(
                    BASE_URL + API_PATH
                )
            )
            .addInterceptor(AppSpectorOkHttp3Interceptor())
            .readTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(BASE_TIMEOUT, TimeUnit.SECONDS)
            .build()

        // Unlike the Zennetor instance, the base URL here gets no API_PATH suffix.
        Retrofit.Builder()
            .baseUrl(DANALOCK_BASE_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    // Each API proxy is created once, when first injected.
    single { get<Retrofit>(named("getZennetorRetrofit")).create(AuthApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(LocationApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(DeviceApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(KeyApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(CompanyApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(UserApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(NotificationApi::class.java) }
    single { get<Retrofit>(named("getZennetorRetrofit")).create(FileApi::class.java) }

    // DanalockApi is the only interface bound to the Danalock Retrofit.
    single { get<Retrofit>(named("getDanalockRetrofit")).create(DanalockApi::class.java) }

    // tools
    single { ChuckInterceptor(get()) }
}

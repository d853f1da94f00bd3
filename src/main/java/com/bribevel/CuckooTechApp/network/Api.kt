package com.bribevel.CuckooTechApp.network

import com.bribevel.CuckooTechApp.network.apis.UserManagement
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The company server's Retrofit client, built once per server address.
 *
 * The system property `cuckoo.server` names the server (default `https://hrms.example/`, the
 * app's own host). It is the base URL of the relative `Account/...` and `Expense/...` paths, and
 * an interceptor sends the absolute `https://hrms.example/...` URLs (work locations, onboarding,
 * HRMS sign-on) to its scheme, host and port, keeping their paths.
 */
object Api {
    private const val SERVER_PROPERTY = "cuckoo.server"
    private const val APP_SERVER = "https://hrms.example/"

    private var server: String? = null
    private var userManagement: UserManagement? = null

    @Synchronized
    fun userManagement(): UserManagement {
        val wanted = System.getProperty(SERVER_PROPERTY, APP_SERVER)
        if (userManagement == null || wanted != server) {
            userManagement = create(if (wanted.endsWith("/")) wanted.toHttpUrl() else "$wanted/".toHttpUrl())
            server = wanted
        }
        return userManagement!!
    }

    private fun create(base: HttpUrl): UserManagement {
        val appHost = APP_SERVER.toHttpUrl().host
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                if (request.url.host != appHost) {
                    chain.proceed(request)
                } else {
                    val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            })
            // A punch carries a Base64 photo and a claim uploads its files, so allow slow networks.
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            // Scalars first: String answers (onboarding submit, HRMS page) are taken as raw text.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(UserManagement::class.java)
    }
}

/*
 * Dagger module that builds the network stack from the bottom up. A logging interceptor goes into
 * an OkHttp client, and the client plus a Gson converter go into a Retrofit builder. Each service
 * provider then sets its own base URL on that builder and creates a Retrofit interface from it.
 * None of the providers is scoped, so each injection builds fresh objects all the way down the
 * chain.
 */
package belvomex.com.charge.data.di.modules

import dagger.Module
import dagger.Provides

import belvomex.com.charge.API_URL_CHARGE
import belvomex.com.charge.API_URL_STRIPE
import belvomex.com.charge.data.repositories.network.api.services.HerokuService
import belvomex.com.charge.data.repositories.network.api.services.StripeService
import belvomex.com.charge.utils.network.LoggingInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    private const val READ_TIMEOUT = 2L
    private const val CONNECTION_TIMEOUT = 5L

    @Provides
    fun providesHerokuService(retrofitBuilder: Retrofit.Builder): HerokuService {
        // Reuses the builder with its client and Gson converter.
        return retrofitBuilder
            .baseUrl(API_URL_CHARGE)
            .build()
            .create(HerokuService::class.java)
    }

    @Provides
    fun providesStripeService(retrofitBuilder: Retrofit.Builder): StripeService {
        // baseUrl replaces the one the builder came with, so Stripe calls go to API_URL_STRIPE
        // instead of API_URL_CHARGE.
        return retrofitBuilder
            .baseUrl(API_URL_STRIPE)
            .build()
            .create(StripeService::class.java)
    }

    @Provides
    fun providesRetrofitClient(okHttpclient: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(API_URL_CHARGE)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpclient)
    }

    @Provides
    fun provideOkHttpClient(interceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            // The read timeout is counted in minutes but the connect timeout in seconds, which
            // gives 2 minutes against 5 seconds.
            readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
        }.build()
    }

    @Provides
    fun provideInterceptor(): Interceptor {
        return LoggingInterceptor()
    }
}

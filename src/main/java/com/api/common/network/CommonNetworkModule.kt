/*
 * Dagger module that provides singletons for the network stack. It supplies a default OkHttpClient
 * with 10-second limits, a separate "file" client for long transfers, a Retrofit built on the
 * default client, the CommonNetworkCall service created from that Retrofit, and CommonNetworkImpl
 * as the CommonNetwork. Dagger resolves the chain from client to Retrofit to service to
 * implementation and builds each one once per component.
 */
package com.api.common.network

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.categories.metaData
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CommonNetworkModule {

    @Singleton
    @Provides
    fun okHttpClient(): OkHttpClient {
        // callTimeout limits the whole request, including reading the body, so a response that
        // takes longer than 10 seconds fails even while bytes keep arriving. CommonNetworkImpl
        // then reports that failure as the no-network error.
        return OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    @Named("file")
    fun okHttpFileClient(): OkHttpClient {
        // No bound on the whole call, so a long transfer can finish; the read and write timeouts
        // still end a stalled one.
        return OkHttpClient.Builder()
            .callTimeout(0, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
    }

    @Singleton
    @Provides
    fun releaseRetrofit(client: OkHttpClient, @ApplicationContext context: Context): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(metaData(context, "API_BASE_URL", "https://api.service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun commonNetworkCall(retrofit: Retrofit): CommonNetworkCall {
        return retrofit.create(CommonNetworkCall::class.java)
    }

    @Singleton
    @Provides
    fun commonNetwork(commonNetworkCall: CommonNetworkCall, commonCache: CommonCache, @ApplicationContext context: Context): CommonNetwork {
        return CommonNetworkImpl(commonNetworkCall, commonCache, context)
    }
}

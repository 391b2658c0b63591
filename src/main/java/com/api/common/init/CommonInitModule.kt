/*
 * Registers with Hilt how to build the app-wide CommonInit: one CommonInitImpl for the singleton
 * component, created on first injection from the application context and the injected
 * CommonNetwork.
 */
package com.api.common.init

import android.content.Context
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonInitModule {

    @Singleton
    @Provides
    fun commonInit(@ApplicationContext context: Context, commonNetwork: CommonNetwork): CommonInit {
        return CommonInitImpl(context, commonNetwork)
    }
}

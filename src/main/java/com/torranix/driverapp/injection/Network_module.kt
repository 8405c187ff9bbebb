package com.torranix.driverapp.injection

import com.google.gson.Gson
import com.torranix.core.tools.ConstantsJni
import com.torranix.data.api.ServiceInterceptor
import com.torranix.data.api.UploadManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DriverApiService
import unnamed.SessionErrorSource

/**
 * The server connection. Retrofit starts on the first login URL; ServiceInterceptor moves every
 * call to the session's URL once a user has signed in, so one client serves every server.
 */
val networkModule = module {
    single {
        ServiceInterceptor(get<CoroutineScope>(named("db_scope")), get<ConstantsJni>())
    } bind SessionErrorSource::class

    single {
        OkHttpClient.Builder()
            .addInterceptor(get<ServiceInterceptor>())
            .build()
    }

    single { Gson() }

    single {
        Retrofit.Builder()
            .baseUrl(get<ConstantsJni>().userUrl1())
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }

    single<DriverApiService> { get<Retrofit>().create(DriverApiService::class.java) }

    single { UploadManager(get(), get()) }
}

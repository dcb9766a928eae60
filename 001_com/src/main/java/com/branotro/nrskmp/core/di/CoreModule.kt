package com.branotro.nrskmp.core.di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * Caller settings apply first; a second call throws, since Koin permits one global context.
 */
class CoreModule {
    /**
     * Starts Koin with the caller's declaration, then registers the shared
     * service module and the app module.
     */
    fun buildCoreModule(
        appDeclaration: KoinApplication.() -> Unit = {},
    ): Koin =
        startKoin {
            appDeclaration()
            modules(listOf(createServiceModule(), appModule()))
        }.koin
}

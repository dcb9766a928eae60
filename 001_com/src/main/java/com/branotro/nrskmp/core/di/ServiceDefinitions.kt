package com.branotro.nrskmp.core.di

import com.branotro.nrskmp.calc.ConfigProvider
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.calc.RetailDatabaseFactory
import com.branotro.nrskmp.core.time.TimeStateProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun createServiceModule(): Module =
    module(createdAtStart = false) {
        registerServiceDefinitions()
    }

/**
 * Register service definitions for dependency injection.
 *
 * These services are singletons in the root scope.
 */
private fun Module.registerServiceDefinitions() {
    // A single instance keeps the synchronization flag sticky across callers.
    singleOf(::TimeStateProvider)
    singleOf(::ConfigProvider)
    singleOf(::RetailDatabaseFactory)
    singleOf(::NavigationProvider)
}

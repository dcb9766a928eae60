package com.branotro.nrskmp.core.di

import com.branotro.nrskmp.calc.ConfigProvider
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.calc.RetailDatabaseFactory
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.database.PosDao
import com.branotro.nrskmp.core.database.RetailDatabase
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.core.pricing.CategoryViewModel
import com.branotro.nrskmp.core.pricing.EftListViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupViewModel
import com.branotro.nrskmp.core.pricing.UsersViewModel
import com.branotro.nrskmp.core.time.TimeStateProvider
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.ScaleWeightReader
import com.branotro.nrskmp.navigation.DestinationBackStack
import org.koin.core.module.Module
import org.koin.dsl.module

fun appModule(): Module {
    // Passing false for createdAtStart keeps every single lazy, so the database and managers are
    // built on first request rather than when the module loads.
    return module(false, ::defineDependencies)
}

private fun defineDependencies(module: Module) {
    // Singletons
    module.single {
        get<ConfigProvider>().provideDataStore()
    }

    module.single {
        get<RetailDatabaseFactory>().createDatabase()
    }

    module.single {
        // Singletons reuse one DAO, taken from the single database instance, for every consumer.
        get<RetailDatabase>().getRetailDao()
    }

    module.single {
        ScaleWeightReader(get<LicenceManager>())
    }

    module.single { CashDrawerManager() }

    module.single {
        // The untyped get() is resolved from this constructor parameter's declared type; it must
        // match exactly one definition, or resolution fails at first use.
        LicenceManager(get<PosDao>(), get(), get<CashDrawerManager>(), get<TimeStateProvider>())
    }

    module.single {
        DestinationBackStack(get<NavigationProvider>())
    }

    module.single {
        // Unlike the AccountViewModel factory below, this instance and its state are shared by
        // every screen that injects it.
        AccountViewModel2(get<LicenceManager>(), get<CashDrawerManager>())
    }

    // Factories, a new instance per request
    module.factory {
        PriceLookupViewModel(get<LicenceManager>())
    }

    module.factory {
        CategoryViewModel(get<LicenceManager>())
    }

    module.factory {
        UsersViewModel(get<CashDrawerManager>())
    }

    module.factory {
        EftListViewModel(get<CashDrawerManager>())
    }
}

/*
 * Registers the app's Koin dependency graph: storage, licence, drawer, scale, navigation and shell
 * objects as singletons, and screen view models and form states as factories. A DataStore and a
 * retail database come from provider objects resolved from the container, and the DAO is taken
 * from that database. Every factory receives the shared LicenceManager, the shared
 * CashDrawerManager, or both, so state they hold is seen by every screen, while each view model is
 * new per request.
 */
package com.branotro.nrskmp.core.di

import com.branotro.nrskmp.calc.ConfigProvider
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.calc.RetailDatabaseFactory
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.database.PosDao
import com.branotro.nrskmp.core.database.RetailDatabase
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.core.pricing.CartTotals
import com.branotro.nrskmp.core.pricing.CategoryViewModel
import com.branotro.nrskmp.core.pricing.DptFormState
import com.branotro.nrskmp.core.pricing.EftListViewModel
import com.branotro.nrskmp.core.pricing.PluDetailViewModel
import com.branotro.nrskmp.core.pricing.PosViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupViewModel
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.core.pricing.PaymentStatisticsViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupStatisticsViewModel
import com.branotro.nrskmp.core.pricing.StatisticsViewModel
import com.branotro.nrskmp.core.pricing.UsersViewModel
import com.branotro.nrskmp.core.time.TimeStateProvider
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.ScaleWeightReader
import com.branotro.nrskmp.navigation.DestinationBackStack
import org.koin.core.module.Module
import org.koin.dsl.module

fun appModule(): Module {
    // Passing false as createdAtStart keeps the singletons lazy: each is built on its first get,
    // not when Koin starts.
    return module(false, ::defineDependencies)
}

/**
 * Definition order does not matter, because Koin resolves each get when an instance is requested;
 * ScaleWeightReader is declared before LicenceManager yet gets it at construction time.
 */
private fun defineDependencies(module: Module) {
    // Singletons
    module.single {
        // Koin looks ConfigProvider up in the loaded modules; if none defines it, this get throws
        // on first use.
        get<ConfigProvider>().provideDataStore()
    }

    module.single {
        get<RetailDatabaseFactory>().createDatabase()
    }

    module.single {
        get<RetailDatabase>().getRetailDao()
    }

    module.single {
        ScaleWeightReader(get<LicenceManager>())
    }

    module.single { CashDrawerManager() }

    module.single {
        // The untyped get() takes its type from the LicenceManager constructor parameter in that
        // position.
        LicenceManager(get<PosDao>(), get(), get<CashDrawerManager>(), get<TimeStateProvider>())
    }

    module.single {
        DestinationBackStack(get<NavigationProvider>())
    }

    module.single {
        // Single, unlike the view models below, so one shell instance lives as long as the Koin
        // context.
        ShellViewModel(get<LicenceManager>(), get<CashDrawerManager>())
    }

    // Factories, a new instance per request
    module.factory {
        SaleViewModel(get<LicenceManager>(), get<CashDrawerManager>(), get<ScaleWeightReader>())
    }

    module.factory {
        CartTotals(get<LicenceManager>())
    }

    module.factory {
        PriceLookupViewModel(get<LicenceManager>())
    }

    module.factory {
        // A PLU must be resolvable from the container when this factory runs, or creation fails.
        PluDetailViewModel(get<LicenceManager>(), get<PLU>(), get<CashDrawerManager>())
    }

    module.factory {
        CategoryViewModel(get<LicenceManager>())
    }

    module.factory {
        // Likewise, a MainCategoryWithSubcategories must be resolvable from the container here.
        DptFormState(get<LicenceManager>(), get<CashDrawerManager>(), get<MainCategoryWithSubcategories>())
    }

    module.factory {
        UsersViewModel(get<CashDrawerManager>())
    }

    module.factory {
        EftListViewModel(get<CashDrawerManager>())
    }

    module.factory {
        AccountViewModel(get<LicenceManager>(), get<CashDrawerManager>())
    }

    module.factory {
        PaymentStatisticsViewModel(get<LicenceManager>())
    }

    module.factory {
        StatisticsViewModel(get<LicenceManager>())
    }

    module.factory {
        PriceLookupStatisticsViewModel(get<LicenceManager>())
    }

    module.factory {
        PosViewModel(get<LicenceManager>())
    }
}

package com.branotro.nrskmp.core.di

import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.core.pricing.CartTotals
import com.branotro.nrskmp.core.pricing.DptFormState
import com.branotro.nrskmp.core.pricing.PluDetailViewModel
import com.branotro.nrskmp.core.pricing.PosViewModel
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.core.pricing.SalesStatisticsViewModel
import com.branotro.nrskmp.core.pricing.SalesStatisticsViewModel2
import com.branotro.nrskmp.core.pricing.StatisticsViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.ScaleWeightReader
import org.koin.core.module.Module

// The screens' view models: appModule's defineDependencies calls this once these classes compile.
fun defineScreenDependencies(module: Module) {
    // Factories, a new instance per request
    module.factory {
        SaleViewModel(get<LicenceManager>(), get<CashDrawerManager>(), get<ScaleWeightReader>())
    }

    module.factory {
        CartTotals(get<LicenceManager>())
    }

    module.factory {
        // As a factory, every request resolves PLU again, so each view model binds whichever PLU
        // is resolvable for that call.
        PluDetailViewModel(get<LicenceManager>(), get<PLU>(), get<CashDrawerManager>())
    }

    module.factory {
        DptFormState(get<LicenceManager>(), get<CashDrawerManager>(), get<MainCategoryWithSubcategories>())
    }

    module.factory {
        AccountViewModel(get<LicenceManager>(), get<CashDrawerManager>())
    }

    module.factory {
        SalesStatisticsViewModel(get<LicenceManager>())
    }

    module.factory {
        StatisticsViewModel(get<LicenceManager>())
    }

    module.factory {
        SalesStatisticsViewModel2(get<LicenceManager>())
    }

    module.factory {
        PosViewModel(get<LicenceManager>())
    }
}

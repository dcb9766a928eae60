package com.branotro.nrskmp.core.state

import com.branotro.nrskmp.core.pricing.SaleViewModel

/** The sale view model, under the name this part's cart rows give it. */
typealias SelectionState = SaleViewModel

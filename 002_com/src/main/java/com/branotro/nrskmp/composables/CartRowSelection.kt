package com.branotro.nrskmp.composables

import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.core.pricing.SaleViewModel

// The sale view model's state as the cart rows read and set it.

/** Records the side the row was dragged to as the selected panel. */
internal fun SaleViewModel.select(gravity: Alignment) {
    selectedPanel = gravity
}

/** Whether the sale is closed, so that the rows cannot be dragged. */
internal fun SaleViewModel.isLocked(): Boolean = saleClosed

/** The selected row: the side it was dragged to and its id. */
internal fun SaleViewModel.swipedItem() = selectedRow

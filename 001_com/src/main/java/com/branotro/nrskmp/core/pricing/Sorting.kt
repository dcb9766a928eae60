package com.branotro.nrskmp.core.pricing

/**
 * Sorts on unitPrice when measure is Price, otherwise on quantity; returns a new list.
 */
fun sortItems(items: Collection<PriceLookupList>, unit: PriceLookupUnit): List<PriceLookupList> =
    when(unit) {
        is PriceLookupUnit.Ascending -> {
            items.sortedWith { a, b ->
                compareValues(
                    (if(unit.measure == PriceLookupMeasure.Price) a.unitPrice else a.quantity) as Comparable<*>,
                    (if(unit.measure == PriceLookupMeasure.Price) b.unitPrice else b.quantity) as Comparable<*>
                )
            }
        }

        is PriceLookupUnit.Descending -> {
            // Swapping a and b instead of reversing keeps equal keys in input order, because
            // sortedWith is stable.
            items.sortedWith { a, b ->
                compareValues(
                    (if(unit.measure == PriceLookupMeasure.Price) b.unitPrice else b.quantity) as Comparable<*>,
                    (if(unit.measure == PriceLookupMeasure.Price) a.unitPrice else a.quantity) as Comparable<*>
                )
            }
        }
    }

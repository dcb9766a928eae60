/*
 * Sorts price lookup items into a new list by unit price or quantity, ascending or descending, as
 * a PriceLookupUnit chooses; the extension form delegates to the top-level function.
 */
package com.branotro.nrskmp.core.pricing

fun sortItems(items: Collection<PriceLookupItem>, unit: PriceLookupUnit): List<PriceLookupItem> =
    when(unit) {
        is PriceLookupUnit.Ascending -> {
            // Keys each item on unit price when the measure is Price, otherwise on quantity;
            // sortedWith is stable, so equal keys keep input order.
            items.sortedWith { a, b ->
                compareValues(
                    (if(unit.measure == PriceLookupMeasure.Price) a.unitPrice else a.quantity) as Comparable<*>,
                    (if(unit.measure == PriceLookupMeasure.Price) b.unitPrice else b.quantity) as Comparable<*>
                )
            }
        }

        is PriceLookupUnit.Descending -> {
            // Same keys as ascending, but b is compared before a to reverse the order.
            items.sortedWith { a, b ->
                compareValues(
                    (if(unit.measure == PriceLookupMeasure.Price) b.unitPrice else b.quantity) as Comparable<*>,
                    (if(unit.measure == PriceLookupMeasure.Price) a.unitPrice else a.quantity) as Comparable<*>
                )
            }
        }
    }

/**
 * Both functions compile to the same static JVM signature, so this name keeps them apart.
 */
@JvmName("sortItemsBy")
fun Collection<PriceLookupItem>.sortItems(unit: PriceLookupUnit) = sortItems(this, unit)

/** The column the item table is sorted on. */
enum class PriceLookupMeasure { Quantity, Price }

/** The item table's sort direction and column. */
sealed class PriceLookupUnit(val measure: PriceLookupMeasure) {
    class Ascending(measure: PriceLookupMeasure) : PriceLookupUnit(measure)
    class Descending(measure: PriceLookupMeasure) : PriceLookupUnit(measure)
}

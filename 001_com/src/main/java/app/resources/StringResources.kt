@file:JvmName("StringResources")
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import res.ResourceContext

/**
 * Built on first read, then the same instance is returned on every read. Kotlin's default lazy
 * mode is synchronized, so two threads reading at once still build it only once. Each offset and
 * size is a byte range into a generated .cvr file, so these numbers must change whenever that file
 * is regenerated. A stale pair reads the wrong bytes.
 */
private val actionsLazy: Lazy<StringResource> = lazy {
  // Two items: one for language el with region GR, one with no qualifiers as the fallback. Worked
  // range for the fallback: it starts at 152 and is 27 bytes long, so it covers bytes 152 to 178.
  // The next entry in that file, addNew, starts at 180, one byte after this range ends.
  StringResource(
    id = "string:actions",
    key = "actions",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 188L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 152L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek bytes run 477 to 511 (477 + 35 - 1). admin starts at 513, one byte later. The same
 * one-byte spacing holds between neighbouring entries throughout both files.
 */
private val addLazy: Lazy<StringResource> = lazy {
  // The fallback is only 15 bytes at offset 313. Its range ends at 327, and add_dpt's fallback
  // range (277 + 35 = 312) ends just before it, so the two stay adjacent.
  StringResource(
    id = "string:add",
    key = "add",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 477L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 313L,
        size = 15L,
      )
    ),
  )
}

/**
 * Greek range 228 + 50 = 278, so addPlu begins at 279. Fallback range 180 + 26 = 206, so addPlu's
 * fallback begins at 207.
 */
private val addNewLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:addNew",
    key = "addNew",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 228L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 180L,
        size = 26L,
      )
    ),
  )
}

/**
 * Greek bytes 279 to 332, fallback bytes 207 to 232. addSubCategory follows at 334 and 234.
 */
private val addPluLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:addPlu",
    key = "addPlu",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 279L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 207L,
        size = 26L,
      )
    ),
  )
}

/**
 * Greek 334 + 82 = 416 and fallback 234 + 42 = 276. Both are followed one byte later by add_dpt,
 * at 417 and 277.
 */
private val addSubCategoryLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:addSubCategory",
    key = "addSubCategory",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 334L,
        size = 82L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 234L,
        size = 42L,
      )
    ),
  )
}

/**
 * The Kotlin name is addDpt, but both id and key keep the underscore, "add_dpt". Any lookup by key
 * must use the underscored form.
 */
private val addDptLazy: Lazy<StringResource> = lazy {
  // Greek 417 + 59 = 476, so add starts at 477. Fallback 277 + 35 = 312, so add starts at 313. In
  // both files this entry sits between addSubCategory and add.
  StringResource(
    id = "string:add_dpt",
    key = "add_dpt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 417L,
        size = 59L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 277L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 513 + 45 = 558, fallback 329 + 33 = 362. allowNegative follows at 559 and 363.
 */
private val adminLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:admin",
    key = "admin",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 513L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 329L,
        size = 33L,
      )
    ),
  )
}

/**
 * Greek 559 + 61 = 620, fallback 363 + 41 = 404. amount follows at 621 and 405.
 */
private val allowNegativeLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:allowNegative",
    key = "allowNegative",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 559L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 363L,
        size = 41L,
      )
    ),
  )
}

/**
 * The Greek item is 26 bytes and the fallback 22, the smallest gap between the two sizes so far.
 * amount's Greek bytes end at 646, and apply begins at 648.
 */
private val amountLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:amount",
    key = "amount",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 621L,
        size = 26L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 405L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 648 + 37 = 685, fallback 428 + 21 = 449. assignToItems follows at 686 and 450.
 */
private val applyLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:apply",
    key = "apply",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 648L,
        size = 37L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 428L,
        size = 21L,
      )
    ),
  )
}

/**
 * Greek 686 + 61 = 747, fallback 450 + 41 = 491. available follows at 748 and 492.
 */
private val assignToItemsLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:assignToItems",
    key = "assignToItems",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 686L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 450L,
        size = 41L,
      )
    ),
  )
}

/**
 * In the Greek file, available ends at 788 and back starts at 790. In the fallback file, available
 * ends at 520 and backup starts at 522. backup has no Greek entry, so it appears only in the
 * fallback sequence.
 */
private val availableLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:available",
    key = "available",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 748L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 492L,
        size = 29L,
      )
    ),
  )
}

/**
 * Greek 790 + 24 = 814, fallback 545 + 20 = 565. balance follows at 815 and 566. The fallback
 * bytes come right after backup's range, 522 to 543.
 */
private val backLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:back",
    key = "back",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 790L,
        size = 24L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 545L,
        size = 20L,
      )
    ),
  )
}

/**
 * This descriptor has only the unqualified item. An el-GR locale gets the same bytes as every
 * other locale. A Greek entry can be added later only with an offset that fits the Greek .cvr
 * file.
 */
private val backupLazy: Lazy<StringResource> = lazy {
  // The single item covers bytes 522 to 543 (522 + 22 - 1). available ends just before it and back
  // starts at 545.
  StringResource(
    id = "string:backup",
    key = "backup",
    items = setOf(
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 522L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 815 + 39 = 854, fallback 566 + 27 = 593. The next entries in the files are cancelReceipt,
 * at 855 and 594, not cancel.
 */
private val balanceLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:balance",
    key = "balance",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 815L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 566L,
        size = 27L,
      )
    ),
  )
}

/**
 * cancel comes after cancelReceipt in both .cvr files. The Greek bytes start at 921 = 855 + 65 +
 * 1, and the fallback bytes at 636 = 594 + 41 + 1.
 */
private val cancelLazy: Lazy<StringResource> = lazy {
  // Greek 921 + 34 = 955, fallback 636 + 22 = 658. card follows at 956 and 659.
  StringResource(
    id = "string:cancel",
    key = "cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 921L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 636L,
        size = 22L,
      )
    ),
  )
}

/**
 * Declared after cancel here but stored before it in the files. The Greek range is 855 to 919, the
 * fallback range 594 to 634.
 */
private val cancelReceiptLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:cancelReceipt",
    key = "cancelReceipt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 855L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 594L,
        size = 41L,
      )
    ),
  )
}

/**
 * Greek 956 + 28 = 984, fallback 659 + 20 = 679. In the files, cashierReport comes next at 985 and
 * 680, ahead of cash.
 */
private val cardLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:card",
    key = "card",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 956L,
        size = 28L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 659L,
        size = 20L,
      )
    ),
  )
}

/**
 * cash is stored after both cashier entries. The Greek start 1126 = 1055 + 70 + 1, and the
 * fallback start 773 = 726 + 46 + 1. Its offset cannot be read off from card, the entry declared
 * before it here.
 */
private val cashLazy: Lazy<StringResource> = lazy {
  // Greek 1126 + 32 = 1158, fallback 773 + 20 = 793. category1_1 follows at 1159 and 794.
  StringResource(
    id = "string:cash",
    key = "cash",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1126L,
        size = 32L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 773L,
        size = 20L,
      )
    ),
  )
}

/**
 * Greek 985 + 69 = 1054, fallback 680 + 45 = 725. cashierXReport follows at 1055 and 726.
 */
private val cashierReportLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:cashierReport",
    key = "cashierReport",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 985L,
        size = 69L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 680L,
        size = 45L,
      )
    ),
  )
}

/**
 * Greek 1055 + 70 = 1125, fallback 726 + 46 = 772. cash follows at 1126 and 773.
 */
private val cashierXReportLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:cashierXReport",
    key = "cashierXReport",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1055L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 726L,
        size = 46L,
      )
    ),
  )
}

/**
 * Greek 1159 + 95 = 1254, fallback 794 + 55 = 849. category1_2 follows at 1255 and 850.
 */
private val category1_1Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_1",
    key = "category1_1",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1159L,
        size = 95L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 794L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 1255 + 87 = 1342, fallback 850 + 59 = 909. category1_3 follows at 1343 and 910.
 */
private val category1_2Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_2",
    key = "category1_2",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1255L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 850L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 1343 + 87 = 1430, fallback 910 + 63 = 973. category1_4 follows at 1431 and 974.
 */
private val category1_3Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_3",
    key = "category1_3",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1343L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 910L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 1431 + 35 = 1466, fallback 974 + 27 = 1001. category1_5 follows at 1467 and 1002.
 */
private val category1_4Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_4",
    key = "category1_4",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1431L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 974L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 1467 + 63 = 1530, fallback 1002 + 47 = 1049. category1_7 starts at 1531 and 1050, so
 * nothing is stored between the two.
 */
private val category1_5Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_5",
    key = "category1_5",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1467L,
        size = 63L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1002L,
        size = 47L,
      )
    ),
  )
}

/**
 * Greek 1531 + 75 = 1606, fallback 1050 + 67 = 1117. category201 follows at 1607 and 1118.
 */
private val category1_7Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category1_7",
    key = "category1_7",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1531L,
        size = 75L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1050L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 1607 + 111 = 1718, fallback 1118 + 67 = 1185. category202 follows at 1719 and 1186.
 */
private val category201Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category201",
    key = "category201",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1607L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1118L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 1719 + 139 = 1858, fallback 1186 + 83 = 1269. category203 follows at 1859 and 1270.
 */
private val category202Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category202",
    key = "category202",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1719L,
        size = 139L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1186L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 1859 + 143 = 2002, fallback 1270 + 83 = 1353. category204 follows at 2003 and 1354.
 */
private val category203Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category203",
    key = "category203",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1859L,
        size = 143L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1270L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 2003 + 131 = 2134, fallback 1354 + 71 = 1425. category205 follows at 2135 and 1426.
 */
private val category204Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category204",
    key = "category204",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2003L,
        size = 131L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1354L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 2135 + 155 = 2290, fallback 1426 + 87 = 1513. category206 follows at 2291 and 1514.
 */
private val category205Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category205",
    key = "category205",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2135L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1426L,
        size = 87L,
      )
    ),
  )
}

/**
 * Greek 2291 + 159 = 2450, fallback 1514 + 91 = 1605. category207 follows at 2451 and 1606.
 */
private val category206Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category206",
    key = "category206",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2291L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1514L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 2451 + 119 = 2570, fallback 1606 + 55 = 1661. category208 follows at 2571 and 1662.
 */
private val category207Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category207",
    key = "category207",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2451L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1606L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 2571 + 203 = 2774, fallback 1662 + 115 = 1777. category209 follows at 2775 and 1778.
 */
private val category208Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category208",
    key = "category208",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2571L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1662L,
        size = 115L,
      )
    ),
  )
}

/**
 * Both items are 71 bytes, so equal sizes here do not shift the two files differently. Greek 2775
 * + 71 = 2846, fallback 1778 + 71 = 1849.
 */
private val category209Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category209",
    key = "category209",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2775L,
        size = 71L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1778L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 2847 + 47 = 2894, fallback 1850 + 35 = 1885. category211 follows at 2895 and 1886.
 */
private val category210Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category210",
    key = "category210",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2847L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1850L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 2895 + 63 = 2958, fallback 1886 + 47 = 1933. category212 follows at 2959 and 1934.
 */
private val category211Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category211",
    key = "category211",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2895L,
        size = 63L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1886L,
        size = 47L,
      )
    ),
  )
}

/**
 * Both items are 67 bytes. Greek 2959 + 67 = 3026, fallback 1934 + 67 = 2001.
 */
private val category212Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category212",
    key = "category212",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2959L,
        size = 67L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1934L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 3027 + 119 = 3146, fallback 2002 + 75 = 2077. category214 follows at 3147 and 2078.
 */
private val category213Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category213",
    key = "category213",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3027L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2002L,
        size = 75L,
      )
    ),
  )
}

/**
 * Greek 3147 + 155 = 3302, fallback 2078 + 91 = 2169. category215 follows at 3303 and 2170.
 */
private val category214Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category214",
    key = "category214",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3147L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2078L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 3303 + 207 = 3510, fallback 2170 + 95 = 2265. category216 follows at 3511 and 2266.
 */
private val category215Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category215",
    key = "category215",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3303L,
        size = 207L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2170L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 3511 + 239 = 3750, fallback 2266 + 147 = 2413. category217 follows at 3751 and 2414.
 */
private val category216Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category216",
    key = "category216",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3511L,
        size = 239L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2266L,
        size = 147L,
      )
    ),
  )
}

/**
 * Greek 3751 + 155 = 3906, fallback 2414 + 103 = 2517. category218 follows at 3907 and 2518.
 */
private val category217Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category217",
    key = "category217",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3751L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2414L,
        size = 103L,
      )
    ),
  )
}

/**
 * Greek 3907 + 91 = 3998, fallback 2518 + 47 = 2565. category219 follows at 3999 and 2566.
 */
private val category218Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category218",
    key = "category218",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3907L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2518L,
        size = 47L,
      )
    ),
  )
}

/**
 * Greek 3999 + 191 = 4190, fallback 2566 + 107 = 2673. category220 follows at 4191 and 2674.
 */
private val category219Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category219",
    key = "category219",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3999L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2566L,
        size = 107L,
      )
    ),
  )
}

/**
 * Greek 4191 + 159 = 4350, fallback 2674 + 83 = 2757. category221 follows at 4351 and 2758.
 */
private val category220Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category220",
    key = "category220",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4191L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2674L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 4351 + 139 = 4490, fallback 2758 + 75 = 2833. category222 follows at 4491 and 2834.
 */
private val category221Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category221",
    key = "category221",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4351L,
        size = 139L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2758L,
        size = 75L,
      )
    ),
  )
}

/**
 * Greek 4491 + 111 = 4602, fallback 2834 + 55 = 2889. category301 follows directly at 4603 and
 * 2890.
 */
private val category222Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category222",
    key = "category222",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4491L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2834L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 4603 + 91 = 4694, fallback 2890 + 63 = 2953. category302 follows at 4695 and 2954.
 */
private val category301Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category301",
    key = "category301",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4603L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2890L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 4695 + 91 = 4786, fallback 2954 + 63 = 3017. category303 follows at 4787 and 3018.
 */
private val category302Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category302",
    key = "category302",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4695L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2954L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 4787 + 87 = 4874, fallback 3018 + 59 = 3077. category304 follows at 4875 and 3078.
 */
private val category303Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category303",
    key = "category303",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4787L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3018L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 4875 + 91 = 4966, fallback 3078 + 71 = 3149. category305 follows at 4967 and 3150.
 */
private val category304Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category304",
    key = "category304",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4875L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3078L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 4967 + 111 = 5078, fallback 3150 + 75 = 3225. category306 follows at 5079 and 3226.
 */
private val category305Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category305",
    key = "category305",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4967L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3150L,
        size = 75L,
      )
    ),
  )
}

/**
 * category306 through category309 each use 83 Greek and 51 fallback bytes. Consecutive Greek
 * starts therefore step by 84 (5079, 5163, 5247, 5331) and fallback starts by 52.
 */
private val category306Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category306",
    key = "category306",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5079L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3226L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 5163 + 83 = 5246, fallback 3278 + 51 = 3329. category308 follows at 5247 and 3330.
 */
private val category307Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category307",
    key = "category307",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5163L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3278L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 5247 + 83 = 5330, fallback 3330 + 51 = 3381. category309 follows at 5331 and 3382.
 */
private val category308Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category308",
    key = "category308",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5247L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3330L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 5331 + 83 = 5414, fallback 3382 + 51 = 3433. category310 follows at 5415 and 3434.
 */
private val category309Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category309",
    key = "category309",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5331L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3382L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 5415 + 159 = 5574, fallback 3434 + 87 = 3521. category311 follows at 5575 and 3522.
 */
private val category310Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category310",
    key = "category310",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5415L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3434L,
        size = 87L,
      )
    ),
  )
}

/**
 * Greek 5575 + 203 = 5778, fallback 3522 + 75 = 3597. category312 follows at 5779 and 3598.
 */
private val category311Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category311",
    key = "category311",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5575L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3522L,
        size = 75L,
      )
    ),
  )
}

/**
 * At 307 Greek bytes, this is the largest item in the file. Greek 5779 + 307 = 6086, fallback 3598
 * + 163 = 3761.
 */
private val category312Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category312",
    key = "category312",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5779L,
        size = 307L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3598L,
        size = 163L,
      )
    ),
  )
}

/**
 * Greek 6087 + 239 = 6326, fallback 3762 + 135 = 3897. category314 follows at 6327 and 3898.
 */
private val category313Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category313",
    key = "category313",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6087L,
        size = 239L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3762L,
        size = 135L,
      )
    ),
  )
}

/**
 * Greek 6327 + 191 = 6518, fallback 3898 + 91 = 3989. category315 follows at 6519 and 3990.
 */
private val category314Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category314",
    key = "category314",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6327L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3898L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 6519 + 83 = 6602, fallback 3990 + 55 = 4045. category316 follows at 6603 and 4046.
 */
private val category315Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category315",
    key = "category315",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6519L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3990L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 6603 + 103 = 6706, fallback 4046 + 59 = 4105. category317 follows at 6707 and 4106.
 */
private val category316Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category316",
    key = "category316",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6603L,
        size = 103L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4046L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 6707 + 51 = 6758, fallback 4106 + 35 = 4141. category318 follows at 6759 and 4142.
 */
private val category317Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category317",
    key = "category317",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6707L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4106L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 6759 + 83 = 6842, fallback 4142 + 55 = 4197. category319 follows at 6843 and 4198.
 */
private val category318Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category318",
    key = "category318",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6759L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4142L,
        size = 55L,
      )
    ),
  )
}

/**
 * Here the Greek item (27 bytes) is smaller than the fallback (43 bytes), the reverse of most
 * entries. No code may assume the Greek size is the larger one.
 */
private val category319Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category319",
    key = "category319",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6843L,
        size = 27L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4198L,
        size = 43L,
      )
    ),
  )
}

/**
 * Greek 6871 + 119 = 6990, fallback 4242 + 75 = 4317. category321 follows at 6991 and 4318.
 */
private val category320Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category320",
    key = "category320",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6871L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4242L,
        size = 75L,
      )
    ),
  )
}

/**
 * category321 through category323 each use 119 Greek and 71 fallback bytes. Starts step by 120
 * (6991, 7111, 7231) and by 72.
 */
private val category321Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category321",
    key = "category321",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6991L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4318L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 7111 + 119 = 7230, fallback 4390 + 71 = 4461. category323 follows at 7231 and 4462.
 */
private val category322Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category322",
    key = "category322",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7111L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4390L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 7231 + 119 = 7350, fallback 4462 + 71 = 4533. category324 follows at 7351 and 4534.
 */
private val category323Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category323",
    key = "category323",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7231L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4462L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 7351 + 191 = 7542, fallback 4534 + 103 = 4637. category325 follows at 7543 and 4638.
 */
private val category324Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category324",
    key = "category324",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7351L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4534L,
        size = 103L,
      )
    ),
  )
}

/**
 * Greek 7543 + 107 = 7650, fallback 4638 + 67 = 4705. category326 follows at 7651 and 4706.
 */
private val category325Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category325",
    key = "category325",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7543L,
        size = 107L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4638L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 7651 + 175 = 7826, fallback 4706 + 95 = 4801. category327 follows at 7827 and 4802.
 */
private val category326Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category326",
    key = "category326",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7651L,
        size = 175L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4706L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 7827 + 203 = 8030, fallback 4802 + 95 = 4897. category328 follows at 8031 and 4898.
 */
private val category327Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category327",
    key = "category327",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7827L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4802L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 8031 + 107 = 8138, fallback 4898 + 67 = 4965. category329 follows at 8139 and 4966.
 */
private val category328Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category328",
    key = "category328",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8031L,
        size = 107L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4898L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 8139 + 175 = 8314, fallback 4966 + 95 = 5061. category330 follows at 8315 and 5062.
 */
private val category329Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category329",
    key = "category329",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8139L,
        size = 175L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4966L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 8315 + 215 = 8530, fallback 5062 + 107 = 5169. In the files changeLicenseKey comes next,
 * at 8531 and 5170, ahead of change.
 */
private val category330Lazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:category330",
    key = "category330",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8315L,
        size = 215L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5062L,
        size = 107L,
      )
    ),
  )
}

/**
 * change is stored after changeLicenseKey. The Greek start 8612 = 8531 + 80 + 1, and the fallback
 * start 5219 = 5170 + 48 + 1.
 */
private val changeLazy: Lazy<StringResource> = lazy {
  // Greek 8612 + 30 = 8642, fallback 5219 + 22 = 5241. clearDisplay follows at 8643 and 5242.
  StringResource(
    id = "string:change",
    key = "change",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8612L,
        size = 30L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5219L,
        size = 22L,
      )
    ),
  )
}

/**
 * Declared after change here but stored before it. The Greek range is 8531 to 8610, the fallback
 * range 5170 to 5217.
 */
private val changeLicenseKeyLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:changeLicenseKey",
    key = "changeLicenseKey",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8531L,
        size = 80L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5170L,
        size = 48L,
      )
    ),
  )
}

/**
 * Greek 8643 + 84 = 8727, fallback 5242 + 44 = 5286. closesReceipt follows at 8728 and 5287.
 */
private val clearDisplayLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:clearDisplay",
    key = "clearDisplay",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8643L,
        size = 84L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5242L,
        size = 44L,
      )
    ),
  )
}

/**
 * Greek 8728 + 65 = 8793, fallback 5287 + 41 = 5328. confirm follows at 8794 and 5329.
 */
private val closesReceiptLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:closesReceipt",
    key = "closesReceipt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8728L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5287L,
        size = 41L,
      )
    ),
  )
}

/**
 * Greek 8794 + 47 = 8841, fallback 5329 + 27 = 5356. connect follows at 8842 and 5357.
 */
private val confirmLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:confirm",
    key = "confirm",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8794L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5329L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 8842 + 35 = 8877, fallback 5357 + 27 = 5384. continues follows at 8878 and 5385.
 */
private val connectLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:connect",
    key = "connect",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8842L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5357L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 8878 + 41 = 8919, fallback 5385 + 29 = 5414. coupon follows at 8920 and 5415.
 */
private val continuesLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:continues",
    key = "continues",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8878L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5385L,
        size = 29L,
      )
    ),
  )
}

/**
 * Greek 8920 + 34 = 8954, fallback 5415 + 22 = 5437. credit follows at 8955 and 5438.
 */
private val couponLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:coupon",
    key = "coupon",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8920L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5415L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 8955 + 34 = 8989, fallback 5438 + 22 = 5460. currentUser follows at 8990 and 5461.
 */
private val creditLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:credit",
    key = "credit",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8955L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5438L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 8990 + 55 = 9045, fallback 5461 + 35 = 5496. deleteDptConfirmation comes next in the
 * files, at 9046 and 5497.
 */
private val currentUserLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:currentUser",
    key = "currentUser",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8990L,
        size = 55L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5461L,
        size = 35L,
      )
    ),
  )
}

/**
 * delete is the last of the delete group in the files, stored after deletePluConfirmation. The
 * Greek start 9483 = 9325 + 157 + 1, and the fallback start 5758 = 5664 + 93 + 1.
 */
private val deleteLazy: Lazy<StringResource> = lazy {
  // Greek 9483 + 38 = 9521, fallback 5758 + 22 = 5780. department follows at 9522 and 5781.
  StringResource(
    id = "string:delete",
    key = "delete",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9483L,
        size = 38L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5758L,
        size = 22L,
      )
    ),
  )
}

/**
 * Stored after deleteDptConfirmation. The Greek start 9204 = 9046 + 157 + 1, and the fallback
 * start 5595 = 5497 + 97 + 1.
 */
private val deleteDptLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:deleteDpt",
    key = "deleteDpt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9204L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5595L,
        size = 33L,
      )
    ),
  )
}

/**
 * The first delete entry in both files. Greek range 9046 to 9202, fallback range 5497 to 5593.
 */
private val deleteDptConfirmationLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:deleteDptConfirmation",
    key = "deleteDptConfirmation",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9046L,
        size = 157L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5497L,
        size = 97L,
      )
    ),
  )
}

/**
 * Greek 9266 + 58 = 9324, fallback 5629 + 34 = 5663. deletePluConfirmation follows at 9325 and
 * 5664.
 */
private val deleteItemLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:deleteItem",
    key = "deleteItem",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9266L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5629L,
        size = 34L,
      )
    ),
  )
}

/**
 * The Greek size of 157 matches deleteDptConfirmation. Greek 9325 + 157 = 9482, fallback 5664 + 93
 * = 5757.
 */
private val deletePluConfirmationLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:deletePluConfirmation",
    key = "deletePluConfirmation",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9325L,
        size = 157L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5664L,
        size = 93L,
      )
    ),
  )
}

/**
 * Both items are 34 bytes. Greek 9522 + 34 = 9556, fallback 5781 + 34 = 5815, followed by
 * description at 9557 and 5816.
 */
private val departmentLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:department",
    key = "department",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9522L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5781L,
        size = 34L,
      )
    ),
  )
}

/**
 * Greek 9557 + 43 = 9600, fallback 5816 + 35 = 5851. disabledForUsers comes next at 9601 and 5852,
 * ahead of disabled.
 */
private val descriptionLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:description",
    key = "description",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9557L,
        size = 43L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5816L,
        size = 35L,
      )
    ),
  )
}

/**
 * Stored after disabledForUsers. The Greek start 9706 = 9601 + 104 + 1, and the fallback start
 * 5901 = 5852 + 48 + 1.
 */
private val disabledLazy: Lazy<StringResource> = lazy {
  // Greek 9706 + 60 = 9766, fallback 5901 + 28 = 5929. discountValue follows at 9767 and 5930,
  // ahead of discount.
  StringResource(
    id = "string:disabled",
    key = "disabled",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9706L,
        size = 60L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5901L,
        size = 28L,
      )
    ),
  )
}

/**
 * Declared after disabled here but stored before it. The Greek range is 9601 to 9704, the fallback
 * range 5852 to 5899.
 */
private val disabledForUsersLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:disabledForUsers",
    key = "disabledForUsers",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9601L,
        size = 104L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5852L,
        size = 48L,
      )
    ),
  )
}

/**
 * discount does not start one byte after discountValue in either file. Its Greek start 9879 and
 * fallback start 6018 cannot be derived from any neighbour declared here.
 */
private val discountLazy: Lazy<StringResource> = lazy {
  // Greek range 9879 to 9914, fallback range 6018 to 6045.
  StringResource(
    id = "string:discount",
    key = "discount",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9879L,
        size = 36L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6018L,
        size = 28L,
      )
    ),
  )
}

/**
 * Greek 9767 + 69 = 9835, fallback 5930 + 57 = 5986. Neither range reaches the start of discount.
 */
private val discountValueLazy: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:discountValue",
    key = "discountValue",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9767L,
        size = 69L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5930L,
        size = 57L,
      )
    ),
  )
}

/**
 * Each accessor ignores its ResourceContext receiver and returns the shared lazily built
 * descriptor. Any ResourceContext value yields the same instance, and the first read triggers
 * construction.
 */
public val ResourceContext.actions: StringResource
  get() = actionsLazy.value

public val ResourceContext.add: StringResource
  get() = addLazy.value

public val ResourceContext.addNew: StringResource
  get() = addNewLazy.value

public val ResourceContext.addPlu: StringResource
  get() = addPluLazy.value

public val ResourceContext.addSubCategory: StringResource
  get() = addSubCategoryLazy.value

/**
 * The accessor is named addDpt, but it returns the descriptor whose key is "add_dpt".
 */
public val ResourceContext.addDpt: StringResource
  get() = addDptLazy.value

public val ResourceContext.admin: StringResource
  get() = adminLazy.value

public val ResourceContext.allowNegative: StringResource
  get() = allowNegativeLazy.value

public val ResourceContext.amount: StringResource
  get() = amountLazy.value

/**
 * Read as a property without parentheses, this returns the descriptor, not the standard library
 * apply function.
 */
public val ResourceContext.apply: StringResource
  get() = applyLazy.value

public val ResourceContext.assignToItems: StringResource
  get() = assignToItemsLazy.value

public val ResourceContext.available: StringResource
  get() = availableLazy.value

public val ResourceContext.back: StringResource
  get() = backLazy.value

/**
 * Returns a descriptor that carries only the unqualified item, so the text does not vary with
 * locale.
 */
public val ResourceContext.backup: StringResource
  get() = backupLazy.value

public val ResourceContext.balance: StringResource
  get() = balanceLazy.value

public val ResourceContext.cancel: StringResource
  get() = cancelLazy.value

public val ResourceContext.cancelReceipt: StringResource
  get() = cancelReceiptLazy.value

public val ResourceContext.card: StringResource
  get() = cardLazy.value

public val ResourceContext.cash: StringResource
  get() = cashLazy.value

public val ResourceContext.cashierReport: StringResource
  get() = cashierReportLazy.value

public val ResourceContext.cashierXReport: StringResource
  get() = cashierXReportLazy.value

public val ResourceContext.category1_1: StringResource
  get() = category1_1Lazy.value

public val ResourceContext.category1_2: StringResource
  get() = category1_2Lazy.value

public val ResourceContext.category1_3: StringResource
  get() = category1_3Lazy.value

public val ResourceContext.category1_4: StringResource
  get() = category1_4Lazy.value

public val ResourceContext.category1_5: StringResource
  get() = category1_5Lazy.value

public val ResourceContext.category1_7: StringResource
  get() = category1_7Lazy.value

public val ResourceContext.category201: StringResource
  get() = category201Lazy.value

public val ResourceContext.category202: StringResource
  get() = category202Lazy.value

public val ResourceContext.category203: StringResource
  get() = category203Lazy.value

public val ResourceContext.category204: StringResource
  get() = category204Lazy.value

public val ResourceContext.category205: StringResource
  get() = category205Lazy.value

public val ResourceContext.category206: StringResource
  get() = category206Lazy.value

public val ResourceContext.category207: StringResource
  get() = category207Lazy.value

public val ResourceContext.category208: StringResource
  get() = category208Lazy.value

public val ResourceContext.category209: StringResource
  get() = category209Lazy.value

public val ResourceContext.category210: StringResource
  get() = category210Lazy.value

public val ResourceContext.category211: StringResource
  get() = category211Lazy.value

public val ResourceContext.category212: StringResource
  get() = category212Lazy.value

public val ResourceContext.category213: StringResource
  get() = category213Lazy.value

public val ResourceContext.category214: StringResource
  get() = category214Lazy.value

public val ResourceContext.category215: StringResource
  get() = category215Lazy.value

public val ResourceContext.category216: StringResource
  get() = category216Lazy.value

public val ResourceContext.category217: StringResource
  get() = category217Lazy.value

public val ResourceContext.category218: StringResource
  get() = category218Lazy.value

public val ResourceContext.category219: StringResource
  get() = category219Lazy.value

public val ResourceContext.category220: StringResource
  get() = category220Lazy.value

public val ResourceContext.category221: StringResource
  get() = category221Lazy.value

public val ResourceContext.category222: StringResource
  get() = category222Lazy.value

public val ResourceContext.category301: StringResource
  get() = category301Lazy.value

public val ResourceContext.category302: StringResource
  get() = category302Lazy.value

public val ResourceContext.category303: StringResource
  get() = category303Lazy.value

public val ResourceContext.category304: StringResource
  get() = category304Lazy.value

public val ResourceContext.category305: StringResource
  get() = category305Lazy.value

public val ResourceContext.category306: StringResource
  get() = category306Lazy.value

public val ResourceContext.category307: StringResource
  get() = category307Lazy.value

public val ResourceContext.category308: StringResource
  get() = category308Lazy.value

public val ResourceContext.category309: StringResource
  get() = category309Lazy.value

public val ResourceContext.category310: StringResource
  get() = category310Lazy.value

public val ResourceContext.category311: StringResource
  get() = category311Lazy.value

public val ResourceContext.category312: StringResource
  get() = category312Lazy.value

public val ResourceContext.category313: StringResource
  get() = category313Lazy.value

public val ResourceContext.category314: StringResource
  get() = category314Lazy.value

public val ResourceContext.category315: StringResource
  get() = category315Lazy.value

public val ResourceContext.category316: StringResource
  get() = category316Lazy.value

public val ResourceContext.category317: StringResource
  get() = category317Lazy.value

public val ResourceContext.category318: StringResource
  get() = category318Lazy.value

public val ResourceContext.category319: StringResource
  get() = category319Lazy.value

public val ResourceContext.category320: StringResource
  get() = category320Lazy.value

public val ResourceContext.category321: StringResource
  get() = category321Lazy.value

public val ResourceContext.category322: StringResource
  get() = category322Lazy.value

public val ResourceContext.category323: StringResource
  get() = category323Lazy.value

public val ResourceContext.category324: StringResource
  get() = category324Lazy.value

public val ResourceContext.category325: StringResource
  get() = category325Lazy.value

public val ResourceContext.category326: StringResource
  get() = category326Lazy.value

public val ResourceContext.category327: StringResource
  get() = category327Lazy.value

public val ResourceContext.category328: StringResource
  get() = category328Lazy.value

public val ResourceContext.category329: StringResource
  get() = category329Lazy.value

public val ResourceContext.category330: StringResource
  get() = category330Lazy.value

public val ResourceContext.change: StringResource
  get() = changeLazy.value

public val ResourceContext.changeLicenseKey: StringResource
  get() = changeLicenseKeyLazy.value

public val ResourceContext.clearDisplay: StringResource
  get() = clearDisplayLazy.value

public val ResourceContext.closesReceipt: StringResource
  get() = closesReceiptLazy.value

public val ResourceContext.confirm: StringResource
  get() = confirmLazy.value

public val ResourceContext.connect: StringResource
  get() = connectLazy.value

public val ResourceContext.continues: StringResource
  get() = continuesLazy.value

public val ResourceContext.coupon: StringResource
  get() = couponLazy.value

public val ResourceContext.credit: StringResource
  get() = creditLazy.value

public val ResourceContext.currentUser: StringResource
  get() = currentUserLazy.value

public val ResourceContext.delete: StringResource
  get() = deleteLazy.value

public val ResourceContext.deleteDpt: StringResource
  get() = deleteDptLazy.value

public val ResourceContext.deleteDptConfirmation: StringResource
  get() = deleteDptConfirmationLazy.value

public val ResourceContext.deleteItem: StringResource
  get() = deleteItemLazy.value

public val ResourceContext.deletePluConfirmation: StringResource
  get() = deletePluConfirmationLazy.value

public val ResourceContext.department: StringResource
  get() = departmentLazy.value

public val ResourceContext.description: StringResource
  get() = descriptionLazy.value

public val ResourceContext.disabled: StringResource
  get() = disabledLazy.value

public val ResourceContext.disabledForUsers: StringResource
  get() = disabledForUsersLazy.value

public val ResourceContext.discount: StringResource
  get() = discountLazy.value

public val ResourceContext.discountValue: StringResource
  get() = discountValueLazy.value

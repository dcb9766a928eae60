/*
 * Maps string keys to Compose Multiplatform string resources: for each key a private lazy holder
 * builds a StringResource, and a public extension property on ResourceContext returns it, building
 * it on first read and returning the same object afterwards. Each StringResource lists
 * ResourceItems that name a .cvr file path plus a byte offset and byte size inside that file;
 * every entry but backup pairs an item qualified with language el and region GR, read from the
 * values-el-rGR file, with an unqualified item read from the values file. The JvmName makes the
 * JVM class for these top-level declarations StringResources, so Java reaches each property
 * through a static getter such as StringResources.getActions(context).
 */
@file:JvmName("StringResources")
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy runs this block once, on the first read of the actions property, and caches the
 * result; in the default synchronized mode a second thread reading at the same moment waits and
 * receives the same instance. The holder is private, so the extension property near the end of the
 * file is the only way to reach it. The Greek item covers bytes 852 to 890 of its own file and is
 * 12 bytes longer than the fallback. Offsets count from the start of the file named by path, so
 * equal numbers in the two files never address the same bytes.
 */
private val actionsLazy: Lazy<StringResource> = lazy {
  // Two items: one for language el with region GR, one with no qualifiers as the fallback. Worked
  // range for the fallback: it starts at 512 and is 27 bytes long, so it covers bytes 512 to 538.
  // The next entry in that file, addBarcodeToItemPrompt, starts at 540, one byte after this range ends.
  StringResource(
    id = "string:actions",
    key = "actions",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 852L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 512L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek bytes run 1398 to 1432 (1398 + 35 - 1). admin starts at 1434, one byte later. The same
 * one-byte spacing holds between neighbouring entries throughout both files.
 */
private val addLazy: Lazy<StringResource> = lazy {
  // The fallback is only 15 bytes at offset 834. Its range ends at 848, and add_dpt's fallback
  // range (798 + 35 = 833) ends just before it, so the two stay adjacent.
  StringResource(
    id = "string:add",
    key = "add",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1398L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 834L,
        size = 15L,
      )
    ),
  )
}

/**
 * Greek range 1023 + 50 = 1073, so addPlu begins at 1074. Fallback range 639 + 26 = 665, so addPlu's
 * fallback begins at 666.
 */
private val addNewLazy: Lazy<StringResource> = lazy {
  // Greek bytes 1023 to 1072 and fallback bytes 639 to 664, so the Greek record is 24 bytes
  // longer. No fallback item declared in this file starts between actions' spacer byte 539 and
  // 639, so fallback bytes 540 to 638 are read by no entry here.
  StringResource(
    id = "string:addNew",
    key = "addNew",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1023L,
        size = 50L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 639L,
        size = 26L,
      )
    ),
  )
}

/**
 * Greek bytes 1074 to 1127, fallback bytes 666 to 691. addSubCategory follows at 1129 and 693.
 */
private val addPluLazy: Lazy<StringResource> = lazy {
  // The fallback item is 26 bytes, the same as addNew's, so the two fallback starts differ by
  // exactly 27 (639 to 666). The Greek starts differ by 51 (1023 to 1074), because addNew's Greek
  // record is 50 bytes and is followed by the one spacer byte.
  StringResource(
    id = "string:addPlu",
    key = "addPlu",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1074L,
        size = 54L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 666L,
        size = 26L,
      )
    ),
  )
}

/**
 * Greek 1129 + 82 = 1211 and fallback 693 + 42 = 735. Both are followed one byte later by
 * addToFavorite, at 1212 and 736.
 */
private val addSubCategoryLazy: Lazy<StringResource> = lazy {
  // The Greek record is almost twice the fallback one, 82 against 42 bytes. After its last Greek
  // byte at 1210 the next Greek item declared here is addDpt's at 1338, and after fallback byte
  // 734 the next declared fallback item is addDpt's at 798, so both files hold bytes between the
  // two that no item in this file reads.
  StringResource(
    id = "string:addSubCategory",
    key = "addSubCategory",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1129L,
        size = 82L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 693L,
        size = 42L,
      )
    ),
  )
}

/**
 * The fallback record runs from 798 to 832 (798 + 35 - 1), so add's fallback at 834 leaves byte
 * 833 as the spacer. The Greek record, 1338 to 1396, is 24 bytes longer than the fallback. Like
 * every other holder, this block only runs when its accessor is first read, so a wrong offset here
 * surfaces on the first lookup of this key, not at startup.
 */
private val addDptLazy: Lazy<StringResource> = lazy {
  // Greek 1338 + 59 = 1397, so add starts at 1398. Fallback 1072 + 35 = 833, so add starts at 834. In
  // both files this entry sits between addSubCategory and add.
  StringResource(
    id = "string:add_dpt",
    key = "add_dpt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1338L,
        size = 59L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 798L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 1434 + 45 = 1479, fallback 850 + 33 = 883. allowNegative follows at 1480 and 884.
 */
private val adminLazy: Lazy<StringResource> = lazy {
  // Greek bytes 1434 to 1478, 12 bytes more than the fallback's 850 to 882. Both admin items start
  // one byte after add ends, at 1432 and 848, so add's offset plus its size plus one gives admin's
  // offset in each file.
  StringResource(
    id = "string:admin",
    key = "admin",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1434L,
        size = 45L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 850L,
        size = 33L,
      )
    ),
  )
}

/**
 * Greek 1480 + 61 = 1541, fallback 884 + 41 = 925. amount follows at 1542 and 926.
 */
private val allowNegativeLazy: Lazy<StringResource> = lazy {
  // Greek 61 bytes and fallback 41 bytes, the same pair of sizes assignToItems uses, so both
  // entries take 20 more bytes in the Greek file. Greek range 1480 to 1540, fallback range 884 to
  // 924.
  StringResource(
    id = "string:allowNegative",
    key = "allowNegative",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1480L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 884L,
        size = 41L,
      )
    ),
  )
}

/**
 * The Greek item is 26 bytes and the fallback 22, the smallest gap between the two sizes so far.
 * amount's Greek bytes end at 1567, and apply begins at 1569.
 */
private val amountLazy: Lazy<StringResource> = lazy {
  // Greek range 1542 to 1567 and fallback range 926 to 947. Its 4-byte difference, matched only by
  // back, is the smallest among the entries whose Greek record is longer than the fallback.
  StringResource(
    id = "string:amount",
    key = "amount",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1542L,
        size = 26L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 926L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 1569 + 37 = 1606, fallback 949 + 21 = 970. assignToItems follows at 1607 and 971.
 */
private val applyLazy: Lazy<StringResource> = lazy {
  // The Greek record, 37 bytes at 1569 to 1605, is 16 bytes longer than the 21-byte fallback at
  // 949 to 969. The fallback start 949 is amount's last fallback byte 947, then the spacer byte
  // 948, plus one.
  StringResource(
    id = "string:apply",
    key = "apply",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1569L,
        size = 37L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 949L,
        size = 21L,
      )
    ),
  )
}

/**
 * Greek 1607 + 61 = 1668, fallback 971 + 41 = 1012. available follows at 1669 and 1013.
 */
private val assignToItemsLazy: Lazy<StringResource> = lazy {
  // Greek bytes 1607 to 1667 and fallback bytes 971 to 1011. The Greek start equals apply's Greek
  // start 1569 plus its 37 bytes plus the one spacer byte.
  StringResource(
    id = "string:assignToItems",
    key = "assignToItems",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1607L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 971L,
        size = 41L,
      )
    ),
  )
}

/**
 * In the Greek file, available ends at 1709 and back starts at 1711. In the fallback file, available
 * ends at 1041 and backup starts at 1043. backup has no Greek entry, so it appears only in the
 * fallback sequence.
 */
private val availableLazy: Lazy<StringResource> = lazy {
  // The Greek range, 1669 to 1709, is 41 bytes, 12 more than the 29-byte fallback range 1013 to
  // 1041. continues uses the same 41 and 29 byte sizes.
  StringResource(
    id = "string:available",
    key = "available",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1669L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1013L,
        size = 29L,
      )
    ),
  )
}

/**
 * Greek 1711 + 24 = 1735, fallback 1066 + 20 = 1086. balance follows at 1736 and 1087. The fallback
 * bytes come right after backup's range, 1043 to 1064.
 */
private val backLazy: Lazy<StringResource> = lazy {
  // Greek 1711 to 1734 and fallback 1066 to 1085, only 4 bytes apart in length. The Greek item
  // follows available directly, while the fallback item follows backup's record, so here the two
  // files' sequences differ by one key.
  StringResource(
    id = "string:back",
    key = "back",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1711L,
        size = 24L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1066L,
        size = 20L,
      )
    ),
  )
}

/**
 * The only entry whose set holds a single, unqualified item, so every environment, el-GR included,
 * is served these fallback bytes from the values file. Its 22 bytes sit between available's end at
 * 1041 and back's start at 1066 in the fallback file, while in the Greek file available and back
 * are separated by the spacer byte 1710 alone.
 */
private val backupLazy: Lazy<StringResource> = lazy {
  // The single item covers bytes 1043 to 1064 (1043 + 22 - 1). available ends just before it and back
  // starts at 1066.
  StringResource(
    id = "string:backup",
    key = "backup",
    items = setOf(
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1043L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 1736 + 39 = 1775, fallback 1087 + 27 = 1114. The next entries in the files are barcodeNotFound,
 * at 1776 and 1115, not cancel.
 */
private val balanceLazy: Lazy<StringResource> = lazy {
  // Greek 1736 to 1774 and fallback 1087 to 1113, the same 39 and 27 sizes as actions. Bytes 1775
  // to 1975 of the Greek file and 1114 to 1254 of the fallback file lie between this entry and
  // cancelReceipt and are read by no item declared here.
  StringResource(
    id = "string:balance",
    key = "balance",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1736L,
        size = 39L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1087L,
        size = 27L,
      )
    ),
  )
}

/**
 * cancel comes after cancelReceipt in both .cvr files. The Greek bytes start at 2042 = 1976 + 65 +
 * 1, and the fallback bytes at 1297 = 1255 + 41 + 1.
 */
private val cancelLazy: Lazy<StringResource> = lazy {
  // Greek 2042 + 34 = 2076, fallback 1297 + 22 = 1319. card follows at 2077 and 1320.
  StringResource(
    id = "string:cancel",
    key = "cancel",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2042L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1297L,
        size = 22L,
      )
    ),
  )
}

/**
 * Declared after cancel here but stored before it in the files. The Greek range is 1976 to 2040, the
 * fallback range 1255 to 1295.
 */
private val cancelReceiptLazy: Lazy<StringResource> = lazy {
  // Greek 65 bytes and fallback 41, sizes closesReceipt shares. cancel is declared before this
  // entry but its items start after it, at 2042 and 1297, so declaration order here is not storage
  // order and offsets cannot be derived from the preceding declaration.
  StringResource(
    id = "string:cancelReceipt",
    key = "cancelReceipt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 1976L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1255L,
        size = 41L,
      )
    ),
  )
}

/**
 * Greek 2077 + 28 = 2105, fallback 1320 + 20 = 1340. In the files, cashierReport comes next at 2106 and
 * 1341, ahead of cash.
 */
private val cardLazy: Lazy<StringResource> = lazy {
  // Greek bytes 2077 to 2104 and fallback bytes 1320 to 1339, an 8-byte difference in length.
  // card's start is cancel's start plus 34 + 1 in the Greek file and plus 22 + 1 in the fallback
  // file.
  StringResource(
    id = "string:card",
    key = "card",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2077L,
        size = 28L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1320L,
        size = 20L,
      )
    ),
  )
}

/**
 * cash is stored after both cashier entries. The Greek start 2247 = 2176 + 70 + 1, and the
 * fallback start 1434 = 1387 + 46 + 1. Its offset cannot be read off from card, the entry declared
 * before it here.
 */
private val cashLazy: Lazy<StringResource> = lazy {
  // Greek 2247 + 32 = 2279, fallback 1434 + 20 = 1454. category1_1 follows at 2280 and 1455.
  StringResource(
    id = "string:cash",
    key = "cash",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2247L,
        size = 32L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1434L,
        size = 20L,
      )
    ),
  )
}

/**
 * Greek 2106 + 69 = 2175, fallback 1341 + 45 = 1386. cashierXReport follows at 2176 and 1387.
 */
private val cashierReportLazy: Lazy<StringResource> = lazy {
  // Greek 2106 to 2174 and fallback 1341 to 1385, a 24-byte difference. card is declared just
  // before it and is also stored just before it, while cash, declared between the two, is stored
  // after cashierXReport.
  StringResource(
    id = "string:cashierReport",
    key = "cashierReport",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2106L,
        size = 69L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1341L,
        size = 45L,
      )
    ),
  )
}

/**
 * Greek 2176 + 70 = 2246, fallback 1387 + 46 = 1433. cash follows at 2247 and 1434.
 */
private val cashierXReportLazy: Lazy<StringResource> = lazy {
  // Greek 2176 to 2245 and fallback 1387 to 1432; each size is exactly one byte more than
  // cashierReport's 69 and 45, so the next starts land one byte later than equal sizes would give.
  StringResource(
    id = "string:cashierXReport",
    key = "cashierXReport",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2176L,
        size = 70L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1387L,
        size = 46L,
      )
    ),
  )
}

/**
 * Greek 2280 + 95 = 2375, fallback 1455 + 55 = 1510. category1_2 follows at 2376 and 1511.
 */
private val category1_1Lazy: Lazy<StringResource> = lazy {
  // Greek 2280 to 2374 and fallback 1455 to 1509, a 40-byte difference that matches
  // addSubCategory's. Its Greek start is cash's 2247 plus 32 plus the spacer byte, since cash is
  // stored between cashierXReport and this key.
  StringResource(
    id = "string:category1_1",
    key = "category1_1",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2280L,
        size = 95L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1455L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 2376 + 87 = 2463, fallback 1511 + 59 = 1570. category1_3 follows at 2464 and 1571.
 */
private val category1_2Lazy: Lazy<StringResource> = lazy {
  // The Greek record, 2376 to 2462, is 87 bytes like category1_3's, while the fallbacks differ (59
  // against 63), so from 1_2 to 1_3 the Greek start steps by 88 and the fallback start by 60.
  StringResource(
    id = "string:category1_2",
    key = "category1_2",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2376L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1511L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 2464 + 87 = 2551, fallback 1571 + 63 = 1634. category1_4 follows at 2552 and 1635.
 */
private val category1_3Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 2464 to 2550 and fallback bytes 1571 to 1633. The fallback record is 4 bytes
  // larger than category1_2's, which moves category1_4's fallback start to 1635, while its Greek
  // start, 2552, moves by the same 88 as before.
  StringResource(
    id = "string:category1_3",
    key = "category1_3",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2464L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1571L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 2552 + 35 = 2587, fallback 1635 + 27 = 1662. category1_5 follows at 2588 and 1663.
 */
private val category1_4Lazy: Lazy<StringResource> = lazy {
  // 35 Greek bytes (2552 to 2586) and 27 fallback bytes (1635 to 1661), the same pair of sizes
  // connect uses.
  StringResource(
    id = "string:category1_4",
    key = "category1_4",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2552L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1635L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 2588 + 63 = 2651, fallback 1663 + 47 = 1710. category1_7 starts at 2652 and 1711, so
 * nothing is stored between the two.
 */
private val category1_5Lazy: Lazy<StringResource> = lazy {
  // Greek 2588 to 2650 and fallback 1663 to 1709. The 63 and 47 byte sizes recur in category211.
  StringResource(
    id = "string:category1_5",
    key = "category1_5",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2588L,
        size = 63L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1663L,
        size = 47L,
      )
    ),
  )
}

/**
 * Greek 2652 + 75 = 2727, fallback 1711 + 67 = 1778. category201 follows at 2728 and 1779.
 */
private val category1_7Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 2652 to 2726 and fallback bytes 1711 to 1777; 75 against 67 is an 8-byte gap. The
  // fallback offset 1711 is numerically back's Greek offset, yet the two share no bytes since each
  // is read within its own file.
  StringResource(
    id = "string:category1_7",
    key = "category1_7",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2652L,
        size = 75L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1711L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 2728 + 111 = 2839, fallback 1779 + 67 = 1846. category202 follows at 2840 and 1847.
 */
private val category201Lazy: Lazy<StringResource> = lazy {
  // 111 Greek bytes (2728 to 2838) against 67 fallback bytes (1779 to 1845). category202 begins at
  // 2728 + 111 + 1 and 1779 + 67 + 1.
  StringResource(
    id = "string:category201",
    key = "category201",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2728L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1779L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 2840 + 139 = 2979, fallback 1847 + 83 = 1930. category203 follows at 2980 and 1931.
 */
private val category202Lazy: Lazy<StringResource> = lazy {
  // Greek 2840 to 2978 and fallback 1847 to 1929, 139 against 83 bytes. The fallback size 83
  // equals category203's, so the fallback starts of 202, 203 and 204 step by 84 each (1847, 1931,
  // 2015).
  StringResource(
    id = "string:category202",
    key = "category202",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2840L,
        size = 139L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1847L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 2980 + 143 = 3123, fallback 1931 + 83 = 2014. category204 follows at 3124 and 2015.
 */
private val category203Lazy: Lazy<StringResource> = lazy {
  // Greek 2980 to 3122; its 143 bytes are 4 more than category202's Greek record. With equal
  // fallback sizes only the Greek side grows, which pushes category204's Greek start to 3124 while
  // the fallback step stays 84.
  StringResource(
    id = "string:category203",
    key = "category203",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 2980L,
        size = 143L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1931L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 3124 + 131 = 3255, fallback 2015 + 71 = 2086. category205 follows at 3256 and 2087.
 */
private val category204Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 3124 to 3254 (131) and fallback bytes 2015 to 2085 (71); the Greek record is 60
  // bytes longer, the same difference as category203.
  StringResource(
    id = "string:category204",
    key = "category204",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3124L,
        size = 131L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2015L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 3256 + 155 = 3411, fallback 2087 + 87 = 2174. category206 follows at 3412 and 2175.
 */
private val category205Lazy: Lazy<StringResource> = lazy {
  // Greek 3256 to 3410 and fallback 2087 to 2173, a 68-byte difference that category206 repeats
  // with 159 and 91 bytes.
  StringResource(
    id = "string:category205",
    key = "category205",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3256L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2087L,
        size = 87L,
      )
    ),
  )
}

/**
 * Greek 3412 + 159 = 3571, fallback 2175 + 91 = 2266. category207 follows at 3572 and 2267.
 */
private val category206Lazy: Lazy<StringResource> = lazy {
  // Greek 3412 to 3570 and fallback 2175 to 2265. Both sizes are 4 larger than category205's, so
  // category207's starts lie 4 bytes further on in each file than a repeat of 205's sizes would
  // give.
  StringResource(
    id = "string:category206",
    key = "category206",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3412L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2175L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 3572 + 119 = 3691, fallback 2267 + 55 = 2322. category208 follows at 3692 and 2323.
 */
private val category207Lazy: Lazy<StringResource> = lazy {
  // Greek 3572 to 3690 (119 bytes) and fallback 2267 to 2321 (55 bytes), so the Greek record is
  // more than twice as long as the fallback one.
  StringResource(
    id = "string:category207",
    key = "category207",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3572L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2267L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 3692 + 203 = 3895, fallback 2323 + 115 = 2438. category209 follows at 3896 and 2439.
 */
private val category208Lazy: Lazy<StringResource> = lazy {
  // Greek 3692 to 3894 and fallback 2323 to 2437. The 203 Greek bytes are also the size used by
  // category311 and category327, each paired with a different fallback size.
  StringResource(
    id = "string:category208",
    key = "category208",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3692L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2323L,
        size = 115L,
      )
    ),
  )
}

/**
 * Both items are 71 bytes, so equal sizes here do not shift the two files differently. Greek 3896
 * + 71 = 3967, fallback 2439 + 71 = 2510.
 */
private val category209Lazy: Lazy<StringResource> = lazy {
  // Greek 3896 to 3966 and fallback 2439 to 2509. With the two sizes equal, category210's starts
  // are both 72 past this entry's, at 3968 and 2511.
  StringResource(
    id = "string:category209",
    key = "category209",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3896L,
        size = 71L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2439L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 3968 + 47 = 4015, fallback 2511 + 35 = 2546. category211 follows at 4016 and 2547.
 */
private val category210Lazy: Lazy<StringResource> = lazy {
  // 47 Greek bytes at 3968 to 4014 and 35 fallback bytes at 2511 to 2545, a 12-byte difference.
  StringResource(
    id = "string:category210",
    key = "category210",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 3968L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2511L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 4016 + 63 = 4079, fallback 2547 + 47 = 2594. category212 follows at 4080 and 2595.
 */
private val category211Lazy: Lazy<StringResource> = lazy {
  // Greek 4016 to 4078 and fallback 2547 to 2593; 63 and 47 bytes are the same sizes category1_5
  // uses.
  StringResource(
    id = "string:category211",
    key = "category211",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4016L,
        size = 63L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2547L,
        size = 47L,
      )
    ),
  )
}

/**
 * Both items are 67 bytes. Greek 4080 + 67 = 4147, fallback 2595 + 67 = 2662.
 */
private val category212Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 4080 to 4146 and fallback bytes 2595 to 2661. Among the category keys only this
  // entry and category209 have two records of the same length.
  StringResource(
    id = "string:category212",
    key = "category212",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4080L,
        size = 67L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2595L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 4148 + 119 = 4267, fallback 2663 + 75 = 2738. category214 follows at 4268 and 2739.
 */
private val category213Lazy: Lazy<StringResource> = lazy {
  // 119 Greek bytes (4148 to 4266) and 75 fallback bytes (2663 to 2737); category320 uses the same
  // pair of sizes.
  StringResource(
    id = "string:category213",
    key = "category213",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4148L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2663L,
        size = 75L,
      )
    ),
  )
}

/**
 * Greek 4268 + 155 = 4423, fallback 2739 + 91 = 2830. category215 follows at 4424 and 2831.
 */
private val category214Lazy: Lazy<StringResource> = lazy {
  // Greek 4268 to 4422 and fallback 2739 to 2829, 155 against 91 bytes, a 64-byte difference.
  // category205 and category217 also use 155 Greek bytes but pair them with 87 and 103 fallback
  // bytes.
  StringResource(
    id = "string:category214",
    key = "category214",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4268L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2739L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 4424 + 666 = 4631, fallback 2831 + 95 = 2926. category216 follows at 4632 and 2927.
 */
private val category215Lazy: Lazy<StringResource> = lazy {
  // The Greek record runs from 4424 to 4630, 207 bytes, so category216 begins at 4424 + 207 + 1 =
  // 4632; the fallback runs 2831 to 2925. The Greek record is 112 bytes longer than the fallback.
  StringResource(
    id = "string:category215",
    key = "category215",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4424L,
        size = 207L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2831L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 4632 + 239 = 4871, fallback 2927 + 147 = 3074. category217 follows at 4872 and 3075.
 */
private val category216Lazy: Lazy<StringResource> = lazy {
  // Greek 4632 to 4870 and fallback 2927 to 3073, 239 and 147 bytes. The 147-byte fallback is the
  // second largest fallback record here, after category312's 163.
  StringResource(
    id = "string:category216",
    key = "category216",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4632L,
        size = 239L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 2927L,
        size = 147L,
      )
    ),
  )
}

/**
 * Greek 4872 + 155 = 5027, fallback 3075 + 103 = 3178. category218 follows at 5028 and 3179.
 */
private val category217Lazy: Lazy<StringResource> = lazy {
  // Greek 4872 to 5026 and fallback 3075 to 3177, 155 against 103 bytes; bytes 5027 and 3178 are
  // the spacers before category218.
  StringResource(
    id = "string:category217",
    key = "category217",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 4872L,
        size = 155L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3075L,
        size = 103L,
      )
    ),
  )
}

/**
 * Greek 5028 + 91 = 5119, fallback 3179 + 47 = 3226. category219 follows at 5120 and 3227.
 */
private val category218Lazy: Lazy<StringResource> = lazy {
  // Greek 5028 to 5118 and fallback 3179 to 3225; the 47-byte fallback is less than half the
  // 91-byte Greek record.
  StringResource(
    id = "string:category218",
    key = "category218",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5028L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3179L,
        size = 47L,
      )
    ),
  )
}

/**
 * Greek 5120 + 191 = 5311, fallback 3227 + 107 = 3334. category220 follows at 5312 and 3335.
 */
private val category219Lazy: Lazy<StringResource> = lazy {
  // Greek 5120 to 5310 (191 bytes) and fallback 3227 to 3333 (107 bytes); 191 Greek bytes also
  // appear for category314 and category324.
  StringResource(
    id = "string:category219",
    key = "category219",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5120L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3227L,
        size = 107L,
      )
    ),
  )
}

/**
 * Greek 5312 + 159 = 5471, fallback 3335 + 83 = 3418. category221 follows at 5472 and 3419.
 */
private val category220Lazy: Lazy<StringResource> = lazy {
  // Greek 5312 to 5470 and fallback 3335 to 3417; the 159-byte Greek size equals category206's and
  // category310's.
  StringResource(
    id = "string:category220",
    key = "category220",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5312L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3335L,
        size = 83L,
      )
    ),
  )
}

/**
 * Greek 5472 + 139 = 5611, fallback 3419 + 75 = 3494. category222 follows at 5612 and 3495.
 */
private val category221Lazy: Lazy<StringResource> = lazy {
  // Greek 5472 to 5610 and fallback 3419 to 3493, 139 against 75 bytes, a 64-byte difference
  // shared with category207 and category214.
  StringResource(
    id = "string:category221",
    key = "category221",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5472L,
        size = 139L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3419L,
        size = 75L,
      )
    ),
  )
}

/**
 * Greek 5612 + 111 = 5723, fallback 3495 + 55 = 3550. category301 follows directly at 5724 and
 * 3551.
 */
private val category222Lazy: Lazy<StringResource> = lazy {
  // Greek 5612 to 5722 and fallback 3495 to 3549, the last of the 2xx keys. No other entry is
  // stored between it and category301, whose starts are this entry's starts plus 112 and plus 56.
  StringResource(
    id = "string:category222",
    key = "category222",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5612L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3495L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 5724 + 91 = 5815, fallback 3551 + 63 = 3614. category302 follows at 5816 and 3615.
 */
private val category301Lazy: Lazy<StringResource> = lazy {
  // Greek 5724 to 5814 and fallback 3551 to 3613. From category1_1 through category330 every start
  // in both files equals the previous category's start plus its size plus one, so a wrong size
  // anywhere in that run is visible by comparing it with the next entry's offset.
  StringResource(
    id = "string:category301",
    key = "category301",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5724L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3551L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 5816 + 91 = 5907, fallback 3615 + 63 = 3678. category303 follows at 5908 and 3679.
 */
private val category302Lazy: Lazy<StringResource> = lazy {
  // Greek 5816 to 5906 and fallback 3615 to 3677, the same sizes as category301. category303 is 4
  // bytes smaller on each side (87 and 59), so its successor moves 88 and 60 instead of 92 and 64.
  StringResource(
    id = "string:category302",
    key = "category302",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5816L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3615L,
        size = 63L,
      )
    ),
  )
}

/**
 * Greek 5908 + 87 = 5995, fallback 3679 + 59 = 3738. category304 follows at 5996 and 3739.
 */
private val category303Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 5908 to 5994 and fallback bytes 3679 to 3737, a 28-byte difference shared with
  // category301, category302, category315 and category318.
  StringResource(
    id = "string:category303",
    key = "category303",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5908L,
        size = 87L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3679L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 5996 + 91 = 6087, fallback 3739 + 71 = 3810. category305 follows at 6088 and 3811.
 */
private val category304Lazy: Lazy<StringResource> = lazy {
  // Greek 5996 to 6086 and fallback 3739 to 3809, 91 against 71 bytes; its 20-byte difference is
  // the smallest among category301 to category310.
  StringResource(
    id = "string:category304",
    key = "category304",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 5996L,
        size = 91L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3739L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 6088 + 111 = 6199, fallback 3811 + 75 = 3886. category306 follows at 6200 and 3887.
 */
private val category305Lazy: Lazy<StringResource> = lazy {
  // Greek 6088 to 6198 (111 bytes) and fallback 3811 to 3885 (75 bytes). 111 Greek bytes also
  // appear for category201 and category222, each with a different fallback size.
  StringResource(
    id = "string:category305",
    key = "category305",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6088L,
        size = 111L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3811L,
        size = 75L,
      )
    ),
  )
}

/**
 * category306 through category309 each use 83 Greek and 51 fallback bytes. Consecutive Greek
 * starts therefore step by 84 (6200, 6284, 6368, 6452) and fallback starts by 52.
 */
private val category306Lazy: Lazy<StringResource> = lazy {
  // Greek 6200 to 6282 and fallback 3887 to 3937. For this run of four equal entries the fallback
  // starts are 3887, 3939, 3991 and 4043, each 52 past the one before.
  StringResource(
    id = "string:category306",
    key = "category306",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6200L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3887L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 6284 + 83 = 6367, fallback 3939 + 51 = 3990. category308 follows at 6368 and 3991.
 */
private val category307Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 6284 to 6366 and fallback bytes 3939 to 3989; the spacer bytes before category308
  // are 6367 and 3990.
  StringResource(
    id = "string:category307",
    key = "category307",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6284L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3939L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 6368 + 83 = 6451, fallback 3991 + 51 = 4042. category309 follows at 6452 and 4043.
 */
private val category308Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 6368 to 6450 and fallback bytes 3991 to 4041, identical in length to its
  // neighbours category307 and category309.
  StringResource(
    id = "string:category308",
    key = "category308",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6368L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3991L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 6452 + 83 = 6535, fallback 4043 + 51 = 4094. category310 follows at 6137 and 4095.
 */
private val category309Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 6452 to 6534 and fallback bytes 4043 to 4093, the last of the four equal-sized
  // entries. category310 starts at 6452 + 83 + 1 = 6536 and 4043 + 51 + 1 = 4095.
  StringResource(
    id = "string:category309",
    key = "category309",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6452L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4043L,
        size = 51L,
      )
    ),
  )
}

/**
 * Greek 6536 + 159 = 6695, fallback 4095 + 87 = 4182. category311 follows at 6696 and 4183.
 */
private val category310Lazy: Lazy<StringResource> = lazy {
  // Greek 6536 to 6694 and fallback 4095 to 4181, 159 against 87 bytes, a 72-byte difference.
  StringResource(
    id = "string:category310",
    key = "category310",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6536L,
        size = 159L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4095L,
        size = 87L,
      )
    ),
  )
}

/**
 * Greek 6696 + 203 = 6899, fallback 4183 + 75 = 4258. category312 follows at 6501 and 4259.
 */
private val category311Lazy: Lazy<StringResource> = lazy {
  // Greek 6696 to 6898 and fallback 4183 to 4257, so category312 starts at 6696 + 203 + 1 = 6900.
  // The 128-byte difference is larger than any other entry's except category312's 144.
  StringResource(
    id = "string:category311",
    key = "category311",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6696L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4183L,
        size = 75L,
      )
    ),
  )
}

/**
 * At 307 Greek bytes, this is the largest item in the file. Greek 6900 + 307 = 7207, fallback 4259
 * + 163 = 4422.
 */
private val category312Lazy: Lazy<StringResource> = lazy {
  // Greek 6900 to 7206 and fallback 4259 to 4421. The 163-byte fallback is also the largest
  // fallback record here, and the 144-byte gap between the two sizes is the widest of any entry.
  StringResource(
    id = "string:category312",
    key = "category312",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 6900L,
        size = 307L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4259L,
        size = 163L,
      )
    ),
  )
}

/**
 * Greek 7208 + 239 = 7447, fallback 4423 + 135 = 4558. category314 follows at 7448 and 4559.
 */
private val category313Lazy: Lazy<StringResource> = lazy {
  // Greek 7208 to 7446 and fallback 4423 to 4557. The 239 Greek bytes match category216, though
  // the fallback sizes differ (135 against 147).
  StringResource(
    id = "string:category313",
    key = "category313",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7208L,
        size = 239L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4423L,
        size = 135L,
      )
    ),
  )
}

/**
 * Greek 7448 + 191 = 7639, fallback 4559 + 91 = 4650. category315 follows at 7640 and 4651.
 */
private val category314Lazy: Lazy<StringResource> = lazy {
  // Greek 7448 to 7638 and fallback 4559 to 4649; the Greek record is just over twice the fallback
  // one, 191 against 91 bytes.
  StringResource(
    id = "string:category314",
    key = "category314",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7448L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4559L,
        size = 91L,
      )
    ),
  )
}

/**
 * Greek 7640 + 83 = 7723, fallback 4651 + 55 = 4706. category316 follows at 7724 and 4707.
 */
private val category315Lazy: Lazy<StringResource> = lazy {
  // Greek 7640 to 7722 and fallback 4651 to 4705, the same 83 and 55 bytes as category318.
  StringResource(
    id = "string:category315",
    key = "category315",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7640L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4651L,
        size = 55L,
      )
    ),
  )
}

/**
 * Greek 7724 + 103 = 7827, fallback 4707 + 59 = 4766. category317 follows at 7828 and 4767.
 */
private val category316Lazy: Lazy<StringResource> = lazy {
  // 103 Greek bytes at 7724 to 7826 and 59 fallback bytes at 4707 to 4765, a 44-byte difference.
  StringResource(
    id = "string:category316",
    key = "category316",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7724L,
        size = 103L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4707L,
        size = 59L,
      )
    ),
  )
}

/**
 * Greek 7828 + 51 = 7879, fallback 4767 + 35 = 4802. category318 follows at 7880 and 4803.
 */
private val category317Lazy: Lazy<StringResource> = lazy {
  // Greek 7828 to 7878 and fallback 4767 to 4801. Among the 3xx keys only category319 has a
  // shorter Greek record than these 51 bytes.
  StringResource(
    id = "string:category317",
    key = "category317",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7828L,
        size = 51L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4767L,
        size = 35L,
      )
    ),
  )
}

/**
 * Greek 7880 + 83 = 7963, fallback 4803 + 55 = 4858. category319 follows at 7964 and 4859.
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
        offset = 7880L,
        size = 83L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4803L,
        size = 55L,
      )
    ),
  )
}

/**
 * The only entry here whose Greek record is shorter than its fallback: 27 Greek bytes at 7964 to
 * 7990 against 43 fallback bytes at 4859 to 4901. category320 starts at 7964 + 27 + 1 = 7992 and
 * 4859 + 43 + 1 = 4903.
 */
private val category319Lazy: Lazy<StringResource> = lazy {
  // Each ResourceItem carries its own offset and size, so the Greek and fallback lengths are
  // independent of each other and nothing here requires the Greek one to be the larger.
  StringResource(
    id = "string:category319",
    key = "category319",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7964L,
        size = 27L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4859L,
        size = 43L,
      )
    ),
  )
}

/**
 * Greek 7992 + 119 = 8111, fallback 4903 + 75 = 4978. category321 follows at 8112 and 4979.
 */
private val category320Lazy: Lazy<StringResource> = lazy {
  // Greek 7992 to 8110 and fallback 4903 to 4977, 119 against 75 bytes, a 44-byte difference.
  StringResource(
    id = "string:category320",
    key = "category320",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 7992L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4903L,
        size = 75L,
      )
    ),
  )
}

/**
 * category321 through category323 each use 119 Greek and 71 fallback bytes. Starts step by 120
 * (8112, 8232, 8352) and by 72.
 */
private val category321Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 8112 to 8230 and fallback bytes 4979 to 5049; the fallback start 4979 is 4903 + 75
  // + 1.
  StringResource(
    id = "string:category321",
    key = "category321",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8112L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4979L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 8232 + 119 = 8351, fallback 5051 + 71 = 5122. category323 follows at 8352 and 5123.
 */
private val category322Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 8232 to 8350 and fallback bytes 5051 to 5121; the 48-byte difference is the same
  // for all three keys of this equal-sized run.
  StringResource(
    id = "string:category322",
    key = "category322",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8232L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5051L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 8352 + 119 = 8471, fallback 5123 + 71 = 5194. category324 follows at 8472 and 5195.
 */
private val category323Lazy: Lazy<StringResource> = lazy {
  // Greek bytes 8352 to 8470 and fallback bytes 5123 to 5193, ending the run of category321 to
  // category323 that share 119 and 71 bytes.
  StringResource(
    id = "string:category323",
    key = "category323",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8352L,
        size = 119L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5123L,
        size = 71L,
      )
    ),
  )
}

/**
 * Greek 8472 + 191 = 8663, fallback 5195 + 103 = 5298. category325 follows at 8664 and 5299.
 */
private val category324Lazy: Lazy<StringResource> = lazy {
  // Greek 8472 to 8662 and fallback 5195 to 5297, 191 against 103 bytes, an 88-byte difference.
  StringResource(
    id = "string:category324",
    key = "category324",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8472L,
        size = 191L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5195L,
        size = 103L,
      )
    ),
  )
}

/**
 * Greek 8664 + 107 = 8771, fallback 5299 + 67 = 5366. category326 follows at 8772 and 5367.
 */
private val category325Lazy: Lazy<StringResource> = lazy {
  // Greek 8664 to 8770 and fallback 5299 to 5365; category328 reuses these 107 and 67 byte sizes.
  StringResource(
    id = "string:category325",
    key = "category325",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8664L,
        size = 107L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5299L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 8772 + 175 = 8947, fallback 5367 + 95 = 5462. category327 follows at 8948 and 5463.
 */
private val category326Lazy: Lazy<StringResource> = lazy {
  // Greek 8772 to 8946 and fallback 5367 to 5461; the 175 and 95 byte sizes recur in category329.
  StringResource(
    id = "string:category326",
    key = "category326",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8772L,
        size = 175L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5367L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 8948 + 203 = 9151, fallback 5463 + 95 = 5558. category328 follows at 9152 and 5559.
 */
private val category327Lazy: Lazy<StringResource> = lazy {
  // Greek 8948 to 9150 and fallback 5463 to 5557. The 95-byte fallback equals category326's but
  // the Greek record is 28 bytes longer, so category328's Greek start moves further than its
  // fallback start.
  StringResource(
    id = "string:category327",
    key = "category327",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 8948L,
        size = 203L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5463L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 9152 + 107 = 9259, fallback 5559 + 67 = 5626. category329 follows at 9260 and 5627.
 */
private val category328Lazy: Lazy<StringResource> = lazy {
  // Greek 9152 to 9258 and fallback 5559 to 5625, with the spacer bytes 9259 and 5626 before
  // category329.
  StringResource(
    id = "string:category328",
    key = "category328",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9152L,
        size = 107L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5559L,
        size = 67L,
      )
    ),
  )
}

/**
 * Greek 9260 + 175 = 9435, fallback 5627 + 95 = 5722. category330 follows at 9436 and 5723.
 */
private val category329Lazy: Lazy<StringResource> = lazy {
  // Greek 9260 to 9434 and fallback 5627 to 5721, the same 175 and 95 bytes as category326, an
  // 80-byte difference.
  StringResource(
    id = "string:category329",
    key = "category329",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9260L,
        size = 175L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5627L,
        size = 95L,
      )
    ),
  )
}

/**
 * Greek 9436 + 215 = 9651, fallback 5723 + 107 = 5830. In the files changeLicenseKey comes next,
 * at 9652 and 5831, ahead of change.
 */
private val category330Lazy: Lazy<StringResource> = lazy {
  // Greek 9436 to 9650 and fallback 5723 to 5829, the last category key. Its 215 Greek bytes are
  // exceeded only by category312, category313 and category216.
  StringResource(
    id = "string:category330",
    key = "category330",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9436L,
        size = 215L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5723L,
        size = 107L,
      )
    ),
  )
}

/**
 * change is stored after changeLicenseKey. The Greek start 9733 = 9652 + 80 + 1, and the fallback
 * start 5880 = 5831 + 48 + 1.
 */
private val changeLazy: Lazy<StringResource> = lazy {
  // Greek 9733 + 30 = 9763, fallback 5880 + 22 = 5902. chooseBarcodeScanner follows at 9764 and 5903.
  StringResource(
    id = "string:change",
    key = "change",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9733L,
        size = 30L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5880L,
        size = 22L,
      )
    ),
  )
}

/**
 * Declared after change here but stored before it. The Greek range is 9652 to 9731, the fallback
 * range 5831 to 5878.
 */
private val changeLicenseKeyLazy: Lazy<StringResource> = lazy {
  // Greek bytes 9652 to 9731 (80) and fallback bytes 5831 to 5878 (48). Its starts continue the
  // category chain: 9436 + 215 + 1 and 5723 + 107 + 1.
  StringResource(
    id = "string:changeLicenseKey",
    key = "changeLicenseKey",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9652L,
        size = 80L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5831L,
        size = 48L,
      )
    ),
  )
}

/**
 * Greek 9833 + 84 = 9917, fallback 5964 + 44 = 6008. closesReceipt follows at 9918 and 6009.
 */
private val clearDisplayLazy: Lazy<StringResource> = lazy {
  // Greek 9833 to 9916 and fallback 5964 to 6007. Greek bytes 9764 to 9832 and fallback bytes 5903
  // to 5963 before it belong to no item declared here.
  StringResource(
    id = "string:clearDisplay",
    key = "clearDisplay",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9833L,
        size = 84L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 5964L,
        size = 44L,
      )
    ),
  )
}

/**
 * Greek 9918 + 65 = 9983, fallback 6009 + 41 = 6050. confirm follows at 9984 and 6051.
 */
private val closesReceiptLazy: Lazy<StringResource> = lazy {
  // Greek 9918 to 9982 and fallback 6009 to 6049. From clearDisplay to currentUser the entries are
  // stored in the same order they are declared, each one spacer byte after the last, in both
  // files.
  StringResource(
    id = "string:closesReceipt",
    key = "closesReceipt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9918L,
        size = 65L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6009L,
        size = 41L,
      )
    ),
  )
}

/**
 * Greek 9984 + 47 = 10031, fallback 6051 + 27 = 6078. connect follows at 10032 and 6079.
 */
private val confirmLazy: Lazy<StringResource> = lazy {
  // Greek 9984 to 10030 and fallback 6051 to 6077; the 27-byte fallback is just over half the
  // 47-byte Greek record.
  StringResource(
    id = "string:confirm",
    key = "confirm",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 9984L,
        size = 47L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6051L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 10032 + 35 = 10067, fallback 6079 + 27 = 6106. continues follows at 10068 and 6107.
 */
private val connectLazy: Lazy<StringResource> = lazy {
  // Greek 10032 to 10066 and fallback 6079 to 6105; the 35 and 27 byte sizes equal category1_4's.
  StringResource(
    id = "string:connect",
    key = "connect",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10032L,
        size = 35L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6079L,
        size = 27L,
      )
    ),
  )
}

/**
 * Greek 10068 + 41 = 10109, fallback 6107 + 29 = 6136. coupon follows at 10110 and 6137.
 */
private val continuesLazy: Lazy<StringResource> = lazy {
  // Greek 10068 to 10108 and fallback 6107 to 6135, 41 and 29 bytes, the sizes available uses.
  StringResource(
    id = "string:continues",
    key = "continues",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10068L,
        size = 41L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6107L,
        size = 29L,
      )
    ),
  )
}

/**
 * Greek 10110 + 34 = 10144, fallback 6137 + 22 = 6159. credit follows at 10145 and 6160.
 */
private val couponLazy: Lazy<StringResource> = lazy {
  // Greek 10110 to 10143 and fallback 6137 to 6158. coupon and credit have the same 34 and 22 byte
  // sizes as cancel, so their starts step by 35 and 23 (10110 to 10145, 6137 to 6160).
  StringResource(
    id = "string:coupon",
    key = "coupon",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10110L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6137L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 10145 + 34 = 10179, fallback 6160 + 22 = 6182. currentUser follows at 10180 and 6183.
 */
private val creditLazy: Lazy<StringResource> = lazy {
  // Greek 10145 to 10178 and fallback 6160 to 6181, with spacers 10179 and 6182 before
  // currentUser.
  StringResource(
    id = "string:credit",
    key = "credit",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10145L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6160L,
        size = 22L,
      )
    ),
  )
}

/**
 * Greek 10180 + 55 = 10235, fallback 6183 + 35 = 6218. deleteDptConfirmation comes next in the
 * files, at 10236 and 6219.
 */
private val currentUserLazy: Lazy<StringResource> = lazy {
  // Greek 10180 to 10234 and fallback 6183 to 6217. The next starts, 10236 and 6219, belong to
  // deleteDptConfirmation, the first of the delete keys in storage order.
  StringResource(
    id = "string:currentUser",
    key = "currentUser",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10180L,
        size = 55L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6183L,
        size = 35L,
      )
    ),
  )
}

/**
 * delete is the last of the delete group in the files, stored after deletePluConfirmation. The
 * Greek start 10673 = 10515 + 157 + 1, and the fallback start 6480 = 6386 + 93 + 1.
 */
private val deleteLazy: Lazy<StringResource> = lazy {
  // Greek 10673 + 38 = 10711, fallback 6480 + 22 = 6502. department follows at 10712 and 6503.
  StringResource(
    id = "string:delete",
    key = "delete",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10673L,
        size = 38L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6480L,
        size = 22L,
      )
    ),
  )
}

/**
 * Stored after deleteDptConfirmation. The Greek start 10394 = 10236 + 157 + 1, and the fallback
 * start 6317 = 6219 + 97 + 1.
 */
private val deleteDptLazy: Lazy<StringResource> = lazy {
  // Greek bytes 10394 to 10454 and fallback bytes 6317 to 6349. deleteItem follows it in both
  // files at 10456 and 6351, so the stored order of the delete keys is deleteDptConfirmation,
  // deleteDpt, deleteItem, deletePluConfirmation, delete.
  StringResource(
    id = "string:deleteDpt",
    key = "deleteDpt",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10394L,
        size = 61L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6317L,
        size = 33L,
      )
    ),
  )
}

/**
 * The first delete entry in both files. Greek range 10236 to 10392, fallback range 6219 to 6315.
 */
private val deleteDptConfirmationLazy: Lazy<StringResource> = lazy {
  // 157 Greek bytes against 97 fallback bytes, a 60-byte difference. Outside the category keys no
  // record is longer: it ties with deletePluConfirmation on the Greek side and has the largest
  // fallback record.
  StringResource(
    id = "string:deleteDptConfirmation",
    key = "deleteDptConfirmation",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10236L,
        size = 157L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6219L,
        size = 97L,
      )
    ),
  )
}

/**
 * Greek 10456 + 58 = 10514, fallback 6351 + 34 = 6385. deletePluConfirmation follows at 10515 and
 * 6386.
 */
private val deleteItemLazy: Lazy<StringResource> = lazy {
  // Greek 10456 to 10513 and fallback 6351 to 6384, 58 and 34 bytes, a 24-byte difference.
  StringResource(
    id = "string:deleteItem",
    key = "deleteItem",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10456L,
        size = 58L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6351L,
        size = 34L,
      )
    ),
  )
}

/**
 * The Greek size of 157 matches deleteDptConfirmation. Greek 10515 + 157 = 10672, fallback 6386 + 93
 * = 6479.
 */
private val deletePluConfirmationLazy: Lazy<StringResource> = lazy {
  // Greek bytes 10515 to 10671 and fallback bytes 6386 to 6478. Its fallback is 4 bytes shorter
  // than deleteDptConfirmation's 97, while the two Greek records are the same length.
  StringResource(
    id = "string:deletePluConfirmation",
    key = "deletePluConfirmation",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10515L,
        size = 157L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6386L,
        size = 93L,
      )
    ),
  )
}

/**
 * Both items are 34 bytes. Greek 10712 + 34 = 10746, fallback 6503 + 34 = 6537, followed by
 * description at 10747 and 6538.
 */
private val departmentLazy: Lazy<StringResource> = lazy {
  // Greek 10712 to 10745 and fallback 6503 to 6536. Outside the category keys this is the only
  // entry whose two records have the same length.
  StringResource(
    id = "string:department",
    key = "department",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10712L,
        size = 34L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6503L,
        size = 34L,
      )
    ),
  )
}

/**
 * Greek 10747 + 43 = 10790, fallback 6538 + 35 = 6573. disabledForUsers comes next at 10791 and 6574,
 * ahead of disabled.
 */
private val descriptionLazy: Lazy<StringResource> = lazy {
  // Greek 10747 to 10789 and fallback 6538 to 6572, 43 against 35 bytes.
  StringResource(
    id = "string:description",
    key = "description",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10747L,
        size = 43L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6538L,
        size = 35L,
      )
    ),
  )
}

/**
 * Stored after disabledForUsers. The Greek start 10896 = 10791 + 104 + 1, and the fallback start
 * 6623 = 6574 + 48 + 1.
 */
private val disabledLazy: Lazy<StringResource> = lazy {
  // Greek 10896 + 60 = 10956, fallback 6623 + 28 = 6651. discountValue follows at 10957 and 6652,
  // ahead of discount.
  StringResource(
    id = "string:disabled",
    key = "disabled",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10896L,
        size = 60L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6623L,
        size = 28L,
      )
    ),
  )
}

/**
 * Declared after disabled here but stored before it. The Greek range is 10791 to 10894, the fallback
 * range 6574 to 6621.
 */
private val disabledForUsersLazy: Lazy<StringResource> = lazy {
  // 104 Greek bytes at 10791 to 10894 against 48 fallback bytes at 6574 to 6621, so the Greek
  // record is more than twice as long.
  StringResource(
    id = "string:disabledForUsers",
    key = "disabledForUsers",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10791L,
        size = 104L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6574L,
        size = 48L,
      )
    ),
  )
}

/**
 * discount starts one byte after discountValue in both files, at 11027 and 6710.
 */
private val discountLazy: Lazy<StringResource> = lazy {
  // Greek range 11027 to 11062, fallback range 6710 to 6737.
  StringResource(
    id = "string:discount",
    key = "discount",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 11027L,
        size = 36L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6710L,
        size = 28L,
      )
    ),
  )
}

/**
 * Greek 10957 + 69 = 11025, fallback 6652 + 57 = 6708. discount starts one byte later.
 */
private val discountValueLazy: Lazy<StringResource> = lazy {
  // Greek 10957 to 11025 and fallback 6652 to 6708, 69 against 57 bytes, with spacers 11026 and
  // 6709 before discount.
  StringResource(
    id = "string:discountValue",
    key = "discountValue",
    items = setOf(
      ResourceItem(
        qualifiers = setOf<Qualifier>(LanguageQualifier("el"), RegionQualifier("GR")),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr",
        offset = 10957L,
        size = 69L,
      ),
      ResourceItem(
        qualifiers = emptySet(),
        path =
            "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 6652L,
        size = 57L,
      )
    ),
  )
}

/**
 * The getter never reads its receiver, so any ResourceContext gets the one actions StringResource
 * held by actionsLazy, and whichever read comes first pays the construction cost.
 */
public val ResourceContext.actions: StringResource
  get() = actionsLazy.value

/**
 * The add resource has the shortest fallback record in this file, 15 bytes at 834 to 848, against
 * 35 Greek bytes at 1398 to 1432.
 */
public val ResourceContext.add: StringResource
  get() = addLazy.value

public val ResourceContext.addNew: StringResource
  get() = addNewLazy.value

public val ResourceContext.addPlu: StringResource
  get() = addPluLazy.value

public val ResourceContext.addSubCategory: StringResource
  get() = addSubCategoryLazy.value

/**
 * Exposed as addDpt, but the resource it returns has key add_dpt and id string:add_dpt; this is
 * the only accessor whose name differs from the stored key.
 */
public val ResourceContext.addDpt: StringResource
  get() = addDptLazy.value

public val ResourceContext.admin: StringResource
  get() = adminLazy.value

public val ResourceContext.allowNegative: StringResource
  get() = allowNegativeLazy.value

public val ResourceContext.amount: StringResource
  get() = amountLazy.value

public val ResourceContext.apply: StringResource
  get() = applyLazy.value

public val ResourceContext.assignToItems: StringResource
  get() = assignToItemsLazy.value

public val ResourceContext.available: StringResource
  get() = availableLazy.value

public val ResourceContext.back: StringResource
  get() = backLazy.value

/**
 * Unlike every other accessor here, this one returns a resource with a single item, the
 * unqualified backup record.
 */
public val ResourceContext.backup: StringResource
  get() = backupLazy.value

public val ResourceContext.balance: StringResource
  get() = balanceLazy.value

/**
 * cancel's records, Greek 2042 to 2075 and fallback 1297 to 1318, are stored after cancelReceipt's
 * although cancel is declared first; reading this builds only cancel's resource.
 */
public val ResourceContext.cancel: StringResource
  get() = cancelLazy.value

public val ResourceContext.cancelReceipt: StringResource
  get() = cancelReceiptLazy.value

public val ResourceContext.card: StringResource
  get() = cardLazy.value

/**
 * cash's fallback record starts at 1434, the same number as admin's Greek offset; the two never
 * overlap because each offset is read within its own file.
 */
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

/**
 * There is no category1_6 accessor; the numbering goes from category1_5 straight to this one.
 */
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

/**
 * Returns the first category entry with equal Greek and fallback lengths, 71 bytes each.
 */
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

/**
 * Returns the entry with the largest record in both files, 307 Greek and 163 fallback bytes.
 */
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

/**
 * Returns the entry whose Greek record, 27 bytes, is shorter than its 43-byte fallback.
 */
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

/**
 * change's records, Greek 9733 to 9762 and fallback 5880 to 5901, lie after changeLicenseKey's in
 * storage even though change is declared first.
 */
public val ResourceContext.change: StringResource
  get() = changeLazy.value

/**
 * Returns the resource stored right after category330, whose starts are category330's starts plus
 * its size plus one.
 */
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

/**
 * Returns the last entry of the clearDisplay-to-currentUser run that is stored in declaration
 * order.
 */
public val ResourceContext.currentUser: StringResource
  get() = currentUserLazy.value

/**
 * delete's records are the last of the delete group in storage: Greek 10673 to 10710 and fallback
 * 6480 to 6501, 38 and 22 bytes.
 */
public val ResourceContext.delete: StringResource
  get() = deleteLazy.value

public val ResourceContext.deleteDpt: StringResource
  get() = deleteDptLazy.value

/**
 * Returns the entry stored first among the delete keys, at 10236 and 6219, although delete and
 * deleteDpt are declared ahead of it.
 */
public val ResourceContext.deleteDptConfirmation: StringResource
  get() = deleteDptConfirmationLazy.value

public val ResourceContext.deleteItem: StringResource
  get() = deleteItemLazy.value

public val ResourceContext.deletePluConfirmation: StringResource
  get() = deletePluConfirmationLazy.value

/**
 * Returns the only non-category entry whose two records are the same length, 34 bytes each.
 */
public val ResourceContext.department: StringResource
  get() = departmentLazy.value

public val ResourceContext.description: StringResource
  get() = descriptionLazy.value

/**
 * disabled returns Greek bytes 10896 to 10955 and fallback bytes 6623 to 6650; the 60 Greek bytes
 * are over twice the 28 fallback bytes.
 */
public val ResourceContext.disabled: StringResource
  get() = disabledLazy.value

/**
 * Returns the record stored before disabled in both files, although it is declared after it.
 */
public val ResourceContext.disabledForUsers: StringResource
  get() = disabledForUsersLazy.value

/**
 * discount's Greek record, 11027 to 11062, and fallback record, 6710 to 6737, are the highest byte
 * ranges addressed in this file; it starts one byte after discountValue's spacer.
 */
public val ResourceContext.discount: StringResource
  get() = discountLazy.value

/**
 * Returns the entry stored just before discount even though it is declared last, so the final
 * declaration here is not the final stored record.
 */
public val ResourceContext.discountValue: StringResource
  get() = discountValueLazy.value

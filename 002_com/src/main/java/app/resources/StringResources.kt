/*
 * Declares one StringResource per string key, each pointing at where its text sits in two files:
 * an el-GR values file and an unqualified default values file. Every key uses the same three
 * parts: a private Lazy field, a public extension property on Res.string that reads the field's
 * value, and a private builder that the Lazy calls on the first read. Each builder lists
 * ResourceItems whose qualifier sets the resources library matches against the current locale, and
 * backup is the only key here with just the default item. A ResourceItem gives a file path plus an
 * offset and a size in that file. Within a file, each entry here begins one byte after the end of
 * the one before it, so every offset depends on the sizes of the entries stored ahead of it. The
 * constructors used below need opt-in to InternalResourceApi, and this file-level annotation
 * grants it once for every declaration in the file.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the actions resource behind Kotlin's lazy, whose default synchronized mode runs
 * buildActions exactly once, on the first read of value from any thread, and hands every later
 * read the same cached StringResource. Loading this file builds nothing, so each key below pays
 * its construction cost only when it is first used.
 */
private val actions: Lazy<StringResource> = lazy(::buildActions)

/**
 * Callers write Res.string.actions. The getter names the field by its package-qualified form,
 * app.resources.actions, so that it targets the private Lazy and not this extension property of
 * the same name. Reading value there is what triggers the one-time build.
 */
public val Res.string.actions: StringResource
  get() = app.resources.actions.value

/**
 * The id is the key prefixed with "string:", and the item set holds two candidates: one qualified
 * by language el and region GR, and one with no qualifiers. The el-GR text starts at 852 and is 39
 * long, so it ends at 852 + 39 = 891, and addBarcodeToItemPrompt starts at 892 in that file. In
 * the default file the entry ends at 512 + 27 = 539, with the next entry at 540.
 */
private fun buildActions(): StringResource = StringResource("string:actions", "actions", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 852L,
      39L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 512L, 27L),
))

private val add: Lazy<StringResource> = lazy(::buildAdd)

public val Res.string.add: StringResource
  get() = app.resources.add.value

/**
 * Declaration order does not match file order. In the el-GR file, add follows add_dpt, which spans
 * 1338 + 59 = 1397, so add starts at 1398. In the default file it follows at 834, after 798 + 35 =
 * 833. Moving these Kotlin blocks changes nothing, but an offset must come from the file layout
 * and not from the neighbouring block. Add itself ends at 1398 + 35 = 1433 in el-GR and at 834 +
 * 15 = 849 in the default file, which is where admin begins.
 */
private fun buildAdd(): StringResource = StringResource("string:add", "add", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1398L,
      35L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 834L, 15L),
))

private val addBarcodeToItemPrompt: Lazy<StringResource> = lazy(::buildAddBarcodeToItemPrompt)

public val Res.string.addBarcodeToItemPrompt: StringResource
  get() = app.resources.addBarcodeToItemPrompt.value

/**
 * The id and key only wrap onto a second line because they are long; they are still
 * "string:addBarcodeToItemPrompt" and "addBarcodeToItemPrompt". The el-GR text is 130 long, while
 * the default text is 98 long, so each item's size belongs to its own file and cannot be copied to
 * the other item. The el-GR entry ends at 892 + 130 = 1022, and addNew begins at 1023. In the
 * default file it ends at 540 + 98 = 638, and addNew begins at 639.
 */
private fun buildAddBarcodeToItemPrompt(): StringResource = StringResource("string:addBarcodeToItemPrompt",
    "addBarcodeToItemPrompt", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 892L,
      130L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 540L, 98L),
))

private val addNew: Lazy<StringResource> = lazy(::buildAddNew)

public val Res.string.addNew: StringResource
  get() = app.resources.addNew.value

/**
 * The el-GR span is 1023 + 50 = 1073, and addPlu follows at 1074. The default span is 639 + 26 =
 * 665, and addPlu follows at 666. If either text changed length, every later offset in that file
 * would have to move by the same amount.
 */
private fun buildAddNew(): StringResource = StringResource("string:addNew", "addNew", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1023L,
      50L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 639L, 26L),
))

private val addPlu: Lazy<StringResource> = lazy(::buildAddPlu)

public val Res.string.addPlu: StringResource
  get() = app.resources.addPlu.value

/**
 * The el-GR text runs to 1074 + 54 = 1128, and addSubCategory opens at 1129. The default text runs
 * to 666 + 26 = 692, and the next entry opens at 693.
 */
private fun buildAddPlu(): StringResource = StringResource("string:addPlu", "addPlu", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1074L,
      54L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 666L, 26L),
))

private val addSubCategory: Lazy<StringResource> = lazy(::buildAddSubCategory)

public val Res.string.addSubCategory: StringResource
  get() = app.resources.addSubCategory.value

/**
 * The el-GR entry ends at 1129 + 82 = 1211, which puts addToFavorite at 1212. The default entry
 * ends at 693 + 42 = 735, which puts it at 736.
 */
private fun buildAddSubCategory(): StringResource = StringResource("string:addSubCategory", "addSubCategory", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1129L,
      82L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 693L, 42L),
))

private val addToFavorite: Lazy<StringResource> = lazy(::buildAddToFavorite)

public val Res.string.addToFavorite: StringResource
  get() = app.resources.addToFavorite.value

/**
 * The el-GR span is 1212 + 125 = 1337. The next entry in that file is add_dpt at 1338, not add,
 * because the file places add after add_dpt. The default span is 736 + 61 = 797, and add_dpt
 * follows at 798.
 */
private fun buildAddToFavorite(): StringResource = StringResource("string:addToFavorite", "addToFavorite", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1212L,
      125L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 736L, 61L),
))

private val addDpt: Lazy<StringResource> = lazy(::buildAddDpt)

/**
 * The public name keeps the underscore from the key add_dpt, while the private field and builder
 * are named addDpt. Callers write Res.string.add_dpt, so renaming only the private pair does not
 * touch them.
 */
public val Res.string.add_dpt: StringResource
  get() = app.resources.addDpt.value

/**
 * The id and key keep the underscore spelling too, because they are separate string literals, not
 * derived from the Kotlin names. In el-GR, add_dpt ends at 1338 + 59 = 1397. In the default file
 * it ends at 798 + 35 = 833. In both files, add comes straight after it.
 */
private fun buildAddDpt(): StringResource = StringResource("string:add_dpt", "add_dpt", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1338L,
      59L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 798L, 35L),
))

private val admin: Lazy<StringResource> = lazy(::buildAdmin)

public val Res.string.admin: StringResource
  get() = app.resources.admin.value

/**
 * The el-GR entry runs 1434 + 45 = 1479, with allowNegative at 1480. The default entry runs 850 +
 * 33 = 883, with allowNegative at 884.
 */
private fun buildAdmin(): StringResource = StringResource("string:admin", "admin", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1434L,
      45L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 850L, 33L),
))

private val allowNegative: Lazy<StringResource> = lazy(::buildAllowNegative)

public val Res.string.allowNegative: StringResource
  get() = app.resources.allowNegative.value

/**
 * The el-GR entry ends at 1480 + 61 = 1541, and amount starts at 1542. The default entry ends at
 * 884 + 41 = 925, and amount starts at 926.
 */
private fun buildAllowNegative(): StringResource = StringResource("string:allowNegative", "allowNegative", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1480L,
      61L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 884L, 41L),
))

private val amount: Lazy<StringResource> = lazy(::buildAmount)

public val Res.string.amount: StringResource
  get() = app.resources.amount.value

/**
 * Amount spans 1542 + 26 = 1568 in el-GR, where apply then starts at 1569. In the default file it
 * spans 926 + 22 = 948, and apply starts at 949.
 */
private fun buildAmount(): StringResource = StringResource("string:amount", "amount", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1542L,
      26L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 926L, 22L),
))

private val apply: Lazy<StringResource> = lazy(::buildApply)

/**
 * The qualified app.resources.apply names the private Lazy field. An unqualified apply inside this
 * getter could be confused with the standard-library scope function or with this property, so the
 * package prefix keeps the target unambiguous.
 */
public val Res.string.apply: StringResource
  get() = app.resources.apply.value

/**
 * The el-GR entry ends at 1569 + 37 = 1606, and assignToItems begins at 1607. The default entry
 * ends at 949 + 21 = 970, and assignToItems begins at 971.
 */
private fun buildApply(): StringResource = StringResource("string:apply", "apply", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1569L,
      37L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 949L, 21L),
))

private val assignToItems: Lazy<StringResource> = lazy(::buildAssignToItems)

public val Res.string.assignToItems: StringResource
  get() = app.resources.assignToItems.value

/**
 * The el-GR span is 1607 + 61 = 1668, and available follows at 1669. The default span is 971 + 41
 * = 1012, and the next entry follows at 1013.
 */
private fun buildAssignToItems(): StringResource = StringResource("string:assignToItems", "assignToItems", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1607L,
      61L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 971L, 41L),
))

private val available: Lazy<StringResource> = lazy(::buildAvailable)

public val Res.string.available: StringResource
  get() = app.resources.available.value

/**
 * Here the two files' sequences diverge. In the default file, available ends at 1013 + 29 = 1042,
 * and backup takes 1043. In el-GR it ends at 1669 + 41 = 1710, and back takes 1711 directly,
 * because that file holds no backup entry.
 */
private fun buildAvailable(): StringResource = StringResource("string:available", "available", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1669L,
      41L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1013L, 29L),
))

private val back: Lazy<StringResource> = lazy(::buildBack)

public val Res.string.back: StringResource
  get() = app.resources.back.value

/**
 * Back is declared before backup, but in the default file it sits after it. Backup ends at 1043 +
 * 22 = 1065, so back starts at 1066 and runs to 1066 + 20 = 1086. In el-GR, back ends at 1711 + 24
 * = 1735, and balance opens at 1736.
 */
private fun buildBack(): StringResource = StringResource("string:back", "back", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1711L,
      24L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1066L, 20L),
))

private val backup: Lazy<StringResource> = lazy(::buildBackup)

public val Res.string.backup: StringResource
  get() = app.resources.backup.value

/**
 * This builder has only the unqualified item, so it is the single candidate for every locale,
 * including el-GR, and those users see the default text. Adding an el-GR item would also need an
 * entry in that file, and that entry's size would shift every el-GR offset after it.
 */
private fun buildBackup(): StringResource = StringResource("string:backup", "backup", setOf(
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1043L, 22L),
))

private val balance: Lazy<StringResource> = lazy(::buildBalance)

public val Res.string.balance: StringResource
  get() = app.resources.balance.value

/**
 * The el-GR text runs to 1736 + 39 = 1775, and barcodeNotFound opens at 1776. The default text
 * runs to 1087 + 27 = 1114, and barcodeNotFound opens at 1115.
 */
private fun buildBalance(): StringResource = StringResource("string:balance", "balance", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1736L,
      39L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1087L, 27L),
))

private val barcodeNotFound: Lazy<StringResource> = lazy(::buildBarcodeNotFound)

public val Res.string.barcodeNotFound: StringResource
  get() = app.resources.barcodeNotFound.value

/**
 * The el-GR entry ends at 1776 + 71 = 1847, and barcodesAndCategories starts at 1848. The default
 * entry ends at 1115 + 47 = 1162, and barcodesAndCategories starts at 1163.
 */
private fun buildBarcodeNotFound(): StringResource = StringResource("string:barcodeNotFound", "barcodeNotFound", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1776L,
      71L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1115L, 47L),
))

private val barcodesAndCategories: Lazy<StringResource> = lazy(::buildBarcodesAndCategories)

public val Res.string.barcodesAndCategories: StringResource
  get() = app.resources.barcodesAndCategories.value

/**
 * The el-GR span is 1848 + 73 = 1921. The entry after it in both files is cancelAll, at 1922 in
 * el-GR and at 1163 + 57 + 1 = 1221 in the default file, not cancel, which is declared next here.
 */
private fun buildBarcodesAndCategories(): StringResource = StringResource("string:barcodesAndCategories",
    "barcodesAndCategories", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1848L,
      73L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1163L, 57L),
))

private val cancel: Lazy<StringResource> = lazy(::buildCancel)

public val Res.string.cancel: StringResource
  get() = app.resources.cancel.value

/**
 * In both files, cancel is stored after cancelReceipt. In el-GR, cancelReceipt ends at 1976 + 65 =
 * 2041, so cancel starts at 2042. In the default file it ends at 1255 + 41 = 1296, so cancel
 * starts at 1297. Cancel's own spans, 2042 + 34 = 2076 and 1297 + 22 = 1319, lead to card.
 */
private fun buildCancel(): StringResource = StringResource("string:cancel", "cancel", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2042L,
      34L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1297L, 22L),
))

private val cancelAll: Lazy<StringResource> = lazy(::buildCancelAll)

public val Res.string.cancelAll: StringResource
  get() = app.resources.cancelAll.value

/**
 * The el-GR entry covers 1922 + 53 = 1975, and cancelReceipt starts at 1976. The default entry
 * covers 1221 + 33 = 1254, and cancelReceipt starts at 1255.
 */
private fun buildCancelAll(): StringResource = StringResource("string:cancelAll", "cancelAll", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1922L,
      53L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1221L, 33L),
))

private val cancelReceipt: Lazy<StringResource> = lazy(::buildCancelReceipt)

public val Res.string.cancelReceipt: StringResource
  get() = app.resources.cancelReceipt.value

/**
 * The el-GR entry runs 1976 + 65 = 2041, and the default entry runs 1255 + 41 = 1296. Cancel,
 * which is declared above this block, follows each of them.
 */
private fun buildCancelReceipt(): StringResource = StringResource("string:cancelReceipt", "cancelReceipt", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 1976L,
      65L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1255L, 41L),
))

private val card: Lazy<StringResource> = lazy(::buildCard)

public val Res.string.card: StringResource
  get() = app.resources.card.value

/**
 * Card ends at 2077 + 28 = 2105 in el-GR and at 1320 + 20 = 1340 in the default file. The next
 * stored entries are cashierReport at 2106 and 1341, not cash.
 */
private fun buildCard(): StringResource = StringResource("string:card", "card", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2077L,
      28L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1320L, 20L),
))

private val cash: Lazy<StringResource> = lazy(::buildCash)

public val Res.string.cash: StringResource
  get() = app.resources.cash.value

/**
 * Cash sits after both cashier reports. In el-GR, cashierXReport ends at 2176 + 70 = 2246, so cash
 * starts at 2247 and ends at 2247 + 32 = 2279. In the default file it starts at 1387 + 46 + 1 =
 * 1434 and ends at 1434 + 20 = 1454. Category1_1 follows at 2280 and 1455.
 */
private fun buildCash(): StringResource = StringResource("string:cash", "cash", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2247L,
      32L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1434L, 20L),
))

private val cashierReport: Lazy<StringResource> = lazy(::buildCashierReport)

public val Res.string.cashierReport: StringResource
  get() = app.resources.cashierReport.value

/**
 * The el-GR entry spans 2106 + 69 = 2175, and the default entry spans 1341 + 45 = 1386.
 * CashierXReport follows at 2176 and 1387.
 */
private fun buildCashierReport(): StringResource = StringResource("string:cashierReport", "cashierReport", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2106L,
      69L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1341L, 45L),
))

private val cashierXReport: Lazy<StringResource> = lazy(::buildCashierXReport)

public val Res.string.cashierXReport: StringResource
  get() = app.resources.cashierXReport.value

/**
 * The el-GR span is 2176 + 70 = 2246, and the default span is 1387 + 46 = 1433. Cash comes next in
 * both files.
 */
private fun buildCashierXReport(): StringResource = StringResource("string:cashierXReport", "cashierXReport", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2176L,
      70L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1387L, 46L),
))

/**
 * The private field and builder drop the underscore of category1_1 and become category11, while
 * the public property and the key keep it. The same pattern holds for category1_2 through
 * category1_7.
 */
private val category11: Lazy<StringResource> = lazy(::buildCategory11)

public val Res.string.category1_1: StringResource
  get() = app.resources.category11.value

/**
 * The el-GR text ends at 2280 + 95 = 2375, and category1_2 starts at 2376. The default text ends
 * at 1455 + 55 = 1510, and category1_2 starts at 1511.
 */
private fun buildCategory11(): StringResource = StringResource("string:category1_1", "category1_1", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2280L,
      95L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1455L, 55L),
))

private val category12: Lazy<StringResource> = lazy(::buildCategory12)

public val Res.string.category1_2: StringResource
  get() = app.resources.category12.value

/**
 * The el-GR span is 2376 + 87 = 2463, with category1_3 at 2464. The default span is 1511 + 59 =
 * 1570, with category1_3 at 1571.
 */
private fun buildCategory12(): StringResource = StringResource("string:category1_2", "category1_2", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2376L,
      87L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1511L, 59L),
))

private val category13: Lazy<StringResource> = lazy(::buildCategory13)

public val Res.string.category1_3: StringResource
  get() = app.resources.category13.value

/**
 * The el-GR entry ends at 2464 + 87 = 2551, and the next begins at 2552. The default entry ends at
 * 1571 + 63 = 1634, and the next begins at 1635.
 */
private fun buildCategory13(): StringResource = StringResource("string:category1_3", "category1_3", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2464L,
      87L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1571L, 63L),
))

private val category14: Lazy<StringResource> = lazy(::buildCategory14)

public val Res.string.category1_4: StringResource
  get() = app.resources.category14.value

/**
 * Category1_4 has one of the shortest category texts: 35 in el-GR and 27 by default. It ends at
 * 2552 + 35 = 2587 and at 1635 + 27 = 1662, and category1_5 follows at 2588 and 1663.
 */
private fun buildCategory14(): StringResource = StringResource("string:category1_4", "category1_4", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2552L,
      35L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1635L, 27L),
))

private val category15: Lazy<StringResource> = lazy(::buildCategory15)

public val Res.string.category1_5: StringResource
  get() = app.resources.category15.value

/**
 * The el-GR entry runs 2588 + 63 = 2651, and the default entry runs 1663 + 47 = 1710. Category1_7
 * starts at the very next positions, 2652 and 1711.
 */
private fun buildCategory15(): StringResource = StringResource("string:category1_5", "category1_5", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2588L,
      63L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1663L, 47L),
))

private val category17: Lazy<StringResource> = lazy(::buildCategory17)

public val Res.string.category1_7: StringResource
  get() = app.resources.category17.value

/**
 * The el-GR text ends at 2652 + 75 = 2727, and category201 opens at 2728. The default text ends at
 * 1711 + 67 = 1778, and category201 opens at 1779.
 */
private fun buildCategory17(): StringResource = StringResource("string:category1_7", "category1_7", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2652L,
      75L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1711L, 67L),
))

private val category201: Lazy<StringResource> = lazy(::buildCategory201)

public val Res.string.category201: StringResource
  get() = app.resources.category201.value

/**
 * The el-GR entry ends at 2728 + 111 = 2839, and category202 starts at 2840. The default entry
 * ends at 1779 + 67 = 1846, and category202 starts at 1847.
 */
private fun buildCategory201(): StringResource = StringResource("string:category201", "category201", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2728L,
      111L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1779L, 67L),
))

private val category202: Lazy<StringResource> = lazy(::buildCategory202)

public val Res.string.category202: StringResource
  get() = app.resources.category202.value

/**
 * The el-GR span is 2840 + 139 = 2979, so category203 starts at 2980. The default span is 1847 +
 * 83 = 1930, so it starts at 1931.
 */
private fun buildCategory202(): StringResource = StringResource("string:category202", "category202", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2840L,
      139L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1847L, 83L),
))

private val category203: Lazy<StringResource> = lazy(::buildCategory203)

public val Res.string.category203: StringResource
  get() = app.resources.category203.value

/**
 * The el-GR entry runs to 2980 + 143 = 3123, and category204 follows at 3124. The default entry
 * runs to 1931 + 83 = 2014, and category204 follows at 2015.
 */
private fun buildCategory203(): StringResource = StringResource("string:category203", "category203", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 2980L,
      143L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 1931L, 83L),
))

private val category204: Lazy<StringResource> = lazy(::buildCategory204)

public val Res.string.category204: StringResource
  get() = app.resources.category204.value

/**
 * In el-GR, 3124 + 131 = 3255, so category205 is at 3256. In the default file, 2015 + 71 = 2086,
 * so it is at 2087.
 */
private fun buildCategory204(): StringResource = StringResource("string:category204", "category204", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3124L,
      131L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2015L, 71L),
))

private val category205: Lazy<StringResource> = lazy(::buildCategory205)

public val Res.string.category205: StringResource
  get() = app.resources.category205.value

/**
 * The el-GR entry ends at 3256 + 155 = 3411, with the next at 3412. The default entry ends at 2087
 * + 87 = 2174, with the next at 2175.
 */
private fun buildCategory205(): StringResource = StringResource("string:category205", "category205", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3256L,
      155L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2087L, 87L),
))

private val category206: Lazy<StringResource> = lazy(::buildCategory206)

public val Res.string.category206: StringResource
  get() = app.resources.category206.value

/**
 * The el-GR span is 3412 + 159 = 3571, and category207 follows at 3572. The default span is 2175 +
 * 91 = 2266, and category207 follows at 2267.
 */
private fun buildCategory206(): StringResource = StringResource("string:category206", "category206", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3412L,
      159L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2175L, 91L),
))

private val category207: Lazy<StringResource> = lazy(::buildCategory207)

public val Res.string.category207: StringResource
  get() = app.resources.category207.value

/**
 * The el-GR text ends at 3572 + 119 = 3691, and the default text ends at 2267 + 55 = 2322.
 * Category208 opens at 3692 and 2323.
 */
private fun buildCategory207(): StringResource = StringResource("string:category207", "category207", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3572L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2267L, 55L),
))

private val category208: Lazy<StringResource> = lazy(::buildCategory208)

public val Res.string.category208: StringResource
  get() = app.resources.category208.value

/**
 * Category208 has the largest 2xx category texts: 203 in el-GR and 115 by default. They end at
 * 3692 + 203 = 3895 and 2323 + 115 = 2438, and category209 follows at 3896 and 2439.
 */
private fun buildCategory208(): StringResource = StringResource("string:category208", "category208", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3692L,
      203L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2323L, 115L),
))

private val category209: Lazy<StringResource> = lazy(::buildCategory209)

public val Res.string.category209: StringResource
  get() = app.resources.category209.value

/**
 * Here both sizes are 71, but the offsets still differ, 3896 against 2439, because each file's
 * offsets depend on the entries stored ahead of it in that file. The spans end at 3967 and 2510.
 */
private fun buildCategory209(): StringResource = StringResource("string:category209", "category209", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3896L,
      71L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2439L, 71L),
))

private val category210: Lazy<StringResource> = lazy(::buildCategory210)

public val Res.string.category210: StringResource
  get() = app.resources.category210.value

/**
 * The el-GR span is 3968 + 47 = 4015, and the default span is 2511 + 35 = 2546. Category211 starts
 * at 4016 and 2547.
 */
private fun buildCategory210(): StringResource = StringResource("string:category210", "category210", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 3968L,
      47L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2511L, 35L),
))

private val category211: Lazy<StringResource> = lazy(::buildCategory211)

public val Res.string.category211: StringResource
  get() = app.resources.category211.value

/**
 * The el-GR entry ends at 4016 + 63 = 4079, with category212 at 4080. The default entry ends at
 * 2547 + 47 = 2594, with category212 at 2595.
 */
private fun buildCategory211(): StringResource = StringResource("string:category211", "category211", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4016L,
      63L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2547L, 47L),
))

private val category212: Lazy<StringResource> = lazy(::buildCategory212)

public val Res.string.category212: StringResource
  get() = app.resources.category212.value

/**
 * Both sizes are 67 here. The el-GR entry ends at 4080 + 67 = 4147, and the default entry ends at
 * 2595 + 67 = 2662. Category213 follows at 4148 and 2663.
 */
private fun buildCategory212(): StringResource = StringResource("string:category212", "category212", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4080L,
      67L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2595L, 67L),
))

private val category213: Lazy<StringResource> = lazy(::buildCategory213)

public val Res.string.category213: StringResource
  get() = app.resources.category213.value

/**
 * The el-GR span is 4148 + 119 = 4267, and the default span is 2663 + 75 = 2738. The next offsets
 * are 4268 and 2739.
 */
private fun buildCategory213(): StringResource = StringResource("string:category213", "category213", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4148L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2663L, 75L),
))

private val category214: Lazy<StringResource> = lazy(::buildCategory214)

public val Res.string.category214: StringResource
  get() = app.resources.category214.value

/**
 * The el-GR entry ends at 4268 + 155 = 4423, and category215 starts at 4424. The default entry
 * ends at 2739 + 91 = 2830, and category215 starts at 2831.
 */
private fun buildCategory214(): StringResource = StringResource("string:category214", "category214", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4268L,
      155L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2739L, 91L),
))

private val category215: Lazy<StringResource> = lazy(::buildCategory215)

public val Res.string.category215: StringResource
  get() = app.resources.category215.value

/**
 * In el-GR, 4424 + 207 = 4631, and category216 follows at 4632. In the default file, 2831 + 95 =
 * 2926, and it follows at 2927.
 */
private fun buildCategory215(): StringResource = StringResource("string:category215", "category215", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4424L,
      207L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2831L, 95L),
))

private val category216: Lazy<StringResource> = lazy(::buildCategory216)

public val Res.string.category216: StringResource
  get() = app.resources.category216.value

/**
 * The el-GR entry runs 4632 + 239 = 4871, and the default entry runs 2927 + 147 = 3074.
 * Category217 starts at 4872 and 3075.
 */
private fun buildCategory216(): StringResource = StringResource("string:category216", "category216", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4632L,
      239L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 2927L, 147L),
))

private val category217: Lazy<StringResource> = lazy(::buildCategory217)

public val Res.string.category217: StringResource
  get() = app.resources.category217.value

/**
 * The el-GR span ends at 4872 + 155 = 5027, and the default span ends at 3075 + 103 = 3178.
 * Category218 follows at 5028 and 3179.
 */
private fun buildCategory217(): StringResource = StringResource("string:category217", "category217", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 4872L,
      155L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3075L, 103L),
))

private val category218: Lazy<StringResource> = lazy(::buildCategory218)

public val Res.string.category218: StringResource
  get() = app.resources.category218.value

/**
 * The el-GR text is 91 long and ends at 5119. The default text is 47 long and ends at 3179 + 47 =
 * 3226. The next offsets are 5120 and 3227.
 */
private fun buildCategory218(): StringResource = StringResource("string:category218", "category218", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5028L,
      91L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3179L, 47L),
))

private val category219: Lazy<StringResource> = lazy(::buildCategory219)

public val Res.string.category219: StringResource
  get() = app.resources.category219.value

/**
 * The el-GR entry ends at 5120 + 191 = 5311, and category220 opens at 5312. The default entry ends
 * at 3227 + 107 = 3334, and category220 opens at 3335.
 */
private fun buildCategory219(): StringResource = StringResource("string:category219", "category219", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5120L,
      191L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3227L, 107L),
))

private val category220: Lazy<StringResource> = lazy(::buildCategory220)

public val Res.string.category220: StringResource
  get() = app.resources.category220.value

/**
 * The el-GR span is 5312 + 159 = 5471, and the default span is 3335 + 83 = 3418. Category221
 * starts one past each end, at 5472 and 3419.
 */
private fun buildCategory220(): StringResource = StringResource("string:category220", "category220", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5312L,
      159L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3335L, 83L),
))

private val category221: Lazy<StringResource> = lazy(::buildCategory221)

public val Res.string.category221: StringResource
  get() = app.resources.category221.value

/**
 * The el-GR text ends at 5472 + 139 = 5611, and the default text ends at 3419 + 75 = 3494.
 * Category222 follows at 5612 and 3495.
 */
private fun buildCategory221(): StringResource = StringResource("string:category221", "category221", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5472L,
      139L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3419L, 75L),
))

private val category222: Lazy<StringResource> = lazy(::buildCategory222)

public val Res.string.category222: StringResource
  get() = app.resources.category222.value

/**
 * The el-GR entry ends at 5612 + 111 = 5723, and the default entry ends at 3495 + 55 = 3550. The
 * next stored entries are category301, at 5724 and 3551.
 */
private fun buildCategory222(): StringResource = StringResource("string:category222", "category222", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5612L,
      111L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3495L, 55L),
))

private val category301: Lazy<StringResource> = lazy(::buildCategory301)

public val Res.string.category301: StringResource
  get() = app.resources.category301.value

/**
 * The el-GR span is 5724 + 91 = 5815, with category302 at 5816. The default span is 3551 + 63 =
 * 3614, with category302 at 3615.
 */
private fun buildCategory301(): StringResource = StringResource("string:category301", "category301", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5724L,
      91L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3551L, 63L),
))

private val category302: Lazy<StringResource> = lazy(::buildCategory302)

public val Res.string.category302: StringResource
  get() = app.resources.category302.value

/**
 * The sizes, 91 and 63, match category301. The spans end at 5816 + 91 = 5907 and 3615 + 63 = 3678,
 * and category303 starts at 5908 and 3679.
 */
private fun buildCategory302(): StringResource = StringResource("string:category302", "category302", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5816L,
      91L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3615L, 63L),
))

private val category303: Lazy<StringResource> = lazy(::buildCategory303)

public val Res.string.category303: StringResource
  get() = app.resources.category303.value

/**
 * The el-GR text ends at 5908 + 87 = 5995, and the default text ends at 3679 + 59 = 3738. The next
 * offsets are 5996 and 3739.
 */
private fun buildCategory303(): StringResource = StringResource("string:category303", "category303", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5908L,
      87L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3679L, 59L),
))

private val category304: Lazy<StringResource> = lazy(::buildCategory304)

public val Res.string.category304: StringResource
  get() = app.resources.category304.value

/**
 * The el-GR entry ends at 5996 + 91 = 6087, and category305 starts at 6088. The default entry ends
 * at 3739 + 71 = 3810, and category305 starts at 3811.
 */
private fun buildCategory304(): StringResource = StringResource("string:category304", "category304", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 5996L,
      91L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3739L, 71L),
))

private val category305: Lazy<StringResource> = lazy(::buildCategory305)

public val Res.string.category305: StringResource
  get() = app.resources.category305.value

/**
 * The el-GR span is 6088 + 111 = 6199, and the default span is 3811 + 75 = 3886. Category306
 * follows at 6200 and 3887.
 */
private fun buildCategory305(): StringResource = StringResource("string:category305", "category305", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6088L,
      111L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3811L, 75L),
))

private val category306: Lazy<StringResource> = lazy(::buildCategory306)

public val Res.string.category306: StringResource
  get() = app.resources.category306.value

/**
 * Category306 through category309 all have sizes 83 and 51, so their offsets step by 84 and 52.
 * Here, 6200 + 83 = 6283 and 3887 + 51 = 3938, and category307 starts at 6284 and 3939.
 */
private fun buildCategory306(): StringResource = StringResource("string:category306", "category306", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6200L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3887L, 51L),
))

private val category307: Lazy<StringResource> = lazy(::buildCategory307)

public val Res.string.category307: StringResource
  get() = app.resources.category307.value

/**
 * Following that step of 84 and 52, the entry ends at 6284 + 83 = 6367 and 3939 + 51 = 3990, and
 * category308 starts at 6368 and 3991.
 */
private fun buildCategory307(): StringResource = StringResource("string:category307", "category307", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6284L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3939L, 51L),
))

private val category308: Lazy<StringResource> = lazy(::buildCategory308)

public val Res.string.category308: StringResource
  get() = app.resources.category308.value

/**
 * The spans end at 6368 + 83 = 6451 and 3991 + 51 = 4042, which places category309 at 6452 and
 * 4043.
 */
private fun buildCategory308(): StringResource = StringResource("string:category308", "category308", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6368L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 3991L, 51L),
))

private val category309: Lazy<StringResource> = lazy(::buildCategory309)

public val Res.string.category309: StringResource
  get() = app.resources.category309.value

/**
 * This is the last entry with the 83 and 51 sizes. It ends at 6452 + 83 = 6535 and 4043 + 51 =
 * 4094, and category310 starts at 6536 and 4095.
 */
private fun buildCategory309(): StringResource = StringResource("string:category309", "category309", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6452L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4043L, 51L),
))

private val category310: Lazy<StringResource> = lazy(::buildCategory310)

public val Res.string.category310: StringResource
  get() = app.resources.category310.value

/**
 * The el-GR span is 6536 + 159 = 6695, and the default span is 4095 + 87 = 4182. Category311
 * follows at 6696 and 4183.
 */
private fun buildCategory310(): StringResource = StringResource("string:category310", "category310", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6536L,
      159L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4095L, 87L),
))

private val category311: Lazy<StringResource> = lazy(::buildCategory311)

public val Res.string.category311: StringResource
  get() = app.resources.category311.value

/**
 * The el-GR text is 203 long and ends at 6898, so category312 opens at 6900. The default text is
 * 75 long and ends at 4183 + 75 = 4258, so category312 opens at 4259.
 */
private fun buildCategory311(): StringResource = StringResource("string:category311", "category311", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6696L,
      203L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4183L, 75L),
))

private val category312: Lazy<StringResource> = lazy(::buildCategory312)

public val Res.string.category312: StringResource
  get() = app.resources.category312.value

/**
 * Category312 holds the longest texts in this file: 307 in el-GR and 163 by default. It ends at
 * 6900 + 307 = 7207 and 4259 + 163 = 4422, and category313 starts at 7208 and 4423.
 */
private fun buildCategory312(): StringResource = StringResource("string:category312", "category312", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 6900L,
      307L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4259L, 163L),
))

private val category313: Lazy<StringResource> = lazy(::buildCategory313)

public val Res.string.category313: StringResource
  get() = app.resources.category313.value

/**
 * The el-GR span is 7208 + 239 = 7447, and the default span is 4423 + 135 = 4558. The next entries
 * begin at 7448 and 4559.
 */
private fun buildCategory313(): StringResource = StringResource("string:category313", "category313", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7208L,
      239L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4423L, 135L),
))

private val category314: Lazy<StringResource> = lazy(::buildCategory314)

public val Res.string.category314: StringResource
  get() = app.resources.category314.value

/**
 * The el-GR entry ends at 7448 + 191 = 7639, and category315 starts at 7640. The default entry
 * ends at 4559 + 91 = 4650, and category315 starts at 4651.
 */
private fun buildCategory314(): StringResource = StringResource("string:category314", "category314", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7448L,
      191L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4559L, 91L),
))

private val category315: Lazy<StringResource> = lazy(::buildCategory315)

public val Res.string.category315: StringResource
  get() = app.resources.category315.value

/**
 * The el-GR text ends at 7640 + 83 = 7723, and the default text ends at 4651 + 55 = 4706.
 * Category316 follows at 7724 and 4707.
 */
private fun buildCategory315(): StringResource = StringResource("string:category315", "category315", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7640L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4651L, 55L),
))

private val category316: Lazy<StringResource> = lazy(::buildCategory316)

public val Res.string.category316: StringResource
  get() = app.resources.category316.value

/**
 * The el-GR span is 7724 + 103 = 7827, and the default span is 4707 + 59 = 4766. The next offsets
 * are 7828 and 4767.
 */
private fun buildCategory316(): StringResource = StringResource("string:category316", "category316", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7724L,
      103L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4707L, 59L),
))

private val category317: Lazy<StringResource> = lazy(::buildCategory317)

public val Res.string.category317: StringResource
  get() = app.resources.category317.value

/**
 * The el-GR entry ends at 7828 + 51 = 7879, and the default entry ends at 4767 + 35 = 4802.
 * Category318 begins at 7880 and 4803.
 */
private fun buildCategory317(): StringResource = StringResource("string:category317", "category317", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7828L,
      51L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4767L, 35L),
))

private val category318: Lazy<StringResource> = lazy(::buildCategory318)

public val Res.string.category318: StringResource
  get() = app.resources.category318.value

/**
 * The el-GR span is 7880 + 83 = 7963, with category319 at 7964. The default span is 4803 + 55 =
 * 4858, with category319 at 4859.
 */
private fun buildCategory318(): StringResource = StringResource("string:category318", "category318", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7880L,
      83L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4803L, 55L),
))

private val category319: Lazy<StringResource> = lazy(::buildCategory319)

public val Res.string.category319: StringResource
  get() = app.resources.category319.value

/**
 * Here the default text, at 43, is longer than the el-GR text, at 27, so the relative sizes of the
 * two items are not fixed either way. The spans end at 7991 and 4902, and category320 starts at
 * 7992 and 4903.
 */
private fun buildCategory319(): StringResource = StringResource("string:category319", "category319", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7964L,
      27L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4859L, 43L),
))

private val category320: Lazy<StringResource> = lazy(::buildCategory320)

public val Res.string.category320: StringResource
  get() = app.resources.category320.value

/**
 * The el-GR entry ends at 7992 + 119 = 8111, and the default entry ends at 4903 + 75 = 4978.
 * Category321 follows at 8112 and 4979.
 */
private fun buildCategory320(): StringResource = StringResource("string:category320", "category320", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 7992L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4903L, 75L),
))

private val category321: Lazy<StringResource> = lazy(::buildCategory321)

public val Res.string.category321: StringResource
  get() = app.resources.category321.value

/**
 * Category321 through category323 share sizes 119 and 71, so their offsets step by 120 and 72.
 * This one ends at 8231 and 5050.
 */
private fun buildCategory321(): StringResource = StringResource("string:category321", "category321", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8112L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 4979L, 71L),
))

private val category322: Lazy<StringResource> = lazy(::buildCategory322)

public val Res.string.category322: StringResource
  get() = app.resources.category322.value

/**
 * Following that step, the entry runs 8232 + 119 = 8351 and 5051 + 71 = 5122, and category323
 * starts at 8352 and 5123.
 */
private fun buildCategory322(): StringResource = StringResource("string:category322", "category322", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8232L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5051L, 71L),
))

private val category323: Lazy<StringResource> = lazy(::buildCategory323)

public val Res.string.category323: StringResource
  get() = app.resources.category323.value

/**
 * The el-GR span is 8352 + 119 = 8471, and the default span is 5123 + 71 = 5194. Category324 opens
 * at 8472 and 5195.
 */
private fun buildCategory323(): StringResource = StringResource("string:category323", "category323", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8352L,
      119L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5123L, 71L),
))

private val category324: Lazy<StringResource> = lazy(::buildCategory324)

public val Res.string.category324: StringResource
  get() = app.resources.category324.value

/**
 * The el-GR text ends at 8472 + 191 = 8663, and the default text ends at 5195 + 103 = 5298. The
 * next offsets are 8664 and 5299.
 */
private fun buildCategory324(): StringResource = StringResource("string:category324", "category324", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8472L,
      191L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5195L, 103L),
))

private val category325: Lazy<StringResource> = lazy(::buildCategory325)

public val Res.string.category325: StringResource
  get() = app.resources.category325.value

/**
 * The el-GR entry ends at 8664 + 107 = 8771, and the default entry ends at 5299 + 67 = 5366.
 * Category326 follows at 8772 and 5367.
 */
private fun buildCategory325(): StringResource = StringResource("string:category325", "category325", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8664L,
      107L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5299L, 67L),
))

private val category326: Lazy<StringResource> = lazy(::buildCategory326)

public val Res.string.category326: StringResource
  get() = app.resources.category326.value

/**
 * The el-GR span is 8772 + 175 = 8947, and the default span is 5367 + 95 = 5462. Category327
 * starts at 8948 and 5463.
 */
private fun buildCategory326(): StringResource = StringResource("string:category326", "category326", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8772L,
      175L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5367L, 95L),
))

private val category327: Lazy<StringResource> = lazy(::buildCategory327)

public val Res.string.category327: StringResource
  get() = app.resources.category327.value

/**
 * The el-GR entry ends at 8948 + 203 = 9151, with category328 at 9152. The default entry ends at
 * 5463 + 95 = 5558, with category328 at 5559.
 */
private fun buildCategory327(): StringResource = StringResource("string:category327", "category327", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 8948L,
      203L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5463L, 95L),
))

private val category328: Lazy<StringResource> = lazy(::buildCategory328)

public val Res.string.category328: StringResource
  get() = app.resources.category328.value

/**
 * The sizes, 107 and 67, match category325. The spans end at 9152 + 107 = 9259 and 5559 + 67 =
 * 5626, and category329 follows at 9260 and 5627.
 */
private fun buildCategory328(): StringResource = StringResource("string:category328", "category328", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9152L,
      107L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5559L, 67L),
))

private val category329: Lazy<StringResource> = lazy(::buildCategory329)

public val Res.string.category329: StringResource
  get() = app.resources.category329.value

/**
 * The el-GR entry runs to 9260 + 175 = 9435, and the default entry runs to 5627 + 95 = 5722.
 * Category330 starts at 9436 and 5723.
 */
private fun buildCategory329(): StringResource = StringResource("string:category329", "category329", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9260L,
      175L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5627L, 95L),
))

private val category330: Lazy<StringResource> = lazy(::buildCategory330)

public val Res.string.category330: StringResource
  get() = app.resources.category330.value

/**
 * The el-GR span is 9436 + 215 = 9651, and the default span is 5723 + 107 = 5830. The next stored
 * entry in both files is changeLicenseKey, at 9652 and 5831, not change.
 */
private fun buildCategory330(): StringResource = StringResource("string:category330", "category330", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9436L,
      215L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5723L, 107L),
))

private val change: Lazy<StringResource> = lazy(::buildChange)

public val Res.string.change: StringResource
  get() = app.resources.change.value

/**
 * Change sits after changeLicenseKey in both files. It starts at 9652 + 80 + 1 = 9733 and at 5831
 * + 48 + 1 = 5880. Its own spans end at 9762 and 5901, and chooseBarcodeScanner follows at 9764
 * and 5903.
 */
private fun buildChange(): StringResource = StringResource("string:change", "change", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9733L,
      30L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5880L, 22L),
))

private val changeLicenseKey: Lazy<StringResource> = lazy(::buildChangeLicenseKey)

public val Res.string.changeLicenseKey: StringResource
  get() = app.resources.changeLicenseKey.value

/**
 * The el-GR entry ends at 9652 + 80 = 9731, and the default entry ends at 5831 + 48 = 5878. Change
 * follows in each file.
 */
private fun buildChangeLicenseKey(): StringResource = StringResource("string:changeLicenseKey", "changeLicenseKey", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9652L,
      80L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5831L, 48L),
))

private val chooseBarcodeScanner: Lazy<StringResource> = lazy(::buildChooseBarcodeScanner)

public val Res.string.chooseBarcodeScanner: StringResource
  get() = app.resources.chooseBarcodeScanner.value

/**
 * The el-GR span is 9764 + 68 = 9832, and the default span is 5903 + 60 = 5963. ClearDisplay
 * starts at 9833 and 5964.
 */
private fun buildChooseBarcodeScanner(): StringResource = StringResource("string:chooseBarcodeScanner",
    "chooseBarcodeScanner", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9764L,
      68L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5903L, 60L),
))

private val clearDisplay: Lazy<StringResource> = lazy(::buildClearDisplay)

public val Res.string.clearDisplay: StringResource
  get() = app.resources.clearDisplay.value

/**
 * The el-GR text ends at 9833 + 84 = 9917, and the default text ends at 5964 + 44 = 6008.
 * ClosesReceipt follows at 9918 and 6009.
 */
private fun buildClearDisplay(): StringResource = StringResource("string:clearDisplay", "clearDisplay", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9833L,
      84L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 5964L, 44L),
))

private val closesReceipt: Lazy<StringResource> = lazy(::buildClosesReceipt)

public val Res.string.closesReceipt: StringResource
  get() = app.resources.closesReceipt.value

/**
 * The el-GR entry runs 9918 + 65 = 9983, and confirm starts at 9984. The default entry runs 6009 +
 * 41 = 6050, and confirm starts at 6051.
 */
private fun buildClosesReceipt(): StringResource = StringResource("string:closesReceipt", "closesReceipt", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9918L,
      65L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6009L, 41L),
))

private val confirm: Lazy<StringResource> = lazy(::buildConfirm)

public val Res.string.confirm: StringResource
  get() = app.resources.confirm.value

/**
 * The el-GR span is 9984 + 47 = 10031, and the default span is 6051 + 27 = 6078. The next offsets
 * are 10032 and 6079.
 */
private fun buildConfirm(): StringResource = StringResource("string:confirm", "confirm", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 9984L,
      47L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6051L, 27L),
))

private val connect: Lazy<StringResource> = lazy(::buildConnect)

public val Res.string.connect: StringResource
  get() = app.resources.connect.value

/**
 * The el-GR text ends at 10032 + 35 = 10067, and the default text ends at 6079 + 27 = 6106.
 * Continues begins at 10068 and 6107.
 */
private fun buildConnect(): StringResource = StringResource("string:connect", "connect", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10032L,
      35L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6079L, 27L),
))

private val continues: Lazy<StringResource> = lazy(::buildContinues)

public val Res.string.continues: StringResource
  get() = app.resources.continues.value

/**
 * The el-GR entry ends at 10068 + 41 = 10109, and coupon starts at 10110. The default entry ends
 * at 6107 + 29 = 6136, and coupon starts at 6137.
 */
private fun buildContinues(): StringResource = StringResource("string:continues", "continues", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10068L,
      41L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6107L, 29L),
))

private val coupon: Lazy<StringResource> = lazy(::buildCoupon)

public val Res.string.coupon: StringResource
  get() = app.resources.coupon.value

/**
 * The el-GR span is 10110 + 34 = 10144, and the default span is 6137 + 22 = 6159. Credit follows
 * at 10145 and 6160.
 */
private fun buildCoupon(): StringResource = StringResource("string:coupon", "coupon", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10110L,
      34L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6137L, 22L),
))

private val credit: Lazy<StringResource> = lazy(::buildCredit)

public val Res.string.credit: StringResource
  get() = app.resources.credit.value

/**
 * Credit has the same sizes as coupon, 34 and 22. It ends at 10145 + 34 = 10179 and 6160 + 22 =
 * 6182, and currentUser starts at 10180 and 6183.
 */
private fun buildCredit(): StringResource = StringResource("string:credit", "credit", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10145L,
      34L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6160L, 22L),
))

private val currentUser: Lazy<StringResource> = lazy(::buildCurrentUser)

public val Res.string.currentUser: StringResource
  get() = app.resources.currentUser.value

/**
 * The el-GR entry ends at 10180 + 55 = 10235, and the default entry ends at 6183 + 35 = 6218. The
 * next stored entries are deleteDptConfirmation, at 10236 and 6219.
 */
private fun buildCurrentUser(): StringResource = StringResource("string:currentUser", "currentUser", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10180L,
      55L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6183L, 35L),
))

private val delete: Lazy<StringResource> = lazy(::buildDelete)

public val Res.string.delete: StringResource
  get() = app.resources.delete.value

/**
 * Delete is stored last of the delete keys. DeletePluConfirmation ends at 10515 + 157 = 10672, so
 * delete starts at 10673. In the default file it ends at 6386 + 93 = 6479, so delete starts at
 * 6480.
 */
private fun buildDelete(): StringResource = StringResource("string:delete", "delete", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10673L,
      38L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6480L, 22L),
))

private val deleteDpt: Lazy<StringResource> = lazy(::buildDeleteDpt)

public val Res.string.deleteDpt: StringResource
  get() = app.resources.deleteDpt.value

/**
 * In both files, deleteDpt follows its confirmation text. That text ends at 10236 + 157 = 10393
 * and 6219 + 97 = 6316, which gives the offsets 10394 and 6317 used here.
 */
private fun buildDeleteDpt(): StringResource = StringResource("string:deleteDpt", "deleteDpt", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10394L,
      61L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6317L, 33L),
))

private val deleteDptConfirmation: Lazy<StringResource> = lazy(::buildDeleteDptConfirmation)

public val Res.string.deleteDptConfirmation: StringResource
  get() = app.resources.deleteDptConfirmation.value

/**
 * The el-GR span is 10236 + 157 = 10393, and the default span is 6219 + 97 = 6316. The id and key
 * wrap across two lines but are still the single strings "string:deleteDptConfirmation" and
 * "deleteDptConfirmation".
 */
private fun buildDeleteDptConfirmation(): StringResource = StringResource("string:deleteDptConfirmation",
    "deleteDptConfirmation", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10236L,
      157L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6219L, 97L),
))

private val deleteItem: Lazy<StringResource> = lazy(::buildDeleteItem)

public val Res.string.deleteItem: StringResource
  get() = app.resources.deleteItem.value

/**
 * DeleteDpt ends at 10394 + 61 = 10455 and 6317 + 33 = 6350, which places this entry at 10456 and
 * 6351. It runs to 10456 + 58 = 10513 and 6351 + 34 = 6384.
 */
private fun buildDeleteItem(): StringResource = StringResource("string:deleteItem", "deleteItem", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10456L,
      58L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6351L, 34L),
))

private val deletePluConfirmation: Lazy<StringResource> = lazy(::buildDeletePluConfirmation)

public val Res.string.deletePluConfirmation: StringResource
  get() = app.resources.deletePluConfirmation.value

/**
 * The el-GR entry ends at 10515 + 157 = 10672, and the default entry ends at 6386 + 93 = 6478.
 * Delete follows in each file. Its el-GR size equals that of deleteDptConfirmation, but its
 * default size differs, 93 against 97.
 */
private fun buildDeletePluConfirmation(): StringResource = StringResource("string:deletePluConfirmation",
    "deletePluConfirmation", setOf(
  ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
      "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", 10515L,
      157L),
  ResourceItem(emptySet(),
      "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", 6386L, 93L),
))

@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** Keys the screens use beyond StringResources.kt. In each .cvr file the account_/accept lines fill the space before actions, the others follow the given entries. */
private fun string(key: String, elOffset: Long, elSize: Long, offset: Long, size: Long) = StringResource("string:$key", key, setOf(
    ResourceItem(setOf(LanguageQualifier("el"), RegionQualifier("GR")),
        "composeResources/nrskmp.composeapp.generated.resources/values-el-rGR/strings.commonMain.cvr", elOffset, elSize),
    ResourceItem(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/values/strings.commonMain.cvr", offset, size),
))

val Res.string.acceptLabel: StringResource by lazy { string("acceptLabel", 188, 63, 152, 31) }
val Res.string.acceptTitle: StringResource by lazy { string("acceptTitle", 252, 103, 184, 43) }
val Res.string.account_discounts_dp: StringResource by lazy { string("account_discounts_dp", 356, 100, 228, 56) }
val Res.string.account_discounts_money: StringResource by lazy { string("account_discounts_money", 457, 95, 285, 55) }
val Res.string.account_group_discount: StringResource by lazy { string("account_group_discount", 553, 98, 341, 58) }
val Res.string.account_product_discount: StringResource by lazy { string("account_product_discount", 652, 96, 400, 52) }
val Res.string.account_total: StringResource by lazy { string("account_total", 11097, 73, 6764, 49) }
val Res.string.account_total_discount: StringResource by lazy { string("account_total_discount", 749, 102, 453, 58) }
val Res.string.active_session_status: StringResource by lazy { string("active_session_status", 11171, 73, 6814, 49) }
val Res.string.amountLimitExceeded: StringResource by lazy { string("amountLimitExceeded", 11245, 119, 6864, 75) }
val Res.string.backToTopVehicleBrand: StringResource by lazy { string("backToTopVehicleBrand", 11365, 77, 6940, 45) }
val Res.string.belongsTo: StringResource by lazy { string("belongsTo", 11443, 41, 6986, 33) }
val Res.string.category: StringResource by lazy { string("category", 11742, 40, 7197, 28) }
val Res.string.category_11: StringResource by lazy { string("category_11", 11598, 35, 7081, 27) }
val Res.string.category_12: StringResource by lazy { string("category_12", 11634, 43, 7109, 31) }
val Res.string.category_13: StringResource by lazy { string("category_13", 11678, 31, 7141, 27) }
val Res.string.category_15: StringResource by lazy { string("category_15", 11710, 31, 7169, 27) }
val Res.string.categoryDisabled: StringResource by lazy { string("categoryDisabled", 11485, 112, 7020, 60) }
val Res.string.centeredMessage: StringResource by lazy { string("centeredMessage", 11783, 75, 7226, 39) }
val Res.string.checkout_host_step1: StringResource by lazy { string("checkout_host_step1", 11859, 91, 7266, 59) }
val Res.string.checkout_host_step2: StringResource by lazy { string("checkout_host_step2", 11951, 71, 7326, 55) }
val Res.string.closeLabel: StringResource by lazy { string("closeLabel", 12023, 42, 7382, 26) }
val Res.string.confirmLabel: StringResource by lazy { string("confirmLabel", 12066, 28, 7409, 24) }
val Res.string.data_loaded_local: StringResource by lazy { string("data_loaded_local", 12095, 101, 7434, 53) }
val Res.string.default_user_name: StringResource by lazy { string("default_user_name", 12197, 45, 7488, 33) }
val Res.string.detailPlaceholder: StringResource by lazy { string("detailPlaceholder", 12243, 121, 7522, 73) }
val Res.string.detailsHeader: StringResource by lazy { string("detailsHeader", 12365, 45, 7596, 33) }
val Res.string.detailsLabel: StringResource by lazy { string("detailsLabel", 12411, 52, 7630, 32) }
val Res.string.dialogMessage: StringResource by lazy { string("dialogMessage", 12464, 73, 7663, 53) }
val Res.string.dialogTitleLabel: StringResource by lazy { string("dialogTitleLabel", 12538, 44, 7717, 36) }
val Res.string.dismissLabel: StringResource by lazy { string("dismissLabel", 12583, 44, 7754, 32) }
val Res.string.dpt_code: StringResource by lazy { string("dpt_code", 12665, 36, 7820, 24) }
val Res.string.dpt_details_title: StringResource by lazy { string("dpt_details_title", 12702, 69, 7845, 49) }
val Res.string.dpt_options_title: StringResource by lazy { string("dpt_options_title", 12772, 49, 7895, 37) }
val Res.string.dptTitle: StringResource by lazy { string("dptTitle", 12628, 36, 7787, 32) }
val Res.string.editDpt: StringResource by lazy { string("editDpt", 12822, 67, 7933, 35) }
val Res.string.editPlu: StringResource by lazy { string("editPlu", 12890, 63, 7969, 27) }
val Res.string.eft: StringResource by lazy { string("eft", 13144, 15, 8119, 15) }
val Res.string.eft_subtitle_multiple: StringResource by lazy { string("eft_subtitle_multiple", 12954, 85, 7997, 57) }
val Res.string.eft_subtitle_single: StringResource by lazy { string("eft_subtitle_single", 13040, 103, 8055, 63) }
val Res.string.emptyCart: StringResource by lazy { string("emptyCart", 13160, 69, 8135, 45) }
val Res.string.emptyText: StringResource by lazy { string("emptyText", 13230, 77, 8181, 41) }
val Res.string.english: StringResource by lazy { string("english", 13308, 35, 8223, 27) }
val Res.string.extraHeader: StringResource by lazy { string("extraHeader", 13344, 43, 8251, 27) }
val Res.string.extraSettings: StringResource by lazy { string("extraSettings", 13388, 69, 8279, 41) }
val Res.string.fifteenthBlockText: StringResource by lazy { string("fifteenthBlockText", 13458, 58, 8321, 38) }
val Res.string.fifthLabelText: StringResource by lazy { string("fifthLabelText", 13517, 46, 8360, 34) }
val Res.string.first_notice: StringResource by lazy { string("first_notice", 13645, 72, 8464, 40) }
val Res.string.firstColumnHeader: StringResource by lazy { string("firstColumnHeader", 13564, 41, 8395, 33) }
val Res.string.firstLabelText: StringResource by lazy { string("firstLabelText", 13606, 38, 8429, 34) }
val Res.string.foodstamps: StringResource by lazy { string("foodstamps", 13718, 62, 8505, 34) }
val Res.string.formLabel: StringResource by lazy { string("formLabel", 13781, 33, 8540, 25) }
val Res.string.fourteenthBlockText: StringResource by lazy { string("fourteenthBlockText", 13815, 171, 8566, 91) }
val Res.string.fourthColumnHeader: StringResource by lazy { string("fourthColumnHeader", 13987, 42, 8658, 34) }
val Res.string.fourthLabelText: StringResource by lazy { string("fourthLabelText", 14030, 67, 8693, 43) }
val Res.string.french: StringResource by lazy { string("french", 14098, 34, 8737, 22) }
val Res.string.generic_error: StringResource by lazy { string("generic_error", 14133, 61, 8760, 49) }
val Res.string.greek: StringResource by lazy { string("greek", 14195, 37, 8810, 21) }
val Res.string.headerTitle: StringResource by lazy { string("headerTitle", 14233, 47, 8832, 31) }
val Res.string.iconActionLabel: StringResource by lazy { string("iconActionLabel", 14281, 47, 8864, 31) }
val Res.string.iconLabel: StringResource by lazy { string("iconLabel", 14329, 41, 8896, 29) }
val Res.string.in_stock_price: StringResource by lazy { string("in_stock_price", 14371, 62, 8926, 38) }
val Res.string.inactive_session_status: StringResource by lazy { string("inactive_session_status", 14434, 83, 8965, 51) }
val Res.string.infoHeader: StringResource by lazy { string("infoHeader", 14518, 50, 9017, 34) }
val Res.string.infoMessage: StringResource by lazy { string("infoMessage", 14569, 75, 9052, 39) }
val Res.string.inputLabel: StringResource by lazy { string("inputLabel", 14645, 30, 9092, 26) }
val Res.string.insufficientStock: StringResource by lazy { string("insufficientStock", 14676, 69, 9119, 49) }
val Res.string.invalidImportFormat: StringResource by lazy { string("invalidImportFormat", 14746, 111, 9169, 63) }
val Res.string.invalidPrice: StringResource by lazy { string("invalidPrice", 14858, 56, 9233, 40) }
val Res.string.item: StringResource by lazy { string("item", 14941, 28, 9296, 20) }
val Res.string.items: StringResource by lazy { string("items", 14915, 25, 9274, 21) }
val Res.string.licence_notice: StringResource by lazy { string("licence_notice", 14970, 106, 9317, 58) }
val Res.string.listFooterLabel: StringResource by lazy { string("listFooterLabel", 15077, 55, 9376, 39) }
val Res.string.local_data_loaded_status: StringResource by lazy { string("local_data_loaded_status", 15133, 140, 9416, 68) }
val Res.string.local_price_data_loaded_snackbar: StringResource by lazy { string("local_price_data_loaded_snackbar", 15274, 108, 9485, 72) }
val Res.string.menuExit: StringResource by lazy { string("menuExit", 15383, 32, 9558, 24) }
val Res.string.menuShow: StringResource by lazy { string("menuShow", 15416, 40, 9583, 24) }
val Res.string.menuTitle: StringResource by lazy { string("menuTitle", 15457, 33, 9608, 25) }
val Res.string.neutralLabel: StringResource by lazy { string("neutralLabel", 15491, 44, 9634, 28) }
val Res.string.nineteenthItemText: StringResource by lazy { string("nineteenthItemText", 15536, 46, 9663, 34) }
val Res.string.ninthLabelText: StringResource by lazy { string("ninthLabelText", 15583, 42, 9698, 30) }
val Res.string.no_eft_accounts: StringResource by lazy { string("no_eft_accounts", 15626, 91, 9729, 43) }
val Res.string.no_entries: StringResource by lazy { string("no_entries", 15718, 74, 9773, 34) }
val Res.string.no_matching_plus: StringResource by lazy { string("no_matching_plus", 15793, 68, 9808, 48) }
val Res.string.no_plus: StringResource by lazy { string("no_plus", 15862, 59, 9857, 27) }
val Res.string.no_subcategory: StringResource by lazy { string("no_subcategory", 15922, 62, 9885, 38) }
val Res.string.no_user_notice: StringResource by lazy { string("no_user_notice", 15985, 86, 9924, 50) }
val Res.string.notificationMessage: StringResource by lazy { string("notificationMessage", 16072, 175, 9975, 79) }
val Res.string.on_sale_price: StringResource by lazy { string("on_sale_price", 16248, 57, 10055, 37) }
val Res.string.optionLabel: StringResource by lazy { string("optionLabel", 16306, 39, 10093, 27) }
val Res.string.options: StringResource by lazy { string("options", 16346, 39, 10121, 27) }
val Res.string.payments: StringResource by lazy { string("payments", 16386, 40, 10149, 28) }
val Res.string.PluLabel: StringResource by lazy { string("PluLabel", 11064, 32, 6739, 24) }
val Res.string.plus_title: StringResource by lazy { string("plus_title", 16427, 30, 10178, 26) }
val Res.string.price: StringResource by lazy { string("price", 16765, 25, 10428, 21) }
val Res.string.price_1: StringResource by lazy { string("price_1", 16530, 31, 10249, 27) }
val Res.string.price_2: StringResource by lazy { string("price_2", 16562, 31, 10277, 27) }
val Res.string.price_loaded_from_local_db: StringResource by lazy { string("price_loaded_from_local_db", 16594, 130, 10305, 86) }
val Res.string.price_value: StringResource by lazy { string("price_value", 16725, 39, 10392, 35) }
val Res.string.priceIsZero: StringResource by lazy { string("priceIsZero", 16458, 71, 10205, 43) }
val Res.string.primaryActionLabel: StringResource by lazy { string("primaryActionLabel", 16791, 54, 10450, 34) }
val Res.string.primaryFieldLabel: StringResource by lazy { string("primaryFieldLabel", 16846, 45, 10485, 33) }
val Res.string.proceedLabel: StringResource by lazy { string("proceedLabel", 16892, 44, 10519, 32) }
val Res.string.proceedMessage: StringResource by lazy { string("proceedMessage", 16937, 74, 10552, 54) }
val Res.string.productDisabled: StringResource by lazy { string("productDisabled", 17012, 103, 10607, 51) }
val Res.string.quantity: StringResource by lazy { string("quantity", 17384, 40, 10835, 28) }
val Res.string.quantity_above_max: StringResource by lazy { string("quantity_above_max", 17163, 106, 10694, 70) }
val Res.string.quantity_not_positive: StringResource by lazy { string("quantity_not_positive", 17270, 113, 10765, 69) }
val Res.string.quantityTotalLabel: StringResource by lazy { string("quantityTotalLabel", 17116, 46, 10659, 34) }
val Res.string.resolveHostLabel: StringResource by lazy { string("resolveHostLabel", 17425, 104, 10864, 64) }
val Res.string.resolveLabel: StringResource by lazy { string("resolveLabel", 17530, 96, 10929, 64) }
val Res.string.retail: StringResource by lazy { string("retail", 17627, 34, 10994, 22) }
val Res.string.retryLabel: StringResource by lazy { string("retryLabel", 17662, 42, 11017, 26) }
val Res.string.saleBusy: StringResource by lazy { string("saleBusy", 17705, 124, 11044, 64) }
val Res.string.saleLocked: StringResource by lazy { string("saleLocked", 17830, 94, 11109, 42) }
val Res.string.sales_by_hour: StringResource by lazy { string("sales_by_hour", 17925, 61, 11152, 41) }
val Res.string.second_notice: StringResource by lazy { string("second_notice", 18098, 85, 11281, 45) }
val Res.string.secondaryActionLabel: StringResource by lazy { string("secondaryActionLabel", 18184, 44, 11327, 36) }
val Res.string.secondaryFieldLabel: StringResource by lazy { string("secondaryFieldLabel", 18229, 63, 11364, 43) }
val Res.string.secondColumnHeader: StringResource by lazy { string("secondColumnHeader", 17987, 38, 11194, 30) }
val Res.string.secondLabelText: StringResource by lazy { string("secondLabelText", 18026, 71, 11225, 55) }
val Res.string.sectionHeader: StringResource by lazy { string("sectionHeader", 18293, 45, 11408, 33) }
val Res.string.sectionTitle: StringResource by lazy { string("sectionTitle", 18339, 44, 11442, 32) }
val Res.string.session_timeout_title: StringResource by lazy { string("session_timeout_title", 18384, 77, 11475, 49) }
val Res.string.settings: StringResource by lazy { string("settings", 18462, 40, 11525, 28) }
val Res.string.seventeenthLabelText: StringResource by lazy { string("seventeenthLabelText", 18503, 44, 11554, 40) }
val Res.string.seventhLabelText: StringResource by lazy { string("seventhLabelText", 18548, 52, 11595, 40) }
val Res.string.sixteenthLabelText: StringResource by lazy { string("sixteenthLabelText", 18601, 46, 11636, 34) }
val Res.string.skip: StringResource by lazy { string("skip", 18648, 36, 11671, 20) }
val Res.string.sortLabel: StringResource by lazy { string("sortLabel", 18685, 45, 11692, 25) }
val Res.string.sosk: StringResource by lazy { string("sosk", 18731, 24, 11718, 20) }
val Res.string.statistics: StringResource by lazy { string("statistics", 18862, 46, 11793, 34) }
val Res.string.statisticsPlaceholder: StringResource by lazy { string("statisticsPlaceholder", 18756, 105, 11739, 53) }
val Res.string.stock: StringResource by lazy { string("stock", 18909, 33, 11828, 21) }
val Res.string.subcategories_title: StringResource by lazy { string("subcategories_title", 18943, 55, 11850, 43) }
val Res.string.submitLabel: StringResource by lazy { string("submitLabel", 18999, 39, 11894, 27) }
val Res.string.tenthLabelText: StringResource by lazy { string("tenthLabelText", 19039, 54, 11922, 46) }
val Res.string.thirdColumnHeader: StringResource by lazy { string("thirdColumnHeader", 19094, 37, 11969, 33) }
val Res.string.thirdLabelText: StringResource by lazy { string("thirdLabelText", 19132, 62, 12003, 42) }
val Res.string.thirteenthBlockText: StringResource by lazy { string("thirteenthBlockText", 19195, 239, 12046, 127) }
val Res.string.tooltipText: StringResource by lazy { string("tooltipText", 19435, 75, 12174, 35) }
val Res.string.totalLabel: StringResource by lazy { string("totalLabel", 19511, 34, 12210, 26) }
val Res.string.twelfthLabelText: StringResource by lazy { string("twelfthLabelText", 19546, 76, 12237, 32) }
val Res.string.twentiethItemText: StringResource by lazy { string("twentiethItemText", 19623, 29, 12270, 29) }
val Res.string.user_not_found: StringResource by lazy { string("user_not_found", 19653, 74, 12300, 42) }
val Res.string.users: StringResource by lazy { string("users", 19728, 33, 12343, 21) }
val Res.string.weNotHaveEnoughSoundsToGiveTheChange: StringResource by lazy { string("weNotHaveEnoughSoundsToGiveTheChange", 19762, 172, 12365, 108) }

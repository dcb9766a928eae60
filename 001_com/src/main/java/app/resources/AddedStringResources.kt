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
val Res.string.dismissLabel: StringResource by lazy { string("dismissLabel", 12583, 36, 7754, 28) }
val Res.string.dpt_code: StringResource by lazy { string("dpt_code", 12657, 36, 7816, 24) }
val Res.string.dpt_details_title: StringResource by lazy { string("dpt_details_title", 12694, 69, 7841, 49) }
val Res.string.dpt_options_title: StringResource by lazy { string("dpt_options_title", 12764, 49, 7891, 37) }
val Res.string.dptTitle: StringResource by lazy { string("dptTitle", 12620, 36, 7783, 32) }
val Res.string.editDpt: StringResource by lazy { string("editDpt", 12814, 67, 7929, 35) }
val Res.string.editPlu: StringResource by lazy { string("editPlu", 12882, 63, 7965, 27) }
val Res.string.eft: StringResource by lazy { string("eft", 13136, 15, 8115, 15) }
val Res.string.eft_subtitle_multiple: StringResource by lazy { string("eft_subtitle_multiple", 12946, 85, 7993, 57) }
val Res.string.eft_subtitle_single: StringResource by lazy { string("eft_subtitle_single", 13032, 103, 8051, 63) }
val Res.string.emptyCart: StringResource by lazy { string("emptyCart", 13152, 69, 8131, 45) }
val Res.string.emptyText: StringResource by lazy { string("emptyText", 13222, 77, 8177, 41) }
val Res.string.english: StringResource by lazy { string("english", 13300, 35, 8219, 27) }
val Res.string.extraHeader: StringResource by lazy { string("extraHeader", 13336, 43, 8247, 27) }
val Res.string.extraSettings: StringResource by lazy { string("extraSettings", 13380, 69, 8275, 41) }
val Res.string.fifteenthBlockText: StringResource by lazy { string("fifteenthBlockText", 13450, 58, 8317, 38) }
val Res.string.fifthLabelText: StringResource by lazy { string("fifthLabelText", 13509, 46, 8356, 34) }
val Res.string.first_notice: StringResource by lazy { string("first_notice", 13637, 72, 8460, 40) }
val Res.string.firstColumnHeader: StringResource by lazy { string("firstColumnHeader", 13556, 41, 8391, 33) }
val Res.string.firstLabelText: StringResource by lazy { string("firstLabelText", 13598, 38, 8425, 34) }
val Res.string.foodstamps: StringResource by lazy { string("foodstamps", 13710, 62, 8501, 34) }
val Res.string.formLabel: StringResource by lazy { string("formLabel", 13773, 33, 8536, 25) }
val Res.string.fourteenthBlockText: StringResource by lazy { string("fourteenthBlockText", 13807, 171, 8562, 91) }
val Res.string.fourthColumnHeader: StringResource by lazy { string("fourthColumnHeader", 13979, 42, 8654, 34) }
val Res.string.fourthLabelText: StringResource by lazy { string("fourthLabelText", 14022, 67, 8689, 43) }
val Res.string.french: StringResource by lazy { string("french", 14090, 34, 8733, 22) }
val Res.string.generic_error: StringResource by lazy { string("generic_error", 14125, 61, 8756, 49) }
val Res.string.greek: StringResource by lazy { string("greek", 14187, 37, 8806, 21) }
val Res.string.headerTitle: StringResource by lazy { string("headerTitle", 14225, 47, 8828, 31) }
val Res.string.iconActionLabel: StringResource by lazy { string("iconActionLabel", 14273, 47, 8860, 31) }
val Res.string.iconLabel: StringResource by lazy { string("iconLabel", 14321, 41, 8892, 29) }
val Res.string.in_stock_price: StringResource by lazy { string("in_stock_price", 14363, 62, 8922, 38) }
val Res.string.inactive_session_status: StringResource by lazy { string("inactive_session_status", 14426, 83, 8961, 51) }
val Res.string.infoHeader: StringResource by lazy { string("infoHeader", 14510, 50, 9013, 34) }
val Res.string.infoMessage: StringResource by lazy { string("infoMessage", 14561, 75, 9048, 39) }
val Res.string.inputLabel: StringResource by lazy { string("inputLabel", 14637, 30, 9088, 26) }
val Res.string.insufficientStock: StringResource by lazy { string("insufficientStock", 14668, 69, 9115, 49) }
val Res.string.invalidImportFormat: StringResource by lazy { string("invalidImportFormat", 14738, 111, 9165, 63) }
val Res.string.invalidPrice: StringResource by lazy { string("invalidPrice", 14850, 56, 9229, 40) }
val Res.string.item: StringResource by lazy { string("item", 14933, 28, 9292, 20) }
val Res.string.items: StringResource by lazy { string("items", 14907, 25, 9270, 21) }
val Res.string.licence_notice: StringResource by lazy { string("licence_notice", 14962, 106, 9313, 58) }
val Res.string.listFooterLabel: StringResource by lazy { string("listFooterLabel", 15069, 55, 9372, 39) }
val Res.string.loading: StringResource by lazy { string("loading", 15125, 39, 9412, 31) }
val Res.string.local_data_loaded_status: StringResource by lazy { string("local_data_loaded_status", 15165, 140, 9444, 68) }
val Res.string.local_price_data_loaded_snackbar: StringResource by lazy { string("local_price_data_loaded_snackbar", 15306, 108, 9513, 72) }
val Res.string.menuExit: StringResource by lazy { string("menuExit", 15415, 32, 9586, 24) }
val Res.string.menuShow: StringResource by lazy { string("menuShow", 15448, 40, 9611, 24) }
val Res.string.menuTitle: StringResource by lazy { string("menuTitle", 15489, 33, 9636, 25) }
val Res.string.neutralLabel: StringResource by lazy { string("neutralLabel", 15523, 44, 9662, 28) }
val Res.string.nineteenthItemText: StringResource by lazy { string("nineteenthItemText", 15568, 46, 9691, 34) }
val Res.string.ninthLabelText: StringResource by lazy { string("ninthLabelText", 15615, 42, 9726, 30) }
val Res.string.no_eft_accounts: StringResource by lazy { string("no_eft_accounts", 15658, 91, 9757, 43) }
val Res.string.no_entries: StringResource by lazy { string("no_entries", 15750, 74, 9801, 34) }
val Res.string.no_matching_plus: StringResource by lazy { string("no_matching_plus", 15825, 68, 9836, 48) }
val Res.string.no_plus: StringResource by lazy { string("no_plus", 15894, 59, 9885, 27) }
val Res.string.no_subcategory: StringResource by lazy { string("no_subcategory", 15954, 62, 9913, 38) }
val Res.string.no_user_notice: StringResource by lazy { string("no_user_notice", 16017, 86, 9952, 50) }
val Res.string.notificationMessage: StringResource by lazy { string("notificationMessage", 16104, 175, 10003, 79) }
val Res.string.on_sale_price: StringResource by lazy { string("on_sale_price", 16280, 57, 10083, 37) }
val Res.string.optionLabel: StringResource by lazy { string("optionLabel", 16338, 39, 10121, 27) }
val Res.string.options: StringResource by lazy { string("options", 16378, 39, 10149, 27) }
val Res.string.payments: StringResource by lazy { string("payments", 16418, 40, 10177, 28) }
val Res.string.PluLabel: StringResource by lazy { string("PluLabel", 11064, 32, 6739, 24) }
val Res.string.plus_title: StringResource by lazy { string("plus_title", 16459, 30, 10206, 26) }
val Res.string.price: StringResource by lazy { string("price", 16797, 25, 10456, 21) }
val Res.string.price_1: StringResource by lazy { string("price_1", 16562, 31, 10277, 27) }
val Res.string.price_2: StringResource by lazy { string("price_2", 16594, 31, 10305, 27) }
val Res.string.price_loaded_from_local_db: StringResource by lazy { string("price_loaded_from_local_db", 16626, 130, 10333, 86) }
val Res.string.price_value: StringResource by lazy { string("price_value", 16757, 39, 10420, 35) }
val Res.string.priceIsZero: StringResource by lazy { string("priceIsZero", 16490, 71, 10233, 43) }
val Res.string.primaryActionLabel: StringResource by lazy { string("primaryActionLabel", 16823, 54, 10478, 34) }
val Res.string.primaryFieldLabel: StringResource by lazy { string("primaryFieldLabel", 16878, 45, 10513, 33) }
val Res.string.proceedLabel: StringResource by lazy { string("proceedLabel", 16924, 44, 10547, 32) }
val Res.string.proceedMessage: StringResource by lazy { string("proceedMessage", 16969, 74, 10580, 54) }
val Res.string.productDisabled: StringResource by lazy { string("productDisabled", 17044, 103, 10635, 51) }
val Res.string.quantity: StringResource by lazy { string("quantity", 17416, 40, 10863, 28) }
val Res.string.quantity_above_max: StringResource by lazy { string("quantity_above_max", 17195, 106, 10722, 70) }
val Res.string.quantity_not_positive: StringResource by lazy { string("quantity_not_positive", 17302, 113, 10793, 69) }
val Res.string.quantityTotalLabel: StringResource by lazy { string("quantityTotalLabel", 17148, 46, 10687, 34) }
val Res.string.resolveHostLabel: StringResource by lazy { string("resolveHostLabel", 17457, 104, 10892, 64) }
val Res.string.resolveLabel: StringResource by lazy { string("resolveLabel", 17562, 96, 10957, 64) }
val Res.string.retail: StringResource by lazy { string("retail", 17659, 34, 11022, 22) }
val Res.string.retryLabel: StringResource by lazy { string("retryLabel", 17694, 42, 11045, 26) }
val Res.string.saleBusy: StringResource by lazy { string("saleBusy", 17737, 124, 11072, 64) }
val Res.string.saleLocked: StringResource by lazy { string("saleLocked", 17862, 94, 11137, 42) }
val Res.string.sales_by_hour: StringResource by lazy { string("sales_by_hour", 17957, 61, 11180, 41) }
val Res.string.second_notice: StringResource by lazy { string("second_notice", 18130, 85, 11309, 45) }
val Res.string.secondaryActionLabel: StringResource by lazy { string("secondaryActionLabel", 18216, 52, 11355, 40) }
val Res.string.secondaryFieldLabel: StringResource by lazy { string("secondaryFieldLabel", 18269, 63, 11396, 43) }
val Res.string.secondColumnHeader: StringResource by lazy { string("secondColumnHeader", 18019, 38, 11222, 30) }
val Res.string.secondLabelText: StringResource by lazy { string("secondLabelText", 18058, 71, 11253, 55) }
val Res.string.sectionHeader: StringResource by lazy { string("sectionHeader", 18333, 45, 11440, 33) }
val Res.string.sectionTitle: StringResource by lazy { string("sectionTitle", 18379, 44, 11474, 32) }
val Res.string.session_timeout_title: StringResource by lazy { string("session_timeout_title", 18424, 77, 11507, 49) }
val Res.string.settings: StringResource by lazy { string("settings", 18502, 40, 11557, 28) }
val Res.string.seventeenthLabelText: StringResource by lazy { string("seventeenthLabelText", 18543, 44, 11586, 40) }
val Res.string.seventhLabelText: StringResource by lazy { string("seventhLabelText", 18588, 52, 11627, 40) }
val Res.string.sixteenthLabelText: StringResource by lazy { string("sixteenthLabelText", 18641, 46, 11668, 34) }
val Res.string.skip: StringResource by lazy { string("skip", 18688, 36, 11703, 20) }
val Res.string.sortLabel: StringResource by lazy { string("sortLabel", 18725, 45, 11724, 25) }
val Res.string.sosk: StringResource by lazy { string("sosk", 18771, 24, 11750, 20) }
val Res.string.statistics: StringResource by lazy { string("statistics", 18902, 46, 11825, 34) }
val Res.string.statisticsPlaceholder: StringResource by lazy { string("statisticsPlaceholder", 18796, 105, 11771, 53) }
val Res.string.stock: StringResource by lazy { string("stock", 18949, 33, 11860, 21) }
val Res.string.subcategories_title: StringResource by lazy { string("subcategories_title", 18983, 55, 11882, 43) }
val Res.string.submitLabel: StringResource by lazy { string("submitLabel", 19039, 39, 11926, 27) }
val Res.string.tenthLabelText: StringResource by lazy { string("tenthLabelText", 19079, 54, 11954, 46) }
val Res.string.thirdColumnHeader: StringResource by lazy { string("thirdColumnHeader", 19134, 37, 12001, 33) }
val Res.string.thirdLabelText: StringResource by lazy { string("thirdLabelText", 19172, 62, 12035, 42) }
val Res.string.thirteenthBlockText: StringResource by lazy { string("thirteenthBlockText", 19235, 239, 12078, 127) }
val Res.string.tooltipText: StringResource by lazy { string("tooltipText", 19475, 75, 12206, 35) }
val Res.string.totalLabel: StringResource by lazy { string("totalLabel", 19551, 34, 12242, 26) }
val Res.string.twelfthLabelText: StringResource by lazy { string("twelfthLabelText", 19586, 76, 12269, 32) }
val Res.string.twentiethItemText: StringResource by lazy { string("twentiethItemText", 19663, 29, 12302, 29) }
val Res.string.user_not_found: StringResource by lazy { string("user_not_found", 19693, 74, 12332, 42) }
val Res.string.users: StringResource by lazy { string("users", 19768, 33, 12375, 21) }
val Res.string.weNotHaveEnoughSoundsToGiveTheChange: StringResource by lazy { string("weNotHaveEnoughSoundsToGiveTheChange", 19802, 172, 12397, 108) }

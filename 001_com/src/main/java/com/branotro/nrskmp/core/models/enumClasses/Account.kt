package com.branotro.nrskmp.core.models.enumClasses

import androidx.compose.ui.graphics.Color

/** A key of the sale screen's payment pad; color is its button's colour. */
enum class Account(val color: Color) {
    Cash(Color(0xFF2E7D32)),
    Card(Color(0xFF1565C0)),
    OnCredit(Color(0xFFEF6C00)),
    Weight(Color(0xFF6A1B9A)),
    ReturnSale(Color(0xFFC62828)),
    Drawer(Color(0xFF455A64)),
}

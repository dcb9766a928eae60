package com.branotro.nrskmp.core.models.enumClasses

/** The income category of a department; code is the register's number for it. Stored by name. */
enum class MyDataCategories(val code: Int) {
    category1_1(1),
    category1_2(2),
    category1_3(3),
    category1_4(4),
    category1_5(5),
    category1_7(7),
}

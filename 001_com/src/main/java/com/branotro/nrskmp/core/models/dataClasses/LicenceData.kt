package com.branotro.nrskmp.core.models.dataClasses

import kotlinx.serialization.Serializable

/**
 * Класс для работы с данными лицензионного ключа
 *
 * @property encodedData Закодированные данные ключа
 * @property signature Цифровая подпись
 * @property keySalt Соль ключа
 * @property iv Вектор инициализации
 * @property tag Тег аутентификации
 * @property decodedData Декодированные данные ключа
 * @property date Дата ключа
 * @property version Версия
 * @property uuid UUID
 * @property lastCheck Время последней проверки ключа
 */
@Serializable
data class LicenceData(
    val encodedData: String,
    val signature: String,

    val keySalt: ByteArray,
    val iv: ByteArray,
    val tag: ByteArray,

    val decodedData: String,
    val date: Long,
    val version: String,

    val uuid: String? = null,
    val lastCheck: Long? = null,
) {
    // Массивы сравниваются по содержимому
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or any other class returns false.
        if (javaClass != other?.javaClass) return false

        other as LicenceData

        if (date != other.date) return false
        if (encodedData != other.encodedData) return false
        if (signature != other.signature) return false
        // contentEquals compares bytes; the generated data-class equals would compare array
        // references, making copies with identical bytes unequal.
        if (!keySalt.contentEquals(other.keySalt)) return false
        if (!iv.contentEquals(other.iv)) return false
        if (!tag.contentEquals(other.tag)) return false
        if (decodedData != other.decodedData) return false
        if (version != other.version) return false
        if (uuid != other.uuid) return false
        if (lastCheck != other.lastCheck) return false

        return true
    }

    /**
     * Must use the same fields as equals, with contentHashCode for the arrays, so equal instances
     * hash alike; add a field to both or neither.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + encodedData.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + keySalt.contentHashCode()
        result = 31 * result + iv.contentHashCode()
        result = 31 * result + tag.contentHashCode()
        result = 31 * result + decodedData.hashCode()
        result = 31 * result + version.hashCode()
        // A null uuid or lastCheck contributes 0 to the hash.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (lastCheck?.hashCode() ?: 0)
        return result
    }
}

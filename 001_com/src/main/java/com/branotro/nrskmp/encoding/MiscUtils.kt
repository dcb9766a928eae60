/*
 * Collects shared helpers: the app-wide Json setup, Europe/Athens date formatting and day or year
 * boundaries, parsers for slash-separated department and PLU records, and small string, list and
 * color conversions. The record parsers read fields by fixed position, so short or non-numeric
 * input throws, while unknown codes fall back to defaults.
 */
package com.branotro.nrskmp.encoding

import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import java.math.BigDecimal
import java.text.Normalizer
import kotlin.math.abs
import kotlin.time.Instant

val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true

    // Registers contextual serializers so BigDecimal and Instant fields marked @Contextual use the
    // decimal-string and epoch-millisecond forms.
    serializersModule = SerializersModule {
        contextual(BigDecimal::class, DecimalSerializer)
        contextual(Instant::class, InstantSerializer)
    }
}

val dateFormat = LocalDateTime.Format {
    year()
    char('/')
    monthNumber()
    char('/')
    dayOfMonth()
}

private val timeFormat = LocalDateTime.Format {
    hour()
    char(':')
    minute()
    char(':')
    second()
}

private val dateTimeFormat = LocalDateTime.Format {
    year()
    char('/')
    monthNumber()
    char('/')
    dayOfMonth()
    char(' ')
    hour()
    char(':')
    minute()
    char(':')
    second()
}

private val fileNameFormat = LocalDateTime.Format {
    year()
    char('_')
    monthNumber()
    char('_')
    dayOfMonth()
    char('_')
    hour()
    char('_')
    minute()
    char('_')
    second()
}

/**
 * Unparsable text yields zero at the given scale; setScale has no rounding mode, so "1.234" with 2
 * throws ArithmeticException.
 */
fun String.parseDecimal(currencyFactor: Int): BigDecimal
        = toBigDecimalOrNull()?.setScale(currencyFactor) ?: 0.toBigDecimal().setScale(currencyFactor)


fun Boolean.toInt() =
    if (this) 1
    else 0

fun Instant.toAthensDateTime(): LocalDateTime =
    toLocalDateTime(TimeZone.of("Europe/Athens"))


/**
 * Keeps only the local year in tz and converts January 1 at midnight back to an Instant.
 */
fun Instant.startOfYear(tz: TimeZone = TimeZone.of("Europe/Athens")): Instant {
    val local = toLocalDateTime(tz)

    return LocalDateTime(local.year, 1, 1, 0, 0, 0).toInstant(tz)
}

fun Instant.startOfDay(tz: TimeZone = TimeZone.of("Europe/Athens")): Instant {
    val local = toLocalDateTime(tz)

    return LocalDateTime(local.year, local.monthNumber, local.day, 0, 0, 0, 0).toInstant(tz)
}

fun Instant.endOfDay(tz: TimeZone = TimeZone.of("Europe/Athens")): Instant {
    val local = toLocalDateTime(tz)

    // Uses the last nanosecond of the local day, so startOfDay to endOfDay covers the whole day
    // inclusively.
    return LocalDateTime(local.year, local.monthNumber, local.day, 23, 59, 59, 999_999_999).toInstant(tz)
}

fun Instant.formatDate(tz: TimeZone = TimeZone.of("Europe/Athens")) = toLocalDateTime(tz).format(dateFormat)

fun Instant.formatTime(tz: TimeZone = TimeZone.of("Europe/Athens")) = toLocalDateTime(tz).format(timeFormat)

fun formatDate(instant: Instant) = instant.formatDate()

fun formatTime(instant: Instant) = instant.formatTime()

fun Instant.formatDateTime(tz: TimeZone = TimeZone.of("Europe/Athens")) = toLocalDateTime(tz).format(dateTimeFormat)

fun Instant.formatFileName(tz: TimeZone = TimeZone.of("Europe/Athens")) = toLocalDateTime(tz).format(fileNameFormat)

// Parses a slash-separated department record
fun String.parseDpt(id: Int, priceTiers: List<VatCategory>): DPT
{
    // Positions: 0 description, 1 one-based VAT tier, 2 flags (char 3 available, char 5
    // closeReceipt), 3 price, 4 maxPrice, 11 category code, 12 exemption code; tier "2" picks
    // priceTiers[1], and an out-of-range tier falls back to VAT_24.
    val parts = this
        .split("/")

    return DPT(
        id = id,
        description = parts[0].trim(),
        vatRate = priceTiers.getOrNull(parts[1].toInt() - 1) ?: VatCategory.VAT_24,
        price = parts[3].toBigDecimal().setScale(2),
        maxPrice = parts[4].toBigDecimal().setScale(2),
        available = parts[2][3] == '1',
        closeReceipt = parts[2][5] == '1',
        categoryType = MyDataCategories.entries.firstOrNull { it.code == parts[11].toInt() } ?: MyDataCategories.category1_1,
        vatException = VatExemptionCategory.entries.firstOrNull { it.code == parts[12].toInt() } ?: VatExemptionCategory.NoVatExemption,
    )
}

// Parses a slash-separated PLU record
fun String.parsePlu(): PLU
{
    // Positions: 1 description, 2 department, 4 flags (char 2 openPrice, char 3 available), 5
    // product id, 6 price, 7 maxPrice; a price with more than two decimals makes setScale throw.
    val parts = this.split("/")

    val pluId = parts[5].toInt()

    return PLU(
        productId = pluId,
        description = parts[1].trim(),
        department = parts[2].toInt(),
        null,
        price = parts[6].toBigDecimal().setScale(2),
        maxPrice = parts[7].toBigDecimal().setScale(2),
        false,
        openPrice = parts[4][2] == '1',
        available = parts[4][3] == '1',
    )
}


fun String.isIpv4(): Boolean
{
    val parts = this.split(".")

    if (parts.size != 4) { return false }

    for (part in parts) {

        val num = part.toIntOrNull()

        if (num == null || num < 0 || num > 255) { return false }

    }

    return true

}

private val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

fun CharSequence.normalizeText(): String {

    // NFD splits accented letters into a base letter plus combining marks, which the regex strips
    // before uppercasing, so "é" becomes "E".
    return Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace(diacriticsRegex, "")
        .uppercase()

}

fun <T> MutableList<T>.setOrInsert(index: Int, value: T): MutableList<T>
{
    // A null element at index is not replaced; value is inserted before it. An index equal to size
    // appends, and a larger one throws.
    if (this.getOrNull(index) != null) {
        this[index] = value
    } else {
        this.add(index, value)
    }

    return this
}

fun String.normalizeLeadingZeros(): String
{
    // "007" gives "7", "000" gives "0" and "00.5" gives "0.5", so a zero always stays before a
    // decimal point.
    return this.trimStart('0')
        .let {
            if (it.isEmpty() || it.startsWith('.')) {
                "0${it}"
            } else { it }
        }
}

// Converts an ARGB color int to HSL
fun Int.toHsl(): HSL {

    // Bits 16-23, 8-15 and 0-7 give red, green and blue scaled to 0..1; the alpha byte is ignored.
    val r = ((this shr 16) and 0xff) / 255f
    val g = ((this shr 8) and 0xff) / 255f
    val b = (this and 0xff) / 255f

    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)

    val delta = max - min

    val l = (max + min) / 2f

    val s = when {
        delta == 0f -> 0f
        else -> delta / (1f - abs(2f * l - 1f))
    }

    val h = when {
        delta == 0f -> 0f
        // Adding 6 before % 6 keeps the hue non-negative; pure red 0xFFFF0000 gives delta 1, l
        // 0.5, s 1 and h 0.
        max == r    -> 60f * (((g - b) / delta + 6f) % 6f)
        max == g    -> 60f * (((b - r) / delta) + 2f)
        else        -> 60f * (((r - g) / delta) + 4f)
    }

    return HSL(
        hue = abs(h).coerceIn(0f, 360f),
        saturation = s.coerceIn(0f, 1f),
        lightness = l.coerceIn(0f, 1f),
    )
}

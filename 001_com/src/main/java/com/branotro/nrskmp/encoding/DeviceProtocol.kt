package com.branotro.nrskmp.encoding

import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.ErrorCode
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// ---------- ISO-8859-7 ----------
val GREEK_CHARSET: Charset = Charset.forName("ISO-8859-7")

// ---------- Readiness probe / reconnection ----------
private suspend fun awaitReady(
    device: CashDrawerManager,
    timeoutMs: Long
): Boolean = withContext(Dispatchers.IO) {
    // A timeout of 0 means probe without a time limit; any other value bounds the whole probe,
    // including re-probes.
    withTimeoutOrNull(if (timeoutMs == 0L) Long.MAX_VALUE else timeoutMs) {
        try {
            val out = device.socket().getOutputStream()
            // 0x18,0x18,0x18,0x05  (CAN,CAN,CAN,ENQ)
            out.write(byteArrayOf(24, 24, 24, 5))
            val input = device.socket().getInputStream()

            when (input.read()) {
                -1 -> {
                    // Only an unlimited probe reconnects on end of stream; a bounded one fails so
                    // its caller can decide.
                    if (timeoutMs != 0L) throw SocketException()
                    reconnect(device)
                    awaitReady(device, timeoutMs)
                }
                6 -> true        // ACK
                else -> false
            }
        } catch (e: SocketTimeoutException) {
            // no answer in time: probe again
            awaitReady(device, timeoutMs)
        }
    } ?: throw TimeoutException("Device busy")
}

private suspend fun reconnect(device: CashDrawerManager) {
    while (true) {
        val outcome = runCatching {
            // reopen the socket until it connects, then wait for the device to answer
            do {
                val connected = runCatching {
                    device.socket().close()
                    val sock = Socket().apply {
                        connect(InetSocketAddress(device.hostFlow().first(), 8000), 5_000)
                        // Reads give up after 300 ms, which makes awaitReady send a fresh probe
                        // instead of blocking.
                        soTimeout = 300
                    }
                    device.attachSocket(sock)
                }.onFailure { delay(500) }
            } while (connected.isFailure)
            // A probe that fails or times out here is caught by runCatching, and the outer loop
            // reopens the socket.
            awaitReady(device, 2000L)
        }
        if (outcome.isSuccess) return
        // runCatching also catches the caller's cancellation, which must end the loop.
        currentCoroutineContext().ensureActive()
    }
}

fun readyFlow(device: CashDrawerManager, timeoutMs: Long = 2000L): Flow<Boolean> = flow {
    while (true) {
        val ok = awaitReady(device, timeoutMs)
        emit(ok)
    }
}

/**
 * Encode a frame: in each "/"-separated field keep only characters that survive an
 * ISO-8859-7 round trip, then append a two-digit checksum.
 * Returns bytes including trailing checksum.
 */
fun encodeFrame(rawMsg: String): ByteArray {
    val segments = rawMsg.split("/")
    // Per segment, the characters that survive an ISO-8859-7 encode and decode; unmappable ones
    // are dropped.
    val encodableChars = segments.map { String(it.toByteArray(GREEK_CHARSET), GREEK_CHARSET).trim().toSet() }

    val cleaned = segments.mapIndexed { idx, seg ->
        seg.filter { it in encodableChars[idx] }.trim()
    }.joinToString("/")

    val body = cleaned.toByteArray(GREEK_CHARSET)
    val sum = body.sumOf { it.toInt() }
    // Bytes are signed, so the sum may be negative; mod keeps it in 0..255. Example: body "AB"
    // sums to 65+66=131, giving "31".
    val cksum = "%02d".format(sum.mod(256) % 100).toByteArray(GREEK_CHARSET)
    return body + cksum
}

/**
 * Send a fully-encoded frame over TCP and parse the response using [parser].
 * Retries with reconnection on transient IO failures.
 */
suspend fun <T : Any> sendWithRetry(
    device: CashDrawerManager,
    frame: ByteArray, // includes checksum
    attempt: Int = 0,
    parser: (ByteArray) -> T?
): T {
    val out = device.socket().getOutputStream()
    val input = device.socket().getInputStream()

    // send STX + frame + ETX
    out.write(byteArrayOf(2) + frame + byteArrayOf(3))

    val buffer = ByteArrayOutputStream()

    // read until NAK (retry) or ETX (complete)
    var nullRetries = 1
    while (true) {
        try {
            val byte = input.read()
            if (byte == -1) {
                nullRetries++
                if (nullRetries > 15) {
                    reconnect(device)
                    return sendWithRetry(device, frame, 0, parser)
                }
            } else {
                nullRetries = 0
            }

            if (byte == 21) { // NAK → resend the frame
                out.write(6)        // ACK
                return sendWithRetry(device, frame, 0, parser)
            }

            // A leading ACK is dropped so the buffer starts at the reply's first byte.
            if (!(buffer.size() == 0 && byte == 6)) {
                buffer.write(byte)
            }
        } catch (error: Throwable) {
            // Read errors share the end-of-stream counter; past 15, wait without limit for
            // readiness, retry up to two more attempts, then rethrow.
            if (nullRetries <= 15) {
                nullRetries++
                delay(100)
            } else if (attempt < 2) {
                readyFlow(device, 0L).first { it }
                return sendWithRetry(device, frame, attempt + 1, parser)
            } else {
                throw error
            }
        }

        if (buffer.size() != 0 && buffer.toByteArray().last() == 3.toByte()) {
            out.write(6) // ACK
            val bytes = buffer.toByteArray()
            // Strips the first byte and the trailing ETX.
            val payload = bytes.copyOfRange(1, buffer.size() - 1)
            val parsed = parser(payload)
            // A reply the parser rejects causes the same frame to be resent.
            return parsed ?: sendWithRetry(device, frame, 0, parser)
        }
    }
}

/** Convert status hex like "…/…/XX" (one byte flags) into high-level UI state. */
fun parseStatus(bytes: ByteArray): UiState {
    val parts = bytes.toString(GREEK_CHARSET).split("/")
    // Bit string is most significant bit first, so flags[0] is bit 7. Example: "A4" gives
    // "10100100", so FlagBit0.
    val flags = parts[2].toInt(16).toString(2).padStart(8, '0')
    return when {
        flags[0] == '1' -> UiState.FlagBit0
        flags[3] == '1' -> UiState.FlagBit3
        flags[5] == '1' -> UiState.FlagBit5
        flags[1] == '1' ||
                flags[2] == '1' -> UiState.EmptyResponse
        else -> UiState.EmptyResponse
    }
}

/** Convert error code hex like "XX/…" to ErrorCode enum. */
fun parseErrorCode(bytes: ByteArray): ErrorCode? {
    val parts = bytes.toString(GREEK_CHARSET).split("/")
    val code = parts[0].toInt(16)
    // The hex code maps to a decimal name: "1A" looks up Error26. valueOf throws if no such
    // constant exists.
    return if (code == 0) null else ErrorCode.valueOf("Error$code")
}

// ---------- Commands the program sends besides the literal ones of its callers ----------
// Same frame form: "/"-separated fields ending with "/", amounts as 12.50. Replies start with the
// 9-character header "EE/XX/SS/" read by parseErrorCode and parseStatus.

/** A sale line: department, quantity (negative for a return), unit price, description. */
fun saleLineCommand(department: Int, quantity: BigDecimal, price: BigDecimal, description: String) =
    "3/$department/${quantity.toPlainString()}/${price.toPlainString()}/$description/"

/** A discount (negative) or raise (positive) on the receipt. */
fun adjustmentCommand(amount: BigDecimal) = "4/${amount.toPlainString()}/"

const val CANCEL_OPEN_RECEIPT_COMMAND = "6/"
const val OPEN_DRAWER_COMMAND = "7/"
const val UNBLOCK_COMMAND = "U/"

/** Cancels receipt [number] (no terminal), or pre-authorises the amount [number] on EFT terminal [eft]. */
fun receiptCommand(number: String, eft: Int?) = if (eft == null) "C/$number/" else "E/$number/$eft/"

/** A report of type [type] over the range [from] to [to], as the x/6/ report. */
fun reportCommand(type: Int, from: Int, to: Int) = "x/$type/%02d/%02d/".format(from, to)

/** Record [index] (1-based) of the cashiers (u) or EFT terminals (e); error 3 answers past the last one. */
fun recordCommand(table: Char, index: Int) = "$table/$index/"

/** The fields after the 9-character header of a reply. */
fun replyFields(bytes: ByteArray): List<String> = bytes.toString(GREEK_CHARSET).drop(9).split("/")

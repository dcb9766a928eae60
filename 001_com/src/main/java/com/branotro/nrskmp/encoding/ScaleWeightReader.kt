package com.branotro.nrskmp.encoding

import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.ScaleWeight
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

class ScaleWeightReader(
    repository: LicenceManager
) {
    private val ipAddress = repository.scaleIpFlow()
    fun readWeights(): Flow<ScaleWeight?> {
        return flow {
            while (true) {
                // A blank stored address yields null and checks again a second later without
                // connecting.
                if (ipAddress.first().isBlank()) {
                    emit(null)
                    delay(1000)
                    continue
                }
                // Waits for a non-blank value, so only a real host is dialled.
                val ip = ipAddress.first { it.isNotBlank() }
                val socket: Socket? = openSocket(ip)
                if (socket == null) {
                    emit(null)
                    // A scale that refuses is dialled again a second later, the connect timeout.
                    delay(1000)
                    continue
                }
                try {
                    val output = socket.getOutputStream()
                    val input = socket.getInputStream()
                    // "@\r\n" followed by "SIR\r\n"
                    output.write(byteArrayOf(64, 13, 10))
                    output.write(byteArrayOf(83, 73, 82, 13, 10))
                    // Reads newline-terminated replies until the collecting coroutine is cancelled or the
                    // stream ends.
                    while (currentCoroutineContext().isActive) {
                        val buffer = ByteArrayOutputStream()
                        while (true) {
                            val byte = input.read()
                            buffer.write(byte)
                            if (byte == 10 || byte == -1) break
                        }
                        // A line cut short by end of stream lacks the trailing newline and is dropped.
                        // The stream has ended then, so the loop is left and the scale dialled again.
                        if (buffer.toByteArray()[buffer.size() - 1].toInt().toChar() != '\n') break
                        val bytes = buffer.toByteArray()
                        // Slices 0..6 and 6..14 need over 14 characters, so shorter replies are
                        // skipped.
                        if (bytes.decodeToString().length <= 14) continue
                        // Characters 0..6 hold the status prefix, 6..14 the weight value
                        val isStable = bytes.decodeToString(startIndex = 0, endIndex = 6) == "ST,GS:"
                        // An unparsable weight becomes 0.00 instead of failing the flow.
                        val weight = bytes.decodeToString(startIndex = 6, endIndex = 14).trim().toBigDecimalOrNull() ?: BigDecimal("0.00")
                        emit(ScaleWeight(isStable = isStable, quantity = weight))
                    }
                } finally {
                    socket.close()
                }
            }
        }.flowOn(Dispatchers.IO)
            .catch { emit(null) }
    }
}

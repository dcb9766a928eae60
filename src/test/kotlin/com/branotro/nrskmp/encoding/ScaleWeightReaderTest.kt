/*
 * Checks ScaleWeightReader's weight flow against a scale peer and plain loopback sockets. The flow
 * must pass on unstable and stable readings, check again about once a second when there is no
 * address or no listener, dial again after the scale hangs up and close its socket when collection
 * stops. The last test checks that readyFlow on the drawer ends when its coroutine is cancelled
 * during a reconnect.
 */
package com.branotro.nrskmp.encoding

import com.branotro.nrskmp.TestProgram
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.ScaleStandIn
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ScaleWeightReaderTest {
    @TempDir
    lateinit var home: File

    @Test
    fun `a stable weight is read from the scale at SCALE_IP`() = runBlocking {
        val scale = ScaleStandIn().start()
        try {
            // The scale starts unstable so the first reading can be told apart from the stable one
            // that follows.
            scale.setWeight(BigDecimal("1.250"), stable = false)
            TestProgram(home).use { program ->
                program.licence.saveScaleIp("127.0.0.1")
                val weights = ScaleWeightReader(program.licence).readWeights()
                // The flow's elements are nullable, hence the safe calls.
                withTimeout(10_000) { weights.first { it?.isStable == false } }
                scale.setWeight(BigDecimal("1.234"), stable = true)
                val weight = withTimeout(10_000) { weights.first { it?.isStable == true } }
                assertEquals(BigDecimal("1.234"), weight!!.quantity)
            }
        } finally {
            scale.stop()
        }
    }

    @Test
    fun `with no scale address or a scale that refuses, the reader checks again each second`() = runBlocking {
        TestProgram(home).use { program ->
            val reader = ScaleWeightReader(program.licence)
            // Both the empty address and loopback fail here, since this test starts no scale.
            for (address in listOf("", "127.0.0.1")) {
                program.licence.saveScaleIp(address)
                var checks = 0
                withTimeoutOrNull(1_500) { reader.readWeights().collect { checks++ } }
                // 1.5 s leaves room for a check at the start and one about a second later, so one
                // or two emissions.
                assertTrue(checks in 1..2, "$checks checks for '$address'")
            }
        }
    }

    /** A scale on 127.0.0.1:9100 that takes "@" and "SIR", then sends [line] every 50 ms until the program hangs up. */
    private fun serve(socket: Socket, line: String = "ST,GS:   2.500 kg\r\n") = socket.use {
        // Reads the 8 bytes the reader sends first, before any weight is written.
        it.getInputStream().readNBytes(8)
        // Once the program closes its end a write throws; runCatching ends the loop quietly and
        // use closes the socket.
        runCatching { while (true) { it.getOutputStream().write(line.toByteArray()); Thread.sleep(50) } }
    }

    /**
     * Port 0 lets the system pick a free port.
     */
    private fun server(port: Int = 9100) = ServerSocket().apply { bind(InetSocketAddress("127.0.0.1", port)) }

    @Test
    fun `the scale is dialled again after it hangs up`() = runBlocking {
        server().use { server ->
            thread(isDaemon = true) {
                // The first connection is closed right after its 8 bytes, so only a second dial
                // reaches serve.
                server.accept().use { it.getInputStream().readNBytes(8) }
                serve(server.accept())
            }
            TestProgram(home).use { program ->
                program.licence.saveScaleIp("127.0.0.1")
                // A 2.500 reading can come only from the second connection.
                val weight = withTimeout(10_000) { ScaleWeightReader(program.licence).readWeights().first { it != null } }
                assertEquals(BigDecimal("2.500"), weight!!.quantity)
            }
        }
    }

    @Test
    fun `the scale socket is closed when the collector stops`() = runBlocking {
        server().use { server ->
            val peer = thread(isDaemon = true) { serve(server.accept()) }
            TestProgram(home).use { program ->
                program.licence.saveScaleIp("127.0.0.1")
                withTimeout(10_000) { ScaleWeightReader(program.licence).readWeights().first { it != null } }
                // The scale's writes fail once the program has closed its end.
                peer.join(5_000)
                // The thread ends only when serve returns, which needs the program's side to be
                // closed.
                assertFalse(peer.isAlive)
            }
        }
    }

    @Test
    fun `a reconnect to the register ends when its caller is cancelled`() = runBlocking {
        TestProgram(home).use { program ->
            program.licence.saveEcrIp("127.0.0.1")
            server(0).use { server ->
                // The register takes the probe and hangs up, so the probe reconnects to 127.0.0.1:8000.
                thread(isDaemon = true) { server.accept().use { it.getInputStream().readNBytes(4) } }
                program.drawer.attachSocket(Socket("127.0.0.1", server.localPort))
                // readyFlow runs on the IO pool, outside runBlocking, so only the cancel below can
                // end it.
                val job = CoroutineScope(Dispatchers.IO).launch { readyFlow(program.drawer, 0L).first() }
                delay(1_000)
                job.cancel()
                // join returning within 5 s shows that the reconnect loop stops on cancellation.
                withTimeout(5_000) { job.join() }
            }
        }
    }
}

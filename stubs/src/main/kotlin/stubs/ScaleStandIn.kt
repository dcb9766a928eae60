// Stand-in for the weighing scale the program reads on TCP 9100 at its SCALE_IP setting
// (encoding/ScaleWeightReader.kt). After "SIR" it streams a weight line every 200 ms, "ST,GS:" (stable) or
// "US,GS:" (unstable) then the weight in 8 characters and " kg", until the program hangs up. A weight typed
// on stdin, "1.234" (stable) or "~1.234" (unstable), is sent from then on.
package stubs

import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Locale
import kotlin.concurrent.thread

class ScaleStandIn(private val port: Int = 9100) {
    @Volatile private var line = format(BigDecimal.ZERO, true)
    private val server = ServerSocket()

    private var acceptor: Thread? = null

    fun start(): ScaleStandIn {
        server.bind(InetSocketAddress("127.0.0.1", port))
        acceptor = thread(isDaemon = true) {
            while (!server.isClosed) runCatching { server.accept() }.onSuccess { thread(isDaemon = true) { serve(it) } }
        }
        return this
    }

    /** Closes the port. The JDK frees it only once the accepting thread has left accept, so stop waits for that thread. */
    fun stop() {
        server.close()
        acceptor?.join()
    }

    fun setWeight(weight: BigDecimal, stable: Boolean) {
        line = format(weight, stable)
    }

    private fun format(weight: BigDecimal, stable: Boolean) =
        (if (stable) "ST,GS:" else "US,GS:") + "%8.3f kg\r\n".format(Locale.ROOT, weight)

    private fun serve(socket: Socket) = socket.use {
        val reader = it.getInputStream().bufferedReader(Charsets.US_ASCII)
        while (true) {
            val command = reader.readLine()?.trim() ?: return
            println("scale <- $command")
            if (command == "SIR") break
        }
        runCatching {
            while (true) {
                it.getOutputStream().write(line.toByteArray(Charsets.US_ASCII))
                Thread.sleep(200)
            }
        }
        println("scale: connection closed")
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 9100
    val scale = ScaleStandIn(port).start()
    println("scale stand-in on 127.0.0.1:$port; type a weight (1.234, or ~1.234 unstable)")
    generateSequence(::readlnOrNull).map { it.trim() }.forEach {
        it.removePrefix("~").toBigDecimalOrNull()?.let { w -> scale.setWeight(w, !it.startsWith("~")) }
    }
    Thread.currentThread().join()
}

// Stand-in for the licence server: an HTTP server on 127.0.0.1 (port 8090 unless given) that logs every
// request and refuses it with 403. It never accepts a key: the program's licence check stays in force.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

class LicenceStandIn(port: Int = 8090) {
    /** Every request received, as "METHOD /path?query body". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val body = it.requestBody.readBytes().decodeToString()
                val request = "${it.requestMethod} ${it.requestURI} $body"
                requests += request
                println("licence <- $request ${it.requestHeaders.entries}")
                val refusal = """{"valid":false,"reason":"refused by stand-in"}""".toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(403, refusal.size.toLong())
                it.responseBody.write(refusal)
            }
        }
    }

    fun start(): LicenceStandIn = apply { server.start() }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8090
    LicenceStandIn(port).start()
    println("licence server stand-in on http://127.0.0.1:$port, refusing every request")
}

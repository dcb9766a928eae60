/*
 * Opens a TCP connection to port 9100 on the given host on the IO dispatcher, waiting at most one
 * second, and returns null on any failure.
 */
@file:JvmName("SocketConnector")

package com.branotro.nrskmp.encoding

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openSocket(host: String): Socket? {
    return withContext(Dispatchers.IO) {
        try {
            val socket = Socket()
            socket.connect(InetSocketAddress(host, 9100), 1000)
             socket
        } catch (e: Throwable){
            // ScaleWeightReader emits null for this result and dials again a second later.
            null
        }
    }
}

// Stand-in for the fiscal cash register (ECR) the program reaches on TCP 8000 at its ECR_IP setting.
// It speaks the frame protocol of encoding/DeviceProtocol.kt: CAN CAN CAN ENQ is answered with ACK, a frame
// STX text checksum ETX with ACK STX reply checksum ETX, the reply being "EE/00/SS/" + fields
// (EE error in hex, SS status: 80 receipt open, 10 blocked), or NAK when the checksum is wrong.
// Commands (amounts as 12.50, quantities signed):
//   ?/ status   +/ acknowledge   q/ check   9/ receipt: no/lines/total/paid/day total/day receipts/balance
//   3/<dept>/<qty>/<price>/<name>/ sale line   4/<amount>/ discount (-) or raise (+)   6/ cancel open receipt
//   5/<type>/<amount>//// payment (1 cash, 3 credit; blank amount pays the balance)   7/ open drawer
//   G/<amount>//<eft>/<index>/ card payment   G/e/ its result: eft/amount/auth/result/message (blank = approved)
//   C/<receipt>/ cancel a receipt   E/<amount>/<eft>/ EFT prepayment   U/ unblock
//   x/<type>/[<from>/<to>/] report, type 1 (Z) closes the day
//   u/<n>/ cashier n, e/<n>/ EFT terminal n (their records as in stubs/ecr.txt, without the id)
//   d/<n>/ and p/<n>/ read department / PLU n, D/<n>/<record> and P/<n>/<record> program it
// Errors: 01 unknown command or bad field, 02 not allowed now, 03 no such record.
// Cashiers and EFT terminals come from stubs/ecr.txt; typing "block" or "decline" on stdin blocks the
// register or declines the next card payment.
package stubs

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import kotlin.concurrent.thread

private val GREEK: Charset = Charset.forName("ISO-8859-7")
private val ZERO: BigDecimal = BigDecimal.ZERO.setScale(2)

class EcrStandIn(private val port: Int = 8000) {
    /** Every frame text received, in order. */
    val received: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val records = HashMap<String, String>()
    private val server = ServerSocket()
    private val cancelled = HashSet<Int>()
    private var receiptNo = 1
    private var lines = 0
    private var total = ZERO
    private var paid = ZERO
    private var dayTotal = ZERO
    private var dayReceipts = 0
    private var blocked = false
    private var declineNext = false
    private var eftResult = "/////"

    init {
        EcrStandIn::class.java.getResource("/stubs/ecr.txt")!!.readText().lines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .forEach { val f = it.split("/", limit = 3); records["${f[0]}/${f[1]}"] = f[2] }
    }

    private var acceptor: Thread? = null

    fun start(): EcrStandIn {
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

    @Synchronized fun block() { blocked = true }

    @Synchronized fun declineNextCard() { declineNext = true }

    private fun serve(socket: Socket) = socket.use {
        val input = it.getInputStream()
        val out = it.getOutputStream()
        while (true) {
            when (input.read()) {
                -1 -> return
                5 -> out.write(6)
                2 -> {
                    val bytes = generateSequence { input.read() }.takeWhile { b -> b != 3 && b != -1 }
                        .map { b -> b.toByte() }.toList().toByteArray()
                    val body = bytes.copyOf(maxOf(bytes.size - 2, 0))
                    val text = String(body, GREEK)
                    if (bytes.size < 2 || checksum(body) != String(bytes, body.size, 2, GREEK)) {
                        println("ecr <- $text bad checksum, NAK")
                        out.write(21)
                        continue
                    }
                    val repeat = received.lastOrNull() == text
                    received += text
                    val reply = answer(text)
                    println("ecr <- $text${if (repeat) " (repeated)" else ""}\necr -> $reply")
                    val replyBody = reply.toByteArray(GREEK)
                    out.write(byteArrayOf(6, 2) + replyBody + checksum(replyBody).toByteArray(GREEK) + byteArrayOf(3))
                }
            }
        }
    }

    private fun checksum(body: ByteArray) = "%02d".format(Locale.ROOT, body.sumOf { it.toInt() }.mod(256) % 100)

    @Synchronized
    private fun answer(text: String): String {
        val f = text.split("/")
        fun field(i: Int) = f.getOrNull(i)?.trim().orEmpty()
        fun amount(i: Int) = field(i).toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
        val open = lines > 0
        val balance = total - paid
        var fields = ""
        val error = when (f[0]) {
            "?", "+", "q", "7" -> 0
            "9" -> 0.also { fields = "$receiptNo/$lines/$total/$paid/$dayTotal/$dayReceipts/$balance/" }
            "3" -> {
                val qty = field(2).toBigDecimalOrNull()
                val price = amount(3)
                when {
                    blocked || paid > ZERO -> 2
                    qty == null || price == null || field(1).toIntOrNull() == null -> 1
                    else -> 0.also { lines++; total += (qty * price).setScale(2, RoundingMode.HALF_UP) }
                }
            }
            "4" -> amount(1)?.let { if (open && paid == ZERO) 0.also { _ -> total += it } else 2 } ?: 1
            "5" -> pay(amount(2), open && !blocked && field(1).toIntOrNull() != null)
            "6" -> if (open) 0.also { clearReceipt() } else 2
            "G" -> when {
                field(1) == "e" -> 0.also { fields = eftResult }
                "e/${field(3)}" !in records -> 3
                declineNext -> 0.also {
                    declineNext = false
                    eftResult = "${field(3)}/${amount(1) ?: balance}//DECLINED/card declined/"
                }
                else -> {
                    val before = balance
                    pay(amount(1), open && !blocked).also { e ->
                        if (e == 0) eftResult = "${field(3)}/${before - (total - paid)}/${100000 + receiptNo}/APPROVED//"
                    }
                }
            }
            "C" -> field(1).toIntOrNull()?.let { if (it in 1 until receiptNo && cancelled.add(it)) 0 else 3 } ?: 1
            "E" -> if ("e/${field(2)}" !in records) 3 else if (amount(1) == null) 1 else 0
            "U" -> 0.also { blocked = false }
            "x" -> {
                val from = field(2).toIntOrNull()
                val to = field(3).toIntOrNull()
                when {
                    field(1).toIntOrNull() == null || field(2).isNotEmpty() && (from == null || to == null || from > to) -> 1
                    open -> 2
                    else -> 0.also { if (field(1) == "1") { dayTotal = ZERO; dayReceipts = 0 } }
                }
            }
            "u", "e", "d", "p" -> records["${f[0]}/${field(1)}"]?.let { 0.also { _ -> fields = it } } ?: 3
            "D", "P" -> if (field(1).toIntOrNull() == null) 1 else 0.also {
                records["${f[0].lowercase()}/${field(1)}"] = text.split("/", limit = 3).getOrElse(2) { "" }
            }
            else -> 1.also { println("ecr: unknown command $text") }
        }
        val status = (if (lines > 0) 0x80 else 0) or (if (blocked) 0x10 else 0)
        return "%02X/00/%02X/".format(Locale.ROOT, error, status) + fields
    }

    /** Pays [amount] (null or zero: the whole balance) off the open receipt, closing it when nothing is left. */
    private fun pay(amount: BigDecimal?, allowed: Boolean): Int {
        val balance = total - paid
        if (!allowed || balance <= ZERO) return 2
        paid += if (amount == null || amount.signum() == 0) balance else amount.min(balance)
        if (paid >= total) {
            dayTotal += total
            dayReceipts++
            receiptNo++
            clearReceipt()
        }
        return 0
    }

    private fun clearReceipt() {
        lines = 0
        total = ZERO
        paid = ZERO
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8000
    val ecr = EcrStandIn(port).start()
    println("cash register stand-in on 127.0.0.1:$port")
    generateSequence(::readlnOrNull).forEach {
        when (it.trim()) {
            "block" -> ecr.block()
            "decline" -> ecr.declineNextCard()
        }
    }
    Thread.currentThread().join()
}

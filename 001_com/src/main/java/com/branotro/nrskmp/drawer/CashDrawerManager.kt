package com.branotro.nrskmp.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.describe
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.core.pricing.checkoutHostStep1
import com.branotro.nrskmp.encoding.CANCEL_OPEN_RECEIPT_COMMAND
import com.branotro.nrskmp.encoding.OPEN_DRAWER_COMMAND
import com.branotro.nrskmp.encoding.UNBLOCK_COMMAND
import com.branotro.nrskmp.encoding.encodeFrame
import com.branotro.nrskmp.encoding.parseErrorCode
import com.branotro.nrskmp.encoding.parseStatus
import com.branotro.nrskmp.encoding.readyFlow
import com.branotro.nrskmp.encoding.receiptCommand
import com.branotro.nrskmp.encoding.recordCommand
import com.branotro.nrskmp.encoding.replyFields
import com.branotro.nrskmp.encoding.reportCommand
import com.branotro.nrskmp.encoding.sendWithRetry
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Owns the connection to the cash register (ECR_IP, port 8000) and the cashier and EFT lists read
 * from it. Every exchange holds the one [mutex], so frames never interleave, and is refused while
 * the licence gate is closed.
 */
class CashDrawerManager : KoinComponent {
    private val licence: LicenceManager by inject()
    fun licenceManager(): LicenceManager = licence

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()
    fun mutex(): Mutex = lock

    private var socket = Socket()
    fun socket(): Socket = socket
    fun attachSocket(sock: Socket) {
        if (sock !== socket) socket.close()
        socket = sock
    }
    fun hostFlow(): Flow<String> = licence.ecrIpFlow()

    private val loading = mutableStateOf(false)
    fun loadingState(): MutableState<Boolean> = loading
    var progress by mutableStateOf<Float?>(null)
        private set
    private val state = MutableStateFlow<UiState>(UiState.Idle)
    val uiStateFlow: StateFlow<UiState> = state

    val users: SnapshotStateList<Users> = mutableStateListOf()
    val efts: SnapshotStateList<EFT> = mutableStateListOf()
    val priceTiers: List<VatCategory> get() = VatCategory.entries

    /** The largest amount the register's amount fields take. */
    fun maxSaleAmount(): BigDecimal = BigDecimal("99999.99")

    private var job: Job? = null

    /** Follows the ECR_IP setting: connects to each address set and reads the cashiers and EFT terminals. */
    fun start() {
        job?.cancel()
        job = scope.launch {
            hostFlow().distinctUntilChanged().collectLatest { host ->
                if (host.isBlank()) return@collectLatest
                runCatching { lock.withLock { connect(host) } }
                loadUsers(users)
                loadEfts(efts)
            }
        }
    }

    fun stop() {
        job?.cancel()
        socket.close()
    }

    private suspend fun connect(host: String) = withContext(Dispatchers.IO) {
        attachSocket(Socket().apply {
            connect(InetSocketAddress(host, 8000), 5_000)
            // Reads give up after 300 ms, as on the sockets DeviceProtocol reopens.
            soTimeout = 300
        })
    }

    /**
     * Runs [block] behind the licence gate and under the lock, with the busy state set. Failures
     * are shown in a snackbar; the result is null when refused or failed.
     */
    suspend fun <T> exchange(block: suspend () -> T): T? {
        if (licence.hasStoredLicence()) {
            licence.showSnackbar { it.checkoutHostStep1() }
            return null
        }
        val result = lock.withLock {
            loading.value = true
            runCatching {
                if (!socket.isConnected || socket.isClosed) connect(hostFlow().first())
                block()
            }.also { loading.value = false }
        }
        result.exceptionOrNull()?.let { e -> licence.showSnackbar { it.showSnackbar(e.localizedMessage ?: e.toString()) } }
        return result.getOrNull()
    }

    /** Sends one frame (the caller holds the lock) and returns its reply; an error code in it is thrown unless [check] is false. */
    suspend fun send(text: String, check: Boolean = true): ByteArray {
        readyFlow(this, 0L).first { it }
        val reply = sendWithRetry(this, encodeFrame(text)) { it }
        state.value = parseStatus(reply)
        if (check) parseErrorCode(reply)?.let { throw Exception(getString(it.describe())) }
        return reply
    }

    private suspend fun <T> loadList(table: Char, list: SnapshotStateList<T>, parse: (List<String>) -> T) {
        val read = exchange {
            val rows = mutableListOf<T>()
            for (index in 1..99) {
                val reply = send(recordCommand(table, index), check = false)
                if (parseErrorCode(reply) != null) break
                rows += parse(listOf(index.toString()) + replyFields(reply))
            }
            rows
        } ?: return
        list.clear()
        list.addAll(read)
    }

    /** Cashiers: name/password/access flags (Z, programming, X, refund, discount, global) as 0 or 1. */
    suspend fun loadUsers(list: SnapshotStateList<Users>) = loadList('u', list) { f ->
        val flags = f.getOrElse(3) { "" }.padEnd(6, '0').map { it == '1' }
        Users(f[0].toInt(), f[1].trim(), f.getOrElse(2) { "" }.trim(), flags[0], flags[1], flags[2], flags[3], flags[4], flags[5])
    }

    /** EFT terminals: description/ip/port/var2/terminal id/middleware/acquirer. */
    suspend fun loadEfts(list: SnapshotStateList<EFT>) = loadList('e', list) { f ->
        EFT(f[0].toInt(), f[1].trim(), f.getOrElse(2) { "" }.trim(), f.getOrNull(3)?.trim()?.toIntOrNull(), f.getOrNull(4)?.trim() == "1",
            f.getOrNull(5)?.trim()?.ifBlank { null }, f.getOrNull(6)?.trim() == "1", f.getOrNull(7)?.trim()?.toIntOrNull())
    }

    fun reload() {
        scope.launch {
            loadUsers(users)
            loadEfts(efts)
        }
    }

    suspend fun submit(command: String) { exchange { send(command) } }
    suspend fun openDrawer() = submit(OPEN_DRAWER_COMMAND)
    suspend fun cancelPayment() = submit(CANCEL_OPEN_RECEIPT_COMMAND)
    suspend fun unblock() = submit(UNBLOCK_COMMAND)

    /** Cancels receipt [text], or pre-authorises the amount [text] on the EFT terminal at [eft] of the list. */
    suspend fun sendReceiptCommand(text: String, eft: Int?) = submit(receiptCommand(text, eft?.let { it + 1 }))

    /** Range reports from [from] to [to]. */
    suspend fun submitDepartmentReport(from: Int, to: Int) = submit(reportCommand(7, from, to))
    suspend fun submitItemReport(from: Int, to: Int) = submit(reportCommand(8, from, to))

    /** Issues a report; after a Z report, the PLU report too when REPORT_ITEM_AFTER_Z is set. */
    suspend fun issueReport(report: Report) {
        exchange {
            send(report.code)
            if (report == Report.ReportZ && licence.reportItemAfterZFlow().first()) {
                send(Report.PriceLookupZ.code)
            }
        }
    }

    suspend fun savePlu(plu: PLU, isNew: Boolean) {
        licence.insertPlu(plu)
    }

    suspend fun saveDepartment(dpt: DPT, unchanged: Boolean, rows: List<Pair<Subcategory, List<Int>>>) {
        licence.repository.upsertDepartmentWithSubcategories(dpt, rows)
    }
}

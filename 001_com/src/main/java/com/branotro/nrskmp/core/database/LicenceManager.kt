/*
 * Holds the DAO and the preferences DataStore, and exposes settings, the current user, the
 * licence, paged catalogue queries, sales statistics and the cart shared with the customer
 * display, as flows and Compose snapshot state. Each setting is read through a flow over
 * dataStore.data and written through a DataStore edit action. Statistics flows re-query whenever
 * the start or end instant changes. For the licence, revokedFlow and licenceFlow feed
 * hasStoredLicence, which sets isExpired, while a loop started in init runs LicenceRefresher every
 * 30 seconds. Server calls go through post, and encrypt and decryptKey protect stored text with
 * AES-GCM.
 */
package com.branotro.nrskmp.core.database

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.pricing.LicenceKeyFlow
import com.branotro.nrskmp.core.time.TimeState
import com.branotro.nrskmp.core.time.TimeStateProvider
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.endOfDay
import com.branotro.nrskmp.encoding.json
import com.branotro.nrskmp.encoding.startOfDay
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.SecureRandom
import java.time.Duration
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/** The instant to use: the synchronised one when there is one, else the local one. */
fun TimeState.currentInstant(): Instant = synchronizedEpoch ?: localEpoch

/**
 * The program's repository: the database, the settings and the licence, and the state the
 * sale screen shares with the customer display.
 */
open class LicenceManager(
    val repository: PosDao,
    val dataStore: DataStore<Preferences>,
    private val cashDrawerManager: CashDrawerManager,
    private val timeStateProvider: TimeStateProvider,
) {
    val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other jobs; all of
     * them run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Re-read from the provider on every access, so each use gets the current time state.
     */
    val session: TimeState get() = timeStateProvider.currentTimeState()

    // ---------- snackbar ----------
    val snackbarHostState = SnackbarHostState()

    fun showSnackbar(block: suspend (SnackbarHostState) -> Any?) {
        // Only a String result is shown. importBackup's block shows its own snackbar and returns
        // its result, which is not a String, so that message appears only once.
        scope.launch { (block(snackbarHostState) as? String)?.let { snackbarHostState.showSnackbar(it) } }
    }

    // ---------- settings ----------
    fun ecrIpFlow(): Flow<String> = EcrIpFlow(dataStore.data)
    /**
     * Suspends until DataStore has committed the edit.
     */
    suspend fun saveEcrIp(ip: String) { dataStore.edit(SetEcrIpAction(ip)) }
    fun scaleIpFlow(): Flow<String> = ScaleIpFlow(dataStore.data)
    suspend fun saveScaleIp(ip: String) { dataStore.edit(SaveScaleIpAction(ip)) }
    fun clearDisplayAfterSaleFlow(): Flow<Boolean> = ClearDisplayFlow(dataStore.data)
    suspend fun saveClearDisplayAfterSale(value: Boolean) { dataStore.edit(SetClearDisplayAfterSaleAction(value)) }
    fun reportItemAfterZFlow(): Flow<Boolean> = ReportItemFlow(dataStore.data)
    suspend fun saveReportItemAfterZ(value: Boolean) { dataStore.edit(SetReportItemAfterZAction(value)) }
    /**
     * Always false.
     */
    fun skipAmountCheck(): Boolean = false

    // ---------- users ----------
    val usersFlow: Flow<Users?> =
        snapshotFlow { cashDrawerManager.users.toList() }.transformLatest(UsersFilterFlow(this))

    fun saveUser(user: Users?) {
        // Returns before the write completes.
        scope.launch { dataStore.edit(SetUserIdAction(user)) }
    }

    // ---------- licence ----------
    val licenceFlow: Flow<LicenceData?> = LicenceDataFlow(dataStore.data, this)
    val licenceKeyFlow: Flow<String> = LicenceKeyFlow(licenceFlow)
    /**
     * combine emits only once both flows have emitted, then true when either is true.
     */
    private val revokedFlow = combine(LicenceCheckFlow(dataStore.data), LicenceValidFlow(dataStore.data)) { a, b -> a || b }

    val isExpiryRegisterVersionWarning = mutableStateOf(false)
    var isExpired by mutableStateOf(false)
        private set
    var daysLeft by mutableStateOf<Long?>(null)
        private set
    var isLoading by mutableStateOf(false)
    var isValidating by mutableStateOf(false)
        private set
    var progress by mutableStateOf<Float?>(null)
        private set
    /**
     * Plain fields, not snapshot state, so changing them triggers no recomposition.
     */
    var lastVerified: Instant? = null
        private set
    var lastRetry: Instant? = null
        private set
    fun setLastVerified(value: Instant?) { lastVerified = value }
    fun setLastRetry(value: Instant?) { lastRetry = value }

    /** True while device commands are refused: no valid licence data is stored, or it has expired. */
    open suspend fun hasStoredLicence(): Boolean {
        // A revocation answers true without reading the licence. first() suspends until DataStore
        // emits.
        if (revokedFlow.first()) return true
        val data = licenceFlow.first() ?: return true
        // Updates the isExpired state as a side effect, which the next line reads.
        isExpired(session.currentInstant(), data)
        return isExpired
    }

    fun isExpired(now: Instant?, data: LicenceData) {
        // A null time counts as expired, and expiry is inclusive: date 1000 and now 1000 give
        // true.
        isExpired = now == null || now.toEpochMilliseconds() >= data.date
    }

    fun calculateDaysLeft(now: Instant?, data: LicenceData) {
        // Long division truncates toward zero: 129,600,000 ms left (1.5 days) gives 1, and half a
        // day past the date gives 0.
        daysLeft = now?.let { (data.date - it.toEpochMilliseconds()) / 86_400_000L }
    }

    /**
     * One client serves every request, with a 5 second connect timeout; each request also has its
     * own 10 second timeout.
     */
    private val http: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build()

    /** The licence server is the `nrsLicenceServer` setting; there is no built-in address. */
    private suspend fun post(path: String, body: String): HttpResponse<String> = withContext(Dispatchers.IO) {
        // Trailing slashes are trimmed so that exactly one slash joins server and path. A missing
        // setting throws here, and every caller below catches it.
        val server = System.getProperty("nrsLicenceServer")?.trimEnd('/')
            ?: error("No licence server is set (nrsLicenceServer)")
        val request = HttpRequest.newBuilder(URI("$server/$path"))
            .timeout(Duration.ofSeconds(10))
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        // The blocking send runs on the IO dispatcher via withContext.
        http.send(request, HttpResponse.BodyHandlers.ofString())
    }

    /** Null when the key was accepted, otherwise the message to show. No answer is taken as acceptance without a verifiable signature, which this build cannot check. */
    suspend fun activateKey(key: String): String? {
        // The finally block resets this on every path, exceptions included.
        isValidating = true
        return try {
            val response = post("activate", key.trim())
            // A 2xx answer still yields a message, since it cannot be verified here; other
            // statuses report their code and body.
            if (response.statusCode() in 200..299) "The licence server's answer could not be verified"
            else "Licence refused (${response.statusCode()}): ${response.body()}"
        } catch (e: Exception) {
            // Reports, for example, the missing-server message thrown by post.
            e.message ?: "The licence server cannot be reached"
        } finally {
            isValidating = false
        }
    }

    /** Re-verification: an explicit refusal revokes the stored licence; success is not recorded without a verifiable answer. */
    fun refreshLicenceAsync(data: LicenceData) {
        scope.launch {
            // An unreachable server or any exception ends the job quietly with nothing changed.
            val response = runCatching { post("verify", data.uuid.orEmpty()) }.getOrNull() ?: return@launch
            // Only a 403 counts as a refusal, and it overwrites the stored licence key with a
            // fixed text; every other status changes nothing.
            if (response.statusCode() == 403) dataStore.edit(SaveLicenceKeyAction("Made by Northwind Labs"))
        }
    }

    /** Version check: (update available, time of the check), or a null time when it failed. */
    suspend fun check(): Pair<Boolean, Instant?> = runCatching {
        // True only for status 200 with a body that trims to "true", in any letter case; any
        // failure gives false and a null time.
        val response = post("version", System.getProperty("nrsVersionCode").orEmpty())
        (response.statusCode() == 200 && response.body().trim().toBoolean()) to session.currentInstant()
    }.getOrDefault(false to null)

    private fun cipherKey(salt: ByteArray): SecretKeySpec {
        // The key depends on the account's user name and home directory, so text encrypted under
        // another account or home cannot be decrypted.
        val secret = (System.getProperty("user.name").orEmpty() + System.getProperty("user.home").orEmpty()).toCharArray()
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(secret, salt, 20_000, 256)).encoded
        return SecretKeySpec(bytes, "AES")
    }

    /** AES-GCM at rest: base64 of salt (16) + iv (12) + ciphertext with its tag. */
    fun encrypt(text: String): String {
        // A fresh salt and IV for each call make the same text encrypt differently every time.
        val random = SecureRandom()
        val salt = ByteArray(16).also(random::nextBytes)
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, cipherKey(salt), GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(salt + iv + cipher.doFinal(text.toByteArray()))
    }

    fun decryptKey(text: String): String? = runCatching {
        val bytes = Base64.getDecoder().decode(text)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The salt is bytes 0 to 15, the IV bytes 16 to 27, and ciphertext with tag runs from byte
        // 28. Bad base64, too short input or a failed tag check all give null.
        cipher.init(Cipher.DECRYPT_MODE, cipherKey(bytes.copyOfRange(0, 16)), GCMParameterSpec(128, bytes, 16, 12))
        String(cipher.doFinal(bytes, 28, bytes.size - 28))
    }.getOrNull()

    init {
        scope.launch {
            // The refresher is built once, so whatever it keeps in the second Ref persists across
            // runs.
            val clockRef = Ref.ObjectRef<TimeState>().apply { element = TimeState() }
            val refresher = LicenceRefresher(this@LicenceManager, clockRef, Ref.ObjectRef())
            while (true) {
                // Refreshed before each run, so the refresher sees the current time.
                clockRef.element = timeStateProvider.currentTimeState()
                // runCatching keeps one failed run from ending the loop.
                runCatching { refresher() }
                delay(30_000)
            }
        }
    }

    // ---------- catalogue ----------
    private val pagingConfig = PagingConfig(pageSize = 40)
    /**
     * Each call builds a new Pager with 40-item pages.
     */
    fun searchPlus(text: String) = Pager(pagingConfig) { repository.searchPluPagingSource(text) }.flow
    fun pagedPlus(search: String?, department: Int, subcategory: Int?) =
        Pager(pagingConfig) { repository.filterPluPagingSource(search, department, subcategory) }.flow
    suspend fun findPluByCode(code: String) = repository.getPluByBarcode(code)
    suspend fun insertPlu(plu: PLU) = repository.upsertPlu(plu)
    suspend fun deletePlu(plu: PLU) = repository.deletePlu(plu)
    /**
     * Writes the negation of the given object's flag, so a stale PLU can write the value already
     * stored.
     */
    suspend fun togglePluFavorite(plu: PLU) = repository.setPluFavorite(plu.productId, !plu.favorite)
    val mainCategories = repository.observeDepartmentTree()
    suspend fun deleteDepartment(dpt: DPT) = repository.deleteDepartment(dpt)
    fun getPluByDepartment(id: Int) = repository.observePlusByDepartment(id)
    val maxDepartmentId: Flow<Int?> = repository.observeMaxDepartmentId()
    val maxPluId: Flow<Int?> = repository.observeMaxPluId()

    // ---------- sales and statistics ----------
    suspend fun savePayment(sale: PaymentSale) = repository.insertPaymentSale(sale)
    /**
     * Defaults to today's bounds by the system clock when the manager is constructed, not the
     * session time.
     */
    var statisticsStart by mutableStateOf(Clock.System.now().startOfDay())
        private set
    var statisticsEnd by mutableStateOf(Clock.System.now().endOfDay())
        private set
    val statisticsFrom get() = statisticsStart
    val statisticsTo get() = statisticsEnd
    fun updateStatisticsStart(time: Instant) { statisticsStart = time }
    fun updateStatisticsEnd(time: Instant) { statisticsEnd = time }
    /**
     * Emits the pair whenever either bound changes; transformLatest cancels a query still running
     * for the previous range.
     */
    val paymentSalesFlow = snapshotFlow { statisticsStart to statisticsEnd }.transformLatest(PaymentSalesByDateFlow(this))
    val priceLookupSalesFlow = snapshotFlow { statisticsStart to statisticsEnd }.transformLatest(PriceLookupSalesByDateFlow(this))

    // ---------- the cart shared with the customer display ----------
    val displays: SnapshotStateList<RetailDisplay> = mutableStateListOf()
    var discounts by mutableStateOf<Discounts?>(null)
    private var saleIsClosed by mutableStateOf(false)
    private var saleIsReady by mutableStateOf(false)
    /**
     * Reads go through snapshot state, so composables that call these recompose on change.
     */
    fun isSaleClosed() = saleIsClosed
    fun setSaleClosed(value: Boolean) { saleIsClosed = value }
    fun isSaleReady() = saleIsReady
    fun setSaleReady(value: Boolean) { saleIsReady = value }

    // ---------- backup ----------
    suspend fun importBackup(import: HashMap<String, JsonElement>) {
        val format = json
        fun <T> list(key: String, decode: (JsonElement) -> List<T>) = import[key]?.let(decode).orEmpty()
        // Every list is decoded before clearAll, so a decoding error leaves the database as it
        // was. A missing key gives an empty list, leaving that table empty after the replace.
        val result = runCatching {
            val departments = list("departments") { format.decodeFromJsonElement<List<DPT>>(it) }
            val plus = list("priceLookups") { format.decodeFromJsonElement<List<PLU>>(it) }
            val subcategories = list("subcategories") { format.decodeFromJsonElement<List<com.branotro.nrskmp.core.models.dataClasses.Subcategory>>(it) }
            val payments = list("paymentSales") { format.decodeFromJsonElement<List<PaymentSale>>(it) }
            val lines = list("priceLookupSales") { format.decodeFromJsonElement<List<com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale>>(it) }
            repository.clearAll()
            repository.replaceAllData(departments, plus, subcategories, payments, lines)
        }
        // Falls back to "Invalid Json" when the error has no message.
        result.exceptionOrNull()?.let { e -> showSnackbar { it.showSnackbar(e.message ?: "Invalid Json") } }
    }
}

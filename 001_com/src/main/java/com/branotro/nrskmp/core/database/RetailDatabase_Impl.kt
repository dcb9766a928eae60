/*
 * Implements RetailDatabase for Room by supplying the table definitions, schema checks and DAO
 * wiring for its five tables. When the database is created, Room runs createAllTables through the
 * open delegate, which also writes the delegate's hash string into room_master_table. On every
 * open, onOpen turns on foreign-key enforcement and starts the invalidation tracker over the same
 * five table names. onValidateSchema rebuilds the expected TableInfo of each table in turn,
 * compares it with what TableInfo.read finds in the file, and stops at the first mismatch. PLU and
 * Subcategory rows depend on DPT rows through foreign keys, and PLU also depends on Subcategory.
 */
package com.branotro.nrskmp.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL"
)
class RetailDatabase_Impl : RetailDatabase() {
    /**
     * Builds one PosDao_Impl bound to this database on the first getRetailDao call and hands back
     * that same instance afterwards; Kotlin's default lazy is synchronized, so threads racing on
     * the first call still share one DAO.
     */
    private val daoLazy = lazy<PosDao> { PosDao_Impl(this) }

    /**
     * Registers the five table names Room watches for writes, so observers of queries on these
     * tables can be re-run after changes; the two empty maps mean no shadow tables and no views
     * are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf<String, String>(), mutableMapOf<String, Set<String>>(), "DPT", "PLU", "Subcategory", "PaymentSale", "PriceLookupSale")

    /**
     * Maps PosDao to an empty list, so no converter class is required for that DAO.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>(PosDao::class to emptyList())

    /**
     * No auto-migration specs exist, and createAutoMigrations below returns an empty list, so no
     * automatic upgrade path is defined here for version 1.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        linkedSetOf<KClass<out AutoMigrationSpec>>()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList<Migration>()

    /**
     * Returns the lazily built DAO; every call after the first returns the same object.
     */
    public override fun getRetailDao(): PosDao = daoLazy.value

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Version 1 matches the @Database version; the first hash string is the same one
        // createAllTables writes into room_master_table, so changing one without the other leaves
        // them out of step.
        val _openDelegate = object : RoomOpenDelegate(1, "c330e04387bcafbb10d39c273cda1ba3", "8cd5b5e51cdac4d6091fb42e74c6b8b2") {
            // Room calls this when creating the database; IF NOT EXISTS turns each statement into
            // a no-op for a table or index already present, so a repeat call neither fails nor
            // wipes data.
            public override fun createAllTables(connection: SQLiteConnection) {
                // DPT keys on its own supplied id without AUTOINCREMENT, so inserting two rows
                // with the same id conflicts rather than assigning a new id; price and maxPrice
                // are kept as TEXT.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `DPT` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `vatRate` TEXT NOT NULL, `price` TEXT NOT NULL, `maxPrice` TEXT NOT NULL, `available` INTEGER NOT NULL, `closeReceipt` INTEGER NOT NULL, `categoryType` TEXT NOT NULL, `vatException` TEXT NOT NULL, `subjectToTax` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                // PLU rows must point at an existing DPT: deleting a DPT still referenced by a PLU
                // fails (RESTRICT), changing a DPT id rewrites PLU.department (CASCADE), and
                // deleting a Subcategory sets PLU.subcategory to NULL, which is why that key
                // column alone is nullable. Subcategory is referenced before it is created, which
                // SQLite accepts because foreign keys are checked only when rows change.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `PLU` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `department` INTEGER NOT NULL, `subcategory` INTEGER, `price` TEXT NOT NULL, `maxPrice` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `openPrice` INTEGER NOT NULL, `available` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `stockMode` TEXT NOT NULL, `stock` TEXT NOT NULL, `weightedItem` INTEGER NOT NULL, FOREIGN KEY(`department`) REFERENCES `DPT`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT , FOREIGN KEY(`subcategory`) REFERENCES `Subcategory`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )"
                )
                // Indexes the foreign-key columns so the RESTRICT and CASCADE checks on DPT and
                // Subcategory changes find child PLU rows without scanning the whole table.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_PLU_department` ON `PLU` (`department`)"
                )
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_PLU_subcategory` ON `PLU` (`subcategory`)"
                )
                // Each Subcategory belongs to one DPT under the same rules as PLU: the DPT cannot
                // be deleted while subcategories reference it, and a DPT id change cascades to
                // departmentID.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departmentID` INTEGER NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`departmentID`) REFERENCES `DPT`(`id`) ON UPDATE CASCADE ON DELETE RESTRICT )"
                )
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Subcategory_departmentID` ON `Subcategory` (`departmentID`)"
                )
                // PaymentSale has no foreign keys; AUTOINCREMENT keeps SQLite from reusing the id
                // of a deleted row.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `PaymentSale` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)"
                )
                // PriceLookupSale stores names and categories as TEXT values instead of
                // referencing PLU, DPT or Subcategory, so its rows are not touched by later edits
                // or deletes of those records; barcode, subCategory and receiptNumber may be NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `PriceLookupSale` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `barcode` TEXT, `mainCategory` TEXT NOT NULL, `subCategory` TEXT, `userName` TEXT NOT NULL, `quantity` TEXT NOT NULL, `price` TEXT NOT NULL, `vatCategory` TEXT NOT NULL, `categoryType` TEXT NOT NULL, `vatException` TEXT NOT NULL, `subjectToTax` INTEGER NOT NULL, `isReturn` INTEGER NOT NULL, `receiptNumber` INTEGER, `createdAt` INTEGER NOT NULL)"
                )
                // Creates Room's bookkeeping table; the INSERT OR REPLACE on a fixed id below
                // keeps it at one row, so re-running the insert overwrites the hash instead of
                // adding a duplicate.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c330e04387bcafbb10d39c273cda1ba3')"
                )
            }

            // Drops only the five entity tables and leaves room_master_table in place; IF EXISTS
            // lets this run on a partly created database without error.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL(
                    "DROP TABLE IF EXISTS `DPT`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `PLU`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `Subcategory`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `PaymentSale`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `PriceLookupSale`"
                )
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // SQLite leaves foreign-key enforcement off per connection by default, so this
                // runs on every open; without it the RESTRICT, CASCADE and SET NULL clauses would
                // be ignored and orphan PLU or Subcategory rows could be written.
                connection.execSQL(
                    "PRAGMA foreign_keys = ON"
                )
                // Sets up the invalidation tracker on this connection so writes to the five
                // tracked tables can be noticed.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes FTS sync triggers before any migration runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables in the order DPT, PLU, Subcategory, PaymentSale, PriceLookupSale
            // and returns a failure for the first mismatch only, so a broken later table is
            // reported only once every earlier one matches.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsDPT: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                // Column arguments are name, SQL type, not-null flag, primary-key position and
                // default; id has position 1 as the sole key column, every other column has 0, and
                // no column declares a default.
                _columnsDPT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("vatRate", TableInfo.Column("vatRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("price", TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("maxPrice", TableInfo.Column("maxPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("available", TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("closeReceipt", TableInfo.Column("closeReceipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("categoryType", TableInfo.Column("categoryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("vatException", TableInfo.Column("vatException", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDPT.put("subjectToTax", TableInfo.Column("subjectToTax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDPT: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDPT: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoDPT: TableInfo = TableInfo("DPT", _columnsDPT, _foreignKeysDPT, _indicesDPT)
                // Reads the live columns, foreign keys and indices from the opened file for the
                // equality check below.
                val _existingDPT: TableInfo = TableInfo.read(connection, "DPT")
                if (!_infoDPT.equals(_existingDPT)) {
                    // The message carries both the expected and the found description, so a
                    // mismatch can be diagnosed from the error text alone.
                    return RoomOpenDelegate.ValidationResult(false, "DPT(com.branotro.nrskmp.core.models.dataClasses.DPT).\n Expected:\n" + _infoDPT + "\n Found:\n" + _existingDPT)
                }
                val _columnsPLU: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsPLU.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // subcategory is the only nullable PLU column (notNull false), matching the SET
                // NULL delete rule on its foreign key.
                _columnsPLU.put("subcategory", TableInfo.Column("subcategory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("price", TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("maxPrice", TableInfo.Column("maxPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("openPrice", TableInfo.Column("openPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("available", TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("stockMode", TableInfo.Column("stockMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("stock", TableInfo.Column("stock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPLU.put("weightedItem", TableInfo.Column("weightedItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPLU: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                // ForeignKey arguments run referenced table, on-delete, on-update, then child and
                // parent columns, so RESTRICT here is the delete rule and CASCADE the update rule,
                // as in the CREATE TABLE for PLU.
                _foreignKeysPLU.add(TableInfo.ForeignKey("DPT", "RESTRICT", "CASCADE", listOf("department"), listOf("id")))
                _foreignKeysPLU.add(TableInfo.ForeignKey("Subcategory", "SET NULL", "CASCADE", listOf("subcategory"), listOf("id")))
                val _indicesPLU: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                // Indices are expected non-unique, on one column, in ascending order, matching the
                // two CREATE INDEX statements; a different index name or column would fail this
                // check.
                _indicesPLU.add(TableInfo.Index("index_PLU_department", false, listOf("department"), listOf("ASC")))
                _indicesPLU.add(TableInfo.Index("index_PLU_subcategory", false, listOf("subcategory"), listOf("ASC")))
                val _infoPLU: TableInfo = TableInfo("PLU", _columnsPLU, _foreignKeysPLU, _indicesPLU)
                val _existingPLU: TableInfo = TableInfo.read(connection, "PLU")
                if (!_infoPLU.equals(_existingPLU)) {
                    return RoomOpenDelegate.ValidationResult(false, "PLU(com.branotro.nrskmp.core.models.dataClasses.PLU).\n Expected:\n" + _infoPLU + "\n Found:\n" + _existingPLU)
                }
                val _columnsSubcategory: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsSubcategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubcategory.put("departmentID", TableInfo.Column("departmentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubcategory.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubcategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                // Same rule pair as PLU's department key: delete RESTRICT and update CASCADE, here
                // on departmentID.
                _foreignKeysSubcategory.add(TableInfo.ForeignKey("DPT", "RESTRICT", "CASCADE", listOf("departmentID"), listOf("id")))
                val _indicesSubcategory: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                _indicesSubcategory.add(TableInfo.Index("index_Subcategory_departmentID", false, listOf("departmentID"), listOf("ASC")))
                val _infoSubcategory: TableInfo = TableInfo("Subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory)
                val _existingSubcategory: TableInfo = TableInfo.read(connection, "Subcategory")
                if (!_infoSubcategory.equals(_existingSubcategory)) {
                    return RoomOpenDelegate.ValidationResult(false, "Subcategory(com.branotro.nrskmp.core.models.dataClasses.Subcategory).\n Expected:\n" + _infoSubcategory + "\n Found:\n" + _existingSubcategory)
                }
                val _columnsPaymentSale: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsPaymentSale.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentSale.put("user", TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentSale.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentSale.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentSale.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPaymentSale: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPaymentSale: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoPaymentSale: TableInfo = TableInfo("PaymentSale", _columnsPaymentSale, _foreignKeysPaymentSale, _indicesPaymentSale)
                val _existingPaymentSale: TableInfo = TableInfo.read(connection, "PaymentSale")
                if (!_infoPaymentSale.equals(_existingPaymentSale)) {
                    return RoomOpenDelegate.ValidationResult(false, "PaymentSale(com.branotro.nrskmp.core.models.dataClasses.PaymentSale).\n Expected:\n" + _infoPaymentSale + "\n Found:\n" + _existingPaymentSale)
                }
                val _columnsPriceLookupSale: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                _columnsPriceLookupSale.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // barcode, subCategory and receiptNumber are expected nullable; a NOT NULL
                // constraint on any of them in the file would fail validation.
                _columnsPriceLookupSale.put("barcode", TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("mainCategory", TableInfo.Column("mainCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("subCategory", TableInfo.Column("subCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("quantity", TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("price", TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("vatCategory", TableInfo.Column("vatCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("categoryType", TableInfo.Column("categoryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("vatException", TableInfo.Column("vatException", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("subjectToTax", TableInfo.Column("subjectToTax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("isReturn", TableInfo.Column("isReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("receiptNumber", TableInfo.Column("receiptNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPriceLookupSale.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPriceLookupSale: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPriceLookupSale: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _infoPriceLookupSale: TableInfo = TableInfo("PriceLookupSale", _columnsPriceLookupSale, _foreignKeysPriceLookupSale, _indicesPriceLookupSale)
                val _existingPriceLookupSale: TableInfo = TableInfo.read(connection, "PriceLookupSale")
                if (!_infoPriceLookupSale.equals(_existingPriceLookupSale)) {
                    return RoomOpenDelegate.ValidationResult(false, "PriceLookupSale(com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale).\n Expected:\n" + _infoPriceLookupSale + "\n Found:\n" + _existingPriceLookupSale)
                }
                // Reached only when all five tables match; a null message marks success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }
}

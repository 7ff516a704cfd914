/*
 * Builds the SQLite schema and the data-access objects for the app's local store on top of Room.
 * The gig_detail table is the parent, keyed by gigId. Ten other tables each hold at most one row
 * per gig, since gigId is their primary key, and their rows are deleted with the parent row. The
 * map_consolidation and messages tables stand alone. createOpenHelper installs a delegate that
 * creates, drops and checks the version-7 schema and turns on foreign keys each time a connection
 * opens. Each DAO getter builds its implementation once and shares it. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.talrador.drive.android.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.dao.AmazonDao;
import app.dao.AmazonDaoImpl;
import app.dao.BarcodeDao;
import app.dao.BarcodeDaoImpl;
import app.dao.DeliveryNoteDao;
import app.dao.DeliveryNoteDaoImpl;
import app.dao.DeliveryRatingDao;
import app.dao.DeliveryRatingDaoImpl;
import app.dao.GigDao;
import app.dao.GigDetailDao;
import app.dao.GigDetailDaoImpl;
import app.dao.IdScanDao;
import app.dao.IdScanDaoImpl;
import app.dao.MapConsolidationDao;
import app.dao.MapConsolidationDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDaoImpl;
import app.dao.PhotoDetailsDao;
import app.dao.PhotoDetailsDaoImpl;
import app.dao.ReceiptPhotoDaoImpl;
import app.dao.RecipientDao;
import app.dao.RecipientDaoImpl;
import app.dao.SignatureDao;
import app.dao.SignaturePhotoDao;
import app.dao.SignaturePhotoDaoImpl;
import app.dao.SupportDao;
import app.dao.SupportDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database: the base class calls createOpenHelper and createInvalidationTracker
 * while it initializes, and callers reach the tables only through the DAO getters below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalradorDatabase_Impl extends TalradorDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the getter's
  // unlocked first read see a fully built instance published by another thread.
  private volatile GigDetailDao _gigDetailDao;

  private volatile DeliveryNoteDao _deliveryNotesDao;

  // Declared as GigDao but filled with a ReceiptPhotoDaoImpl by receiptPhotoDao(), so callers get
  // that implementation through the GigDao interface.
  private volatile GigDao _receiptPhotoDao;

  private volatile PhotoDetailsDao _photoDetailsDao;

  private volatile IdScanDao _idScannedDao;

  private volatile RecipientDao _recipientDao;

  private volatile BarcodeDao _barcodesDao;

  private volatile SignaturePhotoDao _signaturePhotoDao;

  private volatile SupportDao _supportDao;

  private volatile DeliveryRatingDao _deliveryRatingDao;

  private volatile AmazonDao _amazonDao;

  private volatile MapConsolidationDao _mapConsolidationDao;

  private volatile MessageDao _messagesDao;

  // Observers of these tables are told when a write touches them, so a table left off this list
  // would change without notifying any live query built on it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table here has shadow tables or views, so both maps stay empty and the tracker watches
    // only the plain table names passed next.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same thirteen tables that createAllTables creates and clearAllTables empties;
    // the three lists must be kept in step when a table is added.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "delivery_notes","gig_detail","delivery_rating","photo_details","receipt_photo","id_scanned","barcodes","support","recipient","signature_photo","amazon","map_consolidation","messages");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 7. The first hash passed after this delegate equals the one createAllTables
    // writes into room_master_table. RoomOpenHelper compares the stored value with it when a
    // database opens, so a schema change without a version bump is caught.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // delivery_notes refers to gig_detail before that table exists. SQLite accepts this
        // because a foreign key's target is checked only when rows are written, not when the table
        // is created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_notes` (`gigId` INTEGER NOT NULL, `deliveryNotes` TEXT NOT NULL, `deliveryCode` TEXT NOT NULL, `deliveryCodeDisplay` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent of the ten tables that cascade. consolidationId is a plain NOT NULL column with
        // no foreign key to map_consolidation, so the two tables are not kept consistent by
        // SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gig_detail` (`gigId` INTEGER NOT NULL, `consolidationId` INTEGER NOT NULL, `referenceId` TEXT NOT NULL, `trackingNumber` TEXT NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `cancel` INTEGER NOT NULL, `hasArrived` INTEGER NOT NULL, `itemsConfirmed` INTEGER NOT NULL, `isPickup` INTEGER NOT NULL, PRIMARY KEY(`gigId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_rating` (`gigId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `reviewNotes` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_details` (`gigId` INTEGER NOT NULL, `imageSource` TEXT NOT NULL, `imageLatitude` REAL NOT NULL, `imageLongitude` REAL NOT NULL, `filePath` TEXT NOT NULL, `iqsFilePath` TEXT NOT NULL, `url` TEXT NOT NULL, `signatureImageLatitude` REAL NOT NULL, `signatureImageLongitude` REAL NOT NULL, `signatureBase64` TEXT NOT NULL, `iqsUrl` TEXT NOT NULL, `iqsId` TEXT NOT NULL, `iqsStatus` TEXT NOT NULL, `iqsValidationTitle` TEXT NOT NULL, `iqsValidationsMessage` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_photo` (`gigId` INTEGER NOT NULL, `receiptAmount` TEXT NOT NULL, `urlPath` TEXT NOT NULL, `receiptImageSource` TEXT NOT NULL, `receiptImageLatitude` REAL NOT NULL, `receiptImageLongitude` REAL NOT NULL, `receiptName` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `id_scanned` (`gigId` INTEGER NOT NULL, `recipientIdName` TEXT NOT NULL, `birthDate` TEXT NOT NULL, `idType` TEXT NOT NULL, `scanMethod` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `barcodes` (`gigId` INTEGER NOT NULL, `missing` TEXT NOT NULL, `entered` TEXT NOT NULL, `scanned` TEXT NOT NULL, `skipped` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `support` (`gigId` INTEGER NOT NULL, `senderSupportContacted` TEXT NOT NULL, `senderSupportName` TEXT NOT NULL, `additionalInfoReturn` TEXT NOT NULL, `scanMethod` TEXT NOT NULL, `idType` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipient` (`gigId` INTEGER NOT NULL, `recipientName` TEXT NOT NULL, `recipientContacted` TEXT NOT NULL, `recipientContactedOverride` INTEGER NOT NULL, `recipientIdName` TEXT NOT NULL, `recipientAuthorized` TEXT NOT NULL, `birthDate` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signature_photo` (`gigId` INTEGER NOT NULL, `signatureImageLatitude` REAL NOT NULL, `signatureImageLongitude` REAL NOT NULL, `signatureBase64` TEXT NOT NULL, `signatureName` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `amazon` (`gigId` INTEGER NOT NULL, `pickupAttempted` INTEGER NOT NULL, `pickupAttemptedCod` TEXT NOT NULL, `pickupAttemptedComment` TEXT NOT NULL, PRIMARY KEY(`gigId`), FOREIGN KEY(`gigId`) REFERENCES `gig_detail`(`gigId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by consolidationId rather than gigId and with no foreign key, so deleting gigs
        // never removes these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_consolidation` (`consolidationId` INTEGER NOT NULL, `distance` REAL NOT NULL, `bearing` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`consolidationId`))");
        // The only table whose key is generated: AUTOINCREMENT gives each inserted message a fresh
        // id that is not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `sender` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `timeStampFormat` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // room_master_table holds a single fixed row with the schema's identity hash. INSERT OR
        // REPLACE overwrites that row instead of failing if it already exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f90aae18279c7e2ba76aaa965dded05b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive rebuild. Every table goes, including
        // room_master_table's data, which createAllTables writes again.
        _db.execSQL("DROP TABLE IF EXISTS `delivery_notes`");
        _db.execSQL("DROP TABLE IF EXISTS `gig_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_rating`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_details`");
        _db.execSQL("DROP TABLE IF EXISTS `receipt_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `id_scanned`");
        _db.execSQL("DROP TABLE IF EXISTS `barcodes`");
        _db.execSQL("DROP TABLE IF EXISTS `support`");
        _db.execSQL("DROP TABLE IF EXISTS `recipient`");
        _db.execSQL("DROP TABLE IF EXISTS `signature_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `amazon`");
        _db.execSQL("DROP TABLE IF EXISTS `map_consolidation`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        // Listeners registered on the builder hear about the destructive migration only after all
        // thirteen drops have run on this connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when the file is first created and createAllTables has filled it. Each
        // registered callback gets the new database in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this connection so later operations use it; this has to be set
        // before the callbacks below run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking for the tables listed in createInvalidationTracker on this
        // connection, before any callback can issue queries.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers after a migration, so that triggers built for an
        // older schema do not remain in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table found on disk with the schema of the entity it belongs to.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The same pattern repeats for each table. It builds the expected TableInfo from the
        // entity, reads the real one from the file and compares them. The third Column argument is
        // NOT NULL, and the fourth is the column's place in the primary key, 1 for the key and 0
        // otherwise. Example: a file whose delivery_notes lacks deliveryCodeDisplay reads back
        // three columns against the expected four, equals fails, and the result names the table
        // and prints both shapes. Checking stops at the first mismatch, so one run reports only
        // one table.
        final HashMap<String, TableInfo.Column> _columnsDeliveryNotes = new HashMap<String, TableInfo.Column>(4);
        _columnsDeliveryNotes.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryNotes.put("deliveryNotes", new TableInfo.Column("deliveryNotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryNotes.put("deliveryCode", new TableInfo.Column("deliveryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryNotes.put("deliveryCodeDisplay", new TableInfo.Column("deliveryCodeDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryNotes = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments give the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. They must match the FOREIGN KEY clause in
        // createAllTables exactly, or every existing file would fail this check.
        _foreignKeysDeliveryNotes.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesDeliveryNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryNotes = new TableInfo("delivery_notes", _columnsDeliveryNotes, _foreignKeysDeliveryNotes, _indicesDeliveryNotes);
        final TableInfo _existingDeliveryNotes = TableInfo.read(_db, "delivery_notes");
        // The failure message carries the entity's class name, so a mismatch points at the
        // Kotlin/Java class whose fields changed.
        if (! _infoDeliveryNotes.equals(_existingDeliveryNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_notes(com.talrador.drive.android.app.data.local.TalradorTask.DeliveryNotes).\n"
                  + " Expected:\n" + _infoDeliveryNotes + "\n"
                  + " Found:\n" + _existingDeliveryNotes);
        }
        // gig_detail is checked with empty foreign-key and index sets, so adding a foreign key on
        // its consolidationId in the file alone would fail validation.
        final HashMap<String, TableInfo.Column> _columnsGigDetail = new HashMap<String, TableInfo.Column>(11);
        _columnsGigDetail.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("consolidationId", new TableInfo.Column("consolidationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("cancel", new TableInfo.Column("cancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("hasArrived", new TableInfo.Column("hasArrived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("itemsConfirmed", new TableInfo.Column("itemsConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGigDetail.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGigDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGigDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGigDetail = new TableInfo("gig_detail", _columnsGigDetail, _foreignKeysGigDetail, _indicesGigDetail);
        final TableInfo _existingGigDetail = TableInfo.read(_db, "gig_detail");
        if (! _infoGigDetail.equals(_existingGigDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "gig_detail(com.talrador.drive.android.app.data.local.TalradorTask.GigDetail).\n"
                  + " Expected:\n" + _infoGigDetail + "\n"
                  + " Found:\n" + _existingGigDetail);
        }
        // delivery_rating: three columns, with rating stored as INTEGER and the same cascading key
        // on gigId.
        final HashMap<String, TableInfo.Column> _columnsDeliveryRating = new HashMap<String, TableInfo.Column>(3);
        _columnsDeliveryRating.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryRating.put("reviewNotes", new TableInfo.Column("reviewNotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryRating = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeliveryRating.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesDeliveryRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryRating = new TableInfo("delivery_rating", _columnsDeliveryRating, _foreignKeysDeliveryRating, _indicesDeliveryRating);
        final TableInfo _existingDeliveryRating = TableInfo.read(_db, "delivery_rating");
        if (! _infoDeliveryRating.equals(_existingDeliveryRating)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_rating(com.talrador.drive.android.app.data.local.TalradorTask.DeliveryRating).\n"
                  + " Expected:\n" + _infoDeliveryRating + "\n"
                  + " Found:\n" + _existingDeliveryRating);
        }
        // The widest table at fifteen columns. The map is sized to that count, so it holds every
        // entry without resizing.
        final HashMap<String, TableInfo.Column> _columnsPhotoDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsPhotoDetails.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("imageSource", new TableInfo.Column("imageSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("imageLatitude", new TableInfo.Column("imageLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("imageLongitude", new TableInfo.Column("imageLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsFilePath", new TableInfo.Column("iqsFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("signatureImageLatitude", new TableInfo.Column("signatureImageLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("signatureImageLongitude", new TableInfo.Column("signatureImageLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("signatureBase64", new TableInfo.Column("signatureBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsUrl", new TableInfo.Column("iqsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsId", new TableInfo.Column("iqsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsStatus", new TableInfo.Column("iqsStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsValidationTitle", new TableInfo.Column("iqsValidationTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoDetails.put("iqsValidationsMessage", new TableInfo.Column("iqsValidationsMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoDetails = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoDetails.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesPhotoDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoDetails = new TableInfo("photo_details", _columnsPhotoDetails, _foreignKeysPhotoDetails, _indicesPhotoDetails);
        final TableInfo _existingPhotoDetails = TableInfo.read(_db, "photo_details");
        if (! _infoPhotoDetails.equals(_existingPhotoDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_details(com.talrador.drive.android.app.data.local.TalradorTask.PhotoDetails).\n"
                  + " Expected:\n" + _infoPhotoDetails + "\n"
                  + " Found:\n" + _existingPhotoDetails);
        }
        // receipt_photo keeps receiptAmount as TEXT, not REAL, so the check fails if a file stores
        // it with a numeric type.
        final HashMap<String, TableInfo.Column> _columnsReceiptPhoto = new HashMap<String, TableInfo.Column>(7);
        _columnsReceiptPhoto.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("receiptAmount", new TableInfo.Column("receiptAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("urlPath", new TableInfo.Column("urlPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("receiptImageSource", new TableInfo.Column("receiptImageSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("receiptImageLatitude", new TableInfo.Column("receiptImageLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("receiptImageLongitude", new TableInfo.Column("receiptImageLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptPhoto.put("receiptName", new TableInfo.Column("receiptName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiptPhoto.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesReceiptPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptPhoto = new TableInfo("receipt_photo", _columnsReceiptPhoto, _foreignKeysReceiptPhoto, _indicesReceiptPhoto);
        final TableInfo _existingReceiptPhoto = TableInfo.read(_db, "receipt_photo");
        if (! _infoReceiptPhoto.equals(_existingReceiptPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_photo(com.talrador.drive.android.app.data.local.TalradorTask.ReceiptPhoto).\n"
                  + " Expected:\n" + _infoReceiptPhoto + "\n"
                  + " Found:\n" + _existingReceiptPhoto);
        }
        // id_scanned shares the recipientIdName and birthDate column names with recipient, but
        // each table is validated on its own.
        final HashMap<String, TableInfo.Column> _columnsIdScanned = new HashMap<String, TableInfo.Column>(5);
        _columnsIdScanned.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdScanned.put("recipientIdName", new TableInfo.Column("recipientIdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdScanned.put("birthDate", new TableInfo.Column("birthDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdScanned.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdScanned.put("scanMethod", new TableInfo.Column("scanMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdScanned = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIdScanned.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesIdScanned = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdScanned = new TableInfo("id_scanned", _columnsIdScanned, _foreignKeysIdScanned, _indicesIdScanned);
        final TableInfo _existingIdScanned = TableInfo.read(_db, "id_scanned");
        if (! _infoIdScanned.equals(_existingIdScanned)) {
          return new RoomOpenHelper.ValidationResult(false, "id_scanned(com.talrador.drive.android.app.data.local.TalradorTask.IdScanned).\n"
                  + " Expected:\n" + _infoIdScanned + "\n"
                  + " Found:\n" + _existingIdScanned);
        }
        // All four barcode columns besides gigId are single TEXT values per gig, so whatever they
        // hold is packed into one string each.
        final HashMap<String, TableInfo.Column> _columnsBarcodes = new HashMap<String, TableInfo.Column>(5);
        _columnsBarcodes.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodes.put("missing", new TableInfo.Column("missing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodes.put("entered", new TableInfo.Column("entered", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodes.put("scanned", new TableInfo.Column("scanned", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarcodes.put("skipped", new TableInfo.Column("skipped", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarcodes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBarcodes.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesBarcodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarcodes = new TableInfo("barcodes", _columnsBarcodes, _foreignKeysBarcodes, _indicesBarcodes);
        final TableInfo _existingBarcodes = TableInfo.read(_db, "barcodes");
        if (! _infoBarcodes.equals(_existingBarcodes)) {
          return new RoomOpenHelper.ValidationResult(false, "barcodes(com.talrador.drive.android.app.data.local.TalradorTask.Barcodes).\n"
                  + " Expected:\n" + _infoBarcodes + "\n"
                  + " Found:\n" + _existingBarcodes);
        }
        // support repeats the scanMethod and idType column names used by id_scanned; the two are
        // separate columns in separate tables.
        final HashMap<String, TableInfo.Column> _columnsSupport = new HashMap<String, TableInfo.Column>(6);
        _columnsSupport.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupport.put("senderSupportContacted", new TableInfo.Column("senderSupportContacted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupport.put("senderSupportName", new TableInfo.Column("senderSupportName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupport.put("additionalInfoReturn", new TableInfo.Column("additionalInfoReturn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupport.put("scanMethod", new TableInfo.Column("scanMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupport.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupport = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSupport.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesSupport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupport = new TableInfo("support", _columnsSupport, _foreignKeysSupport, _indicesSupport);
        final TableInfo _existingSupport = TableInfo.read(_db, "support");
        if (! _infoSupport.equals(_existingSupport)) {
          return new RoomOpenHelper.ValidationResult(false, "support(com.talrador.drive.android.app.data.local.TalradorTask.Support).\n"
                  + " Expected:\n" + _infoSupport + "\n"
                  + " Found:\n" + _existingSupport);
        }
        // recipientContactedOverride is the only INTEGER column here besides the key; a type
        // change to it alone would trip the check.
        final HashMap<String, TableInfo.Column> _columnsRecipient = new HashMap<String, TableInfo.Column>(7);
        _columnsRecipient.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("recipientName", new TableInfo.Column("recipientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("recipientContacted", new TableInfo.Column("recipientContacted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("recipientContactedOverride", new TableInfo.Column("recipientContactedOverride", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("recipientIdName", new TableInfo.Column("recipientIdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("recipientAuthorized", new TableInfo.Column("recipientAuthorized", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipient.put("birthDate", new TableInfo.Column("birthDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipient = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecipient.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesRecipient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipient = new TableInfo("recipient", _columnsRecipient, _foreignKeysRecipient, _indicesRecipient);
        final TableInfo _existingRecipient = TableInfo.read(_db, "recipient");
        if (! _infoRecipient.equals(_existingRecipient)) {
          return new RoomOpenHelper.ValidationResult(false, "recipient(com.talrador.drive.android.app.data.local.TalradorTask.Recipient).\n"
                  + " Expected:\n" + _infoRecipient + "\n"
                  + " Found:\n" + _existingRecipient);
        }
        // The message names a Signature entity for the signature_photo table; the table name, not
        // the class name, is what is compared.
        final HashMap<String, TableInfo.Column> _columnsSignaturePhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsSignaturePhoto.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignaturePhoto.put("signatureImageLatitude", new TableInfo.Column("signatureImageLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignaturePhoto.put("signatureImageLongitude", new TableInfo.Column("signatureImageLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignaturePhoto.put("signatureBase64", new TableInfo.Column("signatureBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignaturePhoto.put("signatureName", new TableInfo.Column("signatureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignaturePhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSignaturePhoto.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesSignaturePhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignaturePhoto = new TableInfo("signature_photo", _columnsSignaturePhoto, _foreignKeysSignaturePhoto, _indicesSignaturePhoto);
        final TableInfo _existingSignaturePhoto = TableInfo.read(_db, "signature_photo");
        if (! _infoSignaturePhoto.equals(_existingSignaturePhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "signature_photo(com.talrador.drive.android.app.data.local.TalradorTask.Signature).\n"
                  + " Expected:\n" + _infoSignaturePhoto + "\n"
                  + " Found:\n" + _existingSignaturePhoto);
        }
        // Last of the ten tables that cascade from gig_detail; pickupAttempted is INTEGER while
        // its two companions are TEXT.
        final HashMap<String, TableInfo.Column> _columnsAmazon = new HashMap<String, TableInfo.Column>(4);
        _columnsAmazon.put("gigId", new TableInfo.Column("gigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmazon.put("pickupAttempted", new TableInfo.Column("pickupAttempted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmazon.put("pickupAttemptedCod", new TableInfo.Column("pickupAttemptedCod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmazon.put("pickupAttemptedComment", new TableInfo.Column("pickupAttemptedComment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmazon = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAmazon.add(new TableInfo.ForeignKey("gig_detail", "CASCADE", "NO ACTION",Arrays.asList("gigId"),Arrays.asList("gigId")));
        final HashSet<TableInfo.Index> _indicesAmazon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmazon = new TableInfo("amazon", _columnsAmazon, _foreignKeysAmazon, _indicesAmazon);
        final TableInfo _existingAmazon = TableInfo.read(_db, "amazon");
        if (! _infoAmazon.equals(_existingAmazon)) {
          return new RoomOpenHelper.ValidationResult(false, "amazon(com.talrador.drive.android.app.data.local.TalradorTask.Amazon).\n"
                  + " Expected:\n" + _infoAmazon + "\n"
                  + " Found:\n" + _existingAmazon);
        }
        // map_consolidation is checked with no foreign keys, consistent with its standalone
        // definition.
        final HashMap<String, TableInfo.Column> _columnsMapConsolidation = new HashMap<String, TableInfo.Column>(5);
        _columnsMapConsolidation.put("consolidationId", new TableInfo.Column("consolidationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConsolidation.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConsolidation.put("bearing", new TableInfo.Column("bearing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConsolidation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConsolidation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapConsolidation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapConsolidation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapConsolidation = new TableInfo("map_consolidation", _columnsMapConsolidation, _foreignKeysMapConsolidation, _indicesMapConsolidation);
        final TableInfo _existingMapConsolidation = TableInfo.read(_db, "map_consolidation");
        if (! _infoMapConsolidation.equals(_existingMapConsolidation)) {
          return new RoomOpenHelper.ValidationResult(false, "map_consolidation(com.talrador.drive.android.app.data.local.TalradorTask.MapConsolidation).\n"
                  + " Expected:\n" + _infoMapConsolidation + "\n"
                  + " Found:\n" + _existingMapConsolidation);
        }
        // The expected id column marks only the primary key. The AUTOINCREMENT keyword is not part
        // of the compared shape.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timeStampFormat", new TableInfo.Column("timeStampFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.talrador.drive.android.app.data.local.TalradorTask.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Reached only when all thirteen tables matched; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f90aae18279c7e2ba76aaa965dded05b", "ff249a338be95ba1c486214435d63ab0");
    // A null name, as an in-memory builder supplies, gives an in-memory database instead of a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // Only builds the helper. The create, migrate, validate and open callbacks run later, when a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Getting the writable database can itself trigger onCreate or a migration on first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred to the commit, so the child rows and gig_detail can be
    // emptied in any order inside the one transaction.
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `delivery_notes`");
      // With foreign keys on, this delete already cascades into the ten child tables. The explicit
      // deletes that follow still cover map_consolidation and messages, which have no parent.
      _db.execSQL("DELETE FROM `gig_detail`");
      _db.execSQL("DELETE FROM `delivery_rating`");
      _db.execSQL("DELETE FROM `photo_details`");
      _db.execSQL("DELETE FROM `receipt_photo`");
      _db.execSQL("DELETE FROM `id_scanned`");
      _db.execSQL("DELETE FROM `barcodes`");
      _db.execSQL("DELETE FROM `support`");
      _db.execSQL("DELETE FROM `recipient`");
      _db.execSQL("DELETE FROM `signature_photo`");
      _db.execSQL("DELETE FROM `amazon`");
      _db.execSQL("DELETE FROM `map_consolidation`");
      _db.execSQL("DELETE FROM `messages`");
      // If any DELETE throws, this is skipped and endTransaction rolls everything back, so the
      // tables are never left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs in every case, so the transaction is always closed even when a statement failed.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When clearAllTables runs inside an outer
      // transaction, endTransaction closes only the inner one, and this check skips the compaction
      // instead of failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so this always hands back an empty list and any version
  // change must be covered another way.
  @Override
  public List getAutoMigrations(Map autoMigrationsMap) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so the base
    // class can look up what each DAO needs. The thirteen keys match the thirteen getters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GigDetailDao.class, GigDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryNoteDao.class, DeliveryNoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryRatingDao.class, DeliveryRatingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDetailsDao.class, PhotoDetailsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IdScanDao.class, IdScanDaoImpl.getRequiredConverters());
    // Keyed by GigDao but filled from ReceiptPhotoDaoImpl, matching the pairing that
    // receiptPhotoDao() returns.
    _typeConvertersMap.put(GigDao.class, ReceiptPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BarcodeDao.class, BarcodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecipientDao.class, RecipientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SupportDao.class, SupportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SignaturePhotoDao.class, SignaturePhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AmazonDao.class, AmazonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MapConsolidationDao.class, MapConsolidationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read returns at once once the DAO exists. The locked
  // second check stops two threads that both saw null from building two instances. Every getter
  // locks on this same object, so first calls to different getters wait on each other.
  @Override
  public GigDetailDao gigDetailDao() {
    if (_gigDetailDao != null) {
      return _gigDetailDao;
    } else {
      synchronized(this) {
        if(_gigDetailDao == null) {
          _gigDetailDao = new GigDetailDaoImpl(this);
        }
        return _gigDetailDao;
      }
    }
  }

  // Returns the single DeliveryNoteDaoImpl bound to this database, building it on the first call.
  @Override
  public DeliveryNoteDao deliveryNotesDao() {
    if (_deliveryNotesDao != null) {
      return _deliveryNotesDao;
    } else {
      synchronized(this) {
        if(_deliveryNotesDao == null) {
          _deliveryNotesDao = new DeliveryNoteDaoImpl(this);
        }
        return _deliveryNotesDao;
      }
    }
  }

  // Returns a ReceiptPhotoDaoImpl typed as GigDao; later calls return the same instance.
  @Override
  public GigDao receiptPhotoDao() {
    if (_receiptPhotoDao != null) {
      return _receiptPhotoDao;
    } else {
      synchronized(this) {
        if(_receiptPhotoDao == null) {
          _receiptPhotoDao = new ReceiptPhotoDaoImpl(this);
        }
        return _receiptPhotoDao;
      }
    }
  }

  // Same lazy pattern; the PhotoDetailsDaoImpl receives this database and runs its queries through
  // it.
  @Override
  public PhotoDetailsDao photoDetailsDao() {
    if (_photoDetailsDao != null) {
      return _photoDetailsDao;
    } else {
      synchronized(this) {
        if(_photoDetailsDao == null) {
          _photoDetailsDao = new PhotoDetailsDaoImpl(this);
        }
        return _photoDetailsDao;
      }
    }
  }

  // Same lazy pattern for the ID-scan DAO, stored in _idScannedDao.
  @Override
  public IdScanDao idScannedDao() {
    if (_idScannedDao != null) {
      return _idScannedDao;
    } else {
      synchronized(this) {
        if(_idScannedDao == null) {
          _idScannedDao = new IdScanDaoImpl(this);
        }
        return _idScannedDao;
      }
    }
  }

  // Same lazy pattern for the recipient DAO; once built, the instance lives as long as the
  // database object.
  @Override
  public RecipientDao recipientDao() {
    if (_recipientDao != null) {
      return _recipientDao;
    } else {
      synchronized(this) {
        if(_recipientDao == null) {
          _recipientDao = new RecipientDaoImpl(this);
        }
        return _recipientDao;
      }
    }
  }

  // Same lazy pattern for the barcode DAO.
  @Override
  public BarcodeDao barcodesDao() {
    if (_barcodesDao != null) {
      return _barcodesDao;
    } else {
      synchronized(this) {
        if(_barcodesDao == null) {
          _barcodesDao = new BarcodeDaoImpl(this);
        }
        return _barcodesDao;
      }
    }
  }

  // Same lazy pattern for the signature-photo DAO.
  @Override
  public SignaturePhotoDao signaturePhotoDao() {
    if (_signaturePhotoDao != null) {
      return _signaturePhotoDao;
    } else {
      synchronized(this) {
        if(_signaturePhotoDao == null) {
          _signaturePhotoDao = new SignaturePhotoDaoImpl(this);
        }
        return _signaturePhotoDao;
      }
    }
  }

  // Same lazy pattern for the support DAO.
  @Override
  public SupportDao supportDao() {
    if (_supportDao != null) {
      return _supportDao;
    } else {
      synchronized(this) {
        if(_supportDao == null) {
          _supportDao = new SupportDaoImpl(this);
        }
        return _supportDao;
      }
    }
  }

  // Same lazy pattern for the delivery-rating DAO.
  @Override
  public DeliveryRatingDao deliveryRatingDao() {
    if (_deliveryRatingDao != null) {
      return _deliveryRatingDao;
    } else {
      synchronized(this) {
        if(_deliveryRatingDao == null) {
          _deliveryRatingDao = new DeliveryRatingDaoImpl(this);
        }
        return _deliveryRatingDao;
      }
    }
  }

  // Same lazy pattern for the pickup-attempt DAO backed by the amazon table.
  @Override
  public AmazonDao amazonDao() {
    if (_amazonDao != null) {
      return _amazonDao;
    } else {
      synchronized(this) {
        if(_amazonDao == null) {
          _amazonDao = new AmazonDaoImpl(this);
        }
        return _amazonDao;
      }
    }
  }

  // Same lazy pattern for the map_consolidation DAO, the one table keyed by consolidationId.
  @Override
  public MapConsolidationDao mapConsolidationDao() {
    if (_mapConsolidationDao != null) {
      return _mapConsolidationDao;
    } else {
      synchronized(this) {
        if(_mapConsolidationDao == null) {
          _mapConsolidationDao = new MapConsolidationDaoImpl(this);
        }
        return _mapConsolidationDao;
      }
    }
  }

  // Same lazy pattern for the messages DAO, the last of the thirteen getters.
  @Override
  public MessageDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessageDaoImpl(this);
        }
        return _messagesDao;
      }
    }
  }
}

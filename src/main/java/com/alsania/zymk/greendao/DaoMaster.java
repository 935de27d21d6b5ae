/*
 * Ties five table DAOs to one database at schema version 2 and hands out sessions over it.
 * createAllTables and dropAllTables run each DAO's static DDL in turn. The constructor registers
 * each DAO class so its configuration lands in daoConfigMap, which newSession passes to every
 * DaoSession it builds. OpenHelper creates all tables when a database is first made.
 * DevOpenHelper, on an upgrade, drops every table and recreates it empty, so all stored rows are
 * lost.
 */
package com.alsania.zymk.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to AbstractDaoMaster and to DatabaseOpenHelper. Raising it makes the open helper
     * call onUpgrade for a database stored at a lower version, and with DevOpenHelper that wipes
     * every table.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DataKeywordDao.createTable(db, ifNotExists);
        DwonInforDao.createTable(db, ifNotExists);
        KeywordInforDao.createTable(db, ifNotExists);
        TestImBeenDao.createTable(db, ifNotExists);
        UpFilePathDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DataKeywordDao.dropTable(db, ifExists);
        DwonInforDao.dropTable(db, ifExists);
        KeywordInforDao.dropTable(db, ifExists);
        TestImBeenDao.dropTable(db, ifExists);
        UpFilePathDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DataKeywordDao.class);
        registerDaoClass(DwonInforDao.class);
        registerDaoClass(KeywordInforDao.class);
        registerDaoClass(TestImBeenDao.class);
        registerDaoClass(UpFilePathDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, loading the same key twice in one session returns the same entity
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Without IF NOT EXISTS, a table that already exists makes this CREATE fail rather
            // than be skipped.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drop uses IF EXISTS, so a table absent from the older schema does not abort the
            // upgrade. onCreate then rebuilds all five tables, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

/*
 * Maps UpFilePath entities to the table UP_FILE_PATH, which stores one local SD path for each
 * network path; the network path is the primary key. createTable and dropTable manage the schema.
 * The bindValues methods write the two fields to statement parameters 1 and 2, and the read
 * methods rebuild an entity from two cursor columns starting at an offset. The key methods use the
 * network path as the entity's identity, so the row id is never used as a key.
 */
package com.alsania.zymk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsania.zymk.been.UpFilePath;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UP_FILE_PATH".
*/
public class UpFilePathDao extends AbstractDao<UpFilePath, String> {

    public static final String TABLENAME = "UP_FILE_PATH";

    /**
     * Properties of entity UpFilePath.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * NETPath is ordinal 0 and the key; SDPath is ordinal 1, not a key, and may be null.
         */
        public final static Property NETPath = new Property(0, String.class, "NETPath", true, "NETPATH");
        public final static Property SDPath = new Property(1, String.class, "SDPath", false, "SDPATH");
    }


    public UpFilePathDao(DaoConfig config) {
        super(config);
    }
    
    public UpFilePathDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NETPATH is NOT NULL, so a row may store a network path with no SD path.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_FILE_PATH\" (" + //
                "\"NETPATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: NETPath
                "\"SDPATH\" TEXT);"); // 1: SDPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_FILE_PATH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpFilePath entity) {
        // Clearing first matters here: without it, a null SDPath on a reused statement would keep
        // the previous entity's path in parameter 2.
        stmt.clearBindings();
 
        String NETPath = entity.getNETPath();
        if (NETPath != null) {
            stmt.bindString(1, NETPath);
        }
 
        // SQLite parameters count from 1, so property ordinal 1 (SDPath) binds to parameter 2.
        String SDPath = entity.getSDPath();
        if (SDPath != null) {
            stmt.bindString(2, SDPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpFilePath entity) {
        // Same binding as above, for the Android SQLiteStatement path.
        stmt.clearBindings();
 
        String NETPath = entity.getNETPath();
        if (NETPath != null) {
            stmt.bindString(1, NETPath);
        }
 
        String SDPath = entity.getSDPath();
        if (SDPath != null) {
            stmt.bindString(2, SDPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is only the first column of this entity, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpFilePath readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, NETPath then SDPath; a NULL SDPATH column
        // gives a null field.
        UpFilePath entity = new UpFilePath( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // NETPath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // SDPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpFilePath entity, int offset) {
        // Refills both fields of an existing instance from the same two columns.
        entity.setNETPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSDPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UpFilePath entity, long rowId) {
        // The key is the network path already on the entity, so rowId plays no part.
        return entity.getNETPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UpFilePath entity) {
        if(entity != null) {
            return entity.getNETPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpFilePath entity) {
        // Needs a non-null entity; a null NETPath means the entity has no key yet.
        return entity.getNETPath() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets update calls rewrite the SD path stored for a network path.
        return true;
    }

}

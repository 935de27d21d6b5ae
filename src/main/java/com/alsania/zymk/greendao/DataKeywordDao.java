/*
 * Maps DataKeyword entities to the one-column table DATA_KEYWORD, where the keyword text itself is
 * the primary key. createTable and dropTable manage the schema. The bindValues methods write an
 * entity into a statement, and the readEntity and readKey methods rebuild it from a cursor row
 * starting at a given column offset. The key methods tell greenDAO that an entity's identity is
 * its keyword, not the SQLite row id.
 */
package com.alsania.zymk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsania.zymk.been.DataKeyword;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DATA_KEYWORD".
*/
public class DataKeywordDao extends AbstractDao<DataKeyword, String> {

    public static final String TABLENAME = "DATA_KEYWORD";

    /**
     * Properties of entity DataKeyword.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset + 0 and statement parameter 1; the true flag
         * marks it as the primary key.
         */
        public final static Property KeyWord = new Property(0, String.class, "KeyWord", true, "KEY_WORD");
    }


    public DataKeywordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form is the one DaoSession uses, which links the DAO to that session.
     */
    public DataKeywordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run on a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_KEYWORD\" (" + //
                "\"KEY_WORD\" TEXT PRIMARY KEY NOT NULL );"); // 0: KeyWord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_KEYWORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataKeyword entity) {
        // Clearing first stops a reused statement from keeping the previous entity's value when
        // this keyword is null.
        stmt.clearBindings();
 
        String KeyWord = entity.getKeyWord();
        // A null keyword is left unbound, so SQLite sees NULL and the NOT NULL column rejects the
        // row.
        if (KeyWord != null) {
            stmt.bindString(1, KeyWord);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataKeyword entity) {
        // Same binding as above, for the Android SQLiteStatement path.
        stmt.clearBindings();
 
        String KeyWord = entity.getKeyWord();
        if (KeyWord != null) {
            stmt.bindString(1, KeyWord);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, 0 for a plain query on
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataKeyword readEntity(Cursor cursor, int offset) {
        DataKeyword entity = new DataKeyword( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // KeyWord
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataKeyword entity, int offset) {
        // Refills an existing instance in place instead of creating a new one.
        entity.setKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DataKeyword entity, long rowId) {
        // The text key is already on the entity, so the numeric rowId is ignored and the keyword
        // is returned as the key.
        return entity.getKeyWord();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DataKeyword entity) {
        if(entity != null) {
            return entity.getKeyWord();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataKeyword entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getKeyWord() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets update calls rewrite existing rows.
        return true;
    }

}

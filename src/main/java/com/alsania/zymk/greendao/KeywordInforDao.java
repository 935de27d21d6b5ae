/*
 * Stores KeywordInfor objects in KEYWORD_INFOR, a table with a single text column, keyword, that
 * is also its primary key. bindValues writes an entity's keyword into parameter 1 of an insert or
 * update statement. readKey and both readEntity forms read it back from a cursor column given by
 * offset. Since the key is the keyword string, saving the same keyword twice hits the same row.
 */
package com.alsania.zymk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsania.zymk.been.KeywordInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "KEYWORD_INFOR".
*/
public class KeywordInforDao extends AbstractDao<KeywordInfor, String> {

    public static final String TABLENAME = "KEYWORD_INFOR";

    /**
     * Properties of entity KeywordInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is used for both binding and cursor reads. The true flag makes this the
         * primary key.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", true, "KEYWORD");
    }


    public KeywordInforDao(DaoConfig config) {
        super(config);
    }
    
    public KeywordInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against an existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEYWORD_INFOR\" (" + //
                "\"KEYWORD\" TEXT PRIMARY KEY NOT NULL );"); // 0: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEYWORD_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeywordInfor entity) {
        // Clearing first matters because the same compiled statement serves many entities, and a
        // skipped bind would otherwise keep an old keyword.
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        // If keyword is null, parameter 1 stays NULL and the NOT NULL primary key makes the insert
        // fail.
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeywordInfor entity) {
        stmt.clearBindings();
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            // Mirrors the DatabaseStatement overload for the SQLiteStatement path. The two must
            // bind identically.
            stmt.bindString(1, keyword);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Example: with offset 0 the key comes from column 0. A NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public KeywordInfor readEntity(Cursor cursor, int offset) {
        return new KeywordInfor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)); // keyword
    }
     
    @Override
    public void readEntity(Cursor cursor, KeywordInfor entity, int offset) {
        // Refills the given object in place. Its keyword is replaced, and becomes null if the
        // column is NULL.
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(KeywordInfor entity, long rowId) {
        // The row id from SQLite is not used: the key is the keyword the entity already holds.
        return entity.getKeyword();
    }
    
    @Override
    public String getKey(KeywordInfor entity) {
        if(entity != null) {
            return entity.getKeyword();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeywordInfor entity) {
        // Throws NullPointerException for a null entity, unlike getKey, which returns null.
        return entity.getKeyword() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

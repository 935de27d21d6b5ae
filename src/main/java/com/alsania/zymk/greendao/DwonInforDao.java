/*
 * Maps DwonInfor objects to the one-column table DWON_INFOR, whose text url is the primary key.
 * AbstractDao calls bindValues to fill insert and update statements, and readKey or readEntity to
 * turn cursor rows back into objects. Because the key is the url itself, the database assigns
 * nothing on insert, and an entity without a url has no key.
 */
package com.alsania.zymk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsania.zymk.been.DwonInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DWON_INFOR".
*/
public class DwonInforDao extends AbstractDao<DwonInfor, String> {

    public static final String TABLENAME = "DWON_INFOR";

    /**
     * Properties of entity DwonInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position in every statement and cursor read below. true marks
         * it as the primary key.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
    }


    public DwonInforDao(DaoConfig config) {
        super(config);
    }
    
    public DwonInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "DWON_INFOR"
        // (...), which does nothing when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DWON_INFOR\" (" + //
                "\"URL\" TEXT PRIMARY KEY NOT NULL );"); // 0: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DWON_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DwonInfor entity) {
        // The statement is reused across entities, so bindings are cleared first. Otherwise a null
        // url would leave the previous entity's url bound to parameter 1.
        stmt.clearBindings();
 
        String url = entity.getUrl();
        // A null url leaves parameter 1 as SQL NULL, which the NOT NULL primary key rejects on
        // insert.
        if (url != null) {
            stmt.bindString(1, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DwonInfor entity) {
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the url is read
        // from column 3. A NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DwonInfor readEntity(Cursor cursor, int offset) {
        return new DwonInfor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)); // url
    }
     
    /**
     * Overwrites the url of an existing object instead of building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, DwonInfor entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DwonInfor entity, long rowId) {
        // The url is chosen by the caller, so the rowId SQLite reports is ignored and the key
        // stays the url.
        return entity.getUrl();
    }
    
    @Override
    public String getKey(DwonInfor entity) {
        if(entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DwonInfor entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getUrl() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

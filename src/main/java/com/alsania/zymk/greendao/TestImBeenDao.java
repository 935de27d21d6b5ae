/*
 * Stores TestImBeen objects in a twelve-column table: an autoincrement long id, a required long
 * sendTime and ten nullable text fields. bindValues writes an entity into statement parameters 1
 * to 12 in column order. readEntity reads columns offset to offset+11 back into an object. After
 * an insert, updateKeyAfterInsert copies the rowid SQLite assigned into the entity. Column order
 * must match across Properties, createTable, both bindValues and both readEntity forms, so a
 * change to one means changing all of them.
 */
package com.alsania.zymk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alsania.zymk.been.TestImBeen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEST_IM_BEEN".
*/
public class TestImBeenDao extends AbstractDao<TestImBeen, Long> {

    public static final String TABLENAME = "TEST_IM_BEEN";

    /**
     * Properties of entity TestImBeen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "_id", not ID, so queries through Properties.Id and raw SQL must
         * use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromUserID = new Property(1, String.class, "fromUserID", false, "FROM_USER_ID");
        public final static Property ToUserID = new Property(2, String.class, "toUserID", false, "TO_USER_ID");
        public final static Property FromPortrait = new Property(3, String.class, "fromPortrait", false, "FROM_PORTRAIT");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property MessageType = new Property(5, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property ContenType = new Property(6, String.class, "contenType", false, "CONTEN_TYPE");
        /**
         * long.class rather than Long means sendTime can never be null. It is bound without a
         * check, and the column is NOT NULL.
         */
        public final static Property SendTime = new Property(7, long.class, "sendTime", false, "SEND_TIME");
        public final static Property ChatType = new Property(8, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property NoDisturb = new Property(9, String.class, "noDisturb", false, "NO_DISTURB");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        /**
         * Ordinal 11, the last column, is the one readEntity fills through a setter instead of the
         * constructor.
         */
        public final static Property GroupID = new Property(11, String.class, "groupID", false, "GROUP_ID");
    }


    public TestImBeenDao(DaoConfig config) {
        super(config);
    }
    
    public TestImBeenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid. AUTOINCREMENT stops ids of deleted rows
        // from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_IM_BEEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_USER_ID\" TEXT," + // 1: fromUserID
                "\"TO_USER_ID\" TEXT," + // 2: toUserID
                "\"FROM_PORTRAIT\" TEXT," + // 3: fromPortrait
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"MESSAGE_TYPE\" TEXT," + // 5: messageType
                "\"CONTEN_TYPE\" TEXT," + // 6: contenType
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 7: sendTime
                "\"CHAT_TYPE\" TEXT," + // 8: chatType
                "\"NO_DISTURB\" TEXT," + // 9: noDisturb
                "\"CONTENT\" TEXT," + // 10: content
                "\"GROUP_ID\" TEXT);"); // 11: groupID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_IM_BEEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestImBeen entity) {
        // Cleared first because the statement is reused. Each null field below is then skipped, so
        // it goes in as SQL NULL rather than as a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite picks the next rowid on insert. A set id
        // is inserted as given and fails if that id is already taken.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromUserID = entity.getFromUserID();
        if (fromUserID != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal: fromUserID has
            // ordinal 1 and binds to 2.
            stmt.bindString(2, fromUserID);
        }
 
        String toUserID = entity.getToUserID();
        if (toUserID != null) {
            stmt.bindString(3, toUserID);
        }
 
        String fromPortrait = entity.getFromPortrait();
        if (fromPortrait != null) {
            stmt.bindString(4, fromPortrait);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(6, messageType);
        }
 
        String contenType = entity.getContenType();
        if (contenType != null) {
            stmt.bindString(7, contenType);
        }
 
        // No null check because getSendTime yields a primitive. A default of 0 would be stored as
        // 0.
        stmt.bindLong(8, entity.getSendTime());
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(9, chatType);
        }
 
        String noDisturb = entity.getNoDisturb();
        if (noDisturb != null) {
            stmt.bindString(10, noDisturb);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(12, groupID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestImBeen entity) {
        // Binds the same twelve parameters as the DatabaseStatement overload, for the plain
        // SQLiteStatement path. The two bodies must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromUserID = entity.getFromUserID();
        if (fromUserID != null) {
            stmt.bindString(2, fromUserID);
        }
 
        String toUserID = entity.getToUserID();
        if (toUserID != null) {
            stmt.bindString(3, toUserID);
        }
 
        String fromPortrait = entity.getFromPortrait();
        if (fromPortrait != null) {
            stmt.bindString(4, fromPortrait);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(6, messageType);
        }
 
        String contenType = entity.getContenType();
        if (contenType != null) {
            stmt.bindString(7, contenType);
        }
 
        stmt.bindLong(8, entity.getSendTime());
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(9, chatType);
        }
 
        String noDisturb = entity.getNoDisturb();
        if (noDisturb != null) {
            stmt.bindString(10, noDisturb);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(12, groupID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column is read. A NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TestImBeen readEntity(Cursor cursor, int offset) {
        // Eleven of the twelve columns go through the constructor, in column order. Example: with
        // offset 5, id comes from column 5, sendTime from 12 and content from 15.
        TestImBeen entity = new TestImBeen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromUserID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // toUserID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromPortrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contenType
            cursor.getLong(offset + 7), // sendTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chatType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // noDisturb
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // content
        );
        // groupID is column offset + 11 and is applied after construction, since the constructor
        // takes only the first eleven values.
        entity.setGroupID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TestImBeen entity, int offset) {
        // Overwrites every field of an existing object, id included, instead of creating a new
        // one. Any NULL text column becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToUserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContenType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendTime(cursor.getLong(offset + 7));
        entity.setChatType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNoDisturb(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TestImBeen entity, long rowId) {
        // Copies the SQLite rowid into the entity. For example, the first insert into an empty
        // table returns 1, and the entity's id becomes 1, so later updates and deletes by key find
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TestImBeen entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TestImBeen entity) {
        // This dereferences entity, so a null entity throws, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

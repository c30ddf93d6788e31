/*
 * Maps DatabaseMarker objects to rows of the im_user table, keyed by a Long _id. Writing goes
 * through bindValues, which fills a prepared statement column by column. Reading goes through
 * readKey and readEntity, which pull the same six columns from a cursor starting at a given
 * offset. After an insert, updateKeyAfterInsert copies the new row id back into the object. The
 * column order in createTable, Properties, bindValues and readEntity therefore has to stay the
 * same.
 */
package com.seldania.pi.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seldania.pi.database.helper.DatabaseMarker;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDBEntityDao extends AbstractDao<DatabaseMarker, Long> {

    public static final String TABLENAME = "im_user";
    /**
     * Column properties of the im_user table.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 follow the column order of createTable; only Id is the primary key,
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "number");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "nickname");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "avatar");
        public final static Property Remark = new Property(4, String.class, "remark", false, "remark");
        public final static Property Gender = new Property(5, String.class, "gender", false, "gender");
    }

    ;


    public UserDBEntityDao(DaoConfig config, UserDBDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"im_user\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"number\" TEXT," + // 1: number
                "\"nickname\" TEXT," + // 2: nickname
                "\"avatar\" TEXT," + // 3: avatar
                "\"remark\" TEXT," + // 4: remark
                "\"gender\" TEXT);"); // 5: gender
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_im_user__id_number" +
                " ON \"im_user\" (\"_id\" ASC,\"number\" ASC);");
    }
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"im_user\"";
        db.execSQL(sql);
    }

    /** Binds the columns in createTable order; a null value leaves its column NULL. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DatabaseMarker entity) {
        // Clearing first matters because a statement may be reused: a column skipped below for a
        // null value would otherwise keep the previous entity's binding.
        stmt.clearBindings();
        // A null id stays unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        String[] texts = {entity.number, entity.nickname, entity.avatar, entity.remark, entity.gender};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Bind positions are 1-based and position 1 is _id, so text i goes to i + 2:
                // number lands at 2 and gender at 6.
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DatabaseMarker entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; readEntity reads the
        // other five at offset + 1 to offset + 5.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DatabaseMarker readEntity(Cursor cursor, int offset) {
        DatabaseMarker entity = new DatabaseMarker();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DatabaseMarker entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.number = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.nickname = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.avatar = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remark = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.gender = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(DatabaseMarker entity, long rowId) {
        // Writes the SQLite row id back so later updates and deletes find the same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DatabaseMarker entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DatabaseMarker entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

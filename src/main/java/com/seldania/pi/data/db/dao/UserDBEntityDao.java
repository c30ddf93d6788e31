package com.seldania.pi.data.db.dao;

import com.seldania.pi.database.helper.DatabaseMarker;

import org.greenrobot.greendao.e;

/**
 * DAO for the im_user table, keyed by a Long id; TABLENAME must stay equal to the table name
 * written into the SQL below.
 */
public class UserDBEntityDao extends org.greenrobot.greendao.a_2<DatabaseMarker, Long> {

    public static final String TABLENAME = "im_user";
    /**
     * Column properties of the im_user table.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 follow the column order in createTable; Id is the primary key and maps
         * to the _id column.
         */
        public final static e Id = new e(0, Long.class, "id", true, "_id");
        public final static e Number = new e(1, String.class, "number", false, "number");
        public final static e Nickname = new e(2, String.class, "nickname", false, "nickname");
        public final static e Avatar = new e(3, String.class, "avatar", false, "avatar");
        public final static e Remark = new e(4, String.class, "remark", false, "remark");
        public final static e Gender = new e(5, String.class, "gender", false, "gender");
    }

    ;


    public UserDBEntityDao(org.greenrobot.greendao.g.a_2 config, UserDBDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.f.a_2 db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the next token. The same flag also guards
        // the index statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index is unique over the (_id, number) pair, so a repeated number is accepted
        // whenever _id differs.
        db.a("CREATE TABLE " + constraint + "\"im_user\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"number\" TEXT," + // 1: number
                "\"nickname\" TEXT," + // 2: nickname
                "\"avatar\" TEXT," + // 3: avatar
                "\"remark\" TEXT," + // 4: remark
                "\"gender\" TEXT);"); // 5: gender
        // Add Indexes
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_im_user__id_number" +
                " ON \"im_user\" (\"_id\" ASC,\"number\" ASC);");
    }
    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.f.a_2 db, boolean ifExists) {
        // In SQLite, dropping the table also drops its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"im_user\"";
        db.a(sql);
    }


}

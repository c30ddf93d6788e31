/*
 * Sets up the greenDAO schema for a single table, im_user, handled by UserDBEntityDao. The open
 * helpers create that table when the database is first made, and DevOpenHelper drops and recreates
 * it on a version change. The master then hands out sessions that share its registered DAO
 * configuration. Schema version 14 appears both in BaseOpenHelper and in the master constructor.
 */
package com.seldania.pi.data.db.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UserDBDaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes it, CREATE fails if the table or its index
        // already exists.
        UserDBEntityDao.createTable(db, ifNotExists);
    }
    /** Drops underlying database table using DAOs. */
    public static void dropTable(Database db, boolean ifExists) {
        UserDBEntityDao.dropTable(db, ifExists);
    }


    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true keeps this from failing when the table is absent; every
            // stored row is lost before onCreate builds an empty table.
            UserDBDaoMaster.dropTable(db, true);
            onCreate(db);
        }
    }

    /** Open helper that creates the tables for schema version 14. */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, 14);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 14");
            UserDBDaoMaster.createTable(db, false);
        }
    }



    public UserDBDaoMaster(Database db) {
        super(db, 14);
        // Registering the DAO class builds the DaoConfig that each session later clones.
        registerDaoClass(UserDBEntityDao.class);
    }

    public UserDBDaoSession newSession() {
        return new UserDBDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public UserDBDaoSession newSession(IdentityScopeType type) {
        return new UserDBDaoSession(db, type, daoConfigMap);
    }

}

/*
 * Gives each session its own UserDBEntityDao, built from a copy of the master's config and the
 * identity scope type the caller chose.
 */
package com.seldania.pi.data.db.dao;

import java.util.Map;

import com.seldania.pi.database.helper.DatabaseMarker;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDBDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final UserDBEntityDao userDBEntityDao;
    public UserDBDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set here private to this session; the lookup expects
        // the master to have registered UserDBEntityDao.
        daoConfig = daoConfigMap.get(UserDBEntityDao.class).clone();
        daoConfig.initIdentityScope(type);
        userDBEntityDao = new UserDBEntityDao(daoConfig, this);
        registerDao(DatabaseMarker.class, userDBEntityDao);
    }
    public UserDBEntityDao getUserDBEntityDao() {
        return userDBEntityDao;
    }
}

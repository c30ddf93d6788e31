package com.seldania.pi.data.db.dao;

import java.util.Map;

import com.seldania.pi.database.helper.DatabaseMarker;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UserDBDaoSession extends c_2 {

    private final org.greenrobot.greendao.g.a_2 daoConfig;

    private final UserDBEntityDao userDBEntityDao;
    public UserDBDaoSession(org.greenrobot.greendao.f.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>,
            org.greenrobot.greendao.g.a_2> daoConfigMap) {
        super(db);
        // The config is cloned, so setting this session's identity scope leaves the shared config
        // in the map untouched.
        daoConfig = daoConfigMap.get(UserDBEntityDao.class).clone();
        daoConfig.a(type);
        userDBEntityDao = new UserDBEntityDao(daoConfig, this);
        a(DatabaseMarker.class, userDBEntityDao);
    }
    /**
     * Returns the user DAO built in the constructor, the same instance on every call.
     */
    public UserDBEntityDao mailEntityDao() {
        return userDBEntityDao;
    }
}

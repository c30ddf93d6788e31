/*
 * Requests the user entity DAO from the given session when constructed.
 */
package com.seldania.pi.database;

import com.seldania.pi.data.db.dao.UserDBDaoSession;

public class SchemaInitializer {

    public SchemaInitializer(UserDBDaoSession session) {
        session.getUserDBEntityDao();
    }

}

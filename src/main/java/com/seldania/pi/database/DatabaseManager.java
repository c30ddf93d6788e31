/*
 * Opens the per-user greenDAO database. initForCurrentUser takes the signed-in profile's uid from
 * UserSession, and openDatabase opens a writable database named by that uid through
 * UserDBDaoMaster.DevOpenHelper. It then creates a session and hands it to SchemaInitializer. The
 * manager keeps neither the database nor the session, and holds no state other than its singleton.
 */
package com.seldania.pi.database;

import android.content.Context;
import android.text.TextUtils;

import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.db.dao.UserDBDaoMaster;
import com.seldania.pi.data.db.dao.UserDBDaoSession;
import com.seldania.pi.data.model.SelfEntity;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {

    private static DatabaseManager instance;

    /**
     * Creates the instance on the first call. The second null check, made inside the class lock,
     * stops two threads that both saw null from each creating one.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void initForCurrentUser(Context context) {
        SelfEntity self = UserSession.getInstance().getSelf();
        if(self == null){
            openDatabase(context, "");
        }else {
            openDatabase(context, self.getUid());
        }
    }

    public void openDatabase(Context context, String uid) {
        try {
            if (TextUtils.isEmpty(uid)) {
                uid = "";
            }

            if (!uid.endsWith("")) {
                uid = uid + "";
            }

            // The application context is used so the helper does not hold on to an Activity.
            // getWritableDb creates the database file if it does not exist.
            Database db = (new UserDBDaoMaster.DevOpenHelper(context.getApplicationContext(),uid)).getWritableDb();
            UserDBDaoSession session = (new UserDBDaoMaster(db)).newSession();
            new SchemaInitializer(session);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

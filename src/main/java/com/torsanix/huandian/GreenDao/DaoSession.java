/*
 * Builds one GreenDao session that holds a SearchIntegralDao and a LogSaveDao. Each DAO is made
 * from its own copy of the DaoConfig found in the given map, so this session can set its own
 * identity scope. Both DAOs are registered by entity class, so the base session's generic calls
 * reach them.
 */
package com.torsanix.huandian.GreenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchIntegralDaoConfig;
    private final DaoConfig logSaveDaoConfig;

    private final SearchIntegralDao searchIntegralDao;
    private final LogSaveDao logSaveDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope changes only this session and not the
        // shared entry in the map. A missing map entry throws NullPointerException here.
        searchIntegralDaoConfig = daoConfigMap.get(SearchIntegralDao.class).clone();
        searchIntegralDaoConfig.initIdentityScope(type);

        logSaveDaoConfig = daoConfigMap.get(LogSaveDao.class).clone();
        logSaveDaoConfig.initIdentityScope(type);

        searchIntegralDao = new SearchIntegralDao(searchIntegralDaoConfig, this);
        logSaveDao = new LogSaveDao(logSaveDaoConfig, this);

        registerDao(SearchIntegral.class, searchIntegralDao);
        registerDao(LogSave.class, logSaveDao);
    }

    /**
     * Drops cached entities from both identity scopes and leaves the database rows untouched.
     */
    public void clear() {
        searchIntegralDaoConfig.clearIdentityScope();
        logSaveDaoConfig.clearIdentityScope();
    }

    public SearchIntegralDao getSearchIntegralDao() {
        return searchIntegralDao;
    }

    public LogSaveDao getLogSaveDao() {
        return logSaveDao;
    }

}

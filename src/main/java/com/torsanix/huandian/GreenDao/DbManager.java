/*
 * A lazily created singleton that opens the huandian-db database through a DaoMaster.DevOpenHelper
 * bound to the application context, and reads and writes stored search keys. Each public method
 * wraps the writable database in a new DaoMaster and a new session, so entity caches are not
 * shared between calls. saveSearchIntegrak inserts a key only when it is not already stored,
 * delSearchIntegrak removes every row with a given key, and delSearchAll empties the table.
 */
package com.torsanix.huandian.GreenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torsanix.huandian.HuanDianApplication;

import java.util.List;

public class DbManager {

    private static DbManager instance = null;

    private static final String dbName = "huandian-db";

    private Context mContext;

    private DaoMaster.DevOpenHelper mOpenHelper;


    private DbManager() {

        // The application context is used so the singleton keeps no reference to any activity.
        mContext = HuanDianApplication.getMyApplicationContext();

        mOpenHelper = new DaoMaster.DevOpenHelper(mContext, dbName, null);

    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mOpenHelper == null) {
            return null;
        }
        return mOpenHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mOpenHelper == null) {
            return null;
        }
        return mOpenHelper.getWritableDatabase();
    }

    public void saveSearchIntegrak(SearchIntegral object) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        SearchIntegralDao mSearchIntegralDao = mDaoMaster.newSession().getSearchIntegralDao();

        // Looks up rows with the same search key. For example, saving "phone" twice leaves one
        // row, because the second call finds a match and skips the insert.
        List<SearchIntegral> SearchIntegralResult = mSearchIntegralDao.queryBuilder().where
                (SearchIntegralDao.Properties
                        .SearchKey
                        .eq(object.getSearchKey())).list();

        if (SearchIntegralResult == null || (SearchIntegralResult != null && SearchIntegralResult
                .size() == 0)) {
            mSearchIntegralDao.insert(object);
        }
    }

    public List<SearchIntegral> loadSearchIntegrak() {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        SearchIntegralDao mSearchIntegralDao = mDaoMaster.newSession().getSearchIntegralDao();
        // Returns every stored row, with no filter and no explicit sort.
        return mSearchIntegralDao.queryBuilder().list();
    }

    public void delSearchIntegrak(String searchStr) {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        SearchIntegralDao mSearchIntegralDao = mDaoMaster.newSession().getSearchIntegralDao();
        List<SearchIntegral> list = mSearchIntegralDao.queryBuilder().where
                (SearchIntegralDao.Properties
                        .SearchKey.eq(searchStr))
                .build().list();
        // Deletes all matched rows inside one transaction.
        mSearchIntegralDao.deleteInTx(list);
    }

    public void delSearchAll() {
        DaoMaster mDaoMaster = new DaoMaster(getWritableDatabase());
        SearchIntegralDao mSearchIntegralDao = mDaoMaster.newSession().getSearchIntegralDao();
        mSearchIntegralDao.deleteAll();

    }
}

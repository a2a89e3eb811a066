/*
 * Static helpers over the application-wide LogSaveDao, used for a log of request outcomes. insert
 * records an entry with a month/day--hour:minute:second stamp, and only when Constants.isDeBug is
 * set. The other methods list entries, filter them by type, or delete them. Lists come back newest
 * first because they are ordered by descending Id.
 */
package com.torsanix.huandian.GreenDao;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.utils.Constants;

import java.util.Calendar;
import java.util.List;

public class GreenDaoTool {

//type 0 :请求失败,1:成功,2:失败
    public static void insert(String logSaveString, String type) {
        if (Constants.isDeBug) {
            Calendar ca = Calendar.getInstance();
            int month = ca.get(Calendar.MONTH) + 1;//月份从0开始算
            int day=ca.get(Calendar.DAY_OF_MONTH);
            int hour = ca.get(Calendar.HOUR_OF_DAY);
            int minute = ca.get(Calendar.MINUTE);
            int second = ca.get(Calendar.SECOND);
            // The fields are not zero-padded. For example, 5 March at 09:07:03 gives "3/5--9:7:3".
            String time = "" + month + "/" + day + "--" + hour + ":" + minute + ":" + second;
            //创建logSave对象
            LogSave logSave = new LogSave(null, time, logSaveString, type);
            //插入数据到数据库
            HuanDianApplication.getLogSaveDao().insert(logSave);
        }
    }

    /**
     * 查询
     */
    public static List<LogSave> Search() {
        List<LogSave> logSaveList = HuanDianApplication.getLogSaveDao().queryBuilder()
                .orderDesc(LogSaveDao.Properties.Id).build().list();
        return logSaveList;
    }

    /**
     * 根据ID进行删除
     **/
    public static void delete(Long id) {
        // Passing an id that is not present leaves the table unchanged.
        HuanDianApplication.getLogSaveDao().deleteByKey(id);
    }

    /**
     * 清空
     */
    public static void deleteAll() {
        HuanDianApplication.getLogSaveDao().deleteAll();
    }

    /**
     * 根据类型，查找 type :0为请求失败 type:1为成功 type:2为失败
     **/
    public static List<LogSave> searchTypeWhere(String type_id){
       // Matches Type as an exact string, so only "0", "1" or "2" select entries written with
       // those codes.
       List<LogSave> typelist= HuanDianApplication.getLogSaveDao()
               .queryBuilder().where(LogSaveDao.Properties.Type.eq(type_id))
               .orderDesc(LogSaveDao.Properties.Id).build().list();
        return typelist;
    }
}

/*
 * Turns one SceneLog into a LogStatusBean for the log list. It copies the log's ids and messages
 * and derives display fields from its execution time: the time of day, the zero-padded month and
 * day, and a localized weekday name. A null log yields a new bean on which nothing is set.
 */
package unnamed;

import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;

public class SceneLogConverter2 {
    public static LogStatusBean toLogStatusBean(int type, SceneLog log) {
        LogStatusBean logStatusBean = new LogStatusBean();
        if (log != null) {
            logStatusBean.setSceneId(log.getRuleId());
            logStatusBean.setExecuteMessage(log.getRuleName());
            long execTime = log.getExecTime();
            // Uses the device's 12/24-hour setting, read through the application context.
            logStatusBean.setDate(SceneDateUtils.formatTimeOfDay(
                    AppServices.getApplication(), execTime));
            // Year, month and day are formatted in the default time zone and parsed back to
            // numbers for getWeekDay, so the weekday matches the date shown.
            String yearString = SceneDateUtils.formatTime(execTime, "yyyy");
            String monthString = SceneDateUtils.formatTime(execTime, "MM");
            String dayString = SceneDateUtils.formatTime(execTime, "dd");
            logStatusBean.setMonth(monthString);
            logStatusBean.setDay(dayString);
            String weekString = "";
            // getWeekDay returns only values from 1 to 7, so one of the cases below always sets
            // the name.
            int weekDay = SceneDateUtils.getWeekDay(Integer.parseInt(yearString), Integer.parseInt(monthString), Integer.parseInt(dayString));
            switch (weekDay) {
                case 1:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.single_week_one); //星期一
                    break;
                case 2:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.message_dnd_tue); //星期二
                    break;
                case 3:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.message_dnd_wed); //星期三
                    break;
                case 4:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.single_week_four); //星期四
                    break;
                case 5:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.single_week_five); //星期五
                    break;
                case 6:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.message_dnd_sat); //星期六
                    break;
                case 7:
                    weekString = AppServices.getApplication().getResources().getString(AppResources13.StringIds.message_dnd_sun); //星期日
                    break;
            }
            logStatusBean.setWeekend(weekString);
            logStatusBean.setType(type);
            int execResult = log.getExecResult();
            // Maps raw results to three values: raw 0 and 2 both become 0, 1 stays 1, and any
            // other code, such as -1 or 3, becomes 2.
            switch (execResult) {
                case 0:
                case 2:
                    logStatusBean.setExecuteResult(0);
                    break;
                case 1:
                    logStatusBean.setExecuteResult(1);
                    break;
                default:
                    logStatusBean.setExecuteResult(2);
                    break;
            }
            logStatusBean.setExecResultMsg(log.getExecResultMsg());
            logStatusBean.setType(type);
            logStatusBean.setExecuteMessage(log.getExecMessage());
            // The execution time and event id stored here are what SceneLogsPresenter.loadMoreLogs
            // reads from the last bean to request the next page.
            logStatusBean.setExecTime(log.getExecTime());
            logStatusBean.setEventId(log.getEventId());
        }
        return logStatusBean;
    }
}

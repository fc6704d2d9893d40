/*
 * Carries a dashboard bean list tagged with an integer type across the event bus;
 * DashBoardPresenter only acts on type 1003.
 */
package unnamed;

import com.tuya.smart.dashboard.bean.DashBoardBean;

import java.util.ArrayList;

public class DashBoardListEvent {
    private int type;
    private ArrayList<DashBoardBean> list;

    public int getType() {
        return type;
    }

    public ArrayList<DashBoardBean> getList() {
        return list;
    }

    public DashBoardListEvent(int type, ArrayList<DashBoardBean> list) {
        this.type =type;
        this.list = list;
    }
}

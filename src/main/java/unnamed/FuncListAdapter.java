package unnamed;

import com.tuyasmart.stencil.bean.MenuBean;

public class FuncListAdapter {
    private java.util.List<com.tuyasmart.stencil.bean.MenuBean> data;

    public MenuBean getMenuBean(int p0) {
        return null; // TODO
    }

    public void setData(java.util.List<com.tuyasmart.stencil.bean.MenuBean> data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
         // TODO
    }
}

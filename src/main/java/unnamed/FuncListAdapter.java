package unnamed;

import com.tuyasmart.stencil.bean.MenuBean;

public abstract class FuncListAdapter {
    private java.util.List<com.tuyasmart.stencil.bean.MenuBean> data;

    public abstract MenuBean getMenuBean(int p0);

    public void setData(java.util.List<com.tuyasmart.stencil.bean.MenuBean> data) {
        this.data = data;
    }

    public abstract void notifyDataSetChanged();
}

/*
 * Maps each toast kind to its icon drawable id; ATTENTION and TIME share the same drawable.
 */
package unnamed;

public enum ToastType {
    ATTENTION(ToastResourceIds.ToastDrawables.uispecs_toast_attention),
    TIME(ToastResourceIds.ToastDrawables.uispecs_toast_attention),
    RIGHT(ToastResourceIds.ToastDrawables.uispecs_toast_right);

    private int resId;

    ToastType(int drawableId) {
        this.resId = drawableId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Changes the id for every use of this shared constant.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }
}

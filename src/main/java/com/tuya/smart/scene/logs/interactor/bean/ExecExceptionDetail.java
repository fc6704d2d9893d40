/*
 * A plain bean for one exception inside a run's action: a name, an id, an int status, a message
 * and an icon. Each field has a getter and a setter and no other logic. SceneLogDetail holds a
 * list of these.
 */
package com.tuya.smart.scene.logs.interactor.bean;

public class ExecExceptionDetail {
    private String name;
    private String id;
    private int status;
    private String msg;
    private String icon;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

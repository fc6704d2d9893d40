/*
 * Plain holder for one user's id, head picture, name, username and gid. It has a getter and setter
 * for each field and no checks or logic.
 */
package com.tuya.sdk.personal.bean;

public class DevShareUserBean {
    /**
     * id and gid are primitive longs, so an unset value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private long id;
    private String headPic;
    private String name;
    private String username;
    private long gid;

    public long getId() {
        return id;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public long getGid() {
        return gid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}

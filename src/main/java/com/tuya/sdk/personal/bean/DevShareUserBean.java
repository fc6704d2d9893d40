package com.tuya.sdk.personal.bean;

public class DevShareUserBean {
    private String id;
    private String headPic;
    private String name;
    private String username;
    private String gid;

    public String getId() {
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

    public String getGid() {
        return gid;
    }
}

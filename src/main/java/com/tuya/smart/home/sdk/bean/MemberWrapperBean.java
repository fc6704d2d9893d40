/*
 * Immutable set of member fields, made only through the nested Builder. The private constructor
 * copies every builder field into final fields, so builder calls made after build do not affect a
 * bean already built. Each Builder setter returns the builder for chaining, and build can be
 * called again to make separate beans from the same state. Fields never set keep Java defaults: 0
 * for the ids and role, false for admin and null for the strings.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * What to add or change of a home member; built with {@link Builder}.
 */
public class MemberWrapperBean {
    private final long homeId;
    private final long memberId;
    private final String nickName;
    private final String account;
    private final String countryCode;
    private final String headPic;
    private final boolean admin;
    private final int role;

    /**
     * Private, so the Builder is the only way to create one; it reads the builder's private fields
     * directly, which a nested class is allowed to do.
     */
    private MemberWrapperBean(Builder builder) {
        this.homeId = builder.homeId;
        this.memberId = builder.memberId;
        this.nickName = builder.nickName;
        this.account = builder.account;
        this.countryCode = builder.countryCode;
        this.headPic = builder.headPic;
        this.admin = builder.admin;
        this.role = builder.role;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHeadPic() {
        return headPic;
    }

    public boolean isAdmin() {
        return admin;
    }

    public int getRole() {
        return role;
    }

    /**
     * Static nested class, so a Builder needs no outer instance: new MemberWrapperBean.Builder().
     */
    public static class Builder {
        private long homeId;
        private long memberId;
        private String nickName;
        private String account;
        private String countryCode;
        private String headPic;
        private boolean admin;
        private int role;

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setMemberId(long memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setHeadPic(String headPic) {
            this.headPic = headPic;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            this.admin = admin;
            return this;
        }

        public Builder setRole(int role) {
            this.role = role;
            return this;
        }

        /**
         * Does no validation. For example, a builder given only setHomeId(5) yields homeId 5,
         * memberId 0, role 0 and a null nickName.
         */
        public MemberWrapperBean build() {
            return new MemberWrapperBean(this);
        }
    }
}

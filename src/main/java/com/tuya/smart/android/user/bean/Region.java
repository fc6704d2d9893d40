/*
 * Wraps the list of regions offered for one country; each entry is a Server pairing a region code
 * with a display name.
 */
package com.tuya.smart.android.user.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud regions an account of a country can be served from.
 */
public class Region {
    /**
     * Starts as an empty list, so getServers is never null unless setServers was handed null; the
     * getter returns this live list, so changes made through it change the Region.
     */
    private List<Server> servers = new ArrayList<>();

    public List<Server> getServers() {
        return servers;
    }

    public void setServers(List<Server> servers) {
        this.servers = servers;
    }

    /**
     * One region: its code (as in Domain.getRegionCode()) and display name.
     */
    public static class Server implements java.io.Serializable {
        private String server;
        private String name;

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Holds one connection entry of a central-login organization, with Gson filling url, prio,
 * hive_name, websocket and rest from the JSON keys named in the annotations.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

public class HRLoginCentralResult$LocalOrg$Connections {

        @SerializedName("url")
        public String url;

        @SerializedName("prio")
        public Integer prio;

        @SerializedName("hive_name")
        public String hive_name;

        @SerializedName("websocket")
        public String websocket;

        @SerializedName("rest")
        public String rest;

        /**
         * Back-reference to the owning organization, set only by the constructor.
         */
        final HRLoginCentralResult$LocalOrg parent;

        public HRLoginCentralResult$LocalOrg$Connections(HRLoginCentralResult$LocalOrg parent) {
            this.parent = parent;
        }

}

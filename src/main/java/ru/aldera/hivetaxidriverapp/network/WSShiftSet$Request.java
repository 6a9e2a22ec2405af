/*
 * Builds the Shift.set request, which sends a single integer status.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSShiftSet$Request extends WSRequest {
    public static class RParams extends Params {
        /**
         * A raw int passed through unchecked; no range is enforced here.
         */
        @SerializedName("status")
        public int status;
    }

    public WSShiftSet$Request(int status) {
        super("Shift.set");
        RParams p = new RParams();
        p.status = status;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSShiftSet.class;
    }
}

package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusHideProgress;
import ru.aldera.hivetaxidriverapp.bus.BusShiftStatusChanged;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOnShiftStatusSet extends WSMessage {

    @SerializedName("params")
    public ShiftParams params;

    @Override
    public void handle() {
        super.handle();

        // The shift status is stored before either event is posted, so listeners of the status change read
        // the new value.
        ServiceLocator.getDataStore().shiftStatus = params.statusId;
        App.bus.post(new BusHideProgress());
        App.bus.post(new BusShiftStatusChanged());
    }

    public static class ShiftParams {
        @SerializedName("statusId")
        public int statusId;
    }
}

/*
 * Sends a Car.update request that turns one option of a car on or off. When the reply arrives, it
 * posts an event that says whether the reply held an error.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

/**
 * BOOL - нужно отослать состояние 'да/нет' для конкретной настройки - option_id
 */
public class WSCarUpdate extends WSMessage
{
    public static void request(long carId, long optionId, boolean enabled)
    {
        ServiceLocator.getWebSocket().sendRequest(new Request(carId, optionId, enabled));
    }

    @Override
    public void handle()
    {
        super.handle();

        // Every reply posts an event, whether it succeeded or not. isError is true exactly when
        // the error field is set, so subscribers hear about failures too, unlike handlers that
        // post only on success.
        HiveBus.postBusCarOptionUpdated(error != null);
    }

    //region Classes
    public static class Request extends WSRequest
    {
        public static class CarUpdateParams extends Params
        {
            @SerializedName("carId")
            public long carId;
            @SerializedName("optionId")
            public long optionId;
            @SerializedName("enabled")
            public boolean enabled;
        }

        /**
         * The three values go into CarUpdateParams as given. Gson writes enabled as a JSON boolean
         * under the key enabled.
         */
        public Request(long carId, long optionId, boolean enabled)
        {
            super("Car.update");
            CarUpdateParams p = new CarUpdateParams();
            p.carId = carId;
            p.optionId = optionId;
            p.enabled = enabled;
            params = p;
        }

        @Override
        public Class getHandlerClass()
        {
            return WSCarUpdate.class;
        }
    }
    //endregion
}

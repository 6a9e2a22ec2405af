package ru.aldera.hivetaxidriverapp.network;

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

        // An event is posted on every reply. isError is true exactly when error is set, so
        // subscribers learn both success and failure.
        HiveBus.postBusCarOptionUpdated(error != null);
    }
}

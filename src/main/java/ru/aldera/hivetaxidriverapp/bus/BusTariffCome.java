/*
 * Bus event that bundles two tariff DTOs, tarif and contrTarif, with an int requestId.
 * HiveBus.postBusTariffCome builds and posts it.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;

/**
 * Событие о полученном тарифе
 */
public class BusTariffCome {
    public WS_TariffDTO tarif;
    public WS_TariffDTO contrTarif;
    public int requestId;

    public BusTariffCome(WS_TariffDTO tarif, WS_TariffDTO contrTarif, int requestId) {
        this.tarif = tarif;
        this.contrTarif = contrTarif;
        this.requestId = requestId;
    }
}

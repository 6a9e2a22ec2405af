/*
 * Department a driver belongs to, with its call sign and its settings looked up by key in cfg.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import java.util.Map;

public class WS_DriverDeparmentDto {

    public long depId;
    public String depTitle;
    public Long callSign;

    //Пары настроечных значений
    public Map<String, WS_DriverDeparmentDto$ConfigPair> cfg;
}

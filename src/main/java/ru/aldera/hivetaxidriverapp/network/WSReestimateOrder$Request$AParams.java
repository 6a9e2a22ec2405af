/*
 * Parameters for re-estimating an order from a ride. They carry the same time, tracker and
 * cost-breakdown fields as the completion request, without the taximeter total, correction or
 * bonuses. The constructor takes the ordinary ride and an optional contractor ride, and only the
 * ordinary ride's tariff and costs feed the breakdown.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.network.models.WS_RouteDto;
import ru.aldera.hivetaxidriverapp.network.models.WS_TaximeterCost;
import ru.aldera.hivetaxidriverapp.network.models.WS_TimeDto;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class WSReestimateOrder$Request$AParams extends WSRequest.Params {
    @SerializedName("id")
    public long id;
    @SerializedName("route")
    public WS_RouteDto route;
    @SerializedName("time")
    public WS_TimeDto time;
    @SerializedName("taximeter")
    WSOrderComplete$DtoTaximeter taximeter;
    @SerializedName("taximeterCost")
    WS_TaximeterCost taximeterCost;

    public WSReestimateOrder$Request$AParams(long id, Ride ride, Ride rideCont) {
        this.id = id;

        // Milliseconds are truncated to whole seconds, so under one second time is left null.
        int timeS = (int) (ride.getTotalMillis() / 1000);
        if (timeS > 0) {
            time = new WS_TimeDto(timeS);
        }

        taximeter = new WSOrderComplete$DtoTaximeter();
        taximeter.ordinary = ride.fsmState.getTracker().toList();
        if (rideCont != null) {
            taximeter.contractor = rideCont.fsmState.getTracker().toList();
        }

        // rounding steps: kilometres to metres, minutes to milliseconds
        float roundDistance = ride.tariffDto.getRoundDist() * 1000.0f;
        // The cast truncates, so a 0.75-minute step gives 45000 ms.
        long roundTime = (long)(ride.tariffDto.getRoundTime() * 60000f);

        taximeterCost = new WS_TaximeterCost();
        taximeterCost.minCost = MoneyFormatter.toMoney(ride.minCost);
        taximeterCost.durationUnits = "PT" + (int) (MoneyFormatter.roundUpToStep(ride.getTotalTimeMillis(), roundTime)/1000) + "S";
        taximeterCost.durationCost = MoneyFormatter.roundUpToStepAsDecimal(ride.getDurationCost(), 0.01f);
        // Distance is rounded to the metre step and cast to int. For example, a 0.5 km step
        // becomes 500 m before rounding.
        taximeterCost.distanceUnits = (int) MoneyFormatter.roundUpToStep(ride.getTotalDistance(), roundDistance);
        taximeterCost.distanceCost = MoneyFormatter.roundUpToStepAsDecimal(ride.getDistanceCost(), 0.01f);
    }
}

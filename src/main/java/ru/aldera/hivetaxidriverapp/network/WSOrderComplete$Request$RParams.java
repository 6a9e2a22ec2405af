/*
 * Parameters for the order completion request, built from the finished ride and an optional
 * contractor ride. The constructor copies the order id, ride time, taximeter total, correction and
 * extra cost, and takes both rides' tracker lists. It also fills a cost breakdown whose duration
 * and distance are rounded to the tariff's steps and whose costs are rounded to 0.01.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.network.models.WS_TaximeterCost;
import ru.aldera.hivetaxidriverapp.network.models.WS_TimeDto;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class WSOrderComplete$Request$RParams extends WSRequest.Params {
    @SerializedName("id")
    long id;
    @SerializedName("time")
    WS_TimeDto time;
    @SerializedName("costAfterTaximeter")
    BigDecimal costAfterTaximeter;
    @SerializedName("taximeter")
    WSOrderComplete$DtoTaximeter taximeter;
    @SerializedName("taximeterCost")
    WS_TaximeterCost taximeterCost;
    @SerializedName("costCorrection")
    BigDecimal costCorrection;
    @SerializedName("bonuses")
    Float bonuses;

    public WSOrderComplete$Request$RParams(long id, Ride ride, Ride rideCont, BigDecimal costCorrection) {
        this.id = id;

        // Milliseconds are truncated to whole seconds, so a ride under 1000 ms gives 0 and time
        // stays null.
        int timeS = (int) (ride.getTotalMillis() / 1000);
        if (timeS > 0) {
            time = new WS_TimeDto(timeS);
        }

        costAfterTaximeter = ride.getTotal();

        taximeter = new WSOrderComplete$DtoTaximeter();
        taximeter.ordinary = ride.fsmState.getTracker().toList();
        if (rideCont != null) {
            // Without a contractor ride the contractor track stays null.
            taximeter.contractor = rideCont.fsmState.getTracker().toList();
        }

        // rounding steps: kilometres to metres, minutes to milliseconds
        float roundDistance = ride.tariffDto.getRoundDist() * 1000.0f;
        long roundTime = (long)(ride.tariffDto.getRoundTime() * 60000f);

        taximeterCost = new WS_TaximeterCost();
        taximeterCost.minCost = MoneyFormatter.toMoney(ride.minCost);
        // Duration is sent as an ISO 8601 string of whole seconds, so a rounded 180000 ms becomes
        // PT180S.
        taximeterCost.durationUnits = "PT" + (int) (MoneyFormatter.roundUpToStep(ride.getTotalTimeMillis(), roundTime)/1000) + "S";
        taximeterCost.durationCost = MoneyFormatter.roundUpToStepAsDecimal(ride.getDurationCost(), 0.01f);
        taximeterCost.distanceUnits = (int) MoneyFormatter.roundUpToStep(ride.getTotalDistance(), roundDistance);
        taximeterCost.distanceCost = MoneyFormatter.roundUpToStepAsDecimal(ride.getDistanceCost(), 0.01f);

        this.costCorrection = costCorrection;
        bonuses = ride.extraCost;
    }
}

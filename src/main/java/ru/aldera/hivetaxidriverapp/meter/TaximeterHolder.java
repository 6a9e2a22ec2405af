/*
 * Pairs a taximeter with one of its states, so TariffSegment can advance that state through the
 * taximeter that built it.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.aldera.lib.tariff.Taximeter;
import com.aldera.lib.tariff.TaximeterFsmState;

public final class TaximeterHolder {
    public Taximeter taximeter;
    TaximeterFsmState state;

    public TaximeterHolder(Taximeter taximeter, TaximeterFsmState state)
    {
        this.taximeter = taximeter;
        this.state = state;
    }
}

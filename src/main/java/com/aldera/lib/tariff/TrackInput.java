/*
 * Common serializable supertype of everything fed to the taximeter and transfer machines.
 */
package com.aldera.lib.tariff;

import java.io.Serializable;

/**
 * One entry of a track fed to the taximeter.
 */
public interface TrackInput extends Serializable {

    boolean isEmpty();
}

/*
 * Base of the concrete track inputs; each one passes its constant type tag up through the
 * constructor.
 */
package com.aldera.lib.tariff;

/**
 * Keeps the input's type tag, which goes out with the track list sent to the server.
 */
public abstract class AbstractTrackInput implements TrackInput {

    private final String type;

    protected AbstractTrackInput(String type) {
        this.type = type;
    }
}

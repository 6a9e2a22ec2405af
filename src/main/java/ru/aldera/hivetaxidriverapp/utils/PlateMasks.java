/*
 * Null-returning wrappers over CountryData: one checks support before asking for a country image,
 * the other turns a failing plate-format lookup into null, so callers test the result for null
 * instead of handling the failure.
 */
package ru.aldera.hivetaxidriverapp.utils;

import ru.aldera.hivetaxidriverapp.driver.CountryData;

/**
 * Lookups over CountryData's plate tables that give null for an unknown key.
 */
public final class PlateMasks {

    /**
     * The country image of a numeric country code.
     */
    public static Integer lookupCountryImage(long code) {
        // An unsupported code returns null without calling getCountryImage at all.
        return CountryData.isSupportedCountry(code) ? CountryData.getCountryImage(code) : null;
    }

    /**
     * The plate image of a plate pattern such as "U ### UU ##".
     */
    public static Integer lookupPlateImage(String mask) {
        try {
            // A NullPointerException raised by this lookup is returned as null instead of
            // propagating.
            return CountryData.getPlateFormatResource(mask);
        } catch (NullPointerException e) {
            return null;
        }
    }
}

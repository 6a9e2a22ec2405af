/*
 * Plain data holder with public mutable fields and no behaviour of its own; the constructor fills
 * every field from its arguments, and Gson writes and restores the same public fields field by
 * field.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

/**
 * One plate mask of a region: the mask in MaskTextWatcher notation, the region's country code and
 * the images shown for it. Saved with Gson in the activity's instance state.
 */
public final class CountryObjMask {
    public long id;
    public String text;
    public String mask;
    public long countryId;
    public long countryCode;
    public int flagResource;
    public int imageResource;

    /**
     * The name argument is stored in text, and the single code argument is stored in both
     * countryId and countryCode.
     */
    public CountryObjMask(long id, String name, String mask, long code, int flagResource, int imageResource) {
        this.id = id;
        this.text = name;
        this.mask = mask;
        this.countryId = code;
        this.countryCode = code;
        this.flagResource = flagResource;
        this.imageResource = imageResource;
    }
}

/*
 * Keeps fixed lookup tables for countries, phone input and plate images, filled once in a static
 * initializer. Region codes such as "ru" key the maps for name, phone prefix, flag and phone mask.
 * Numeric country ids key the supported list and the country images. Plate pattern strings key the
 * plate images. The getters are plain map lookups, and nothing shown changes the tables after
 * loading.
 */
package ru.aldera.hivetaxidriverapp.driver;

import java.util.ArrayList;
import java.util.HashMap;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class CountryData {
    static ArrayList<Long> countryCodes;
    static HashMap<String, String> countryNames;
    static HashMap<String, String> phonePrefixes;
    static HashMap<String, Integer> flagResources;
    static HashMap<String, String> phoneMasks;
    static HashMap<String, Integer> plateFormatResources;
    static HashMap<String, Integer> plateEmptyResources;
    static HashMap<Long, Integer> countryImages;

    static {
        countryCodes = new ArrayList<>();
        countryCodes.add(643L);
        countryCodes.add(974L);
        countryCodes.add(398L);
        countryCodes.add(1003L);

        countryNames = new HashMap<>();
        countryNames.put("ru", "Россия");
        countryNames.put("bl", "Беларусь");
        countryNames.put("kz", "Казахстан");
        countryNames.put("us", "USA");

        phonePrefixes = new HashMap<>();
        // Russia and Kazakhstan both start with +7, and the Kazakh entry differs only by what
        // follows.
        phonePrefixes.put("ru", "+7");
        phonePrefixes.put("bl", "+375");
        // The Kazakhstan prefix already holds the opening bracket and a first 7. Its mask
        // therefore starts with two digits and the closing bracket, and prefix plus mask gives
        // "+7(7##) ### ## ##".
        phonePrefixes.put("kz", "+7(7");
        phonePrefixes.put("us", "+1");

        flagResources = new HashMap<>();
        flagResources.put("ru", R.drawable.flag_russia);
        flagResources.put("bl", R.drawable.flag_belarus);
        flagResources.put("kz", R.drawable.flag_kz);
        flagResources.put("us", R.drawable.flag_usa);

        phoneMasks = new HashMap<>();
        phoneMasks.put("ru", "(###) ###-####");
        phoneMasks.put("bl", "## ### ####");
        phoneMasks.put("kz", "##) ### ## ##");
        phoneMasks.put("us", "(###) ###-####");

        plateFormatResources = new HashMap<>();
        plateFormatResources.put("U ### UU ##", R.drawable.reg_num_ru2);
        plateFormatResources.put("U ### UU ###", R.drawable.reg_num_ru3);
        plateFormatResources.put("# UUU ####", R.drawable.reg_num_by);
        plateFormatResources.put("### UU ##", R.drawable.reg_num_kz_2u);
        plateFormatResources.put("### UUU ##", R.drawable.reg_num_kz_3u);
        plateFormatResources.put("U ### UU", R.drawable.reg_num_kz1);
        plateFormatResources.put("U ### UUU", R.drawable.reg_num_kz2);
        plateFormatResources.put("##-## UUU", R.drawable.reg_num_ussr_black);
        plateFormatResources.put("U #### UU", R.drawable.reg_num_ussr_white);
        plateFormatResources.put("UU ####", R.drawable.reg_num_mal1);
        plateFormatResources.put("UUU ####", R.drawable.reg_num_mal2);

        // Only the two patterns listed here have an empty-plate image.
        plateEmptyResources = new HashMap<>();
        plateEmptyResources.put("U ### UU ##", R.drawable.rus1_empty);
        plateEmptyResources.put("U ### UU ###", R.drawable.rus2_empty);

        countryImages = new HashMap<>();
        countryImages.put(643L, R.drawable.russia);
        countryImages.put(974L, R.drawable.belarus);
        countryImages.put(398L, R.drawable.kazakhstan);
        countryImages.put(1003L, R.drawable.malaysia);
    }

    public static int getPlateFormatResource(String name) {
        // The result is unboxed to int, so a pattern not in the table throws NullPointerException
        // instead of returning. The same holds for getCountryImage and getEmptyPlateResource.
        return plateFormatResources.get(name);
    }

    public static int getCountryImage(long value) {
        return countryImages.get(value);
    }

    public static boolean isSupportedCountry(long id) {
        // The long argument is boxed to Long, so it matches the Long entries by equals.
        return countryCodes.contains(id);
    }

    public static String getCountryName(String region) {
        return countryNames.get(region);
    }

    public static String getPhonePrefix(String region) {
        return phonePrefixes.get(region);
    }

    public static Integer getFlagResource(String region) {
        // This returns Integer, so an unknown region gives null instead of throwing.
        return flagResources.get(region);
    }

    public static String getPhoneMask(String region) {
        return phoneMasks.get(region);
    }

    public static int getEmptyPlateResource(String platePattern) {
        return plateEmptyResources.get(platePattern);
    }
}

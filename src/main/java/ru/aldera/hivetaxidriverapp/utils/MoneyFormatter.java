package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class MoneyFormatter {

    public static String formatOneDecimal(Float value) {
        // A null value throws on unboxing. Whole values print as "3.0".
        return Float.valueOf(roundToTenth(value, 1)).toString();
    }

    public static SpannableStringBuilder formatCurrency(Context ctx, BigDecimal value) {
        return formatCurrency(ctx, "", value);
    }

    public static SpannableStringBuilder formatCurrency(Context ctx, String prefix,
                                                        BigDecimal value) {
        // Null is shown as zero, not rejected.
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        Typeface rub = ServiceLocator.getRubleTypeface();
        String str = prefix + formatThousands(value);

        SpannableStringBuilder ssbCurrency = new SpannableStringBuilder(str);
        String strCurrency = ctx.getString(R.string.currency_string);
        ssbCurrency.append(strCurrency);

        // Every '₽' gets the ruble typeface span, including any in prefix or in the currency
        // string.
        for (int i = 0; i < ssbCurrency.length(); i++) {
            if (ssbCurrency.charAt(i) == '₽') {
                ssbCurrency.setSpan(new RubleTypefaceSpan(rub), i, i + 1, 0);
            }
        }

        return ssbCurrency;
    }

    /**
     * Inserts one space after the first i+1 characters for values in [1000, 1000000): 1234 gives
     * "1 234", 123456 gives "123 456". Smaller, larger and negative values stay as they are.
     */
    private static StringBuffer formatThousands(BigDecimal value) {
        for (int i = 0; i < 3; i++) {
            if ((value.compareTo(BigDecimal.valueOf(Math.pow(10, i + 3))) != -1)
                    && (value.compareTo(BigDecimal.valueOf(Math.pow(10, i + 4))) == -1)) {
                return new StringBuffer(String.valueOf(value)).insert(i + 1, " ");
            }
        }
        return new StringBuffer(String.valueOf(value));
    }

    public static SpannableStringBuilder applyRubleSpan(String str) {
        SpannableStringBuilder ssbCurrency = new SpannableStringBuilder(str);

        for (int i = 0; i < ssbCurrency.length(); i++) {
            if (ssbCurrency.charAt(i) == '₽') {
                ssbCurrency.setSpan(new RubleTypefaceSpan(ServiceLocator.getRubleTypeface()), i, i + 1, 0);
            }
        }

        return ssbCurrency;
    }

    public static SpannableStringBuilder formatPercent(String prefix, Float discount) {
        if (discount == null) {
            discount = 0f;
        }
        String str;
        // roundToInt truncates toward zero for negatives, so the magnitude is rounded instead:
        // -2.6 gives "-3%".
        if (discount < 0) {
            str = prefix + "-" + roundToInt(-discount).toString();
        } else {
            str = prefix + roundToInt(discount).toString();
        }
        SpannableStringBuilder ssbPercent = new SpannableStringBuilder(str);
        ssbPercent.append("%");

        return ssbPercent;
    }

    /**
     * Rounds value up (away from zero) to a multiple of stepRule.
     *
     * @param value:    Input value.
     * @param stepRule: rounding step; when it is 0 the value is returned unchanged.
     * @return returns rounded value
     */
    public static float roundUpToStep(float value, float stepRule) {
        if (stepRule == 0f) {
            return value;
        } else {
            // The quotient is rounded away from zero to a whole count of steps: 123 with step 10 gives
            // 12.3, then 13, then 130.
            BigDecimal result = new BigDecimal(value).divide(new BigDecimal(stepRule),
                    0, RoundingMode.UP).multiply(new BigDecimal(stepRule));
            return result.floatValue();
        }
    }

    public static BigDecimal roundMoney(BigDecimal value) {
        BigDecimal valueCents = value.setScale(2, RoundingMode.HALF_UP);
        BigDecimal valueRub = valueCents.setScale(0, RoundingMode.HALF_UP);
        // compareTo ignores scale. 12.004 becomes 12.00, which equals 12, so 12 is returned. 12.5
        // stays as 12.50.
        return valueRub.compareTo(valueCents) != 0 ? valueCents : valueRub;
    }

    public static BigDecimal roundUpToStepAsDecimal(float value, float stepRule) {
        if (stepRule == 0f) {
            // This branch skips roundMoney and returns the float's exact binary expansion.
            return new BigDecimal(value);
        } else {
            BigDecimal result = new BigDecimal(value).divide(new BigDecimal(stepRule),
                    0, RoundingMode.UP).multiply(new BigDecimal(stepRule));
            return roundMoney(result);
        }
    }

    public static long roundUpToStep(long value, long stepRule) {
        if (stepRule == 0) {
            return value;
        } else {
            // -7 with step 5 gives -1.4, rounded away from zero to -2, so the result is -10.
            BigDecimal result = new BigDecimal(value).divide(new BigDecimal(stepRule),
                    0, RoundingMode.UP).multiply(new BigDecimal(stepRule));
            return result.longValue();
        }
    }

    /**
     * Converts a float value to BigDecimal rounded to 2 decimals; whole values have no fraction.
     */
    public static BigDecimal toMoney(float value) {
        // valueOf goes through the float's decimal string: 0.1f becomes 0.10000000149011612, then
        // 0.10.
        return roundMoney(BigDecimal.valueOf(value));
    }

    /**
     * Convert float value to specified displayPrecision shown in app.
     *
     * @param value:        value to convert
     * @param keepFraction: flag indicating that two fractional digits are kept; otherwise only
     *                      whole units are shown.
     * @return BigDecimal value with specified number of fractional parts.
     */
    public static BigDecimal toDecimal(float value, boolean keepFraction) {
        return BigDecimal.valueOf(value).setScale(keepFraction ? 2 : 0, RoundingMode.HALF_UP);
    }


    public static Integer roundToInt(float dist) {
        // Rounds half up for non-negative values (2.5 gives 3). Negative values are truncated
        // toward zero (-2.6 gives -2).
        return (int) (dist + 0.5f);
    }

    public static float roundToTenth(final float value, int decimals) {
        float res = 10f * value;
        // One decimal, half up on the scaled fraction: 2.46 gives 24.6, then 25, then 2.5.
        // Negatives truncate: -2.46 gives -2.4.
        return ((float) ((res - (int) res) < 0.5f ? (int) res : (int) (res + 1f))) / 10f;
    }
}

/*
 * Maps a locale's country code to one of three regional groups, or UNKNOWN, through a fixed lookup
 * table. A static initializer fills the table once when the class is initialized, so every lookup
 * sees the full set of entries. getRealmForCurrentLocale reads the JVM default locale and passes
 * it to getRealmForLocale. That method extracts the country and hands it to
 * getRealmForCountryCode, which does the table lookup. Every miss along that path ends as UNKNOWN,
 * whether it is a null locale, a null code or a code absent from the table, so callers never
 * receive null.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for realm determinations
 */
public class RealmUtils {

    /**
     * The set of results for every lookup here. UNKNOWN is both the fallback for codes with no
     * entry and the stored value for a few explicit keys, so a caller cannot tell those two cases
     * apart from the returned value.
     */
    public enum Realm {
        NA,
        EU,
        FE,
        UNKNOWN
    }

    /**
     * Table from two-letter uppercase country code to realm, filled only by the static block below
     * and read only through getRealmForCountryCode. The 255 is just an initial capacity hint;
     * HashMap grows by itself once entries pass its load threshold, so adding rows needs no change
     * here. Lookups are exact and case-sensitive, so "us" or "Us" miss and yield UNKNOWN. The
     * field is package-visible and mutable, so any change made through it elsewhere in the package
     * affects every later lookup.
     */
    static final Map<String, Realm> kCountryToRealmMap = new HashMap<>(255);
    static {

        // count 5
        kCountryToRealmMap.put("US", Realm.NA);
        // Each entry in this group returns NA; for example, getRealmForCountryCode("CA") finds the
        // value put here and never reaches the UNKNOWN fallback.
        kCountryToRealmMap.put("CA", Realm.NA);
        kCountryToRealmMap.put("CN", Realm.NA);
        kCountryToRealmMap.put("BR", Realm.NA);
        kCountryToRealmMap.put("MX", Realm.NA);

        // count 7
        kCountryToRealmMap.put("GB", Realm.EU);
        // This group also holds "IN". A code's realm is whatever value is put for it here; nothing
        // else in the class infers or adjusts it.
        kCountryToRealmMap.put("DE", Realm.EU);
        kCountryToRealmMap.put("FR", Realm.EU);
        kCountryToRealmMap.put("ES", Realm.EU);
        kCountryToRealmMap.put("IT", Realm.EU);
        kCountryToRealmMap.put("NL", Realm.EU);
        kCountryToRealmMap.put("IN", Realm.EU);

        // count 20
        kCountryToRealmMap.put("JP", Realm.FE);
        // Codes in this group resolve to FE; for example, "JP" put just above returns FE directly
        // from the map.
        kCountryToRealmMap.put("AU", Realm.FE);
        kCountryToRealmMap.put("BN", Realm.FE);
        kCountryToRealmMap.put("CX", Realm.FE);
        kCountryToRealmMap.put("FO", Realm.FE);
        kCountryToRealmMap.put("ID", Realm.FE);
        kCountryToRealmMap.put("KH", Realm.FE);
        kCountryToRealmMap.put("KP", Realm.FE);
        kCountryToRealmMap.put("KR", Realm.FE);
        kCountryToRealmMap.put("LA", Realm.FE);
        kCountryToRealmMap.put("MM", Realm.FE);
        kCountryToRealmMap.put("MN", Realm.FE);
        kCountryToRealmMap.put("MO", Realm.FE);
        kCountryToRealmMap.put("MY", Realm.FE);
        kCountryToRealmMap.put("NP", Realm.FE);
        kCountryToRealmMap.put("PH", Realm.FE);
        kCountryToRealmMap.put("SG", Realm.FE);
        kCountryToRealmMap.put("VN", Realm.FE);
        kCountryToRealmMap.put("TW", Realm.FE);
        kCountryToRealmMap.put("TH", Realm.FE);

        // count 3
        kCountryToRealmMap.put("A1", Realm.UNKNOWN);
        // These keys are stored with UNKNOWN explicitly. The outcome is the same as if they were
        // absent, because the fallback in getRealmForCountryCode also yields UNKNOWN.
        kCountryToRealmMap.put("A2", Realm.UNKNOWN);
        kCountryToRealmMap.put("O1", Realm.UNKNOWN);

        // The remaining entries are kept in alphabetical key order and mix all three realms.
        // Keeping them sorted makes it easy to check for a code before adding it. A second put for
        // an existing key would silently replace its value, since HashMap keeps the last one
        // written.
        kCountryToRealmMap.put("AD", Realm.EU);
        kCountryToRealmMap.put("AE", Realm.EU);
        kCountryToRealmMap.put("AF", Realm.EU);
        kCountryToRealmMap.put("AG", Realm.NA);
        kCountryToRealmMap.put("AI", Realm.NA);
        kCountryToRealmMap.put("AL", Realm.EU);
        kCountryToRealmMap.put("AM", Realm.EU);
        kCountryToRealmMap.put("AN", Realm.NA);
        kCountryToRealmMap.put("AO", Realm.EU);
        kCountryToRealmMap.put("AP", Realm.EU);
        kCountryToRealmMap.put("AQ", Realm.NA);
        kCountryToRealmMap.put("AR", Realm.NA);
        kCountryToRealmMap.put("AS", Realm.FE);
        kCountryToRealmMap.put("AT", Realm.EU);
        kCountryToRealmMap.put("AW", Realm.NA);
        kCountryToRealmMap.put("AX", Realm.EU);
        kCountryToRealmMap.put("AZ", Realm.EU);
        kCountryToRealmMap.put("BA", Realm.EU);
        kCountryToRealmMap.put("BB", Realm.NA);
        kCountryToRealmMap.put("BD", Realm.EU);
        kCountryToRealmMap.put("BE", Realm.EU);
        kCountryToRealmMap.put("BF", Realm.EU);
        kCountryToRealmMap.put("BG", Realm.EU);
        kCountryToRealmMap.put("BH", Realm.EU);
        kCountryToRealmMap.put("BI", Realm.EU);
        kCountryToRealmMap.put("BJ", Realm.EU);
        kCountryToRealmMap.put("BL", Realm.NA);
        kCountryToRealmMap.put("BM", Realm.NA);
        kCountryToRealmMap.put("BO", Realm.NA);
        kCountryToRealmMap.put("BQ", Realm.NA);
        kCountryToRealmMap.put("BS", Realm.NA);
        kCountryToRealmMap.put("BT", Realm.EU);
        kCountryToRealmMap.put("BV", Realm.NA);
        kCountryToRealmMap.put("BW", Realm.EU);
        kCountryToRealmMap.put("BY", Realm.EU);
        kCountryToRealmMap.put("BZ", Realm.NA);
        kCountryToRealmMap.put("CC", Realm.EU);
        kCountryToRealmMap.put("CD", Realm.EU);
        kCountryToRealmMap.put("CF", Realm.EU);
        kCountryToRealmMap.put("CG", Realm.EU);
        kCountryToRealmMap.put("CH", Realm.EU);
        kCountryToRealmMap.put("CI", Realm.EU);
        kCountryToRealmMap.put("CK", Realm.FE);
        kCountryToRealmMap.put("CL", Realm.NA);
        kCountryToRealmMap.put("CM", Realm.EU);
        kCountryToRealmMap.put("CO", Realm.NA);
        kCountryToRealmMap.put("CR", Realm.NA);
        kCountryToRealmMap.put("CU", Realm.NA);
        kCountryToRealmMap.put("CV", Realm.EU);
        kCountryToRealmMap.put("CW", Realm.NA);
        kCountryToRealmMap.put("CY", Realm.EU);
        kCountryToRealmMap.put("CZ", Realm.EU);
        kCountryToRealmMap.put("DJ", Realm.EU);
        kCountryToRealmMap.put("DK", Realm.EU);
        kCountryToRealmMap.put("DM", Realm.NA);
        kCountryToRealmMap.put("DO", Realm.NA);
        kCountryToRealmMap.put("DZ", Realm.EU);
        kCountryToRealmMap.put("EC", Realm.NA);
        kCountryToRealmMap.put("EE", Realm.EU);
        kCountryToRealmMap.put("EG", Realm.EU);
        kCountryToRealmMap.put("EH", Realm.EU);
        kCountryToRealmMap.put("ER", Realm.EU);
        kCountryToRealmMap.put("ET", Realm.EU);
        // "EU" is a key in its own right here and maps to the EU realm. It matches the constant's
        // name only by coincidence; the table never consults enum names.
        kCountryToRealmMap.put("EU", Realm.EU);
        kCountryToRealmMap.put("FI", Realm.EU);
        kCountryToRealmMap.put("FJ", Realm.FE);
        kCountryToRealmMap.put("FK", Realm.NA);
        kCountryToRealmMap.put("FM", Realm.FE);
        kCountryToRealmMap.put("FX", Realm.EU);
        kCountryToRealmMap.put("GA", Realm.EU);
        kCountryToRealmMap.put("GD", Realm.NA);
        kCountryToRealmMap.put("GE", Realm.EU);
        kCountryToRealmMap.put("GF", Realm.NA);
        kCountryToRealmMap.put("GG", Realm.EU);
        kCountryToRealmMap.put("GH", Realm.EU);
        kCountryToRealmMap.put("GI", Realm.EU);
        kCountryToRealmMap.put("GL", Realm.NA);
        kCountryToRealmMap.put("GM", Realm.EU);
        kCountryToRealmMap.put("GN", Realm.EU);
        kCountryToRealmMap.put("GP", Realm.NA);
        kCountryToRealmMap.put("GQ", Realm.EU);
        kCountryToRealmMap.put("GR", Realm.EU);
        kCountryToRealmMap.put("GS", Realm.NA);
        kCountryToRealmMap.put("GT", Realm.NA);
        kCountryToRealmMap.put("GU", Realm.FE);
        kCountryToRealmMap.put("GW", Realm.EU);
        kCountryToRealmMap.put("GY", Realm.NA);
        kCountryToRealmMap.put("HK", Realm.FE);
        kCountryToRealmMap.put("HM", Realm.NA);
        kCountryToRealmMap.put("HN", Realm.NA);
        kCountryToRealmMap.put("HR", Realm.EU);
        kCountryToRealmMap.put("HT", Realm.NA);
        kCountryToRealmMap.put("HU", Realm.EU);
        kCountryToRealmMap.put("IE", Realm.EU);
        kCountryToRealmMap.put("IL", Realm.EU);
        kCountryToRealmMap.put("IM", Realm.EU);
        kCountryToRealmMap.put("IO", Realm.EU);
        kCountryToRealmMap.put("IQ", Realm.EU);
        kCountryToRealmMap.put("IR", Realm.EU);
        kCountryToRealmMap.put("IS", Realm.EU);
        kCountryToRealmMap.put("JE", Realm.EU);
        kCountryToRealmMap.put("JM", Realm.NA);
        kCountryToRealmMap.put("JO", Realm.EU);
        kCountryToRealmMap.put("KE", Realm.EU);
        kCountryToRealmMap.put("KG", Realm.EU);
        kCountryToRealmMap.put("KI", Realm.FE);
        kCountryToRealmMap.put("KM", Realm.EU);
        kCountryToRealmMap.put("KN", Realm.NA);
        kCountryToRealmMap.put("KW", Realm.EU);
        kCountryToRealmMap.put("KY", Realm.NA);
        kCountryToRealmMap.put("KZ", Realm.EU);
        kCountryToRealmMap.put("LB", Realm.EU);
        kCountryToRealmMap.put("LC", Realm.NA);
        kCountryToRealmMap.put("LI", Realm.EU);
        kCountryToRealmMap.put("LK", Realm.EU);
        kCountryToRealmMap.put("LR", Realm.EU);
        kCountryToRealmMap.put("LS", Realm.EU);
        kCountryToRealmMap.put("LT", Realm.EU);
        kCountryToRealmMap.put("LU", Realm.EU);
        kCountryToRealmMap.put("LV", Realm.EU);
        kCountryToRealmMap.put("LY", Realm.EU);
        kCountryToRealmMap.put("MA", Realm.EU);
        kCountryToRealmMap.put("MC", Realm.EU);
        kCountryToRealmMap.put("MD", Realm.EU);
        kCountryToRealmMap.put("ME", Realm.EU);
        kCountryToRealmMap.put("MF", Realm.NA);
        kCountryToRealmMap.put("MG", Realm.EU);
        kCountryToRealmMap.put("MH", Realm.FE);
        kCountryToRealmMap.put("MK", Realm.EU);
        kCountryToRealmMap.put("ML", Realm.EU);
        kCountryToRealmMap.put("MP", Realm.FE);
        kCountryToRealmMap.put("MQ", Realm.NA);
        kCountryToRealmMap.put("MR", Realm.EU);
        kCountryToRealmMap.put("MS", Realm.NA);
        kCountryToRealmMap.put("MT", Realm.EU);
        kCountryToRealmMap.put("MU", Realm.EU);
        kCountryToRealmMap.put("MV", Realm.EU);
        kCountryToRealmMap.put("MW", Realm.EU);
        kCountryToRealmMap.put("MZ", Realm.EU);
        // Keys and enum names are independent: the country code "NA" maps to Realm.EU, not
        // Realm.NA. No lookup here uses Realm.valueOf, so a code that spells a constant's name
        // gets only the value stored for it.
        kCountryToRealmMap.put("NA", Realm.EU);
        kCountryToRealmMap.put("NC", Realm.FE);
        kCountryToRealmMap.put("NE", Realm.EU);
        kCountryToRealmMap.put("NF", Realm.FE);
        kCountryToRealmMap.put("NG", Realm.EU);
        kCountryToRealmMap.put("NI", Realm.NA);
        kCountryToRealmMap.put("NO", Realm.EU);
        kCountryToRealmMap.put("NR", Realm.FE);
        kCountryToRealmMap.put("NU", Realm.FE);
        kCountryToRealmMap.put("NZ", Realm.FE);
        kCountryToRealmMap.put("OM", Realm.EU);
        kCountryToRealmMap.put("PA", Realm.NA);
        kCountryToRealmMap.put("PE", Realm.NA);
        kCountryToRealmMap.put("PF", Realm.FE);
        kCountryToRealmMap.put("PG", Realm.FE);
        kCountryToRealmMap.put("PK", Realm.EU);
        kCountryToRealmMap.put("PL", Realm.EU);
        kCountryToRealmMap.put("PM", Realm.NA);
        kCountryToRealmMap.put("PN", Realm.FE);
        kCountryToRealmMap.put("PR", Realm.NA);
        kCountryToRealmMap.put("PS", Realm.EU);
        kCountryToRealmMap.put("PT", Realm.EU);
        kCountryToRealmMap.put("PW", Realm.FE);
        kCountryToRealmMap.put("PY", Realm.NA);
        kCountryToRealmMap.put("QA", Realm.EU);
        kCountryToRealmMap.put("RE", Realm.EU);
        kCountryToRealmMap.put("RO", Realm.EU);
        kCountryToRealmMap.put("RS", Realm.EU);
        kCountryToRealmMap.put("RU", Realm.EU);
        kCountryToRealmMap.put("RW", Realm.EU);
        kCountryToRealmMap.put("SA", Realm.EU);
        kCountryToRealmMap.put("SB", Realm.FE);
        kCountryToRealmMap.put("SC", Realm.EU);
        kCountryToRealmMap.put("SD", Realm.EU);
        kCountryToRealmMap.put("SE", Realm.EU);
        kCountryToRealmMap.put("SH", Realm.EU);
        kCountryToRealmMap.put("SI", Realm.EU);
        kCountryToRealmMap.put("SJ", Realm.EU);
        kCountryToRealmMap.put("SK", Realm.EU);
        kCountryToRealmMap.put("SL", Realm.EU);
        kCountryToRealmMap.put("SM", Realm.EU);
        kCountryToRealmMap.put("SN", Realm.EU);
        kCountryToRealmMap.put("SO", Realm.EU);
        kCountryToRealmMap.put("SR", Realm.NA);
        kCountryToRealmMap.put("SS", Realm.EU);
        kCountryToRealmMap.put("ST", Realm.EU);
        kCountryToRealmMap.put("SV", Realm.NA);
        kCountryToRealmMap.put("SX", Realm.NA);
        kCountryToRealmMap.put("SY", Realm.EU);
        kCountryToRealmMap.put("SZ", Realm.EU);
        kCountryToRealmMap.put("TC", Realm.NA);
        kCountryToRealmMap.put("TD", Realm.EU);
        kCountryToRealmMap.put("TF", Realm.NA);
        kCountryToRealmMap.put("TG", Realm.EU);
        kCountryToRealmMap.put("TJ", Realm.EU);
        kCountryToRealmMap.put("TK", Realm.FE);
        kCountryToRealmMap.put("TL", Realm.EU);
        kCountryToRealmMap.put("TM", Realm.EU);
        kCountryToRealmMap.put("TN", Realm.EU);
        kCountryToRealmMap.put("TO", Realm.FE);
        kCountryToRealmMap.put("TR", Realm.EU);
        kCountryToRealmMap.put("TT", Realm.NA);
        kCountryToRealmMap.put("TV", Realm.FE);
        kCountryToRealmMap.put("TZ", Realm.EU);
        kCountryToRealmMap.put("UA", Realm.EU);
        kCountryToRealmMap.put("UG", Realm.EU);
        kCountryToRealmMap.put("UM", Realm.FE);
        kCountryToRealmMap.put("UY", Realm.NA);
        kCountryToRealmMap.put("UZ", Realm.EU);
        kCountryToRealmMap.put("VA", Realm.EU);
        kCountryToRealmMap.put("VC", Realm.NA);
        kCountryToRealmMap.put("VE", Realm.NA);
        kCountryToRealmMap.put("VG", Realm.NA);
        kCountryToRealmMap.put("VI", Realm.NA);
        kCountryToRealmMap.put("VU", Realm.FE);
        kCountryToRealmMap.put("WF", Realm.FE);
        kCountryToRealmMap.put("WS", Realm.FE);
        kCountryToRealmMap.put("YE", Realm.EU);
        kCountryToRealmMap.put("YT", Realm.EU);
        kCountryToRealmMap.put("ZA", Realm.EU);
        kCountryToRealmMap.put("ZM", Realm.EU);
        kCountryToRealmMap.put("ZW", Realm.EU);
    }

    /**
     * Looks up a code in the table and turns a miss into UNKNOWN. Null input is accepted:
     * HashMap.get(null) returns null because no null key is ever stored, so the result is UNKNOWN.
     * For example, "DE" gives EU and "ZZ" gives UNKNOWN.
     */
    static Realm getRealmForCountryCode(String countryCode) {
        Realm realm = kCountryToRealmMap.get(countryCode);
        // The null check keeps the rule that this method never returns null, which lets
        // getRealmForLocale and getRealmForCurrentLocale pass its result straight through.
        return (realm == null ? Realm.UNKNOWN : realm);
    }

    /**
     * Uses only the country part of the locale; language and variant play no role, so a French or
     * English locale for Canada both yield NA. A null locale short-circuits to UNKNOWN without
     * calling getCountry, which avoids a NullPointerException. A locale with no country, or with a
     * three-digit numeric region, produces a string absent from the table, so it also ends as
     * UNKNOWN.
     */
    static Realm getRealmForLocale(Locale locale) {
        return (locale != null ? getRealmForCountryCode(locale.getCountry()) : Realm.UNKNOWN);
    }

    /**
     * This is the only public entry point. It reads Locale.getDefault() on every call rather than
     * caching it, so a Locale.setDefault elsewhere in the JVM changes the next result. For
     * example, with a default of English for GB the chain looks up "GB" and returns EU.
     */
    public static Realm getRealmForCurrentLocale() {
        return getRealmForLocale(Locale.getDefault());
    }
}

/*
 * Builds a fixed table from two-letter uppercase country codes to Compose Color values, once, when
 * the class is first initialized, and publishes it through the countryColors field. The static
 * block creates one mutable map builder and passes it, along with a long literal and a code, to
 * helper calls for each country. It then freezes the builder with MapsKt.build and stores the
 * result. Twenty-one codes get their own distinct literal. Every other code listed gets the same
 * literal, 3758096608L, so those countries all share one value.
 */
package app.country3;

import androidx.biometric.l0_2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Has no instance members and is used only through its static field. The JVM runs the static block
 * once, under its class-initialization lock, before the first access, so concurrent readers see
 * the finished table without extra synchronization.
 */
public final class CountryColors {
    /**
     * The field is final and holds the read-only map returned by MapsKt.build, so callers cannot
     * add or replace entries through it. Keys are case-sensitive Strings: a lookup with "us" or
     * with a three-letter code finds nothing, and get returns null. Callers therefore need
     * getOrDefault or a null check for codes outside this table.
     */
    public static final Map<String, Color> countryColors;

    static {
        // This builder is shared by every call below and must not be built until the last call has
        // run, because a Kotlin map builder rejects changes after build. The block has no error
        // handling. Any exception thrown while filling the builder makes class initialization
        // fail, and every later use of CountryColors then throws NoClassDefFoundError.
        Map map = MapsKt.createMapBuilder();
        // Each call gets a value made by l0_2.d from a long literal, then the shared builder, then
        // the code. This call and the next twenty each use a different literal. To change the
        // value for one of these twenty-one codes, edit only the literal on its own line; the
        // shared literal further down is unaffected.
        kotlin.text.a_2.b(l0_2.d(4289678272L), map, "US");
        kotlin.text.a_2.b(l0_2.d(4287706424L), map, "CA");
        kotlin.text.a_2.b(l0_2.d(4293574765L), map, "MX");
        kotlin.text.a_2.b(l0_2.d(4293553522L), map, "GT");
        kotlin.text.a_2.b(l0_2.d(4290505325L), map, "BR");
        kotlin.text.a_2.b(l0_2.d(4293759563L), map, "PT");
        kotlin.text.a_2.b(l0_2.d(4294926689L), map, "ES");
        kotlin.text.a_2.b(l0_2.d(4291775585L), map, "FR");
        kotlin.text.a_2.b(l0_2.d(4286860495L), map, "CH");
        kotlin.text.a_2.b(l0_2.d(4283219151L), map, "IT");
        kotlin.text.a_2.b(l0_2.d(4289961111L), map, "DE");
        kotlin.text.a_2.b(l0_2.d(4285707519L), map, "GB");
        kotlin.text.a_2.b(l0_2.d(4281230755L), map, "IE");
        kotlin.text.a_2.b(l0_2.d(4289821313L), map, "IS");
        kotlin.text.a_2.b(l0_2.d(4283518159L), map, "HR");
        kotlin.text.a_2.b(l0_2.d(4285215924L), map, "SE");
        kotlin.text.a_2.b(l0_2.d(4290339190L), map, "NO");
        kotlin.text.a_2.b(l0_2.d(4284594530L), map, "FI");
        kotlin.text.a_2.b(l0_2.d(4283515723L), map, "KE");
        kotlin.text.a_2.b(l0_2.d(4282494119L), map, "IN");
        kotlin.text.a_2.b(l0_2.d(4289309761L), map, "AU");
        // Every other country shares one color
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AD");
        // From here down, every call repeats the literal 3758096608L. Changing the shared value
        // means editing each occurrence, including all three literals in every grouped call and
        // the three calls at the end, which wrap it differently.
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AE");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AF");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AL");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AQ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AS");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AT");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AW");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "AZ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BA");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BB");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BD");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BE");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BF");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BH");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BJ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BL");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BS");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BT");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BW");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "BZ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CC");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CD");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CF");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CL");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CU");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CV");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CW");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CX");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "CZ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "DJ");
        // Codes in this run are in alphabetical order, which makes a dropped or doubled code
        // easier to spot. Lookups do not depend on the order, but iterating the built map follows
        // insertion order. That order is the twenty-one distinct codes first, then the rest
        // alphabetically.
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "DK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "DM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "DO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "DZ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "EC");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "EE");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "EG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "EH");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "ER");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "ET");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "FJ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "FK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "FM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "FO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GA");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GD");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GE");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GH");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GL");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GQ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GU");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GW");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "GY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "HK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "HN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "HT");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "HU");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "ID");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "IL");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "IM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "IO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "IQ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "IR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "JE");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "JM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "JO");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "JP");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KH");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KM");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KN");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KP");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KW");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "KZ");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LA");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LB");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LC");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LI");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LR");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LS");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LT");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LU");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LV");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "LY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MA");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MC");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MD");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "ME");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MF");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MG");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MH");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MK");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "ML");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "MM");
        // From here the calls group three codes each. The raw literal comes first, then the
        // builder, then "MN", and each later code is preceded by its own copy of the same literal.
        // Unlike the single-code calls, the long is passed unwrapped. Keep the argument order
        // intact when editing: long, map, code, then long and code twice more.
        kotlin.text.b_2.c(3758096608L, map, "MN", 3758096608L, "MO", 3758096608L, "MP");
        kotlin.text.b_2.c(3758096608L, map, "MR", 3758096608L, "MS", 3758096608L, "MT");
        kotlin.text.b_2.c(3758096608L, map, "MU", 3758096608L, "MV", 3758096608L, "MW");
        kotlin.text.b_2.c(3758096608L, map, "MY", 3758096608L, "MZ", 3758096608L, "NA");
        kotlin.text.b_2.c(3758096608L, map, "NC", 3758096608L, "NE", 3758096608L, "NG");
        kotlin.text.b_2.c(3758096608L, map, "NI", 3758096608L, "NL", 3758096608L, "NP");
        kotlin.text.b_2.c(3758096608L, map, "NR", 3758096608L, "NU", 3758096608L, "NZ");
        kotlin.text.b_2.c(3758096608L, map, "OM", 3758096608L, "PA", 3758096608L, "PE");
        kotlin.text.b_2.c(3758096608L, map, "PF", 3758096608L, "PG", 3758096608L, "PH");
        kotlin.text.b_2.c(3758096608L, map, "PK", 3758096608L, "PL", 3758096608L, "PM");
        kotlin.text.b_2.c(3758096608L, map, "PN", 3758096608L, "PR", 3758096608L, "PS");
        kotlin.text.b_2.c(3758096608L, map, "PW", 3758096608L, "PY", 3758096608L, "QA");
        kotlin.text.b_2.c(3758096608L, map, "RE", 3758096608L, "RO", 3758096608L, "RS");
        // Grouped calls continue through the S and T codes. A code added in alphabetical order can
        // go into a single-code call, as UY and UZ below do, without regrouping the others.
        kotlin.text.b_2.c(3758096608L, map, "RU", 3758096608L, "RW", 3758096608L, "SA");
        kotlin.text.b_2.c(3758096608L, map, "SB", 3758096608L, "SC", 3758096608L, "SD");
        kotlin.text.b_2.c(3758096608L, map, "SG", 3758096608L, "SH", 3758096608L, "SI");
        kotlin.text.b_2.c(3758096608L, map, "SJ", 3758096608L, "SK", 3758096608L, "SL");
        kotlin.text.b_2.c(3758096608L, map, "SM", 3758096608L, "SN", 3758096608L, "SO");
        kotlin.text.b_2.c(3758096608L, map, "SR", 3758096608L, "SS", 3758096608L, "ST");
        kotlin.text.b_2.c(3758096608L, map, "SV", 3758096608L, "SX", 3758096608L, "SY");
        kotlin.text.b_2.c(3758096608L, map, "SZ", 3758096608L, "TC", 3758096608L, "TD");
        kotlin.text.b_2.c(3758096608L, map, "TG", 3758096608L, "TH", 3758096608L, "TJ");
        kotlin.text.b_2.c(3758096608L, map, "TK", 3758096608L, "TL", 3758096608L, "TM");
        kotlin.text.b_2.c(3758096608L, map, "TN", 3758096608L, "TO", 3758096608L, "TR");
        kotlin.text.b_2.c(3758096608L, map, "TT", 3758096608L, "TV", 3758096608L, "TW");
        kotlin.text.b_2.c(3758096608L, map, "TZ", 3758096608L, "UA", 3758096608L, "UG");
        // UY and UZ go back to the one-code form between grouped calls. The wrapped literal is the
        // same shared one, so their entries are built the same way as the earlier single calls.
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "UY");
        kotlin.text.a_2.b(l0_2.d(3758096608L), map, "UZ");
        // The grouping resumes for the V through Y codes with the same shared literal. VI and XK
        // follow the same argument order as every grouped call above.
        kotlin.text.b_2.c(3758096608L, map, "VA", 3758096608L, "VC", 3758096608L, "VE");
        kotlin.text.b_2.c(3758096608L, map, "VG", 3758096608L, "VI", 3758096608L, "VN");
        kotlin.text.b_2.c(3758096608L, map, "VU", 3758096608L, "WF", 3758096608L, "WS");
        kotlin.text.b_2.c(3758096608L, map, "XK", 3758096608L, "YE", 3758096608L, "YT");
        // The last three codes wrap the shared literal with the library's ColorKt.Color, which
        // reads a long as a packed 0xAARRGGBB value, instead of with l0_2.d. The literal is
        // unchanged, so ZA, ZM and ZW are passed the same number as the other shared-value codes.
        kotlin.text.a_2.b(ColorKt.Color(3758096608L), map, "ZA");
        kotlin.text.a_2.b(ColorKt.Color(3758096608L), map, "ZM");
        kotlin.text.a_2.b(ColorKt.Color(3758096608L), map, "ZW");
        // Freezes the builder into the map stored in the final field. This must remain the last
        // statement: any call placed after it that tries to change the builder would fail, and the
        // field can be assigned only once, here. Until this line runs, countryColors is null, but
        // no other code can observe that during normal class initialization.
        countryColors = MapsKt.build(map);
    }
}

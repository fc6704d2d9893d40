/*
 * Lists two-letter uppercase region codes in a public static array; the class itself cannot be
 * instantiated.
 */
package unnamed;

/**
 * The Spanish-speaking regions of Latin America and the Caribbean, which share the "es_419"
 * (UN M.49 area 419) texts.
 */
public final class LatinAmericanLanguages {

    public static final String[] REGION_CODES = {
            "AR", "BO", "CL", "CO", "CR", "CU", "DO", "EC", "GT", "HN",
            "MX", "NI", "PA", "PE", "PR", "PY", "SV", "UY", "VE"};

    private LatinAmericanLanguages() {
    }
}

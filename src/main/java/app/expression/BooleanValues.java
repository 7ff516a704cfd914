package app.expression;

/**
 * Booleans as numbers: true is 1.0 and false 0.0.
 */
public final class BooleanValues {
    private BooleanValues() {
    }

    public static Double toNumber(Boolean value) {
        return value ? 1.0 : 0.0;
    }
}

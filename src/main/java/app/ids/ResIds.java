/*
 * Holds one int constant, resourceId; being static final, callers inline its value.
 */
package app.ids;

public abstract class ResIds {
    public static final int resourceId = 2131362293;
}

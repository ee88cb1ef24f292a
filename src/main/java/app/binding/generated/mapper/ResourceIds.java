/*
 * Holds one fixed integer resource id; the private constructor stops anyone from creating an
 * instance.
 */
package app.binding.generated.mapper;

public final class ResourceIds {
    public static final int RESOURCE_ID = 0x7f0908e1;

    private ResourceIds() {
    }
}

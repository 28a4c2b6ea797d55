/*
 * Builds one shared ConfigSpec whose value is SharedObject.DEFAULT at class initialization.
 */
package unnamed;

public final class SpecHolder {
    public static final ConfigSpec defaultSpec;

    static {
        ConfigSpec spec = new ConfigSpec();
        spec.value = SharedObject.DEFAULT;
        defaultSpec = spec;
    }
}

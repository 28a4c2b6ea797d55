package unnamed;

public final class SpecHolder {
    public static final ConfigSpec defaultSpec;

    static {
        SharedObject defaultValue = SharedObject.DEFAULT;
        ConfigSpec spec = new ConfigSpec();
        spec.value = defaultValue;
        defaultSpec = spec;
    }
}

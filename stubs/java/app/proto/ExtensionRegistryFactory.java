// Stand-in for the lookup of the full extension registry class; none here.
package app.proto;

public final class ExtensionRegistryFactory {
    public static final Class EXTENSION_REGISTRY_CLASS = null;
}

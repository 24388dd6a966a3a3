// Stand-in for the protobuf-lite extension registry; EMPTY is the empty one.
package app.proto;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
}

// Stand-in for the protobuf-lite visitor that a message's visit method (2) hands each field to.
package app.proto;

/**
 * This stub has fewer hooks than protobuf-lite's Visitor, which also has others such as
 * visitUnknownFields.
 */
public interface Visitor {
    int visitInt(int mine, int other, boolean minePresent, boolean otherPresent);

    <T extends ByteString> T visitByteString(boolean minePresent, T mine, boolean otherPresent, T other);

    /** A oneof message; mineSameCase tells whether this message holds the same case. */
    Object visitOneofMessage(Object mine, Object other, boolean mineSameCase);

    /** A oneof that the other message leaves unset. */
    void visitOneofNotSet(boolean minePresent);
}

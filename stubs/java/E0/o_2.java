// Stand-in for the protobuf-lite visitor that a message's visit method (2) hands each field to.
package E0;

import app.proto.ByteString;

public interface o_2 {
    int e(int mine, int other, boolean minePresent, boolean otherPresent);

    <T extends ByteString> T b(boolean minePresent, T mine, boolean otherPresent, T other);

    /** A oneof message; mineSameCase tells whether this message holds the same case. */
    Object d(Object mine, Object other, boolean mineSameCase);

    /** A oneof that the other message leaves unset. */
    void c(boolean minePresent);
}

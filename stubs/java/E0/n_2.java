// Stand-in for the protobuf-lite merging visitor: the other side's value wins where it is set.
package E0;

import app.proto.ByteString;

public final class n_2 implements o_2 {
    public static final n_2 a = new n_2();

    @Override
    public int e(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public <T extends ByteString> T b(boolean minePresent, T mine, boolean otherPresent, T other) {
        return otherPresent ? other : mine;
    }

    @Override
    public Object d(Object mine, Object other, boolean mineSameCase) {
        return mineSameCase ? ((p_2) mine).g().d((p_2) other).b() : other;
    }

    @Override
    public void c(boolean minePresent) {
    }
}

// Stand-in for the protobuf-lite merging visitor: the other side's value wins where it is set.
package app.proto;

public final class MergeFromVisitor implements Visitor {
    public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

    @Override
    public int visitInt(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public <T extends ByteString> T visitByteString(boolean minePresent, T mine, boolean otherPresent, T other) {
        return otherPresent ? other : mine;
    }

    @Override
    public Object visitOneofMessage(Object mine, Object other, boolean mineSameCase) {
        return mineSameCase ? ((GeneratedMessageLite) mine).toBuilder().mergeFrom((GeneratedMessageLite) other).buildPartial() : other;
    }

    @Override
    public void visitOneofNotSet(boolean minePresent) {
    }
}

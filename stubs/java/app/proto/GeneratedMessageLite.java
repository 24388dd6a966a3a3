// Stand-in for the protobuf-lite message base that the app's message classes extend, and its
// builder. dynamicMethod(argument, method, otherArgument) takes the methods numbered from 1 (see
// EnumUnboxing): 1 is-initialized, 2 visit, 3 merge from stream, 4 make immutable, 5 new mutable
// instance, 6 new builder, 7 default instance, 8 parser.
package app.proto;

public abstract class GeneratedMessageLite {
    /** The memoized serialized size, -1 until getSerializedSize() computes it. */
    public int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(Object argument, int method, Object otherArgument);

    /** The serialized size. */
    public abstract int getSerializedSize();

    /** Writes the fields. */
    public abstract void writeTo(CodedOutputStream output) throws OutOfSpaceException;

    /** Makes this message immutable. */
    public final void makeImmutable() {
        dynamicMethod(null, 4, null);
    }

    /** Parses a new instance of defaultInstance's type from input. */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(null, 5, null);
        try {
            message.dynamicMethod(input, 3, extensionRegistry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        message.makeImmutable();
        return message;
    }

    /** The parser of this type. */
    public final DefaultInstanceBasedParser getParserForType() {
        return (DefaultInstanceBasedParser) dynamicMethod(null, 8, null);
    }

    /** A builder holding a copy of this message. */
    public final Builder toBuilder() {
        Builder builder = newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public final Builder newBuilder() {
        return (Builder) dynamicMethod(null, 6, null);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        try {
            // protobuf-lite follows writeTo with a check that the array is full and throws
            // IllegalStateException when fewer bytes were written than getSerializedSize gave;
            // this stub has no such check and returns the array with its unwritten tail left as
            // zeros.
            writeTo(new CodedOutputStream(bytes));
        } catch (OutOfSpaceException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return bytes;
    }

    /** The message builder: edits a mutable copy in instance. */
    public static class Builder {
        public final GeneratedMessageLite defaultInstance;
        public GeneratedMessageLite instance;
        public boolean isBuilt;

        public Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(null, 5, null);
        }

        /** Before a change: a built instance is immutable, so the builder goes on with a copy. */
        public final void copyOnWrite() {
            if (isBuilt) {
                GeneratedMessageLite copy = (GeneratedMessageLite) defaultInstance.dynamicMethod(null, 5, null);
                copy.dynamicMethod(MergeFromVisitor.INSTANCE, 2, instance);
                instance = copy;
                isBuilt = false;
            }
        }

        public final GeneratedMessageLite build() {
            GeneratedMessageLite message = buildPartial();
            if (message.dynamicMethod(Boolean.TRUE, 1, null) == null) {
                throw new UninitializedMessageException();
            }
            return message;
        }

        /** Builds without the initialized check. */
        public final GeneratedMessageLite buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        /** Merges other into this builder's message: other's fields win where they are set. */
        public final Builder mergeFrom(GeneratedMessageLite other) {
            // In protobuf-lite the visit step also merges other's unknown fields; this stub keeps
            // no unknown fields, so only the fields handed to the visitor are merged.
            copyOnWrite();
            instance.dynamicMethod(MergeFromVisitor.INSTANCE, 2, other);
            return this;
        }
    }
}

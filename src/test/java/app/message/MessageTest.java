/*
 * Round-trip tests for the protobuf-lite messages: a Container holding one of four payload types
 * is wrapped in a ReportMessage, serialized with toByteArray and read back with parseFrom. The
 * helpers set message fields directly on builder.instance before build, so the tests exercise
 * serialization rather than builder setters. Further tests cover skipped unknown fields, merging
 * of a repeated container and refusal of broken input.
 */
package app.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.proto.ByteString;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MessageTest {
    /**
     * Text and bytes both go through UTF-8, so text(bytes(s)) gives s back for any string.
     */
    private static ByteString bytes(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(ByteString value) {
        return new String(value.bytes, StandardCharsets.UTF_8);
    }

    /**
     * Every report has securityVersion 1 and payload case 11, the Container slot; only the
     * container's version, payload case and payload vary.
     */
    private static ReportMessage report(int version, int payloadCase, GeneratedMessageLite payload) {
        ContainerBuilder containerBuilder = (ContainerBuilder) Container.defaultInstance.newBuilder();
        Container container = (Container) containerBuilder.instance;
        container.version = version;
        container.payloadCase_ = payloadCase;
        container.payload = payload;
        ReportBuilder reportBuilder = (ReportBuilder) ReportMessage.defaultInstance.newBuilder();
        ReportMessage report = (ReportMessage) reportBuilder.instance;
        report.securityVersion = 1;
        report.payloadCase_ = 11;
        report.payload = containerBuilder.build();
        return (ReportMessage) reportBuilder.build();
    }

    /**
     * Checks the envelope and the container's case and version against the original, then returns
     * the parsed container for payload checks; a report whose payload is not a Container fails the
     * cast.
     */
    private static Container roundTrip(ReportMessage report, int payloadCase) throws InvalidProtocolBufferException {
        ReportMessage parsed = ReportMessage.parseFrom(report.toByteArray());
        assertEquals(1, parsed.securityVersion);
        assertEquals(11, parsed.payloadCase_);
        Container container = (Container) parsed.payload;
        assertEquals(payloadCase, container.payloadCase_);
        assertEquals(((Container) report.payload).version, container.version);
        return container;
    }

    @Test
    public void aContainerOfEachPayloadCaseRoundTrips() throws InvalidProtocolBufferException {
        // Cases 20 to 23 carry Payload, Record, Attachment and ConfigMessage in turn, and each
        // report gets its own container version, 0 to 3, so the version check in roundTrip differs
        // per case.
        GeneratedMessageLite.Builder payloadBuilder = Payload.defaultInstance.newBuilder();
        ((Payload) payloadBuilder.instance).data = bytes("client key");
        assertEquals("client key", text(((Payload) roundTrip(report(0, 20, payloadBuilder.build()), 20).payload).data));

        GeneratedMessageLite.Builder recordBuilder = Record.defaultInstance.newBuilder();
        ((Record) recordBuilder.instance).data = bytes("device key");
        ((Record) recordBuilder.instance).salt = bytes("random");
        Record record = (Record) roundTrip(report(1, 21, recordBuilder.build()), 21).payload;
        assertEquals("device key", text(record.data));
        assertEquals("random", text(record.salt));

        GeneratedMessageLite.Builder attachmentBuilder = Attachment.defaultInstance.newBuilder();
        ((Attachment) attachmentBuilder.instance).data = bytes("verify");
        assertEquals("verify", text(((Attachment) roundTrip(report(2, 22, attachmentBuilder.build()), 22).payload).data));

        GeneratedMessageLite.Builder configBuilder = ConfigMessage.defaultInstance.newBuilder();
        ((ConfigMessage) configBuilder.instance).version_ = 7;
        ((ConfigMessage) configBuilder.instance).label_ = new ByteString("label".getBytes(StandardCharsets.UTF_8));
        ConfigMessage config = (ConfigMessage) roundTrip(report(3, 23, configBuilder.build()), 23).payload;
        assertEquals(7, config.version_);
        assertEquals("label", text(config.label_));
    }

    @Test
    public void unknownFieldsAreSkippedAndARepeatedContainerMerges() throws InvalidProtocolBufferException {
        // Two reports with the same payload case, one setting data and one salt, are written back
        // to back with unknown fields between them; parsing the whole stream as one ReportMessage
        // merges the nested Container and Record rather than replacing them.
        GeneratedMessageLite.Builder first = Record.defaultInstance.newBuilder();
        ((Record) first.instance).data = bytes("device key");
        GeneratedMessageLite.Builder second = Record.defaultInstance.newBuilder();
        ((Record) second.instance).salt = bytes("random");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.writeBytes(report(1, 21, first.build()).toByteArray());
        // field 5 varint 300, field 6 "xy", field 7 fixed32, field 9 an empty group
        bytes.writeBytes(new byte[] {40, (byte) 0xAC, 2, 50, 2, 'x', 'y', 61, 1, 2, 3, 4, 75, 76});
        bytes.writeBytes(report(1, 21, second.build()).toByteArray());

        // Had the second report replaced the first, data would be empty here instead of device
        // key.
        Record record = (Record) ((Container) ReportMessage.parseFrom(bytes.toByteArray()).payload).payload;
        assertEquals("device key", text(record.data));
        assertEquals("random", text(record.salt));
    }

    @Test
    public void brokenBytesAreRefused() {
        // The report is never empty, since securityVersion 1 is written, so dropping its last byte
        // leaves a value cut short, which parseFrom must refuse.
        byte[] whole = report(1, 21, Record.defaultInstance).toByteArray();
        byte[] truncated = java.util.Arrays.copyOf(whole, whole.length - 1);
        assertThrows(InvalidProtocolBufferException.class, () -> ReportMessage.parseFrom(truncated));
        // an end-group tag that no group opened
        assertThrows(InvalidProtocolBufferException.class, () -> ReportMessage.parseFrom(new byte[] {12}));
        // A default ReportMessage writes no bytes at all; SecureSessionTest relies on an empty
        // body parsing as securityVersion 0.
        assertArrayEquals(new byte[0], ReportMessage.defaultInstance.toByteArray());
    }
}

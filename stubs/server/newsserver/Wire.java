/*
 * Part of the stand-in news server for the tests and the start command (not the real server):
 * reads and writes protobuf messages field by field, by the field numbers of the app's message
 * classes in com.iflytek.news.business.proto (their readers and writeTo methods). The reply
 * messages there can only be read (their builders have no setters), so the server writes their
 * fields with protobuf's own CodedOutputStream, in the same wire form.
 */
package newsserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Wire {
    private final Map<Integer, List<Object>> fields = new HashMap<Integer, List<Object>>();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(buffer);

    /** Reads a message: varints as Long, length-delimited fields as ByteString. */
    static Wire read(ByteString bytes) throws IOException {
        Wire wire = new Wire();
        CodedInputStream in = bytes.newCodedInput();
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            Object value;
            switch (tag & 7) {
                case 0: value = in.readInt64(); break;
                case 1: value = in.readFixed64(); break;
                case 2: value = in.readBytes(); break;
                case 5: value = (long) in.readFixed32(); break;
                default: in.skipField(tag); continue;
            }
            List<Object> list = wire.fields.get(tag >>> 3);
            if (list == null) {
                wire.fields.put(tag >>> 3, list = new ArrayList<Object>());
            }
            list.add(value);
        }
        return wire;
    }

    private List<Object> all(int field) {
        List<Object> list = fields.get(field);
        return list == null ? new ArrayList<Object>() : list;
    }

    String str(int field) {
        List<Object> list = all(field);
        return list.isEmpty() ? "" : ((ByteString) list.get(list.size() - 1)).toStringUtf8();
    }

    List<String> strs(int field) {
        List<String> result = new ArrayList<String>();
        for (Object value : all(field)) {
            result.add(((ByteString) value).toStringUtf8());
        }
        return result;
    }

    byte[] bytes(int field) {
        List<Object> list = all(field);
        return list.isEmpty() ? new byte[0] : ((ByteString) list.get(list.size() - 1)).toByteArray();
    }

    long num(int field) {
        List<Object> list = all(field);
        return list.isEmpty() ? 0 : (Long) list.get(list.size() - 1);
    }

    Wire msg(int field) throws IOException {
        List<Object> list = all(field);
        return read(list.isEmpty() ? ByteString.EMPTY : (ByteString) list.get(list.size() - 1));
    }

    List<Wire> msgs(int field) throws IOException {
        List<Wire> result = new ArrayList<Wire>();
        for (Object value : all(field)) {
            result.add(read((ByteString) value));
        }
        return result;
    }

    /** Writes a string field; null and "" are left out as protobuf leaves unset fields out. */
    Wire put(int field, String value) throws IOException {
        if (value != null && value.length() > 0) {
            out.writeString(field, value);
        }
        return this;
    }

    /** Writes an int32, int64 or bool field (one varint form for all three when not negative). */
    Wire put(int field, long value) throws IOException {
        out.writeInt64(field, value);
        return this;
    }

    Wire put(int field, Wire message) throws IOException {
        out.writeBytes(field, ByteString.copyFrom(message.bytes()));
        return this;
    }

    byte[] bytes() throws IOException {
        out.flush();
        return buffer.toByteArray();
    }
}

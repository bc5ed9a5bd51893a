// Stand-in for Walle's WalleChannelReader: reads the channel entry (id 0x71777777, a JSON object)
// from the APK Signing Block of the installed package file.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        Map<String, String> info = readChannelInfo(context);
        String channel = info == null ? null : info.get(CHANNEL_KEY);
        return channel == null ? defaultChannel : channel;
    }

    /** The entries besides the channel, or null when the package has no channel block. */
    public static Map<String, String> getChannelExtraInfo(Context context) {
        Map<String, String> info = readChannelInfo(context);
        if (info != null) {
            info.remove(CHANNEL_KEY);
        }
        return info;
    }

    private static Map<String, String> readChannelInfo(Context context) {
        String path = context.getPackageCodePath();
        if (path == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            String json = readChannelBlock(apk);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> info = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                info.put(key, object.optString(key));
            }
            return info;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile apk) throws IOException {
        long centralDirectory = centralDirectoryOffset(apk);
        if (centralDirectory < 32) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        long size = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        long start = centralDirectory - size - 8;
        if (!Arrays.equals(magic, BLOCK_MAGIC) || size < 24 || size > Integer.MAX_VALUE || start < 0) {
            return null;
        }
        ByteBuffer pairs = read(apk, start + 8, (int) size - 24);
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + (int) length - 4);
        }
        return null;
    }

    /** Finds the End of Central Directory record (it may be followed by a comment) and reads its offset field. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        for (int comment = 0; comment <= tailSize - EOCD_SIZE; comment++) {
            int record = tailSize - EOCD_SIZE - comment;
            if (tail.getInt(record) == EOCD_SIGNATURE && (tail.getShort(record + 20) & 0xFFFF) == comment) {
                return tail.getInt(record + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long position, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(position);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

/*
 * Feeds a byte range of a file channel into one or more message digests through the v4_2
 * interface. Offsets passed to g are relative to startPositionBytes, and b reports
 * endPositionBytes. Each call maps the requested range read-only, loads it once, and then lets
 * every digest read the same bytes from the start.
 */
package ads.util;

import com.google.android.gms.internal.ads.v4_2;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileSegmentDigest implements v4_2 {
    public long endPositionBytes;
    public final Object fileChannel;
    public long startPositionBytes;

    public FileSegmentDigest(FileChannel fileChannel, long start, long end) {
        this.fileChannel = fileChannel;
        this.startPositionBytes = start;
        this.endPositionBytes = end;
    }

    @Override // com.google.android.gms.internal.ads.v4_2
    public final long b() {
        return this.endPositionBytes;
    }

    @Override // com.google.android.gms.internal.ads.v4_2
    public final void g(MessageDigest[] digests, long offset, int length) throws IOException {
        FileChannel fileChannel = (FileChannel) this.fileChannel;
        // Offsets are relative to the segment start: with start 100 and offset 20, mapping begins
        // at file byte 120.
        long position = this.startPositionBytes + offset;
        MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, position, length);
        buffer.load();
        for (MessageDigest digest : digests) {
            // update consumes the buffer up to its limit, so the position is rewound before each
            // digest; without it only the first digest would receive bytes.
            buffer.position(0);
            digest.update(buffer);
        }
    }

    /**
     * Creates an instance with a plain Object in place of a channel and endPositionBytes set to
     * Long.MIN_VALUE.
     */
    public FileSegmentDigest(long start) {
        this.endPositionBytes = Long.MIN_VALUE;
        this.fileChannel = new Object();
        this.startPositionBytes = start;
    }
}

package com.norlator.thaidradio;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's audio output, played at a device's pace (applied to every test in
 * robolectric.properties). Robolectric's own shadow counts every frame written as played at
 * once; here, while playing, the playback head follows Robolectric's clock at the track's sample
 * rate and never passes the frames written (an underrun earns no credit), and a write takes only
 * what fits in the track's buffer.
 */
@Implements(AudioTrack.class)
public class ShadowPacedAudioTrack extends ShadowAudioTrack {
    @RealObject AudioTrack track;
    private long framesWritten;
    private long head;
    /** Robolectric's clock (ns) up to which the head has been moved on, or -1 while it is frozen. */
    private long since = -1;

    private long head() {
        if (since >= 0) {
            long now = SystemClock.elapsedRealtimeNanos();
            long frames = (now - since) * track.getSampleRate() / 1_000_000_000L;
            if (head + frames >= framesWritten) {
                head = framesWritten;
                since = now;
            } else {
                head += frames;
                since += frames * 1_000_000_000L / track.getSampleRate();
            }
        }
        return head;
    }

    private int frameSize() {
        return track.getChannelCount() * AudioFormat.getBytesPerSample(track.getAudioFormat());
    }

    /** The bytes of a write of size bytes that fit in the buffer, in whole frames. */
    private int fits(int size) {
        long free = track.getBufferSizeInFrames() - (framesWritten - head());
        return (int) Math.max(0, Math.min(size / frameSize(), free)) * frameSize();
    }

    private int written(int bytes) {
        if (bytes > 0) {
            framesWritten += bytes / frameSize();
        }
        return bytes;
    }

    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return written(super.native_write_byte(data, offset, fits(size), format, blocking));
    }

    @Implementation(minSdk = 29)
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return written(super.native_write_native_bytes(data, position, fits(size), format, blocking));
    }

    @Implementation
    protected void native_start() {
        if (since < 0) {
            since = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Implementation
    protected void native_pause() {
        head();
        since = -1;
    }

    @Implementation
    protected void native_stop() {
        native_pause();
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        framesWritten = 0;
        head = 0;
        if (since >= 0) {
            since = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }
}

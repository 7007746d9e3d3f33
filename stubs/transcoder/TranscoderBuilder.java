// Stand-in for Mp4Composer-android (com.daasuu.mp4compose.composer.Mp4Composer), handing the work on to
// Android's MediaExtractor and MediaMuxer: it copies the trimmed samples into a new MP4, scales their times by
// the speed, drops the audio when muted or sped up, and records the rotation as the orientation hint.
// Output size, scale mode and flips need a GL re-encode, which this stand-in does not do.
package transcoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import java.io.File;
import java.nio.ByteBuffer;
import transform.Rotation;
import transform.ScaleMode;

public class TranscoderBuilder {
    public interface Listener {
        void onProgress(double progress);
        void onStarted(long timeUs);
        void onComplete();
        void onCancelled();
        void onError(Exception exception);
    }

    private final String src;
    private final String dst;
    private Rotation rotation = Rotation.NORMAL;
    private int width;
    private int height;
    private ScaleMode scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
    private float speed = 1f;
    private boolean muted;
    private boolean keepAudio;
    private long trimStartMs;
    private long trimEndMs = -1;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private Listener listener;
    private volatile boolean cancelled;

    public TranscoderBuilder(String src, String dst) { this.src = src; this.dst = dst; }

    public TranscoderBuilder setRotation(Rotation rotation) { this.rotation = rotation; return this; }

    public TranscoderBuilder setOutputSize(int width, int height) { this.width = width; this.height = height; return this; }

    public TranscoderBuilder setScaleMode(ScaleMode mode) { this.scaleMode = mode; return this; }

    public TranscoderBuilder setSpeed(float speed) { this.speed = speed; return this; }

    public TranscoderBuilder setMuted(boolean muted) { this.muted = muted; return this; }

    public TranscoderBuilder setTrim(int startMs, int endMs) { this.trimStartMs = startMs; this.trimEndMs = endMs; return this; }

    public TranscoderBuilder setKeepAudio(boolean keepPitch) { this.keepAudio = keepPitch; return this; }

    public TranscoderBuilder setFlipHorizontal(boolean flip) { this.flipHorizontal = flip; return this; }

    public TranscoderBuilder setFlipVertical(boolean flip) { this.flipVertical = flip; return this; }

    public TranscoderBuilder setListener(Listener listener) { this.listener = listener; return this; }

    public TranscoderBuilder start() {
        new Thread(this::run, "transcoder").start();
        return this;
    }

    public void cancel() { cancelled = true; }

    private void run() {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Only the container's orientation flag carries the rotation here; Mp4Composer turns
            // the frames themselves while re-encoding them.
            muxer.setOrientationHint(rotation.degrees);
            int trackCount = extractor.getTrackCount();
            int[] outTrack = new int[trackCount];
            long durationUs = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean audio = mime != null && mime.startsWith("audio/");
                outTrack[i] = -1;
                if (audio && (muted || speed != 1f)) continue;
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                extractor.selectTrack(i);
                outTrack[i] = muxer.addTrack(format);
            }
            long startUs = trimStartMs * 1000;
            long endUs = trimEndMs > trimStartMs ? trimEndMs * 1000 : Long.MAX_VALUE;
            long spanUs = Math.max(1, Math.min(endUs, durationUs > 0 ? durationUs : endUs) - startUs);
            muxer.start();
            if (listener != null) listener.onStarted(0);
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancelled) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) break;
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) break;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) break;
                info.offset = 0;
                info.flags = extractor.getSampleFlags();
                info.presentationTimeUs = (long) (Math.max(0, timeUs - startUs) / speed);
                if (outTrack[track] >= 0) muxer.writeSampleData(outTrack[track], buffer, info);
                if (listener != null) listener.onProgress(Math.min(1.0, (timeUs - startUs) / (double) spanUs));
                extractor.advance();
            }
            muxer.stop();
            if (cancelled) {
                new File(dst).delete();
                if (listener != null) listener.onCancelled();
            } else if (listener != null) {
                listener.onProgress(1.0);
                listener.onComplete();
            }
        } catch (Exception e) {
            if (listener != null) listener.onError(e);
        } finally {
            extractor.release();
            if (muxer != null) {
                try { muxer.release(); } catch (Exception ignored) { }
            }
        }
    }
}

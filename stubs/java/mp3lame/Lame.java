package mp3lame;

/**
 * A stand-in for the native MP3 encoder library "mp3lame" that util/MP3Recorder loads (no
 * registry serves it for this host). It does the encoder's work in plain Java as far as the
 * recorder needs: instead of MP3 frames it writes the 16-bit mono PCM it is given as a WAV
 * stream (a 44-byte header whose sizes are left open, 0xFFFFFFFF, then the samples), so the
 * recorded file plays. Like an encoder with one buffer of delay, each encode call returns the
 * samples of the previous call and flush returns the last ones.
 */
public final class Lame {
	private static final int HEADER_BYTES = 44;
	private static int sampleRate = 44100;
	private static boolean headerWritten;
	private static short[] pending = new short[0];
	private static int pendingCount;

	private Lame() {
	}

	/** Starts a new stream; only the sample rate is used, the PCM stays mono 16-bit. */
	public static void init(int rate, int channels, int mode, int bitrate, int quality) {
		sampleRate = rate;
		headerWritten = false;
		pendingCount = 0;
	}

	/**
	 * Takes samples of the left channel (the recorder passes the same mono buffer twice) and
	 * writes the stream so far into out. Returns the bytes written, or -1 when out is too small.
	 */
	public static int encode(short[] left, short[] right, int samples, byte[] out) {
		int pos = 0;
		if (!headerWritten) {
			if (out.length < HEADER_BYTES) {
				return -1;
			}
			pos = writeHeader(out);
			headerWritten = true;
		}
		pos = writePending(out, pos);
		if (pos < 0) {
			return -1;
		}
		if (pending.length < samples) {
			pending = new short[samples];
		}
		System.arraycopy(left, 0, pending, 0, samples);
		pendingCount = samples;
		return pos;
	}

	/** Writes the samples still held back; returns the bytes written or -1 when out is too small. */
	public static int flush(byte[] out) {
		int written = writePending(out, 0);
		pendingCount = 0;
		return written;
	}

	/** Ends the stream. */
	public static void close() {
		headerWritten = false;
		pendingCount = 0;
	}

	private static int writePending(byte[] out, int pos) {
		if (out.length - pos < pendingCount * 2) {
			return -1;
		}
		for (int i = 0; i < pendingCount; i++) {
			out[pos++] = (byte) pending[i];
			out[pos++] = (byte) (pending[i] >> 8);
		}
		return pos;
	}

	private static int writeHeader(byte[] out) {
		int pos = 0;
		pos = putText(out, pos, "RIFF");
		pos = putInt(out, pos, 0xFFFFFFFF);
		pos = putText(out, pos, "WAVE");
		pos = putText(out, pos, "fmt ");
		pos = putInt(out, pos, 16);
		pos = putShort(out, pos, 1); // PCM
		pos = putShort(out, pos, 1); // mono
		pos = putInt(out, pos, sampleRate);
		pos = putInt(out, pos, sampleRate * 2); // bytes per second
		pos = putShort(out, pos, 2); // bytes per sample frame
		pos = putShort(out, pos, 16); // bits per sample
		pos = putText(out, pos, "data");
		return putInt(out, pos, 0xFFFFFFFF);
	}

	private static int putText(byte[] out, int pos, String text) {
		for (int i = 0; i < text.length(); i++) {
			out[pos++] = (byte) text.charAt(i);
		}
		return pos;
	}

	private static int putInt(byte[] out, int pos, int value) {
		pos = putShort(out, pos, value);
		return putShort(out, pos, value >> 16);
	}

	private static int putShort(byte[] out, int pos, int value) {
		out[pos++] = (byte) value;
		out[pos++] = (byte) (value >> 8);
		return pos;
	}
}

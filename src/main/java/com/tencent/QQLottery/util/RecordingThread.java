/*
 * Records microphone audio as 16-bit mono PCM, encodes it through the static MP3Recorder encoder
 * and writes the MP3 bytes to recorder.filePath, reporting progress and failures through
 * recorder.sendWhat. The thread shares the recorder's recording flag, which ends the loop and is
 * cleared here on exit, and its encoding flag, which pauses reading. Codes sent are 1 on start, 3
 * and 4 on pause and resume, 2 on a normal end, and -1 to -7 for the separate failure points.
 */
package com.tencent.QQLottery.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class RecordingThread extends Thread {
	
	final MP3Recorder recorder;

	RecordingThread(MP3Recorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void run() {
		// Raises the thread to a high scheduling priority so microphone reads keep up.
		android.os.Process.setThreadPriority(-19);
		FileOutputStream fos = null;
		AudioRecord audioRecord = null;
		int bufferSize = AudioRecord.getMinBufferSize(recorder.sampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (bufferSize < 0) {
			recorder.recording = false;
			recorder.sendWhat(-1);
			return;
		}
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				recorder.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		short[] buffer = new short[bufferSize]; 
		// Output buffer sized from the sample buffer; with a bufferSize of 3584 it holds 7200 +
		// 3584 × 2 × 1.25 = 16160 bytes.
		byte[] mp3buf = new byte[(int) (7200 + buffer.length * 2 * 1.25)]; 
		try {
			fos = new FileOutputStream(new File(recorder.filePath));
		} catch (FileNotFoundException e) {
			audioRecord.release();
			recorder.recording = false;
			recorder.sendWhat(-2);
			return;
		}
		MP3Recorder.initEncoder(recorder.sampleRate, recorder.sampleRate); 
		// Cleared so recording starts unpaused even if an earlier session left it set.
		recorder.encoding = false;
		try {
			try {
				audioRecord.startRecording();
			} catch (IllegalStateException e) {
				// This return still runs the outer finally, which closes the encoder and clears
				// recording, but code 2 is not sent.
				try {
					fos.close();
				} catch (IOException ignored) {
				}
				recorder.sendWhat(-3);
				return;
			}
			try {
				recorder.sendWhat(1);
				boolean isPauseEncoding = false;
				while (recorder.recording) {
					// While paused the loop spins without reading, sending 3 once on entering the
					// pause and 4 once on leaving it.
					if (recorder.encoding) {
						if (!isPauseEncoding) {
							recorder.sendWhat(3);
							isPauseEncoding = true;
						}
						continue;
					} else {
						if (isPauseEncoding) {
							recorder.sendWhat(4);
							isPauseEncoding = false;
						}
					}
					int readSize = audioRecord.read(buffer, 0, bufferSize);
					if (readSize < 0) {
						recorder.sendWhat(-4);
						break;
					} else if (readSize > 0) {
						int encResult = MP3Recorder.encode(buffer, buffer, 
								readSize, mp3buf); 
						// A result of zero means the encoder kept the samples without output yet;
						// the level is still reported from the raw samples.
						if (encResult >= 0) {
							if (encResult != 0) {
								try {
									fos.write(mp3buf, 0, encResult);
								} catch (IOException e) {
									recorder.sendWhat(-6);
									break;
								}
							} 
							recorder.notifyDecibel(MP3Recorder.calculateDecibel(
									buffer, readSize));
						} else {
							recorder.sendWhat(-5);
							break;
						}
					} 
				}
	            // Flushing after the loop writes the encoder's remaining frames; a result of zero
	            // or less is sent as -5.
	            int flushResult = MP3Recorder.flush(mp3buf); 
	            if (flushResult > 0) {
	            	if (flushResult != 0) {
	            		try {
							fos.write(mp3buf, 0, flushResult); 
						} catch (IOException e) {
							recorder.sendWhat(-6);
						}
					} 
	            } else {
	            	recorder.sendWhat(-5);
	            }
	            try {
					fos.close(); 
				} catch (IOException e) {
					recorder.sendWhat(-7);
				}
			} finally {
				// Runs after any break from the loop, so the microphone is stopped and released on
				// error paths too.
				audioRecord.stop();
				audioRecord.release();
			}
		} finally {
			MP3Recorder.close();
			recorder.recording = false;
		}
		// Reached only when no early return happened, so listeners see 2 only after the file has
		// been closed.
		recorder.sendWhat(2);
	}
}

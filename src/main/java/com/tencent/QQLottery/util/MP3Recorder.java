/*
 * Records audio to a file path through RecordingThread, wraps the static Lame encoder calls, and
 * reports levels and states to an optional Handler. startRecording is synchronized and starts a
 * thread only while recording is false; stopRecording just clears the flag.
 */
package com.tencent.QQLottery.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mp3lame.Lame;

/**
 * Records and encodes through the mp3lame encoder and reports the level and state to an optional
 * Handler.
 */
public class MP3Recorder {
    private Handler handler;
    boolean recording = false;
    boolean encoding = false;
    String filePath = null;
    int sampleRate = 44100;

    public MP3Recorder(String wavSaveName) {
        this.filePath = wavSaveName;
    }

    public final synchronized void startRecording() {
        if (!this.recording) {
            this.recording = true;
            new RecordingThread(this).start();
        }
    }

    public final boolean isRecording() {
        return this.recording;
    }

    public final void stopRecording() {
        this.recording = false;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }


    // mean-square level of the buffer in decibels
    public static double calculateDecibel(short[] music, int musicLen) {
        // For example, samples 100 and -100 give sum 20000, mean 10000 and 40 dB. All-zero samples
        // give -Infinity, and a musicLen of 0 gives NaN. The squares are int products, which fit
        // because 32768 squared is below Integer.MAX_VALUE.
        double sum = 0.0d;
        for (int i = 0; i < musicLen; i++) {
            sum += music[i] * music[i];
        }
        return 10.0d * Math.log10(sum / musicLen);
    }

    public static void initEncoder(int sampRate, int mode) {
        init(sampRate, 2, mode, 128, 5);
    }

    // encoding goes to the mp3lame stand-in (stubs/java/mp3lame/Lame)
    public static void close() {
        Lame.close();
    }

    public static int encode(short[] sArr, short[] sArr2, int i, byte[] bArr) {
        return Lame.encode(sArr, sArr2, i, bArr);
    }

    public static int flush(byte[] bArr) {
        return Lame.flush(bArr);
    }

    public static void init(int i, int i2, int i3, int i4, int i5) {
        Lame.init(i, i2, i3, i4, i5);
    }

    public final void notifyDecibel(double decibel) {
        if (this.handler != null) {
            // Sends message 11 with the level stored under record_db_key; nothing is sent without
            // a Handler.
            Message msg = this.handler.obtainMessage(11);
            Bundle bndl = new Bundle();
            bndl.putDouble("record_db_key", decibel);
            msg.setData(bndl);
            this.handler.sendMessage(msg);
        }
    }

    public final void sendWhat(int what) {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(what);
        }
    }
}

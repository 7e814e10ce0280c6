/*
 * Holds the state of one login session and routes signature and key-value storage through it.
 * Every write goes first to the shared-memory store, when one is set and enabled, and then to the
 * local store, whose result is returned. Reads check the local store first; some fall back to
 * shared memory when nothing is found locally. setContext must run before any storage method,
 * because it creates the local store. The class also keeps a process-wide offset between server
 * and local clocks, and closes the two sockets it holds.
 */
package oicq.wlogin_sdk.request;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.security.SecureRandom;

import oicq.wlogin_sdk.d.LoginConfig;
import oicq.wlogin_sdk.e.AccountInfo;
import oicq.wlogin_sdk.e.ConnInfo;
import oicq.wlogin_sdk.e.LoginParams;
import oicq.wlogin_sdk.e.ServerInfo;
import oicq.wlogin_sdk.e.SigStore;
import oicq.wlogin_sdk.e.SimpleInfoStore;
import oicq.wlogin_sdk.e.TlvBundle;
import oicq.wlogin_sdk.e.UserStore;
import oicq.wlogin_sdk.f.BufferCodec;
import oicq.wlogin_sdk.push.PushClient;
import oicq.wlogin_sdk.sharemem.ShareMemStore;
import oicq.wlogin_sdk.sharemem.WloginSigInfo;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

public final class WloginSession {
    // Server time minus local time, in seconds.
    static long timeDiff = 0L;
    public Context context;
    /**
     * Stays null until setContext runs, so every storage method before that call fails.
     */
    LocalStorage localStorage;
    public SecureRandom random = new SecureRandom();
    public byte[] guid = BufferCodec.getGuid();
    public byte[] sessionKey = null;
    public TlvBundle tlvBundle = new TlvBundle();
    public ConnInfo connInfo = new ConnInfo();
    public AccountInfo accountInfo = new AccountInfo();
    public UserStore userStore = new UserStore();
    public LoginParams loginParams = new LoginParams();
    public ServerInfo serverInfo = new ServerInfo();
    public SigStore sigStore = new SigStore();
    public SimpleInfoStore simpleInfoStore = new SimpleInfoStore();
    public long uin = 0;
    public String loginName = "";
    public long timestamp = 0;
    public long expireTime = 0;
    public long[] appIds = new long[0];
    public int state = 0;
    /**
     * Zeroed in place by clearSecretKey, so the array keeps its 16-byte length and any holder of
     * this reference sees the zeros.
     */
    public byte[] secretKey = new byte[16];
    public int retryCount = 0;
    public int timeoutMs = 10000;
    public long sigTime = -1;
    public int packetSeq = 0;
    public int sendCount = 0;
    public int recvCount = 0;
    public int errorCount = 0;
    public int retCode = 0;
    byte[] pendingData = new byte[0];
    /**
     * Static and public, so one value is shared by every session in the process.
     */
    public static byte[] cookie = new byte[0];
    byte[] tlvData = new byte[0];
    int tlvCount = 0;
    byte[] ticket = new byte[0];
    byte[] stSig = new byte[0];
    byte[] pskey = new byte[0];
    byte[] vkey = new byte[0];
    byte[] wtSession = new byte[0];
    byte[] d2Key = new byte[0];
    int pkgLen = 0;
    int seqNum = 0;
    int retryTimes = 0;
    byte[] reserve1 = new byte[0];
    byte[] reserve2 = new byte[0];
    byte[] outputBuf = null;
    public byte[] extraData = new byte[0];
    byte[] tmpBytes = new byte[0];
    byte[] serverTimeBytes = null;
    byte[] serverDataBytes = null;
    int initDone = 0;
    Socket connSocket = null;
    Socket transportSocket = null;
    String errorMsg = new String();
    public boolean shareMemEnabled = false;
    public boolean isLoginBusy = false;
    public ShareMemStore shareMemStore = null;
    public PushClient pushClient = null;
    LoginConfig loginConfig = new LoginConfig();

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Applies the offset recorded by setServerTime to the local clock. For example, local 990 s
     * plus an offset of 10 gives 1000, the server's clock. Before any server time is set, the
     * offset is 0 and this equals nowSeconds.
     */
    public static long nowServerSeconds() {
        return (System.currentTimeMillis() / 1000) + timeDiff;
    }

    public final synchronized int putA2Sig(long appId, long dwSrcAppid, long noPicSig, long type, long dwMainSigTime, long code, byte[] ksid, byte[] randSeed, byte[] dpwd, byte[] psKey, byte[] Pt4Token, byte[] A2, byte[] dwCreateTime, byte[] wFaceID, byte[] wAge, byte[] bSex, byte[] bNick, byte[] bImgTypes, byte[] main, byte[] bkey, byte[] sigkey, byte[][] tempa) {
        // Logs only the scalar arguments; byte arrays are not written to the log.
        BufferCodec.logDebug("put a2 sig:" + appId + "," + dwSrcAppid + "," + noPicSig + "," + type + "," + dwMainSigTime + "," + code);
        if (tempa != null) {
            String msg = "";
            // Appends only the length of each reserve entry, with 0 for a null entry. Entries are
            // concatenated with no separator.
            for (int i = 0; i < tempa.length; i++) {
                msg = new StringBuilder(String.valueOf(msg)).append("reserve[i]:").append(tempa[i] == null ? 0 : tempa[i].length).toString();
            }
            BufferCodec.logDebug(msg);
        }
        // The shared-memory copy does not receive tempa; only the local store gets those reserve
        // buffers. Its result is ignored, and the local store's return value is what callers see.
        if (this.shareMemStore != null && this.shareMemEnabled) {
            this.shareMemStore.putA2Sig(appId, dwSrcAppid, noPicSig, type, dwMainSigTime, code, ksid, randSeed, dpwd, psKey, Pt4Token, A2, dwCreateTime, wFaceID, wAge, bSex, bNick, bImgTypes, main, bkey, sigkey);
        }
        return this.localStorage.putA2Sig(appId, dwSrcAppid, noPicSig, type, dwMainSigTime, code, ksid, randSeed, dpwd, psKey, Pt4Token, A2, dwCreateTime, wFaceID, wAge, bSex, bNick, bImgTypes, main, bkey, sigkey, tempa);
    }

    public final synchronized int putStSig(long a2b2AppID, long dwAppid, long dwCreateTime, long dwMainSigTime, byte[] A2, byte[] B2) {
        BufferCodec.logDebug("put st sig:" + a2b2AppID + "," + dwAppid + "," + dwCreateTime + "," + dwMainSigTime);
        if (this.shareMemStore != null && this.shareMemEnabled) {
            this.shareMemStore.putStSig(a2b2AppID, dwAppid, dwCreateTime, dwMainSigTime, A2, B2);
        }
        return this.localStorage.putStSig(a2b2AppID, dwAppid, dwCreateTime, dwMainSigTime, A2, B2);
    }

    public final synchronized WloginSigInfo getSigInfo(long a2b2AppID, long dwSrcAppid) {
        BufferCodec.log("get_siginfo", "uin=" + a2b2AppID + "appid=" + dwSrcAppid);
        return this.localStorage.getSigInfo(a2b2AppID, dwSrcAppid);
    }

    /**
     * Looks up the local store first and asks shared memory only on a miss. getSigInfo has no such
     * fallback.
     */
    public final synchronized WloginSigInfo getStSig(long a2b2AppID, long dwMainAppid, long dwSubAppid, long dwServiceCode) {
        WloginSigInfo wloginSigInfo;
        BufferCodec.log("get_stsig", "uin=" + a2b2AppID + "appid=" + dwMainAppid);
        wloginSigInfo = this.localStorage.getStSig(a2b2AppID, dwMainAppid, dwSubAppid, dwServiceCode);
        if (wloginSigInfo == null && this.shareMemStore != null && this.shareMemEnabled) {
            wloginSigInfo = this.shareMemStore.getStSig(a2b2AppID, dwMainAppid, dwSubAppid, dwServiceCode);
        }
        return wloginSigInfo;
    }

    public final synchronized WloginSimpleInfo getSimpleInfo(long dwAppID) {
        return this.localStorage.getSimpleInfo(dwAppID);
    }

    public final void setContext(Context context) {
        this.context = context;
        this.localStorage = new LocalStorage(context);
    }

    /**
     * Serializes the account inside a StringHolder to the local store's file. Mode 0 is Android's
     * private mode, which replaces any earlier contents.
     */
    public final void saveAccountName(String account) {
        LocalStorage localStorage = this.localStorage;
        StringHolder holder = new StringHolder();
        holder.value = account;
        String str = localStorage.fileName;
        ObjectOutputStream objectOutputStream = null;
        try {
            // Any failure while opening or writing is logged rather than thrown, so callers get no
            // signal that the save failed.
            FileOutputStream openFileOutput = localStorage.context.openFileOutput(str, 0);
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(openFileOutput));
            objectOutputStream.writeObject(holder);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            BufferCodec.log("exception", sw.toString());
        }
        // The close sits in its own try, so it is still attempted after a failed write. Any error
        // it raises is logged as well.
        try {
            objectOutputStream.close();
        } catch (Exception e2) {
            StringWriter sw2 = new StringWriter();
            PrintWriter pw2 = new PrintWriter(sw2, true);
            e2.printStackTrace(pw2);
            pw2.flush();
            sw2.flush();
            BufferCodec.log("exception", sw2.toString());
        }
    }

    public final synchronized void putLong(String key, Long val) {
        if (this.shareMemStore != null && this.shareMemEnabled) {
            this.shareMemStore.putLong(key, val.longValue());
        }
        this.localStorage.putLong(key, val);
    }

    public final void setServerTime(byte[] time, byte[] data) {
        this.serverTimeBytes = time;
        // Reads four bytes as an int and masks them to an unsigned 32-bit value, so a raw -1
        // becomes 4294967295 instead of a negative time.
        long diff = BufferCodec.readInt(time, 0) & 4294967295L;
        // The stored offset is server seconds minus local seconds. For example, server 1000
        // against local 990 gives 10.
        diff -= System.currentTimeMillis() / 1000;
        // Overwrites the static offset for all sessions. Only the latest server time counts.
        timeDiff = diff;
        this.serverDataBytes = data;
    }

    public final synchronized void removeKey(String key) {
        if (this.shareMemStore != null && this.shareMemEnabled) {
            this.shareMemStore.removeKey(key);
        }
        this.localStorage.removeKey(key);
    }

    public final synchronized Long getLong(String key) {
        Long value;
        // On a local miss, the value is taken from shared memory when available and copied into
        // the local store. Later reads then hit locally without consulting shared memory.
        value = this.localStorage.getLong(key);
        if (value == null && this.shareMemStore != null && this.shareMemEnabled) {
            value = this.shareMemStore.getLong(key);
            if (value != null) {
                this.localStorage.putLong(key, value);
            }
        }
        return value;
    }

    public final void markInitialized() {
        this.initDone = 1;
    }

    /**
     * Returns an int flag: 0 before markInitialized, 1 after. Nothing resets it.
     */
    public final int isInitialized() {
        return this.initDone;
    }

    public final void clearSecretKey() {
        // Overwrites the existing buffer instead of assigning a new one, so copies of the same
        // reference held elsewhere are also cleared.
        if (this.secretKey != null) {
            for (int i = 0; i < this.secretKey.length; i++) {
                this.secretKey[i] = 0;
            }
        }
    }

    public final void resetTlvBundle() {
        // Replaces the bundle with a fresh one; code still holding the old instance keeps its
        // contents.
        this.tlvBundle = new TlvBundle();
    }

    public final void closeConnection() {
        BufferCodec.log("close_connect", "close_connect");
        if (this.connSocket != null) {
            try {
                BufferCodec.log("close_connect", this.connSocket.toString());
                this.connSocket.close();
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw, true);
                e.printStackTrace(pw);
                pw.flush();
                sw.flush();
                BufferCodec.logDebug("exception", sw.toString());
            }
            // The field is cleared even when close threw, so a second call does nothing.
            this.connSocket = null;
        }
    }

    public final void closeTransportConnection() {
        BufferCodec.log("close_transport_connect", "close_transport_connect");
        if (this.transportSocket != null) {
            try {
                BufferCodec.log("close_transport_connect", this.transportSocket.toString());
                this.transportSocket.close();
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw, true);
                e.printStackTrace(pw);
                pw.flush();
                sw.flush();
                BufferCodec.logDebug("exception", sw.toString());
            }
            // The field is cleared whether or not close succeeded, matching closeConnection.
            this.transportSocket = null;
        }
    }
}

/*
 * Keeps the signature state of accounts, keyed by uin in a TreeMap of Long to WloginSigInfo, next
 * to a WloginSimpleInfo and a last-uin value. updateSigInfo merges into an existing entry or
 * creates one, and putSigInfo replaces an entry outright. putSigInfoIfNewer replaces an entry only
 * when none exists or isIssuedBefore on the stored one accepts the new expireTime. Each put method
 * returns 0.
 */
package oicq.wlogin_sdk.request;

import java.io.Serializable;
import java.util.TreeMap;

import oicq.wlogin_sdk.sharemem.WloginSigInfo;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.util.BufferCodec;

public final class SigInfoMap implements Serializable, Cloneable {
    public TreeMap sigMap;
    public WloginSimpleInfo simpleInfo;
    public long lastUin;

    {
        sigMap = new TreeMap();
        simpleInfo = new WloginSimpleInfo();
        lastUin = 0L;
    }

    public final int updateSigInfo(long uin, long weChatUin, long appId, long subAppId, long startTime, byte[] tgtKey,
                            byte[] instanceId, byte[] mainSig, byte[] randomKey, byte[] sessionKey, byte[] pw,
                            byte[] noPicSig, byte[] a2Key, byte[] psKey1, byte[] psKey2, byte[] tokens,
                            byte[] vkey, byte[][] psKeyArray) {
        WloginSigInfo info =
                (WloginSigInfo) sigMap.get(new Long(uin));
        if (info != null) {
            info = info.update(weChatUin, appId, subAppId, startTime, tgtKey, instanceId, mainSig,
                    randomKey, sessionKey, pw, noPicSig, a2Key, psKey1, psKey2, tokens, vkey,
                    psKeyArray);
            // The object that update returns is what gets stored, so it may replace the earlier
            // instance under this key.
            sigMap.put(new Long(uin), info);
        } else {
            sigMap.put(new Long(uin), new WloginSigInfo(weChatUin, appId, subAppId, startTime,
                    tgtKey, instanceId, mainSig, randomKey, sessionKey, pw, noPicSig, a2Key, psKey1,
                    psKey2, tokens, vkey, psKeyArray));
        }
        return 0;
    }

    public final int putSigInfo(long uin, long timeStart, long timeEnd, byte[] no_pic_sig, byte[] tgtgt_key) {
        sigMap.put(new Long(uin), new WloginSigInfo(timeStart, timeEnd, no_pic_sig, tgtgt_key));
        return 0;
    }

    public final int putSigInfoIfNewer(long uin, WloginSigInfo wloginSigInfo) {
        WloginSigInfo localWloginSigInfo =
                (WloginSigInfo) sigMap.get(new Long(uin));
        if ((localWloginSigInfo == null)
                || (localWloginSigInfo.isIssuedBefore(wloginSigInfo.expireTime)))
            sigMap.put(new Long(uin), wloginSigInfo);
        return 0;
    }

    public final SigInfoMap copy() {
        try {
            // Object.clone is shallow, so the copy shares this TreeMap and WloginSimpleInfo, and a
            // put on either map shows in both. On failure the exception is traced and null is
            // returned.
            SigInfoMap sigInfoMap = (SigInfoMap) clone();
            return sigInfoMap;
        } catch (Exception e) {
            BufferCodec.trace(e.toString());
        }
        return null;
    }
}

/*
 * Takes a detached, Serializable copy of the byte fields of a WloginSigInfo, under different field
 * names, so it can travel inside the serialized payloads that RequestHandler decodes. copyFrom
 * clones each source array, so later changes to the WloginSigInfo do not show up in the snapshot.
 */
package oicq.wlogin_sdk.request;

import java.io.Serializable;

import oicq.wlogin_sdk.sharemem.WloginSigInfo;

public final class SigInfoSnapshot implements Serializable {

    public byte[] cookie;
    public byte[] sigMain;
    public byte[] sigExtra;
    public byte[] extraA;
    public byte[] extraB;
    public byte[] extraC;
    public byte[] tgt;
    public byte[] pwdDigest;
    public byte[] randKey;
    public byte[] ipData;
    public byte[] srcKey;
    public byte[] sigKey;
    public byte[] tgtKey;
    public byte[] ticket;
    public byte[] ecdhKey;
    public byte[] token;
    public byte[] sigTail;

    public final void copyFrom(WloginSigInfo info) {
        // randomKey, sessionKey and pwdKey are cloned with no null check. A null among them throws
        // and leaves every later field unchanged.
        tgt = (byte[]) info.randomKey.clone();
        tgtKey = (byte[]) info.sessionKey.clone();
        randKey = (byte[]) info.pwdKey.clone();
        // Each optional source array that is null becomes an empty array, so after a complete
        // copyFrom no field here is null. For example, a null extra4 yields an ecdhKey of length
        // 0.
        if (info.extra4 == null)
            ecdhKey = new byte[0];
        else
            ecdhKey = (byte[]) info.extra4.clone();
        if (info.reserved2 != null) {
            ticket = (byte[]) info.reserved2.clone();
        } else {
            ticket = new byte[0];
        }
        if (info.reserved3 != null) {
            sigKey = (byte[]) info.reserved3.clone();
        } else {
            sigKey = new byte[0];
        }
        if (info.reserved4 != null) {
            srcKey = (byte[]) info.reserved4.clone();
        } else {
            srcKey = new byte[0];
        }
        if (info.reserved5 != null) {
            ipData = (byte[]) info.reserved5.clone();
        } else {
            ipData = new byte[0];
        }
        if (info.reserved6 != null) {
            cookie = (byte[]) info.reserved6.clone();
        } else {
            cookie = new byte[0];
        }
        if (info.reserved7 != null) {
            pwdDigest = (byte[]) info.reserved7.clone();
        } else {
            pwdDigest = new byte[0];
        }
        if (info.reserved8 != null) {
            token = (byte[]) info.reserved8.clone();
        } else {
            token = new byte[0];
        }
        if (info.extra2 != null) {
            extraA = (byte[]) info.extra2.clone();
        } else {
            extraA = new byte[0];
        }
        if (info.extra1 != null) {
            extraB = (byte[]) info.extra1.clone();
        } else {
            extraB = new byte[0];
        }
        if (info.extra3 != null) {
            extraC = (byte[]) info.extra3.clone();
        } else {
            extraC = new byte[0];
        }
        if (info.tgt != null) {
            // The names cross over: the source's tgt fills sigMain, while this object's tgt comes
            // from randomKey.
            sigMain = (byte[]) info.tgt.clone();
        } else {
            sigMain = new byte[0];
        }
        if (info.extra5 != null)
            sigExtra = (byte[]) info.extra5.clone();
        else
            sigExtra = new byte[0];
    }
}

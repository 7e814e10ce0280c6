/*
 * Handles the reply broadcast that carries the serialized sig and account maps. Both byte-array
 * extras are decoded through an ObjectInputStream that only loads allowed class names, and every
 * entry is copied into the owning service's store. Any failure is caught and logged as a stack
 * trace, so entries stored before the failure stay and the rest are skipped.
 */
package oicq.wlogin_sdk.sharemem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Set;
import java.util.TreeMap;

import oicq.wlogin_sdk.request.LongHolder;
import oicq.wlogin_sdk.request.SigInfoMap;
import oicq.wlogin_sdk.util.BufferCodec;

final class ShareMemBroadcastReceiver
  extends BroadcastReceiver
{
  final sharemem_service service;
  
  ShareMemBroadcastReceiver(sharemem_service paramsharemem_service)
  {
    this.service = paramsharemem_service;
  }
  
  /**
   * Checks every class named in the stream before loading it; a rejected name throws
   * InvalidClassException out of readObject, which onReceive then logs.
   */
  private static ObjectInputStream openMapStream(ByteArrayInputStream paramStream)
    throws IOException
  {
    return new ObjectInputStream(paramStream)
    {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass paramObjectStreamClass)
        throws IOException, ClassNotFoundException
      {
        String str = paramObjectStreamClass.getName();
        int i = 0;
        // Counts leading '[' so that arrays are judged by their element type:
        // "[[Ljava.util.TreeMap;" gives i = 2 and a rest of "Ljava.util.TreeMap;".
        while ((i < str.length()) && (str.charAt(i) == '[')) {
          i++;
        }
        String localName = str.substring(i);
        // A one-character rest is a primitive element code, as "B" in "[B", and is accepted as is.
        if ((i > 0) && (localName.length() == 1)) {
          return super.resolveClass(paramObjectStreamClass);
        }
        if ((i > 0) && (localName.startsWith("L")) && (localName.endsWith(";"))) {
          localName = localName.substring(1, localName.length() - 1);
        }
        if (isMapClass(localName)) {
          return super.resolveClass(paramObjectStreamClass);
        }
        throw new InvalidClassException(str, "unexpected class in map data");
      }
    };
  }
  
  /**
   * Any name under oicq.wlogin_sdk passes at any depth, but java.lang and java.util names pass
   * only as direct members: "java.util.TreeMap" passes, while
   * "java.util.concurrent.ConcurrentHashMap" fails on the dot after the prefix.
   */
  private static boolean isMapClass(String paramString)
  {
    if (paramString.startsWith("oicq.wlogin_sdk.")) {
      return true;
    }
    if (paramString.startsWith("java.lang.")) {
      return paramString.indexOf('.', "java.lang.".length()) < 0;
    }
    if (paramString.startsWith("java.util.")) {
      return paramString.indexOf('.', "java.util.".length()) < 0;
    }
    return false;
  }
  
  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    BufferCodec.log("shareMem Service BroadcastReceiver recved");
    boolean bool = paramIntent.getAction().equals(LoginDispatcher.infoResultAction);
    try
    {
      if (bool)
      {
        // A missing extra yields a null array, so this constructor throws and the catch below logs
        // it.
        ByteArrayInputStream localUinStream = new ByteArrayInputStream(paramIntent.getByteArrayExtra("UIN_MAP"));
        TreeMap localUinMap = (TreeMap)openMapStream(localUinStream).readObject();
        ByteArrayInputStream localNameStream = new ByteArrayInputStream(paramIntent.getByteArrayExtra("NAME_MAP"));
        TreeMap localNameMap = (TreeMap)openMapStream(localNameStream).readObject();
        // A serialized null reads back as null, hence the null checks before iterating.
        if (localUinMap != null) {
          for (Long localLong : (Set<Long>)localUinMap.keySet())
          {
            SigInfoMap localSigInfoMap = (SigInfoMap)localUinMap.get(localLong);
            this.service.store.putSigMap(localLong, localSigInfoMap);
          }
        }
        if (localNameMap != null)
        {
          for (String localString : (Set<String>)localNameMap.keySet())
          {
            LongHolder localLongHolder = (LongHolder)localNameMap.get(localString);
            this.service.store.putAccount(localString, localLongHolder.key);
          }
          return;
        }
      }
    }
    catch (Exception localException)
    {
      StringWriter localStringWriter = new StringWriter();
      PrintWriter localPrintWriter = new PrintWriter(localStringWriter, true);
      localException.printStackTrace(localPrintWriter);
      localPrintWriter.flush();
      localStringWriter.flush();
      BufferCodec.logTagged("exception:", localStringWriter.toString());
    }
  }
}

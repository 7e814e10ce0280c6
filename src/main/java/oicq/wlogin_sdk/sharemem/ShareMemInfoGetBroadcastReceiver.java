/*
 * Answers a request broadcast by loading the sig map and the account map from local storage,
 * serializing each into a byte array, and broadcasting both under the result action as the
 * "UIN_MAP" and "NAME_MAP" extras that ShareMemBroadcastReceiver decodes. Any failure is logged
 * and no reply is sent.
 */
package oicq.wlogin_sdk.sharemem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.TreeMap;

import oicq.wlogin_sdk.request.LocalStorage;
import oicq.wlogin_sdk.util.BufferCodec;

public class ShareMemInfoGetBroadcastReceiver
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    BufferCodec.log(LoginDispatcher.getInfoAction + ": recved");
    // Broadcasts with any other action are ignored.
    if (paramIntent.getAction().equals(LoginDispatcher.getInfoAction)) {
      try
      {
        // Reply with the serialized sig map and account map
        Intent localIntent = new Intent(LoginDispatcher.infoResultAction);
        // Whatever loadMap returns, including null, is serialized as is.
        TreeMap localUinMap = LocalStorage.loadMap(paramContext, "tk_file");
        ByteArrayOutputStream localUinStream = new ByteArrayOutputStream();
        ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localUinStream);
        localObjectOutputStream.writeObject(localUinMap);
        // The flush pushes the stream's buffered data into the byte array before toByteArray reads
        // it.
        localObjectOutputStream.flush();
        localIntent.putExtra("UIN_MAP", localUinStream.toByteArray());
        TreeMap localNameMap = LocalStorage.loadMap(paramContext, "name_file");
        ByteArrayOutputStream localNameStream = new ByteArrayOutputStream();
        ObjectOutputStream localObjectOutputStream2 = new ObjectOutputStream(localNameStream);
        localObjectOutputStream2.writeObject(localNameMap);
        localObjectOutputStream2.flush();
        localIntent.putExtra("NAME_MAP", localNameStream.toByteArray());
        // Only receivers holding this permission get the reply.
        paramContext.sendBroadcast(localIntent, "oicq.wlogin_sdk.permission.SHAREMEM");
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
}

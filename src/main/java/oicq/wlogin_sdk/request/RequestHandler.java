/*
 * Turns messages posted to a background Handler into result callbacks. Each Message carries a
 * request type in what and, under the key "param", a byte array of Java-serialized objects.
 * handleMessage reads those objects in a fixed order for each type and keeps them in fields. It
 * then hands them to owner.callback when one is set, or else to the matching dispatch method on
 * owner. The read order per type must match the order the sender wrote them, or the casts fail.
 */
package oicq.wlogin_sdk.request;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

import oicq.wlogin_sdk.util.BufferCodec;

/**
 * Handler of background thread. Dispatches <tt>Message</tt> according to the
 * request type.
 */
public final class RequestHandler extends Handler {
    /**
     * The fields below hold the values decoded from the most recent message. Each branch
     * overwrites only its own subset and nothing clears them, so a field can still carry data from
     * an earlier message of another type.
     */
    final LoginDispatcher sdkRef;
    /**
     * Every result decoded in handleMessage is routed through this dispatcher, either to its
     * callback field or to one of its dispatch methods.
     */
    LoginDispatcher owner;
    String account;
    long[] uinList;
    int resultCode;
    long[] uinArray;
    long appId;
    long subAppId;
    int type;
    byte[] keyBytes;
    String message;
    SigInfoSnapshot dataObj;
    byte[][] sigsArray;
    byte[] byteData;
    SigState sigInfo;
    long sigTime;
    long timeValue;
    long extra;
    boolean flagBool;

    RequestHandler(LoginDispatcher sdk, LoginDispatcher out) {
        sdkRef = sdk;
        owner = out;
    }

    @Override
    public final void handleMessage(Message msg) {
        int reqType = msg.what;
        // Bundle.getByteArray returns null when the key is absent. For non-error types that null
        // reaches ByteArrayInputStream, which throws, and the outer catch takes over.
        byte[] paramArray = msg.getData().getByteArray("param");

        // Logged before the cancel check, so even dropped messages leave a trace line.
        BufferCodec.trace(getClass().getName() + "handleMessage ReqType=" + reqType);
        // A nonzero cancelFlag on the owner's session drops the message with no decoding and no
        // callback.
        if (owner.session.cancelFlag == 0) {
            try {
                if (reqType == BufferCodec.REQ_ERROR) {
                    try {
                        // The param bytes are read as error text in the platform default charset.
                        // A null array makes the String constructor throw into the inner catch.
                        Exception exception = new Exception(new String(paramArray));

                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            int errType = msg.arg1;
                        } else {
                            LoginDispatcher dispatcher = owner;
                            int errType = msg.arg1;
                        }
                    } catch (Exception e) {
                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            int errType = msg.arg1;
                        } else {
                            LoginDispatcher dispatcher = owner;
                            int errType = msg.arg1;
                        }
                    }
                } else {
                    ByteArrayInputStream byteStream = new ByteArrayInputStream(paramArray);
                    // The ObjectInputStream constructor reads the serialization stream header at
                    // once, so a payload that is not Java-serialized fails here before any type
                    // branch runs.
                    ObjectInputStream objectInput = new ObjectInputStream(byteStream);

                    if (reqType == BufferCodec.REQ_GET_SIG) {
                        // Reads, in order: String account, Long appId, Integer type, Long extra,
                        // long[] uinList, Boolean flag, String message, SigInfoSnapshot, byte[][]
                        // sigs, then an Integer result code. Unboxing a null Long, Integer or
                        // Boolean throws into the outer catch.
                        account = (String) objectInput.readObject();
                        appId = ((Long) objectInput.readObject()).longValue();
                        type = ((Integer) objectInput.readObject()).intValue();
                        extra = ((Long) objectInput.readObject()).longValue();
                        uinList = (long[]) objectInput.readObject();
                        flagBool = ((Boolean) objectInput.readObject()).booleanValue();
                        message = ((String) objectInput.readObject());
                        dataObj = ((SigInfoSnapshot) objectInput.readObject());
                        sigsArray = ((byte[][]) objectInput.readObject());
                        int i = ((Integer) objectInput.readObject()).intValue();

                        // A null uinList picks the single-account result route. Account, snapshot
                        // and trailing integer go to onResult, or to dispatchResult when no
                        // callback is registered.
                        if (uinList == null) {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                long lAppId = appId;
                                int reqType1 = type;
                                long time = extra;
                                String msgText = message;
                                cb.onResult(acct, dataObj, i);
                            } else {
                                owner.dispatchResult(account, dataObj, i);
                            }
                        } else {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                long lAppId = appId;
                                int reqType1 = type;
                                long time = extra;
                                long[] uinList1 = uinList;
                                String msgText = message;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigsArray1 = sigsArray;
                            } else {
                                LoginDispatcher dispatcher = owner;
                                String acct = account;
                                long lAppId = appId;
                                int reqType1 = type;
                                long time = extra;
                                long[] uinList1 = uinList;
                                String msgText = message;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigsArray1 = sigsArray;
                            }

                        }
                    } else if (reqType == BufferCodec.REQ_ACCOUNT_STATUS) {
                        account = (String) objectInput.readObject();
                        // byteData is taken from the owner, not from the stream, so this request's
                        // payload holds only the account string and one Integer.
                        byteData = owner.getBytes();
                        int i = ((Integer) objectInput.readObject()).intValue();

                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            String acct = account;
                            byte[] dataObj1 = byteData;
                            // Only the account and the decoded integer are passed on, while
                            // byteData stays in its field.
                            cb.onStatus(acct, i);
                        } else {
                            owner.dispatchStatus(account, i);
                        }

                    } else if (reqType == BufferCodec.REQ_ACCOUNT_CHECK) {
                        account = (String) objectInput.readObject();
                        // As with account status, the payload holds just the account and an
                        // Integer, and byteData comes from the owner.
                        byteData = owner.getBytes();
                        int i = ((Integer) objectInput.readObject()).intValue();

                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            String acct = account;
                            byte[] bytes = byteData;
                        } else {
                            LoginDispatcher dispatcher = owner;
                            String acct = account;
                            byte[] bytes = byteData;
                        }

                    } else if (reqType == BufferCodec.REQ_KEY_SIG) {
                        // Reads String account, byte[] key, SigInfoSnapshot, byte[][] sigs and a
                        // trailing Integer, in that order.
                        account = (String) objectInput.readObject();
                        keyBytes = ((byte[]) objectInput.readObject());
                        dataObj = ((SigInfoSnapshot) objectInput.readObject());
                        sigsArray = ((byte[][]) objectInput.readObject());
                        int sigCount = ((Integer) objectInput.readObject()).intValue();

                        // A null sigs array takes the failure route. The account, snapshot and
                        // trailing integer go to onFailure, or to dispatchFailure without a
                        // callback.
                        if (sigsArray == null) {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                byte[] key = keyBytes;
                                cb.onFailure(acct, dataObj, sigCount);
                            } else {
                                owner.dispatchFailure(account, dataObj, sigCount);
                            }
                        } else {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigs = sigsArray;
                            } else {
                                LoginDispatcher dispatcher = owner;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigs = sigsArray;
                            }
                        }
                    } else if (reqType == BufferCodec.REQ_KEY_SIG_NOTIFY) {
                        // Decoded with the same five-object layout as REQ_KEY_SIG.
                        account = (String) objectInput.readObject();
                        keyBytes = ((byte[]) objectInput.readObject());
                        dataObj = ((SigInfoSnapshot) objectInput.readObject());
                        sigsArray = ((byte[][]) objectInput.readObject());
                        int i = ((Integer) objectInput.readObject()).intValue();
                        if (sigsArray == null) {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                            } else {
                                LoginDispatcher dispatcher = owner;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                            }

                        } else {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigs = sigsArray;
                            } else {
                                LoginDispatcher dispatcher = owner;
                                String acct = account;
                                byte[] key = keyBytes;
                                SigInfoSnapshot sigInfo = dataObj;
                                byte[][] sigs = sigsArray;
                            }
                        }
                    } else if (reqType == BufferCodec.REQ_SUB_APP_SIG) {
                        // Reads ten objects: String account, Long appId, Long subAppId, Long
                        // sigTime, Integer type, Long extra, long[] uins, SigInfoSnapshot,
                        // byte[][] sigs and an Integer. sigTime is kept only in its field.
                        account = (String) objectInput.readObject();
                        appId = ((Long) objectInput.readObject()).longValue();
                        subAppId = ((Long) objectInput.readObject()).longValue();
                        sigTime = ((Long) objectInput.readObject()).longValue();
                        type = ((Integer) objectInput.readObject()).intValue();
                        extra = ((Long) objectInput.readObject()).longValue();
                        uinArray = (long[]) objectInput.readObject();
                        dataObj = ((SigInfoSnapshot) objectInput.readObject());
                        sigsArray = ((byte[][]) objectInput.readObject());
                        int sigCount = ((Integer) objectInput.readObject()).intValue();

                        // A null uin array routes to onTimeout, or to dispatchTimeout when there
                        // is no callback, passing the account, snapshot and trailing integer.
                        if (uinArray == null) {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                long lAppId = appId;
                                long lSubAppId = subAppId;
                                int reqType1 = type;
                                long time = extra;
                                cb.onTimeout(acct, dataObj, sigCount);
                            } else {
                                owner.dispatchTimeout(account, dataObj, sigCount);
                            }
                        } else if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            String acct = account;
                            long lAppId = appId;
                            long lSubAppId = subAppId;
                            int reqType1 = type;
                            long time = extra;
                            long[] uins = uinArray;
                            SigInfoSnapshot sigInfo = dataObj;
                            byte[][] sigs = sigsArray;
                        } else {
                            LoginDispatcher dispatcher = owner;
                            String acct = account;
                            long lAppId = appId;
                            long lSubAppId = subAppId;
                            int reqType1 = type;
                            long time = extra;
                            long[] uins = uinArray;
                            SigInfoSnapshot sigInfo = dataObj;
                            byte[][] sigs = sigsArray;
                        }
                    } else if (reqType == BufferCodec.REQ_RESULT) {
                        // This payload consists of a single Integer.
                        int i = ((Integer) objectInput.readObject()).intValue();

                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            int number = i;
                        } else {
                            LoginDispatcher dispatcher = owner;
                        }

                    } else if (reqType == BufferCodec.REQ_RESULT_ACK) {
                        // nothing is dispatched for this request type
                    } else if (reqType == BufferCodec.REQ_STATE) {
                        // Reads Integer resultCode, String account, Long appId, Long timeValue, a
                        // SigState and an Integer status. REQ_STATE_ACK shares this layout.
                        resultCode = (Integer) objectInput.readObject();
                        account = (String) objectInput.readObject();
                        appId = ((Long) objectInput.readObject()).longValue();
                        timeValue = ((Long) objectInput.readObject()).longValue();
                        sigInfo = ((SigState) objectInput.readObject());
                        int status = ((Integer) objectInput.readObject()).intValue();

                        // The SigState's state picks the route. States 1, 2 and 3 go to
                        // dispatchStateOne, Two and Three on the owner even when a callback is
                        // set, and any other value goes to onSuccess or dispatchSuccess. For
                        // example, state 2 with status 5 calls owner.dispatchStateTwo(sigInfo, 5).
                        // A null SigState throws here into the outer catch.
                        if (sigInfo.isStateOne()) {
                            owner.dispatchStateOne(sigInfo, status);
                        } else if (sigInfo.isStateTwo()) {
                            owner.dispatchStateTwo(sigInfo, status);
                        } else if (sigInfo.isStateThree()) {
                            owner.dispatchStateThree(sigInfo, status);
                        } else {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                                String acct = account;
                                long lAppId = appId;
                                long lTimeValue = timeValue;
                                cb.onSuccess(sigInfo);
                            } else {
                                owner.dispatchSuccess(sigInfo);
                            }
                        }
                    } else if (reqType == BufferCodec.REQ_STATE_ACK) {
                        resultCode = (Integer) objectInput.readObject();
                        account = (String) objectInput.readObject();
                        appId = ((Long) objectInput.readObject()).longValue();
                        timeValue = ((Long) objectInput.readObject()).longValue();
                        sigInfo = ((SigState) objectInput.readObject());
                        int status = ((Integer) objectInput.readObject()).intValue();

                        // Unlike REQ_STATE, the acknowledgement skips the state check and always
                        // takes the success route.
                        if (owner.callback != null) {
                            RequestCallback cb = owner.callback;
                            String acct = account;
                            long lAppId = appId;
                            long lTimeValue = timeValue;
                            cb.onSuccess(sigInfo);
                        } else {
                            owner.dispatchSuccess(sigInfo);
                        }
                    } else if (reqType != BufferCodec.REQ_STATE_DONE) {
                        if (reqType == BufferCodec.REQ_NOTIFY) {
                            if (owner.callback != null) {
                                RequestCallback cb = owner.callback;
                            } else {
                                LoginDispatcher dispatcher = owner;
                            }
                        } else {
                            if (reqType == BufferCodec.REQ_NOTIFY_EXTRA) {
                                if (owner.callback != null) {
                                    RequestCallback cb = owner.callback;
                                } else {
                                    LoginDispatcher dispatcher = owner;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (owner.callback != null) {
                    RequestCallback cb = owner.callback;
                    int errType = msg.arg1;
                } else {
                    LoginDispatcher dispatcher = owner;
                    int errType = msg.arg1;
                }

            }
        }
    }
}

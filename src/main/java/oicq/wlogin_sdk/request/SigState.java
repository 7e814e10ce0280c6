/*
 * Holds a byte payload with a state and a flag. RequestHandler routes a decoded SigState by
 * whether state is 1, 2 or 3.
 */
package oicq.wlogin_sdk.request;

import java.io.Serializable;

public final class SigState implements Serializable {
    public byte[] data;

    public int state;

    public int flag;

    public SigState() {
        state = 0;
        flag = 0;
    }


    public final void setData(byte[] data) {
        // Null becomes an empty array, though data stays null until setData is first called.
        if (data == null) {
            this.data = new byte[0];
        } else {
            this.data = data;
        }
    }

    public final byte[] getData() {
        return data;
    }

    public final boolean isStateOne() {
        return state == 1;
    }

    public final boolean isStateTwo() {
        return state == 2;
    }

    public final boolean isStateThree() {
        return state == 3;
    }

    public final int getFlag() {
        return flag;
    }
}

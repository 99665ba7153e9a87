/*
 * Stand-in for the speech engine's native session info holder (MSCSessionInfo), not the real
 * engine: the out-values MSC's calls fill in.
 */
package com.iflytek.msc;

public class MSCSessionInfo {
    public int errorcode;
    public int sesstatus;
    public int rsltstatus;
    public byte[] buffer;
    private int qttsSynthStatus;

    public int getQttsErrCode() {
        return errorcode;
    }

    public void setErrorCode(int errorCode) {
        errorcode = errorCode;
    }

    public int getQttsSynthStatus() {
        return qttsSynthStatus;
    }

    public void setQttsSynthStatus(int status) {
        qttsSynthStatus = status;
    }
}

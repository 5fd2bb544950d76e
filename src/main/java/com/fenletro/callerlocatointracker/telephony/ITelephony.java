/*
 * Declares call-control operations: ending a call, answering a ringing call, and silencing the
 * ringer.
 */
package com.fenletro.callerlocatointracker.telephony;

public interface ITelephony {
    boolean endCall();
    void answerRingingCall();
    void silenceRinger();
}

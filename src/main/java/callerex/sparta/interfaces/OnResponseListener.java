/*
 * Callback contract that reports one yes-or-no outcome to whoever registered it.
 */
package callerex.sparta.interfaces;

public interface OnResponseListener {
    void onResponse(boolean status);
}

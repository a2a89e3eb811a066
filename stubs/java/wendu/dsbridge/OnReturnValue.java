// Stand-in for DSBridge's reply listener (library not served here).
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}

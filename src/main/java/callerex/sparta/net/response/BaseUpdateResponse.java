/*
 * Base response holding the server's currentTime, which several update responses inherit.
 */
package callerex.sparta.net.response;

public class BaseUpdateResponse {
    public long currentTime;
}

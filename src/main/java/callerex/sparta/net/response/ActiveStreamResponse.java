/*
 * Response body whose only field is a magazine id string.
 */
package callerex.sparta.net.response;

public class ActiveStreamResponse {
    public String magazineId;
}

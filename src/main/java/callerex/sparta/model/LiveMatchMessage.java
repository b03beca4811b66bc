package callerex.sparta.model;

/**
 * One message of the live feed. order is the server's sequence value sent back as lastMessageOrder;
 * imageId is a LiveEventType; minute is null for messages without a match minute.
 */
public class LiveMatchMessage {
    private String order;
    private int imageId;
    private String minute;
    private String text;

    public String getOrder() {
        return order;
    }

    public int getImageId() {
        return imageId;
    }

    public String getMinute() {
        return minute;
    }

    public String getText() {
        return text;
    }
}

package callerex.sparta.model;

/**
 * One video listed in VideoStreamsResponse, where deletions arrive separately as ids.
 */
public class VideoStream {
    public Long id;
    public String url;
    public String description;
}

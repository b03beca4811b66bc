package callerex.sparta.db.news;

/**
 * A feed item that one list can show for any source. The shown implementations return only
 * NewsAdapter.TYPE_PHOTO or TYPE_TEXT from getType.
 */
public interface NewsBase {

    int getType();

    CharSequence getText();

    String getImageUrl();

    String getSimpleDate();
}

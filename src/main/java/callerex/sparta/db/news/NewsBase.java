package callerex.sparta.db.news;

/**
 * A feed item that one list can show for any source. The shown implementations return only 1 or 2
 * from getType.
 */
public interface NewsBase {

    int getType();

    CharSequence getText();

    String getImageUrl();

    String getSimpleDate();
}

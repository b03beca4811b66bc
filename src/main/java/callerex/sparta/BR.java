/*
 * Integer ids of the binding variables, numbered from 0 upward with no gaps, the named ones in
 * alphabetical order, for setVariable calls on the layout bindings to select which variable a
 * value is meant for.
 */
package callerex.sparta;

/**
 * Binding variable ids; an id is the name's index in DataBinderMapper.InnerBrLookup.
 */
public class BR {
    /**
     * Id 0 is reserved for _all; the first real variable, active, takes 1.
     */
    public static final int _all = 0;
    public static final int active = 1;
    public static final int answer = 2;
    public static final int article = 3;
    public static final int calendar = 4;
    public static final int checked = 5;
    public static final int cup = 6;
    public static final int infoShown = 7;
    public static final int isConnected = 8;
    public static final int isCzechLeague = 9;
    public static final int magazine = 10;
    public static final int match = 11;
    public static final int message = 12;
    public static final int news = 13;
    public static final int number = 14;
    public static final int player = 15;
    public static final int pushType = 16;
    public static final int question = 17;
    public static final int roster = 18;
    public static final int stats = 19;
    public static final int stream = 20;
    public static final int team = 21;
    public static final int user = 22;
}

/*
 * Holds the outcome shared by the result events. It is set once, at construction, and the
 * constructor with no arguments sets SUCCESS.
 */
package callerex.sparta.event;

public abstract class BaseEvent {

    public enum Result {
        SUCCESS, NO_NETWORK, EMPTY_RESPONSE, JOB_CANCELED, ERROR
    }

    private final Result mResult;

    public BaseEvent() {
        mResult = Result.SUCCESS;
    }

    public BaseEvent(Result result) {
        mResult = result;
    }

    public boolean isSuccess() {
        return mResult == Result.SUCCESS;
    }

    public boolean isNetworkError() {
        return mResult == Result.NO_NETWORK;
    }

    public Result getResult() {
        return mResult;
    }
}

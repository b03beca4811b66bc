/*
 * Reports a magazine purchase check: its result and the purchased flag, which is false when it is
 * not given.
 */
package callerex.sparta.event;

public class MagazinePurchaseCheckedEvent extends BaseEvent {

    public boolean purchased;

    public MagazinePurchaseCheckedEvent(Result result) {
        super(result);
    }

    public MagazinePurchaseCheckedEvent(Result result, boolean isPurchased) {
        super(result);
        purchased = isPurchased;
    }
}

/*
 * Update response carrying an array of magazines plus the inherited currentTime.
 */
package callerex.sparta.net.response;

import callerex.sparta.db.Magazine;

public class MagazinesResponse extends BaseUpdateResponse {
    public Magazine[] magazines;
}

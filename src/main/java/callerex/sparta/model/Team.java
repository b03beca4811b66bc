/*
 * Per-team match figures held as getter and setter pairs: a logo string plus counts for score,
 * fouls, offsides, shots, corners, cards, possession and passes. Every count is a boxed Short, so
 * it starts null and stays null until set, which lets callers tell an unset figure from zero.
 * Unboxing an unset figure into a primitive short throws NullPointerException.
 */
package callerex.sparta.model;

public class Team {
    /**
     * Stored as given, with no format check on the string.
     */
    private String logo;
    /**
     * Short limits each count to the range -32768 to 32767, and nothing here checks for negative
     * values.
     */
    private Short score;
    private Short fouls;
    private Short offsides;
    private Short shots;
    private Short shotsOnTarget;
    private Short corners;
    private Short redCard;
    private Short yellowCard;
    /**
     * Stored exactly as supplied; the class neither scales nor bounds it, so its unit is whatever
     * the setter's caller passes.
     */
    private Short ballPossession;
    private Short passes;
    /**
     * Kept separate from passes, and nothing here checks that one is not larger than the other.
     */
    private Short passesAccurate;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Short getScore() {
        return score;
    }

    public void setScore(Short score) {
        this.score = score;
    }

    public Short getFouls() {
        return fouls;
    }

    public void setFouls(Short fouls) {
        this.fouls = fouls;
    }

    public Short getShots() {
        return shots;
    }

    public void setShots(Short shots) {
        this.shots = shots;
    }

    public Short getShotsOnTarget() {
        return shotsOnTarget;
    }

    public void setShotsOnTarget(Short shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    public Short getOffsides() {
        return offsides;
    }

    public void setOffsides(Short offsides) {
        this.offsides = offsides;
    }

    public Short getCorners() {
        return corners;
    }

    public void setCorners(Short corners) {
        this.corners = corners;
    }

    public Short getRedCard() {
        return redCard;
    }

    public void setRedCard(Short redCard) {
        this.redCard = redCard;
    }

    public Short getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(Short yellowCard) {
        this.yellowCard = yellowCard;
    }

    public Short getBallPossession() {
        return ballPossession;
    }

    public void setBallPossession(Short ballPossession) {
        this.ballPossession = ballPossession;
    }

    public Short getPasses() {
        return passes;
    }

    public void setPasses(Short passes) {
        this.passes = passes;
    }

    public Short getPassesAccurate() {
        return passesAccurate;
    }

    public void setPassesAccurate(Short passesAccurate) {
        this.passesAccurate = passesAccurate;
    }
}

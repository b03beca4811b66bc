/*
 * Public-field record of a ticket's number, holder name and surname, sector, row and seat.
 */
package callerex.sparta.model;

public class SeasonTicket {
    public String number;
    public String name;
    public String surname;
    public String sector;
    public String row;
    public String seat;
}

/*
 * ActiveAndroid model for an account, holding its session key, name, surname, email, role and
 * season ticket.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Set;

import callerex.sparta.model.SeasonTicket;

@Table(name = "user")
public class User extends Model {

    @Column(name = "session_key")
    public String sessionKey;

    @Column(name = "name")
    public String name;

    @Column(name = "surname")
    public String surname;

    @Column(name = "email")
    public String email;

    @Column(name = "role")
    public String role;

    /**
     * Not a column, so it is not saved with the row.
     */
    public Set<Integer> subscribedPushes;

    @Column(name = "season_ticket")
    public SeasonTicket seasonTicket;

    public String getFullName() {
        // Gives "name surname" only when both are non-null and non-empty; otherwise it falls back
        // to email, which may itself be null.
        return name != null && surname != null && !name.isEmpty() && !surname.isEmpty() ? name + " " + surname : email;
    }
}

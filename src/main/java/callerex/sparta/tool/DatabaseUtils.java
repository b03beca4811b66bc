/*
 * Writes server replies into the ActiveAndroid tables and clears them. saveList is the shared
 * writer, wrapping its saves in a transaction. storeCups runs it inside its own transaction and
 * first resolves each match's season to a stored row through storeSeason. Rosters, photos and
 * statistics are first tagged with their match, side or player and then handed to saveList.
 */
package callerex.sparta.tool;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callerex.sparta.db.Cup;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.Match;
import callerex.sparta.db.MatchPhoto;
import callerex.sparta.db.Player;
import callerex.sparta.db.Roster;
import callerex.sparta.db.Season;
import callerex.sparta.db.Stats;
import callerex.sparta.net.response.RosterResponse;
import callerex.sparta.net.response.StatsResponse;

/**
 * Stores server replies. Each store runs in one transaction, so a failure stores nothing of it.
 * A null reply part stores nothing.
 */
public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    public static void clearDb(Class<? extends Model> type) {
        // Deletes every row of the table, with no condition.
        new Delete().from(type).execute();
    }

    /** Deleting the cups cascades to their matches. */
    public static void clearCups() {
        clearDb(Cup.class);
    }

    public static void saveList(List<? extends Model> items) {
        if (items == null) {
            return;
        }
        ActiveAndroid.beginTransaction();
        try {
            for (Model item : items) {
                item.save();
            }
            // Reached only after every save returns. An exception skips it, so endTransaction
            // rolls the whole batch back.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Removes the matches of every other season (and those with none), keeping responseSeason's.
     */
    public static void deleteOldMatches(Season responseSeason) {
        // Finds the stored row for the reply's season_id, because matches reference the local row
        // id, not the server id.
        Season stored = new Select().from(Season.class).where("season_id = ?", responseSeason.seasonId).executeSingle();
        // With no stored season, -1 matches no row id, so every match goes. For example, if the
        // stored season has row id 4, matches of season 4 stay while those of season 3 and those
        // with a null season are deleted.
        new Delete().from(Match.class).where("season IS NULL OR season <> ?", stored == null ? -1L : stored.getId()).execute();
    }

    /**
     * Saves each cup (a stored cup_id + name pair is kept) and the matches that came inside it,
     * linked to the stored cup and to their stored season.
     */
    public static void storeCups(Cup[] cups) {
        if (cups == null) {
            return;
        }
        List<Match> matches = new ArrayList<>();
        ActiveAndroid.beginTransaction();
        try {
            for (Cup cup : cups) {
                cup.save();
                // If the save left no id, the row already stored under the same cup_id and name is
                // used instead.
                Cup stored = cup.getId() != null ? cup
                        : new Select().from(Cup.class).where("cup_id = ?", cup.cupId).and("name = ?", cup.name).executeSingle();
                // Each cup must carry a non-null match list; an empty list adds nothing.
                for (Match match : cup.getMatches()) {
                    match.cup = stored;
                    match.season = storeSeason(match.season);
                    matches.add(match);
                }
            }
            // saveList opens a transaction nested in this one, and nothing is committed until the
            // outer end succeeds.
            saveList(matches);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private static Season storeSeason(Season season) {
        if (season == null) {
            return null;
        }
        season.save();
        // Same pattern as cups: if the save left no id, the stored row with this season_id is
        // returned. A null season stays null, so the match gets no season.
        return season.getId() != null ? season
                : new Select().from(Season.class).where("season_id = ?", season.seasonId).<Season>executeSingle();
    }

    public static void storeMagazines(Magazine[] magazines) {
        if (magazines != null) {
            // Arrays.asList wraps the array without copying it.
            saveList(Arrays.asList(magazines));
        }
    }

    public static void storePlayers(List<Player> players) {
        // A null list stores nothing.
        saveList(players);
    }

    public static void deletePlayers(long[] playerIds) {
        if (playerIds != null) {
            for (long id : playerIds) {
                // One delete per id, outside any transaction; an empty array deletes nothing.
                new Delete().from(Player.class).where("player_id = ?", id).execute();
            }
        }
    }

    /** Every statistics row of a reply entry is stored under the entry's playerId. */
    public static void storeStatistics(StatsResponse[] stats) {
        if (stats == null) {
            return;
        }
        List<Stats> rows = new ArrayList<>();
        for (StatsResponse entry : stats) {
            List<Stats> all = new ArrayList<>();
            // Basic and total stats are added even when null and filtered out below. The a-team
            // and junior lists are skipped when absent.
            all.add(entry.basicPlayerStats);
            all.add(entry.totalLeagueStatistics);
            if (entry.ateamStatistics != null) all.addAll(entry.ateamStatistics);
            if (entry.juniorStatistics != null) all.addAll(entry.juniorStatistics);
            for (Stats s : all) {
                if (s != null) {
                    // Ties each row to the reply entry's player; the id is not carried by the row
                    // itself.
                    s.playerId = entry.playerId;
                    rows.add(s);
                }
            }
        }
        saveList(rows);
    }

    /** The lists say which side each roster line is on and whether it started the match. */
    public static void storeRosters(RosterResponse rosters, Match match) {
        if (rosters == null) {
            return;
        }
        List<Roster> rows = new ArrayList<>();
        // Home rows come first, then visitors; all of them go into a single saveList call.
        addRosters(rows, rosters.home, true, match);
        addRosters(rows, rosters.visitors, false, match);
        saveList(rows);
    }

    private static void addRosters(List<Roster> rows, RosterResponse.RosterBase side, boolean home, Match match) {
        if (side == null) {
            return;
        }
        // i = 0 walks side.base and marks its rows as base; i = 1 walks side.changed and marks
        // them as not base.
        for (int i = 0; i < 2; i++) {
            List<Roster> list = i == 0 ? side.base : side.changed;
            if (list != null) {
                for (Roster roster : list) {
                    roster.setHome(home);
                    roster.setBase(i == 0);
                    roster.setMatch(match);
                    rows.add(roster);
                }
            }
        }
    }

    public static void storeMatchPhotos(MatchPhoto[] photos, Match match) {
        if (photos == null) {
            return;
        }
        for (MatchPhoto photo : photos) {
            // Linking before the save makes each photo's match_id point at this match's row.
            photo.setMatch(match);
        }
        saveList(Arrays.asList(photos));
    }
}

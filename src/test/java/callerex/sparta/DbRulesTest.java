/*
 * Checks the storage rules of the db models on the real database that Robolectric gives the app.
 * Rows are replaced by magazine id and their articles are dropped with them. Repeated cup id and
 * name pairs are ignored, and matches are filtered and ordered by cup, deleted flag and time. The
 * tests also cover the sync flags on purchases and the season change that clears cups and matches.
 * Each test builds its rows through the small helpers, which save as they go.
 */
package callerex.sparta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import callerex.sparta.db.Article;
import callerex.sparta.db.Cup;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.Match;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.db.Season;
import callerex.sparta.tool.SeasonUtils;

/** The stored-data rules the db models declare, on the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class DbRulesTest {

    /**
     * Saves a magazine with two article ids. Saving again with an id that is already stored
     * replaces the earlier row.
     */
    static Magazine magazine(String id, int number) {
        Magazine m = new Magazine();
        m.setMagazineId(id);
        m.setNumber(number);
        m.setArticleIds(new String[]{"a1", "a2"});
        m.save();
        return m;
    }

    /**
     * time is epoch milliseconds, and it becomes the dateTime that matches are sorted by.
     */
    static Match match(long id, Cup cup, Season season, long time, boolean deleted) {
        Match m = new Match();
        m.matchId = id;
        m.cup = cup;
        m.season = season;
        m.dateTime = new Date(time);
        m.deleted = deleted;
        m.save();
        return m;
    }

    static Cup cup(long id, String name) {
        Cup c = new Cup();
        c.cupId = id;
        c.name = name;
        c.save();
        return c;
    }

    @Test
    public void magazineIdReplacesRowAndDroppingMagazineCascadesToArticles() {
        Magazine old = magazine("m1", 1);
        new Article("x", "<p>", old).save();
        assertEquals(1, old.getArticles().size());

        // Saving a second magazine under m1 replaces the first row, so one magazine remains, with
        // number 2.
        magazine("m1", 2);
        assertEquals(1, Magazine.getMagazines().size());
        Magazine stored = Magazine.getMagazineById("m1");
        assertEquals(Integer.valueOf(2), stored.getNumber());
        assertEquals("a2", stored.getArticleIds()[1]);
        // the replaced magazine row took its articles with it
        assertNull(Article.getArticleById("x"));

        new Article("y", "<p>", stored).save();
        // The article's magazine link resolves back to the stored row.
        assertEquals("m1", Article.getArticleById("y").getMagazine().getMagazineId());
        stored.delete();
        assertNull(Article.getArticleById("y"));
    }

    @Test
    public void cupPairIsIgnoredAndMatchesFollowCupAndDeletedFlag() {
        Cup league = cup(1, "Liga");
        Cup again = cup(1, "Liga");
        // Same id and same name as an existing row: the save is ignored, so no row id is assigned.
        assertNull(again.getId());
        // Same id with a different name is stored as its own row, which makes two cups.
        Cup other = cup(1, "Pohar");
        assertEquals(2, Cup.getCups().size());

        match(10, league, null, 3000, false);
        match(11, league, null, 1000, false);
        match(12, league, null, 2000, true);
        match(13, other, null, 500, false);

        // Of the four matches, 12 is deleted and 13 belongs to the other cup row, which leaves 10
        // and 11. Sorted by dateTime, 11 at 1000 comes before 10 at 3000.
        List<Match> ofLeague = Cup.getCupById(1).getMatches();
        assertEquals(2, ofLeague.size());
        assertEquals(Long.valueOf(11), ofLeague.get(0).matchId);
        assertEquals("Liga", ofLeague.get(0).cup.name);

        // The test expects a Cup that was never saved to return the non-deleted matches of every
        // cup, earliest first: 13 at 500, then 11 and 10.
        Cup all = new Cup();
        assertEquals(3, all.getMatches().size());
        assertEquals(Long.valueOf(13), all.getMatches().get(0).matchId);
    }

    @Test
    public void purchasedMagazineSyncFlags() {
        Magazine m = magazine("m2", 1);
        assertFalse(m.isPurchased());
        // false marks the purchase as not yet sent to the server.
        PurchasedMagazine.buyMagazine(m, false);
        assertTrue(m.isPurchased());
        List<PurchasedMagazine> pending = PurchasedMagazine.getUnSynchronizedMagazines();
        assertEquals(1, pending.size());

        // an already stored purchase keeps its flag; a new one counts as synced
        PurchasedMagazine.savePurchasedMagazines(new String[]{"m2", "m3"});
        assertEquals(1, PurchasedMagazine.getUnSynchronizedMagazines().size());

        // Marking the one pending purchase as synced leaves none pending. The table still holds
        // two rows, m2 and m3.
        PurchasedMagazine.synchronizePurchases(pending.get(0), true);
        assertTrue(PurchasedMagazine.getUnSynchronizedMagazines().isEmpty());
        assertEquals(2, new Select().from(PurchasedMagazine.class).execute().size());
    }

    @Test
    public void newSeasonClearsOldCupsAndMatchesOnce() {
        Season old = new Season();
        old.seasonId = 1L;
        old.name = "2014/2015";
        old.save();
        match(20, cup(1, "Liga"), old, 1000, false);

        Season next = new Season();
        next.seasonId = 2L;
        next.name = "2015/2016";
        // The next season is not saved first. Because its name differs from the stored current
        // season, all matches and cups are deleted.
        SeasonUtils.checkAndUpdateSeason(next, RuntimeEnvironment.getApplication());
        assertTrue(Match.getMatches().isEmpty());
        assertTrue(Cup.getCups().isEmpty());

        // an earlier season name is not new: nothing is deleted
        match(21, cup(2, "Pohar"), null, 1000, false);
        SeasonUtils.checkAndUpdateSeason(old, RuntimeEnvironment.getApplication());
        assertNotNull(Match.getMatchById(21L));
    }
}

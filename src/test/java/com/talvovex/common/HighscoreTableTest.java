/*
 * Checks the two high-score stores against fresh copies built on the same application, so that
 * what one instance writes must come back through SharedPreferences. Ten entries are kept in
 * descending order, a new score equal to an old one goes above it, and a score only qualifies if
 * it beats the lowest.
 */
package com.talvovex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTableTest {

    @Test
    public void keepsTenSavedEntriesInScoreOrder() {
        HighscoreTable table = new HighscoreTable(RuntimeEnvironment.getApplication());
        // An empty table shows "-" in place of a name.
        assertEquals("-", table.getName(0));
        for (int i = 1; i <= 10; i++) {
            assertTrue(table.addHighscore("p" + i, i * 10));
        }
        // With 10..100 stored, the tied 50 enters and pushes 10 out, leaving 20 as the lowest
        // score; so 20 does not qualify and 21 does.
        assertTrue(table.addHighscore("tie", 50));
        assertFalse(table.addHighscore("low", 5));
        assertFalse(table.isHighscore(20));
        assertTrue(table.isHighscore(21));

        HighscoreTable saved = new HighscoreTable(RuntimeEnvironment.getApplication());
        assertEquals("p10", saved.getName(0));
        assertEquals(100, saved.getScore(0));
        // The new tie sits above the older p5 (index 5 before 6), after 100, 90, 80, 70 and 60.
        assertEquals("tie", saved.getName(5));
        assertEquals("p5", saved.getName(6));
        assertEquals(20, saved.getScore(9));
    }

    @Test
    public void scoreStoreTableRules() {
        ScoreStore store = new ScoreStore(RuntimeEnvironment.getApplication());
        // A score of 0 does not qualify, even with the table empty.
        assertFalse(store.qualifiesForHighScore(0));
        assertTrue(store.addHighScore("a", 10));
        assertTrue(store.addHighScore("b", 10));
        // Same tie rule: the later "b" ranks above the earlier "a".
        assertEquals("b", store.getName(0));
        // Arguments are life, level, score and a flag; with the flag true, the reloaded store
        // reports a total score of 0 even though 300 was passed.
        store.saveState(2, 5, 300, true);
        ScoreStore saved = new ScoreStore(RuntimeEnvironment.getApplication());
        assertEquals(5, saved.getLevel());
        assertEquals(2, saved.getLife());
        assertEquals(0, saved.getTotalScore());
        assertEquals("a", saved.getName(1));
    }
}

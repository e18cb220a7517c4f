/*
 * Drives the path from the word set picker through the level picker into a game, reading the
 * shared Constants state at each step. levelPicker seeds the category, starts gameclassification,
 * clicks a set button and then starts whatever activity that click queued. The tests check the
 * stored type, which game a level opens for each category, and that Up finishes both screens.
 */
package com.norlera.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norlera.tamilwordgame.model.AbstractMathsGame;
import com.norlera.tamilwordgame.utilities.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelPickerTest {

    /**
     * Constants holds one static game object, so each test replaces it to keep one test's
     * category, type or level from leaking into the next.
     */
    @Before
    public void newGame() {
        Constants.abstractMathsGame = new AbstractMathsGame();
    }

    static GameLevelActivity levelPicker(String category, String type) throws Exception {
        Constants.abstractMathsGame.setCategory(category);
        gameclassification sets = MainTest.start(new Intent(RuntimeEnvironment.getApplication(), gameclassification.class));
        // Only sets 1 and 2 are reachable through this helper; any type other than "2" clicks the
        // first button.
        sets.findViewById(type.equals("2") ? R.id.btn_type_2 : R.id.btn_type_1).performClick();
        // Starting the intent the click queued, rather than naming the class, proves that the
        // button is what opens the level picker.
        return MainTest.start(shadowOf(sets).getNextStartedActivity());
    }

    @Test
    public void wordSetButtonStoresTypeAndOpensLevelPicker() throws Exception {
        GameLevelActivity levels = levelPicker("solvilyattu", "2");
        assertEquals("2", Constants.abstractMathsGame.getType());
        assertEquals(levels.getString(R.string.Nilai), levels.getSupportActionBar().getTitle());
    }

    @Test
    public void levelOpensQuizForVinadivinaAndWordGameOtherwise() throws Exception {
        GameLevelActivity levels = levelPicker("vinadivina", "2");
        levels.findViewById(R.id.btn_level_3).performClick();
        assertEquals("3", Constants.abstractMathsGame.getLevel());
        assertTrue(levels.isFinishing());
        quiz game = MainTest.start(shadowOf(levels).getNextStartedActivity());
        // tamil_quiz_2.json at level 3
        String question = ((TextView) game.findViewById(R.id.textView1)).getText().toString();
        assertEquals("பாலிலிருந்து கிடைக்கும் கொழுப்பு எது", question);
        // The counter shows the first of two questions that set 2 holds at level 3.
        assertEquals("1 / 2", ((TextView) game.findViewById(R.id.txtCount)).getText().toString());

        // The same set and level under solvilyattu open the word game instead, reading the word
        // file of set 2.
        levels = levelPicker("solvilyattu", "2");
        levels.findViewById(R.id.btn_level_3).performClick();
        wordgame words = MainTest.start(shadowOf(levels).getNextStartedActivity());
        // tamil_word_2.json at level 3
        assertEquals(List.of("நா,ற்,கா,லி", "பா,ய,ச,ம்"), words.words);
    }

    @Test
    public void upClosesLevelPickerAndGameScreen() throws Exception {
        GameLevelActivity levels = levelPicker("solvilyattu", "1");
        shadowOf(levels).clickMenuItem(android.R.id.home);
        assertTrue(levels.isFinishing());

        // A finishing activity keeps its views under Robolectric, so the picker is reused here to
        // reach a game screen.
        levels.findViewById(R.id.btn_level_1).performClick();
        wordgame game = MainTest.start(shadowOf(levels).getNextStartedActivity());
        shadowOf(game).clickMenuItem(android.R.id.home);
        assertTrue(game.isFinishing());
    }
}

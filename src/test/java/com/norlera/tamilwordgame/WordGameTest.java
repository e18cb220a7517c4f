/*
 * Exercises the tile-dragging word game. Each test sets category, set and level in Constants,
 * builds wordgame with window focus, and moves tiles with synthetic touch events. place matches
 * tiles to letters by their tag and drags each onto the target slot of the same index, so a test
 * can solve a word, miss every slot, or fill the slots in the wrong order. Further tests cover the
 * question layout for kelvipathil, moving on to the next level or back to the word sets, the sound
 * toggle and the background music.
 */
package com.norlera.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlera.tamilwordgame.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordGameTest {

    static wordgame open(String category, String type, String level) {
        Constants.abstractMathsGame.setCategory(category);
        Constants.abstractMathsGame.setType(type);
        Constants.abstractMathsGame.setLevel(level);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), wordgame.class);
        ActivityController<wordgame> controller = Robolectric.buildActivity(wordgame.class, intent).setup();
        // Window focus is sent explicitly after setup, before any test reads tile positions or
        // sizes.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /** Drags a tile by touch onto a place, then lets its move animation end. */
    static void drag(View tile, float x, float y) {
        // The drag is given as a delta from the tile's current position, so the touch can start
        // anywhere: for a tile at (20, 300) sent to (140, 50), dx is 120 and dy is -250, and the
        // touch runs from (100, 100) to (220, -150).
        float dx = x - tile.getX(), dy = y - tile.getY();
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        // 300 ms of looper time lets the tile's move animation end, so its X and Y are final when
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Puts the tiles into the target slots in the given order of letters. */
    static void place(wordgame game, List<String> letters) {
        // Tiles come from a copy of inStart, and each used tile is removed so a repeated letter
        // picks a different tile; the break right after the removal keeps the loop from reading
        // the changed list.
        List<View> tiles = new ArrayList<>(game.inStart);
        for (int i = 0; i < letters.size(); i++) {
            for (View tile : tiles) {
                if (letters.get(i).equals(tile.getTag())) {
                    tiles.remove(tile);
                    // The i-th letter goes to the i-th target slot, so the order of letters is the
                    // order in the slots.
                    drag(tile, game.finishPlaces.get(i).getX(), game.finishPlaces.get(i).getY());
                    break;
                }
            }
        }
    }

    static List<String> tileLetters(wordgame game) {
        List<String> letters = new ArrayList<>();
        for (View tile : game.inStart) {
            // Tiles show their letter as text as well as carrying it as the tag that place matches
            // on.
            letters.add(((TextView) tile).getText().toString());
        }
        return letters;
    }

    @Test
    public void wordGameSolvesWordsAndOpensNextLevel() {
        wordgame game = open("solvilyattu", "2", "4");
        List<String> first = new ArrayList<>(game.chars);
        assertEquals(List.of("க", "ட்", "டி", "ல்"), first);
        assertTrue(tileLetters(game).containsAll(first));
        place(game, first);
        // The correct toast appears as soon as the last tile of the word lands.
        assertEquals(game.getString(R.string.correct), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the delay the second word of set 2 at level 4 is loaded, again split into four
        // letters.
        assertEquals(List.of("ச", "ன்", "ன", "ல்"), game.chars);
        place(game, game.chars);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Solving the level's second and last word finishes the game and starts it again with the
        // level raised from "4" to "5".
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(wordgame.class.getName(), next.getComponent().getClassName());
        assertEquals("5", Constants.abstractMathsGame.getLevel());
    }

    @Test
    public void questionGameShowsQuestionAndLastLevelOpensWordSets() {
        wordgame game = open("kelvipathil", "3", "5");
        assertEquals(game.getString(R.string.kelvipathil), game.getSupportActionBar().getTitle());
        ViewGroup board = game.findViewById(R.id.wordgame);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            View child = board.getChildAt(i);
            // Tiles are TextViews too, so they are excluded to leave only the counter and the
            // question.
            if (child instanceof TextView && !game.inStart.contains(child)) {
                texts.add(((TextView) child).getText().toString());
                // the question and the counter lie inside the board, above the target slots
                assertTrue(child.getY() >= 0 && child.getY() < game.finishPlaces.get(0).getY());
            }
        }
        assertEquals(List.of("1 / 2", "பள்ளியில் பாடம் கற்பிப்பவர் யார் ?"), texts);
        place(game, game.chars);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        place(game, game.chars);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Finishing level 5 shows the done toast and returns to the word set picker instead of
        // opening a next level.
        assertEquals(game.getString(R.string.done), ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(gameclassification.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missedDropAndWrongOrderAreNotAccepted() {
        wordgame game = open("solvilyattu", "1", "5");
        View tile = game.inStart.get(0);
        float x = tile.getX(), y = tile.getY();
        // dropped two tiles below the start row, away from every target slot
        drag(tile, x, y + 2 * game.itemSize);
        // The missed tile returns to its start within half a pixel and stays in the start row, not
        // in any slot.
        assertEquals(x, tile.getX(), 0.5f);
        assertEquals(y, tile.getY(), 0.5f);
        assertTrue(game.inStart.contains(tile));
        assertEquals(-1, game.inFinish.indexOf(tile));

        List<String> reversed = new ArrayList<>(game.chars);
        Collections.reverse(reversed);
        place(game, reversed);
        // An indexOf(null) of -1 means every slot is filled, yet the reversed word earns no toast
        // and currentWord stays 0.
        assertEquals(-1, game.inFinish.indexOf(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, game.currentWord);
    }

    @Test
    public void soundToggleSwitchesSettingAndIcon() {
        wordgame game = open("solvilyattu", "1", "1");
        // The default of 2 in each read tells a missing "sound" key apart from the stored 0 or 1.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game);
        ImageView icon = game.findViewById(R.id.toolbar_logo);
        assertEquals(1, prefs.getInt("sound", 2));
        icon.performClick();
        assertEquals(0, prefs.getInt("sound", 2));
        assertEquals(R.drawable.ic_volume_off_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals(1, prefs.getInt("sound", 2));
        assertEquals(R.drawable.ic_volume_up_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backgroundMusicPlaysFromTheStart() {
        // Robolectric's MediaPlayer needs media info for its source; a 60-second clip with no
        // preparation delay lets playback start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        wordgame game = open("solvilyattu", "1", "1");
        assertTrue(game.mp.isPlaying());
    }
}

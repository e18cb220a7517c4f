/*
 * Plays the quiz for category vinadivina, set 1, level 4, which holds two questions, picking
 * options by comparing their text with the activity's MyCAns. It checks the score and the green
 * and red highlights after each tap, the move to the next question after a delay, and the result
 * dialog. Pressing OK on that dialog raises the level by one and opens a new quiz.
 */
package com.norlera.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.norlera.tamilwordgame.model.AbstractMathsGame;
import com.norlera.tamilwordgame.utilities.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four option buttons, searched in this order for the right answer or a wrong one.
     */
    private static final int[] OPTIONS = {R.id.btn_opt_1, R.id.btn_opt_2, R.id.btn_opt_3, R.id.btn_opt_4};
    private quiz game;

    @Before
    public void openQuiz() throws Exception {
        Constants.abstractMathsGame = new AbstractMathsGame();
        Constants.abstractMathsGame.setCategory("vinadivina");
        Constants.abstractMathsGame.setType("1");
        Constants.abstractMathsGame.setLevel("4");
        game = MainTest.start(new Intent(RuntimeEnvironment.getApplication(), quiz.class));
    }

    private Button option(boolean right) {
        for (int id : OPTIONS) {
            Button button = game.findViewById(id);
            // Compares whether the text equals the correct answer with the wanted flag, so passing
            // false returns the first wrong option in this order.
            if (button.getText().toString().equals(game.MyCAns) == right) {
                return button;
            }
        }
        // Reached only when no button matches, such as every option holding the same text.
        throw new AssertionError("no such option");
    }

    private static int background(Button button) {
        // Reads the drawable resource the background was created from, which tells the green and
        // red highlights apart.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** Taps an option, then waits for the highlight and the slide to the next question. */
    private void answer(Button button) {
        button.performClick();
        // Four seconds of main-looper time covers both the highlight and the move to the next
        // question in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void rightAndWrongAnswersAreScoredAndResultOpensNextLevel() throws Exception {
        Button right = option(true);
        // The score rises as soon as the right option is tapped, before any delay runs.
        right.performClick();
        assertEquals("1", text(R.id.txtScore));
        assertEquals(R.drawable.btn_shadow_green, background(right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("2 / 2", text(R.id.txtCount));

        // Both buttons are found before tapping, because after a wrong tap the right option is
        // highlighted green as well.
        Button wrong = option(false);
        right = option(true);
        wrong.performClick();
        assertEquals(R.drawable.btn_shadow_red, background(wrong));
        assertEquals(R.drawable.btn_shadow_green, background(right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) result.findViewById(R.id.txt_totalquestions)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txt_totalscore)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txt_Wronganswer)).getText().toString());
        result.findViewById(R.id.dialogButtonOK).performClick();
        // OK raises the level from "4" to "5" and opens a fresh quiz for it.
        assertEquals("5", Constants.abstractMathsGame.getLevel());
        assertTrue(game.isFinishing());
        assertEquals(quiz.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerKeepsScoreAndMovesOn() {
        String first = text(R.id.textView1);
        answer(option(false));
        assertEquals("0", text(R.id.txtScore));
        // A wrong answer still moves on, so the question text changes while the score stays "0".
        assertNotEquals(first, text(R.id.textView1));
        answer(option(false));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("0", ((TextView) result.findViewById(R.id.txt_totalscore)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.txt_Wronganswer)).getText().toString());
    }
}

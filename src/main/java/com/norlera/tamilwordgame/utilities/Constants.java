package com.norlera.tamilwordgame.utilities;

import com.norlera.tamilwordgame.model.AbstractMathsGame;

/**
 * State shared by all screens: the chosen category, word set and level, and the quiz score.
 */
public class Constants {
    public static AbstractMathsGame abstractMathsGame = new AbstractMathsGame();
}

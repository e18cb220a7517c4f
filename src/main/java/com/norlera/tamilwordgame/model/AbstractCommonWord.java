package com.norlera.tamilwordgame.model;

import java.util.List;

/**
 * tamil_word_N.json: the words of the word game, each a comma-separated list of its letters.
 */
public class AbstractCommonWord {
    private List<Word> wordList;

    public List<Word> getWordList() {
        return wordList;
    }

    public static class Word {
        private String level;
        private String word;

        public String getLevel() {
            return level;
        }

        public String getWord() {
            return word;
        }
    }
}

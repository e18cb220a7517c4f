package com.norlera.tamilwordgame.model;

import java.util.List;

/**
 * tamil_quiz_N.json: quiz questions; the first item of options holds the four choices
 * comma-separated.
 */
public class AbstractCommonQuizQuestion {
    private List<QuizQuestion> quizQuestionList;

    public List<QuizQuestion> getQuizQuestionList() {
        return quizQuestionList;
    }

    public static class QuizQuestion extends AbstractCommonQuestion.Question {
        private List<String> options;

        public List<String> getOptions() {
            return options;
        }
    }
}

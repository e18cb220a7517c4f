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

    public static class QuizQuestion {
        private String level;
        private String question;
        private String answer;
        private List<String> options;

        public String getLevel() {
            return level;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}

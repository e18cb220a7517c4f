package com.norlera.tamilwordgame.model;

import java.util.List;

/**
 * tamil_question_N.json: questions whose answer, a comma-separated list of letters, is built from
 * tiles.
 */
public class AbstractCommonQuestion {
    private List<Question> questionList;

    public List<Question> getQuestionList() {
        return questionList;
    }

    public static class Question {
        private String level;
        private String question;
        private String answer;

        public String getLevel() {
            return level;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}

/*
 * Holds one game's choices and result as strings, shared by every screen through the single static
 * instance in Constants. The home screen sets the category, the word set picker sets the type, and
 * the level picker sets the level. The quiz and the word game read these to choose their data and
 * write the score back.
 */
package com.norlera.tamilwordgame.model;

/**
 * One game in progress. Every value is a string; score starts at "0" because the quiz result
 * parses it even when no answer was right.
 */
public class AbstractMathsGame {
    private String category;
    private String type;
    private String level;
    private String score = "0";
    private String failedScore;
    private String totalQuestions;
    private String playedDate;
    private String timespent;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    /**
     * Set to "1", "2" or "3" by the word set picker; the value chooses which numbered data file a
     * game loads.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Raised by one after a finished level, so "4" becomes "5" before the next game opens.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFailedScore() {
        return failedScore;
    }

    public void setFailedScore(String failedScore) {
        this.failedScore = failedScore;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setPlayedDate(String playedDate) {
        this.playedDate = playedDate;
    }

    public void setTimespent(String timespent) {
        this.timespent = timespent;
    }
}

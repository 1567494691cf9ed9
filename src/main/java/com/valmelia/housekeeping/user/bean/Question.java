/*
 * Holds one question with its answer text and an int id; all three fields are read-only.
 */
package com.valmelia.housekeeping.user.bean;

public class Question {
    private String questionName;
    private String answerWord;
    private int id;

    public String getQuestionName() {
        return questionName;
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public int getId() {
        return id;
    }
}

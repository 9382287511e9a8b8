/*
 * Carries one saved test result: its id, the player, the test and its time, and the counts, all
 * kept as text, plus a selected flag that RecordAdapter binds to each row's checkbox.
 */
package com.symedor.typingchallenge.model;

/**
 * One row of the Records table.
 */
public class RecordData {

    /**
     * Set through setRecordId, not a setter named after the field.
     */
    private int id;
    private String name;
    private String dateTime;
    private String testName;
    /**
     * RecordAdapter passes wpm and accuracy straight to setText; as an int, setText would look the
     * value up as a string resource.
     */
    private String wpm;
    private String minute;
    private String typedWords;
    private String error;
    private String accuracy;
    /**
     * Changed only through setSelected; RecordAdapter reads it on each bind to set the checkbox
     * without firing its listener.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setRecordId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getWpm() {
        return wpm;
    }

    public void setWordPerMinute(String wpm) {
        this.wpm = wpm;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getTypedWords() {
        return typedWords;
    }

    public void setTotalWordTyped(String typedWords) {
        this.typedWords = typedWords;
    }

    public String getError() {
        return error;
    }

    public void setTotalError(String error) {
        this.error = error;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one chapter while a lesson is prepared. It is built empty or from title, chapter id and
 * score id, and every field can be set afterwards.
 */
package com.drararen.svc.model;

/**
 * One chapter of the lesson being prepared: its title (text), chapter id (id) and score id.
 */
public class LessonPreparationRoomBean {
    private String text;
    private String id;
    private String musicScoreId;
    /**
     * repeat has a setter but no getter, and the three-argument constructor leaves it null.
     */
    private String repeat;

    public LessonPreparationRoomBean() {
    }

    public LessonPreparationRoomBean(String text, String id, String musicScoreId) {
        this.text = text;
        this.id = id;
        this.musicScoreId = musicScoreId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusicScoreId() {
        return musicScoreId;
    }

    public void setMusicScoreId(String musicScoreId) {
        this.musicScoreId = musicScoreId;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
}

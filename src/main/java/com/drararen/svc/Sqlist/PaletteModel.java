/*
 * A DBFlow table in AppDataBase that stores one drawing per row: the url of the page it belongs
 * to, plus the strokes and the text boxes, each as a JSON string. The getters and setters are the
 * fields DBFlow reads and writes when a row is saved or loaded.
 */
package com.drararen.svc.Sqlist;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The drawing kept for one score page, keyed by the page's image url: its strokes (paletteJson)
 * and its text boxes (TextViewGroupJson), as JSON.
 */
@Table(database = AppDataBase.class)
public class PaletteModel extends BaseModel {
    /**
     * Autoincrement key: DBFlow fills it in when a new row is inserted, so callers leave it at 0
     * for a fresh drawing.
     */
    @PrimaryKey(autoincrement = true)
    private int id;
    /**
     * The page's image url, which is what callers look a drawing up by; the column itself carries
     * no unique constraint.
     */
    @Column
    private String url;
    @Column
    private String paletteJson;
    @Column
    private String TextViewGroupJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPaletteJson() {
        return paletteJson;
    }

    public void setPaletteJson(String paletteJson) {
        this.paletteJson = paletteJson;
    }

    public String getTextViewGroupJson() {
        return TextViewGroupJson;
    }

    public void setTextViewGroupJson(String textViewGroupJson) {
        TextViewGroupJson = textViewGroupJson;
    }
}

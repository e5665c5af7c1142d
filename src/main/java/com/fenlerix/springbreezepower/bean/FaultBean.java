/*
 * Stores one reported fault as a Realm row with a title, a default text and one text column per
 * language suffix. It implements Serializable so a row's values can be handed between components.
 */
package com.fenlerix.springbreezepower.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Field names become column names in the Realm schema. Renaming, adding or removing a field
 * changes the schema, and existing stores need a migration for that.
 */
public class FaultBean extends RealmObject implements Serializable {
    /**
     * time is the primary key. MainActivity gives each fault it saves its own time, so faults
     * reported in one frame are separate rows.
     */
    @PrimaryKey
    private long time;
    /**
     * The title and text fields accept null because they are plain String columns with no required
     * marker.
     */
    private String title;
    private String content;
    /**
     * Each language column is independent of the others. A language whose setter is never called
     * stays null, and nothing here falls back to content in that case.
     */
    private String content_fr;
    private String content_pt;
    private String content_es;
    private String content_tr;
    private String content_de;
    private String content_en;

    public String getContent_fr() {
        return content_fr;
    }

    public void setContent_fr(String content_fr) {
        this.content_fr = content_fr;
    }

    public String getContent_pt() {
        return content_pt;
    }

    public void setContent_pt(String content_pt) {
        this.content_pt = content_pt;
    }

    public String getContent_es() {
        return content_es;
    }

    public void setContent_es(String content_es) {
        this.content_es = content_es;
    }

    public String getContent_tr() {
        return content_tr;
    }

    public void setContent_tr(String content_tr) {
        this.content_tr = content_tr;
    }

    public String getContent_de() {
        return content_de;
    }

    public void setContent_de(String content_de) {
        this.content_de = content_de;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

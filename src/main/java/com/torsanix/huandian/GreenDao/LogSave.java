package com.torsanix.huandian.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LogSave {
    @Id(autoincrement = true)
    private Long id;
    private String time;
    private String content;
    private String type;

    @Generated(hash = 1)
    public LogSave(Long id, String time, String content, String type) {
        this.id = id;
        this.time = time;
        this.content = content;
        this.type = type;
    }

    @Generated(hash = 2)
    public LogSave() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.torsanix.huandian.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SearchIntegral {
    @Id(autoincrement = true)
    private Long id;
    private String searchKey;

    @Generated(hash = 1)
    public SearchIntegral(Long id, String searchKey) {
        this.id = id;
        this.searchKey = searchKey;
    }

    @Generated(hash = 2)
    public SearchIntegral() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}

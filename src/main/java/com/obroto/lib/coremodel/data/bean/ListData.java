/*
 * Mutable paged-result holder with two parallel sets of fields for one page. current and size
 * stand beside pageNum and pageSize, and records stands beside items. It also holds total, pages
 * and the hitCount and searchCount flags. Nothing links the fields in a pair, so each getter
 * returns only what its own setter stored, and a caller must read whichever field was filled.
 * Unset ints read as 0 and unset booleans as false.
 */
package com.obroto.lib.coremodel.data.bean;

import java.util.List;

/**
 * 分页返回对象
 */
public class ListData<T> {

    private int current;

    private boolean hitCount;

    /**
     * The field is stored with a wildcard so that a List of any subtype of T can be set. getItems
     * then hands the same list back typed as List<T> through a cast, without copying it.
     */
    private List<? extends T> items;

    private int pageNum;

    private int pageSize;

    private int pages;

    /**
     * Uses the same wildcard storage and cast-on-read as items, and is kept completely separate
     * from it.
     */
    private List<? extends T> records;

    private boolean searchCount;

    private int size;

    private int total;


    public final int getCurrent() {
        return this.current;
    }

    public final boolean getHitCount() {
        return this.hitCount;
    }

    public final List<T> getItems() {
        return (List<T>) this.items;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPages() {
        return this.pages;
    }

    public final List<T> getRecords() {
        return (List<T>) this.records;
    }

    public final boolean getSearchCount() {
        return this.searchCount;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTotal() {
        return this.total;
    }


    public final void setCurrent(int current) {
        this.current = current;
    }

    public final void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public final void setItems(List<? extends T> items) {
        this.items = items;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPages(int pages) {
        this.pages = pages;
    }

    public final void setRecords(List<? extends T> records) {
        this.records = records;
    }

    public final void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setTotal(int total) {
        this.total = total;
    }



}

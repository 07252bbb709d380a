/*
 * Carries the paging counters of a list result as four ints with plain accessors and no checks, so
 * any field the data leaves unset reads 0, and nothing here derives the page count from total and
 * size or keeps current inside it.
 */
package com.velrinex.main.entity;

/**
 * Paging block of list results.
 */
public class Page {
    /**
     * total : 0
     * size : 10
     * pages : 0
     * current : 1
     */

    private int total;
    private int size;
    /**
     * Number of pages; read through getTotalPages().
     */
    private int pages;
    private int current;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}

/*
 * Holds one search-history entry as a single mutable name string, read and replaced through its
 * accessors.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * A search-history entry.
 */
public class LocalSearch {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

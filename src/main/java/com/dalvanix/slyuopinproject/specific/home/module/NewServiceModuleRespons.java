/*
 * Holds the new-activities reply as a status code and a list of NewActivits rows; it carries no
 * message field, so a failed status has no server text to show.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/newActives.action.
 */
public class NewServiceModuleRespons {
    /** 200 means success. */
    private int status;
    private List<NewActivits> data;

    public int getStatus() {
        return status;
    }

    public List<NewActivits> getData() {
        return data;
    }

    /** One new activity row. */
    public static class NewActivits {
        /**
         * An int, so it keeps the Java default 0 unless parsing fills it.
         */
        private int id;
        private String img;
        private String title;
        private String subheading;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSubheading() {
            return subheading;
        }
    }
}

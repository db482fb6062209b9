/*
 * Holds the status and the promotion list from the promotions reply. No field has a setter, so
 * only deserialization by matching JSON names fills them.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/findActiviyByStatu.action.
 */
public class FindActiviyRespons {
    /** 200 means success. */
    private int status;
    /**
     * Null when the reply has no data key, and empty when the server sends no promotions.
     */
    private List<FindActiviy> data;

    public int getStatus() {
        return status;
    }

    public List<FindActiviy> getData() {
        return data;
    }

    /** One promotion row. */
    public static class FindActiviy {
        /**
         * Absent keys leave ints at 0 and strings null.
         */
        private int id;
        private String advertisingMap;
        private String activityTitle;
        private String remark;

        public int getId() {
            return id;
        }

        public String getAdvertisingMap() {
            return advertisingMap;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getRemark() {
            return remark;
        }
    }
}

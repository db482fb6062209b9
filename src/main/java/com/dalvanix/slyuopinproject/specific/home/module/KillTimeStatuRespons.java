package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/findTimeAndStatuByType.action: the flash-sale time slots and their states.
 */
public class KillTimeStatuRespons {
    /** 200 means success. */
    private int status;
    private KillTimeStatu data;

    public int getStatus() {
        return status;
    }

    public KillTimeStatu getData() {
        return data;
    }

    /** Parallel lists: slot time and slot state ("0" not started, "1" running, "2" ended). */
    public static class KillTimeStatu {
        private List<String> timePoint;
        private List<String> showStatuList;

        public List<String> getTimePoint() {
            return timePoint;
        }

        public List<String> getShowStatuList() {
            return showStatuList;
        }
    }
}

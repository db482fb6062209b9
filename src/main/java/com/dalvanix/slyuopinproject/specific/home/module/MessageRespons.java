package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of the message centre: the latest message of each kind.
 */
public class MessageRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<MessageData> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessageData> getData() {
        return data;
    }

    /** type 1 or 2 (the two rows); time epoch ms. */
    public static class MessageData {
        private int type;
        private String name;
        private String desc;
        private long time;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public long getTime() {
            return time;
        }
    }
}

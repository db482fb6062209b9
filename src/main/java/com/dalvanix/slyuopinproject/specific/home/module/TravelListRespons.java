/*
 * Holds the traveller-list reply: status, message and DataBean rows whose id, name, mobile and
 * identity code come from the server. Only the two choose-mode flags have setters, so the rest of
 * each row stays as parsed.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of the traveller list.
 */
public class TravelListRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A traveller; needChoose and choosed are set by the app (choose mode). */
    public static class DataBean {
        private int id;
        private String realName;
        private String mobile;
        private String identityCode;
        /**
         * A primitive, so false unless parsing or setNeedChoose(true) changes it.
         */
        private boolean needChoose;
        /**
         * Independent of needChoose: nothing here clears choosed when needChoose becomes false, so
         * callers reset both.
         */
        private boolean choosed;

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdentityCode() {
            return identityCode;
        }

        public boolean isNeedChoose() {
            return needChoose;
        }

        public void setNeedChoose(boolean needChoose) {
            this.needChoose = needChoose;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}

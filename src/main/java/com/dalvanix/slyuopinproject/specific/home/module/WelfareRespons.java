/*
 * Holds the welfare-type reply: status and message around a HomeWelfareData, whose single list
 * holds HomeWelfare entries with a picture url, a type name and a numeric type id. The extra
 * wrapper means entries are reached as getData().getList().
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * Answer of /advertis/findWelfareType.action.
 */
public class WelfareRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private HomeWelfareData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public HomeWelfareData getData() {
        return data;
    }

    /** Wrapper of the welfare list. */
    public static class HomeWelfareData {
        private List<HomeWelfare> list;

        public List<HomeWelfare> getList() {
            return list;
        }

        /** One welfare entry; typeName is matched against welfare_community / outsea_brand. */
        public static class HomeWelfare {
            private String pictureUrl;
            private String typeName;
            /**
             * An int, so a missing id parses to 0 rather than null.
             */
            private int typeId;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getTypeId() {
                return typeId;
            }
        }
    }
}

/*
 * Holds one category's reply: status and message wrap a TypeData with banner image urls, the
 * category's sub-types and its products, three independent lists that stay null when the reply
 * omits them.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * Answer of /advertis/classify/{typeId}.action.
 */
public class TypeRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private TypeData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public TypeData getData() {
        return data;
    }

    /** Banner urls, sub-types and products of one category. */
    public static class TypeData {
        private List<String> urls;
        /**
         * Uses LocalModuleData, the same sub-type model as WelfareZone.productTypeList.
         */
        private List<LocalModuleData> types;
        private List<ShoppProductsData> products;

        public List<String> getUrls() {
            return urls;
        }

        public List<LocalModuleData> getTypes() {
            return types;
        }

        public List<ShoppProductsData> getProducts() {
            return products;
        }
    }
}

/*
 * Holds one welfare zone's reply: status and message wrap a WelfareZone with a title, banner
 * picture strings, sub-types as LocalModuleData and products as ShoppProductsData. Its shape
 * matches TypeRespons.TypeData plus a title, though the field names differ.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;
import java.util.List;

/**
 * Answer of /advertis/findProTypeById.action.
 */
public class WelfareZoneRespons {
    /** 200 means success. */
    private int status;
    private String msg;
    private WelfareZone data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public WelfareZone getData() {
        return data;
    }

    /** Title, banner, sub-types and products of one welfare zone. */
    public static class WelfareZone {
        private String title;
        private List<String> turnsPicture;
        /**
         * Same LocalModuleData model as TypeRespons.TypeData.types, so both replies yield
         * sub-types of one class.
         */
        private List<LocalModuleData> productTypeList;
        private List<ShoppProductsData> showProductList;

        public String getTitle() {
            return title;
        }

        public List<String> getTurnsPicture() {
            return turnsPicture;
        }

        public List<LocalModuleData> getProductTypeList() {
            return productTypeList;
        }

        public List<ShoppProductsData> getShowProductList() {
            return showProductList;
        }
    }
}
